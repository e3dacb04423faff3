/*
 * Shrinks an image file before upload. It first reads only the size, then picks a power-of-two
 * sample size that brings the longer side to at most MAX_SIDE, decodes at that size and writes a
 * JPEG at QUALITY to a new file from FileUtils.createImageFile.
 */
package com.belvoro.hanmm.myutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片
 */

public class CompressImageUtil {
    /**
     * The longer side of the compressed image is at most this many pixels.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality passed to Bitmap.compress, on its 0–100 scale.
     */
    private static final int QUALITY = 80;

    /**
     * 把图片文件按比例缩小并压缩成JPEG，存到一个新文件里返回。原文件不变；
     * 解码或写入失败时返回原文件。
     */
    public static File radioImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int inSampleSize = 1;
        // Example: a 4000×3000 image gives 4000/1 = 4000 and then 4000/2 = 2000, both above 1280,
        // then 4000/4 = 1000, which stops the loop; inSampleSize is 4 and the decoded bitmap is
        // about 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / inSampleSize > MAX_SIDE) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        // The nanoTime prefix gives each call its own file name.
        File outFile = FileUtils.createImageFile(System.nanoTime() + "radio.jpg");
        try {
            FileOutputStream fos = new FileOutputStream(outFile);
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            fos.close();
            if (!compressed) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            bitmap.recycle();
        }
        return outFile;
    }
}
