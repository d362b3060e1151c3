/*
 * Binds each SharedPicListRsp item of a banner to a single ImageView inflated from
 * banner_image_test and loads its URL with Glide. onCreateHolder clips the new view to the
 * constructor's radius, and onBindView passes the item's URL and position to loadImageView. That
 * request rounds the bitmap and, once GlidePalette produces a Palette, records the image's vibrant
 * color under the position in colorMap. Every item uses the same view type and holder.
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
import com.prilelor.newenergyandroid.model.SharedPicListRsp;
import com.prilelor.newenergyandroid.palette.GlidePalette;
import com.prilelor.newenergyandroid.utils.DpUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.HashMap;
import java.util.List;

public class BannerSharedAdapter extends BannerAdapter<SharedPicListRsp, RecyclerView.ViewHolder> {

    // 添加一个成员变量用于存储 radius 的值
    private int radius;
    private Context context;

    /**
     * Maps a position, written as a decimal string such as "2", to the vibrant color taken from
     * that slide's image. It is filled asynchronously by the palette callback, and a later load
     * for the same position overwrites the earlier value.
     */
    private final HashMap<String, Integer> colorMap = new HashMap<>();

    public BannerSharedAdapter(Context context, List<SharedPicListRsp> mDatas, int radius) {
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
    public void onBindView(RecyclerView.ViewHolder holder, SharedPicListRsp data, int position, int size) {
        ImageHolder imageHolder = (ImageHolder) holder;
        loadImageView(holder.itemView, imageHolder.imageView, data.getUrl(), position);
    }

    /**
     * Glide.with(itemView) ties the request to the view's lifecycle. Color.BLUE is stored instead
     * when the palette has no vibrant swatch.
     */
    private void loadImageView(View itemView, ImageView imvVideoCover, String coverUrl, int position) {
        Glide.with(itemView).load(coverUrl)
                .listener(GlidePalette.with(coverUrl)
                        .intoCallBack(
                                palette -> colorMap.put(String.valueOf(position), palette.getVibrantColor(Color.BLUE))))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DpUtils.dp2px(context,15))))
                .into(imvVideoCover);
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
