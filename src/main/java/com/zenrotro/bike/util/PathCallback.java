/*
 * Receives the path of a file after it has been written.
 */
package com.zenrotro.bike.util;

public interface PathCallback {
    /**
     * 文件保存完成后回调保存路径
     */
    void onFileSaved(String path);
}
