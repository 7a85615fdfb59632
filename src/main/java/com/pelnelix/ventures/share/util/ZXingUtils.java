/*
 * Encodes text as a square QR bitmap. zxing's QRCodeWriter produces a size-by-size BitMatrix, and
 * each cell is copied into an ARGB_8888 bitmap as a black or white pixel.
 */
package com.pelnelix.ventures.share.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes drawn with zxing core.
 */
public class ZXingUtils {

    /**
     * @param text   二维码内容
     * @param size   边长（像素）
     * @param margin 白边宽度（模块数）
     * @return 二维码图片，内容为空或生成失败时为 null
     */
    public static Bitmap createQRCode(String text, int size, int margin) {
        // Empty text or a size of zero or less returns null before any encoding.
        if (TextUtils.isEmpty(text) || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The margin counts QR modules, not pixels.
        hints.put(EncodeHintType.MARGIN, margin);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            // The array is row-major at index y * size + x. With size 200, the pixel at x 3, y 2
            // sits at index 403, which matches setPixels with a stride of size.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
