/*
 * Receives the body of a successful string request made through BaseActivity.sendRequest.
 */
package com.zenrotro.bike.ui;

public interface StringCallback {
    void onResult(String result);
}
