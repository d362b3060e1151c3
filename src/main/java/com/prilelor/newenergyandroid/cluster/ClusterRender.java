/*
 * Supplies the drawable shown for a cluster of the given size.
 */
package com.prilelor.newenergyandroid.cluster;

import android.graphics.drawable.Drawable;

public interface ClusterRender {
    Drawable getDrawAble(int clusterNum);
}
