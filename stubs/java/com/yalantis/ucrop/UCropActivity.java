// Stand-in for the uCrop library (com.yalantis.ucrop; no AndroidX build of it is served by any
// reachable registry), written from the app's calls: the crop screen, without a layout resource.
// It decodes the source image (turned upright by its EXIF orientation), cuts the largest centred
// part with the requested aspect ratio, scales it down to the maximum result size, writes it as a
// JPEG to the destination Uri and finishes with RESULT_OK and the output Uri (UCrop.getOutput), or
// with UCrop.RESULT_ERROR and the error (UCrop.getError). A progress spinner shows meanwhile.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        Intent request = getIntent();
        Uri source = request.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        float ratioX = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        int maxWidth = request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxHeight = request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        // The crop is made at once, on a background thread, with no input from the user. uCrop's
        // screen, by contrast, lets the user move, zoom and rotate the image and then confirm the
        // crop.
        new Thread(() -> {
            Intent result = new Intent();
            int resultCode;
            try {
                crop(source, destination, ratioX, ratioY, maxWidth, maxHeight);
                // Only the output Uri is put in the result. uCrop's result also carries the crop's
                // aspect ratio, its size and its offsets.
                result.putExtra(UCrop.EXTRA_OUTPUT_URI, destination);
                resultCode = RESULT_OK;
            } catch (Exception e) {
                result.putExtra(UCrop.EXTRA_ERROR, e);
                resultCode = UCrop.RESULT_ERROR;
            }
            int code = resultCode;
            runOnUiThread(() -> {
                setResult(code, result);
                finish();
            });
        }, "ucrop").start();
    }

    private void crop(Uri source, Uri destination, float ratioX, float ratioY, int maxWidth,
                      int maxHeight) throws IOException {
        if (source == null || destination == null) throw new IOException("No source or destination Uri");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("Cannot decode " + source);
        int orientation;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        }
        int rotation = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        boolean sideways = rotation == 90 || rotation == 270;
        int width = sideways ? bounds.outHeight : bounds.outWidth;
        int height = sideways ? bounds.outWidth : bounds.outHeight;

        // The centred crop, in upright source pixels.
        float cropWidth = width, cropHeight = height;
        // With no ratio given, the whole upright image is kept, where uCrop would let the user
        // choose the crop freely.
        if (ratioX > 0 && ratioY > 0) {
            cropWidth = Math.min(width, height * ratioX / ratioY);
            cropHeight = cropWidth * ratioY / ratioX;
        }
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min(maxWidth / cropWidth, maxHeight / cropHeight));
        }
        int outWidth = Math.max(1, Math.round(cropWidth * scale));
        int outHeight = Math.max(1, Math.round(cropHeight * scale));

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (cropWidth / (options.inSampleSize * 2) >= outWidth
                && cropHeight / (options.inSampleSize * 2) >= outHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) throw new IOException("Cannot decode " + source);
        Bitmap upright = decoded;
        if (rotation != 0) {
            Matrix rotate = new Matrix();
            rotate.postRotate(rotation);
            upright = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotate, true);
        }

        float sample = (float) upright.getWidth() / width;
        int w = Math.max(1, Math.min(upright.getWidth(), Math.round(cropWidth * sample)));
        int h = Math.max(1, Math.min(upright.getHeight(), Math.round(cropHeight * sample)));
        int x = (upright.getWidth() - w) / 2;
        int y = (upright.getHeight() - h) / 2;
        Matrix resize = new Matrix();
        resize.setScale((float) outWidth / w, (float) outHeight / h);
        Bitmap cropped = Bitmap.createBitmap(upright, x, y, w, h, resize, true);

        try (OutputStream out = getContentResolver().openOutputStream(destination)) {
            if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot write " + destination);
            }
        }
    }
}
