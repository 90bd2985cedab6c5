/*
 * Re-encodes a large local image as JPEG into a file that AppHelper supplies for the activity, and
 * returns whichever path points to the smaller file. Sizes are measured in KB before and after,
 * and logged under one tag. Each early exit, each failed write and any caught exception fall back
 * to the input path.
 */
package app.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.pay.class_.PayLog;
import pay.http.callback.AppHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageCompressor {
    public static final PayLog.LogTag logTag = new PayLog.LogTag("CompressLocalImg");

    /**
     * Returns the path of a JPEG re-encode, or the original path when the file is about 500 KB or
     * less, there is no activity, the file cannot be decoded, writing fails, or the result is not
     * smaller.
     */
    public static String compressImage(String imgPath, Activity activity) {
        // Bytes become float KB; for example, 1,536,000 bytes gives 1500.0.
        float fileSize = 1.0f * AppHelper.getFileSize(imgPath) / 1024;//文件大小kb
        PayLog.info(logTag, "compress pre size:" + fileSize);
        // The 0.005 margin leaves files up to 500.005 KB untouched; for example, 500.003 gives
        // 0.003, which is at most 0.005, so the input path comes back.
        if (fileSize - 500 <= 0.005 || activity == null) {
            return imgPath;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 takes 2 bytes per pixel instead of 4, which halves decode memory; JPEG output
        // has no alpha channel to lose.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        if (bitmap == null) {
            return imgPath;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The whole JPEG is encoded in memory before any file is touched, so a later file failure
        // costs nothing on disk.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream); // 画质越高压缩后图片越大

        File compressFile = AppHelper.createCompressFile(activity);
        try {
            // An old file is deleted first so that createNewFile can return true; if it still
            // returns false, the method skips the write and returns imgPath.
            if (compressFile.exists()) {
                compressFile.delete();
            }
            if (compressFile.createNewFile()) {
                try (FileOutputStream fileOutputStream = new FileOutputStream(compressFile)) {
                    byteArrayOutputStream.writeTo(fileOutputStream);
                }
                byteArrayOutputStream.close();
                String targetImgPath = compressFile.getAbsolutePath();
                float targetFileSize = 1.0f * AppHelper.getFileSize(targetImgPath) / 1024;//文件大小kb
                // For example, 1500 KB shrinking to 600 KB gives 0.4, so the new path is returned;
                // at 1 or above the re-encode did not shrink, the original is kept, and the
                // written file stays on disk.
                float ratio = targetFileSize / fileSize;
                PayLog.info(logTag, "compress after size:" + targetFileSize + ", radio:" + ratio);
                if(ratio >= 1) {
                    return imgPath;
                }
                return targetImgPath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgPath;
    }
}
