package com.prilelor.newenergyandroid.palette;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener that, once the image of {@link #with(String)} is loaded, passes its
 * palette to the call-back; the image itself goes on to its target as usual.
 */
public class GlidePalette extends BitmapPalette implements RequestListener<Drawable> {

    /** A listener for the load of url (put it on that request). */
    public static GlidePalette with(String url) {
        return new GlidePalette();
    }

    /** The swatch the caller means to read; the whole palette is passed either way. */
    public GlidePalette use(int profile) {
        return this;
    }

    public GlidePalette intoCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
        if (resource instanceof BitmapDrawable) start(((BitmapDrawable) resource).getBitmap());
        return false;
    }
}
