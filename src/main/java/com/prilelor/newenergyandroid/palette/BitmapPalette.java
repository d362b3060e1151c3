package com.prilelor.newenergyandroid.palette;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

/**
 * Works out a bitmap's palette off the main thread and hands it to a {@link CallBack}.
 */
public class BitmapPalette {

    public interface CallBack {
        void onPaletteLoaded(Palette palette);
    }

    protected CallBack callBack;

    protected void start(Bitmap bitmap) {
        if (callBack == null || bitmap == null) return;
        final CallBack target = callBack;
        Palette.from(bitmap).generate(palette -> {
            if (palette != null) target.onPaletteLoaded(palette);
        });
    }
}
