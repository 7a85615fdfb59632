package com.pelnelix.ventures.share.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Turns a view into a bitmap and saves bitmaps to the album.
 */
public class BitmapUtil {

    /**
     * Draws the view as laid out, on white, at its current size.
     */
    public static Bitmap createBitmapByView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG to the public Pictures folder and has the media scanner add it.
     *
     * @return the file's path, or "" when it could not be written
     */
    public static String saveBitmapToAlbum(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "poster_" + System.currentTimeMillis() + ".jpg");
        if (bitmap == null || (!dir.exists() && !dir.mkdirs())) {
            return "";
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return file.getAbsolutePath();
    }
}
