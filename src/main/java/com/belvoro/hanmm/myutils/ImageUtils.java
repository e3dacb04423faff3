/*
 * Image helpers for picking, saving, uploading and viewing photos. A Uri is turned into a path by
 * its scheme or by a MediaStore DATA query. saveBitmapToFile down-samples, rotates by the EXIF
 * orientation and writes a JPEG. The postImage overloads build multipart POST calls to
 * MyUrl.UpLoadFile, which the caller must still execute. imageBrower hands a URL list and a start
 * index to ImagePagerActivity.
 */
package com.belvoro.hanmm.myutils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.belvoro.hanmm.entity.FileEntity;
import com.belvoro.hanmm.image.ImagePagerActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图片相关的方法：取路径、缩放保存、上传、查看大图
 */

public class ImageUtils {
    /**
     * uri对应的文件路径：file类型直接取路径，content类型从媒体库查询，查不到返回null
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A uri with no scheme is treated as a plain path, the same as a file uri.
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        // Only the first row's DATA column is read; a null cursor, an empty result or a missing
        // column leaves path null.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index > -1) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 把srcPath的图片缩小到不超过maxWidth×maxHeight左右（按2的倍数采样），按照片的旋转角度转正，
     * 压缩成JPEG存到dstPath，返回dstPath的文件。
     */
    public static File saveBitmapToFile(String srcPath, String dstPath, float maxWidth, float maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int inSampleSize = 1;
        // The sample size doubles only while halving again still keeps both sides at or above the
        // limits. Example: 3000×4000 with limits 720×1280 passes at 1500×2000, then 750×1000 fails
        // on height, so inSampleSize is 2 and the decode is 1500×2000.
        while (options.outWidth / (inSampleSize * 2) >= maxWidth
                && options.outHeight / (inSampleSize * 2) >= maxHeight) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        File dstFile = new File(dstPath);
        // When decoding fails, the File for dstPath is returned and nothing is written to it.
        if (bitmap == null) {
            return dstFile;
        }
        int degree = readPictureDegree(srcPath);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap may hand back the same bitmap, so the source is recycled only when a
            // new one was made; otherwise the recycle would destroy the bitmap about to be saved.
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        try {
            FileOutputStream fos = new FileOutputStream(dstFile);
            // A write failure is only logged, and dstFile is still returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            bitmap.recycle();
        }
        return dstFile;
    }

    /**
     * 照片的旋转角度
     */
    private static int readPictureDegree(String path) {
        // Maps the EXIF orientation tag to clockwise degrees for Matrix.postRotate; mirrored or
        // unknown orientations and unreadable files give 0.
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 把bitmap存成JPEG文件
     */
    public static void storeImage(Bitmap bitmap, String path) throws FileNotFoundException {
        FileOutputStream fos = new FileOutputStream(path);
        // Writes at quality 100. The stream is closed only if compress returns, and a failure on
        // close is logged, not thrown.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes only regular files; a missing path or a directory is left alone, and the delete
     * result is ignored.
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * 上传一张图片，文件字段名为file
     */
    public static RequestCall postImage(File file) {
        // Only builds the call; the caller runs it with execute and a callback.
        return OkHttpUtils.post().url(MyUrl.UpLoadFile)
                .addFile("file", file.getName(), file)
                .build();
    }

    /**
     * 上传多张图片，字段名依次为file0、file1……，与列表顺序一致
     */
    public static RequestCall postImage(List<File> files) {
        PostFormBuilder builder = OkHttpUtils.post().url(MyUrl.UpLoadFile);
        for (int i = 0; i < files.size(); i++) {
            builder.addFile("file" + i, files.get(i).getName(), files.get(i));
        }
        return builder.build();
    }

    /**
     * 上传多张本地图片（FileUrl是本地路径），字段名同上。
     * The int only tells this apart from postImage(List&lt;File&gt;), which has the same erasure.
     */
    public static RequestCall postImage(List<FileEntity> fileEntities, int flag) {
        List<File> files = new ArrayList<File>();
        // Each FileUrl becomes a File in list order, so field fileN carries entity N.
        for (FileEntity entity : fileEntities) {
            files.add(new File(entity.getFileUrl()));
        }
        return postImage(files);
    }

    /**
     * 打开大图浏览，从第position张开始
     */
    public static void imageBrower(Context context, int position, String[] urls) {
        imageBrower(context, position, Arrays.asList(urls));
    }

    public static void imageBrower(Context context, int position, List<String> urls) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // Copied into an ArrayList so the extra always has that type, whatever List was passed in,
        // including the fixed-size list from Arrays.asList.
        intent.putExtra("image_urls", new ArrayList<String>(urls));
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }
}
