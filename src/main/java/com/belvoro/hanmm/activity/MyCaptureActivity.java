/*
 * Camera work follows the SurfaceView's surface. surfaceCreated opens the camera, attaches the
 * preview and asks for autofocus, and the focus callback requests one preview frame whatever its
 * success flag. decode turns that frame into a result and finishes, and surfaceDestroyed releases
 * the camera. Every path that sets a result uses RESULT_OK, and result_type tells a read code (1)
 * from none (2); leaving with the back button sets no result.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * QR scanner. The camera preview runs in a SurfaceView; once focused, one preview frame is
 * decoded and the screen finishes with it: result_type 1 and result_string when a code was read,
 * result_type 2 when not (the keys HomeFragment reads).
 */
public class MyCaptureActivity extends AutoLayoutActivity implements SurfaceHolder.Callback {

    /**
     * Null until surfaceCreated opens it, and set back to null once surfaceDestroyed releases it.
     */
    private Camera camera;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_capture);
        ((TextView) findViewById(R.id.titlebar_tv_title)).setText("扫一扫");
        findViewById(R.id.titlebar_ib_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((SurfaceView) findViewById(R.id.capture_sv_preview)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() throws when the camera cannot be connected, for example while another
            // app holds it, and that lands in the catch below.
            camera = Camera.open();
            // Turns only the on-screen preview for portrait; the frame bytes handed to decode keep
            // the sensor's own orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // The frame is taken after focusing so the code is sharp; the success flag is ignored,
            // so a failed focus still produces a frame.
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera focused) {
                    // A one-shot callback delivers exactly one frame, so each surfaceCreated leads
                    // to a single decode attempt.
                    focused.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                        @Override
                        public void onPreviewFrame(byte[] data, Camera frameCamera) {
                            // Reading the size from the current parameters makes width and height
                            // match the buffer; for example, 640×480 means the first 307200 bytes
                            // of data are the luminance plane.
                            Camera.Size size = frameCamera.getParameters().getPreviewSize();
                            decode(data, size.width, size.height);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Failing to open or start the camera is answered the same way as an unreadable code:
            // result_type 2 with an empty string.
            Intent intent = new Intent();
            intent.putExtra("result_type", 2);
            intent.putExtra("result_string", "");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The preview callback is cleared before stopping so that no frame is delivered once
            // the camera is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Reset to null so a later surfaceDestroyed skips the release.
            camera = null;
        }
    }

    /**
     * Decodes one preview frame (YUV, luminance plane first, as the camera's NV21) of the given
     * size and finishes with the result.
     */
    public void decode(byte[] data, int width, int height) {
        Bundle bundle = new Bundle();
        try {
            // The crop covers the whole frame (left 0, top 0, full width and height) with no
            // horizontal flip, so only the leading width*height luminance bytes are read and the
            // chroma bytes after them are ignored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            // When no QR code is found or it cannot be decoded, QRCodeReader throws a
            // ReaderException such as NotFoundException, ChecksumException or FormatException, and
            // the catch turns it into result_type 2.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result.getText());
        } catch (Exception e) {
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
        }
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        // Finishing removes the preview surface, and its surfaceDestroyed then releases the
        // camera.
        finish();
    }
}
