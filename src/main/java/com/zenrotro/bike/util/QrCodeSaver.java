/*
 * Copies the bundled QR code image resource to a fixed file in external storage, reports its path
 * to the caller, and asks the media scanner to index the file.
 */
package com.zenrotro.bike.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.zenrotro.bike.R;

import java.io.File;
import java.io.FileOutputStream;

public class QrCodeSaver {

    /**
     * Returns true only when every step ran without throwing; any Throwable is printed and gives
     * false.
     */
    public static boolean saveQrCode(Context context, PathCallback pathCallback) {
        boolean result = false;
        String filePath = "";
        try {
            String rootPath = Environment.getExternalStorageDirectory().getPath();
            File packFile = new File(rootPath + "/sample_bike");
            if (!packFile.exists()) {
                packFile.mkdirs();
            }
            filePath = rootPath + "/sample_bike/bike_code.jpg";
            File file = new File(filePath);
            // createNewFile just returns false when the file already exists; the stream below then
            // overwrites it, so each save replaces the previous image.
            file.createNewFile();
            Bitmap img = BitmapFactory.decodeResource(context.getResources(), R.mipmap.callback_code_icon);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                img.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            // The callback runs before the scan broadcast, so it has already fired if the
            // broadcast then throws and the method returns false.
            pathCallback.onFileSaved(filePath);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            result = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return result;
    }
}
