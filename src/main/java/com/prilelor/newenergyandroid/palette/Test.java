/*
 * Chains a GlidePalette builder with an empty source and index 0 into a palette callback that does
 * nothing.
 */
package com.prilelor.newenergyandroid.palette;

import androidx.palette.graphics.Palette;

public class Test {
    private void fun(){
        GlidePalette.with("")
                .use(0)
                .intoCallBack(new BitmapPalette.CallBack() {
                    @Override
                    public void onPaletteLoaded(Palette palette) {
                    }
                });
    }

}
