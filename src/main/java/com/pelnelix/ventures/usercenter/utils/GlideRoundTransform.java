/*
 * Glide transformation that rounds a bitmap's corners with a fixed pixel radius; equals, hashCode
 * and the disk cache key all depend on that radius, so Glide can reuse cached results for equal
 * transforms.
 */
package com.pelnelix.ventures.usercenter.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.pelnelix.ventures.tools.TMDensity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners of a loaded image by a radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.pelnelix.ventures.usercenter.utils.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(Context context, int radius) {
        // The dp radius is converted to pixels once, so the same dp value can produce different
        // keys on screens of different density.
        this.radius = TMDensity.dipToPx(context, radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the corners are cut on the bitmap as given.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
