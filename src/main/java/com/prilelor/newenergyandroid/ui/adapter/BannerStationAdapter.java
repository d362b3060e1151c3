/*
 * Shows AdItem entries as rounded banner images. onCreateHolder inflates banner_image_test as an
 * ImageView clipped to the constructor's radius, and onBindView sends each item's attachment URL
 * with its position to loadImageView. The Glide request rounds the bitmap and, through
 * GlidePalette, stores the image's vibrant color per position in colorMap. Every item gets the
 * same image holder here, and isVideoAd only exposes the type test to callers.
 */
package com.prilelor.newenergyandroid.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.model.AdItem;
import com.prilelor.newenergyandroid.palette.GlidePalette;
import com.prilelor.newenergyandroid.utils.DpUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.HashMap;
import java.util.List;

public class BannerStationAdapter extends BannerAdapter<AdItem, RecyclerView.ViewHolder> {
    private int radius;
    private Context context;
    /**
     * Keyed by the bound position as a string, so position 0 becomes "0". Values arrive only after
     * the palette callback runs, so the map starts empty.
     */
    private HashMap<String, Integer> colorMap = new HashMap<>();

    public BannerStationAdapter(Context context, List<AdItem> mDatas, int radius) {
        super(mDatas);
        this.context = context;
        this.radius = radius;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView view = (ImageView) BannerUtils.getView(parent, R.layout.banner_image_test);
            BannerUtils.setBannerRound(view, radius);
            return new ImageHolder(view);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, AdItem data, int position, int size) {
        ImageHolder imageHolder = (ImageHolder) holder;
        loadImageView(holder.itemView, imageHolder.imageView, data.getAttachmentUrl(), position);

    }
    private void loadImageView(View itemView, ImageView imvVideoCover, String coverUrl, int position) {
        Glide.with(itemView).load(coverUrl)
                .listener(GlidePalette.with(coverUrl)
                        .intoCallBack(
                                palette -> colorMap.put(String.valueOf(position), palette.getVibrantColor(Color.BLUE))))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DpUtils.dp2px(context,15))))
                .into(imvVideoCover);
    }

    /**
     * True exactly when the item's type is 3. A null item throws, since getType is called without
     * a check.
     */
    public boolean isVideoAd(AdItem item) {
        return item.getType() == 3;
    }

    /**
     * 自定义 ViewHolder
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            this.imageView = (ImageView) view;
        }
    }
}
