/*
 * Drives a banner that mixes image ads and video ads. getItemViewType maps each adapter position
 * to a real data index and returns 1 for items of type 3 and 0 otherwise; onCreateHolder inflates
 * a matching ImageHolder or VideoHolder, and onBindView fills it. Images come either from a local
 * drawable named by the item or from its attachment URL through Glide, which also records each
 * image's vibrant color in colorMap for getColorByIndex. A tap on a video's play button streams it
 * through the application's caching proxy, records that holder as the current one and notifies the
 * registered OnVideoPlayListener.
 */
package com.prilelor.newenergyandroid.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.carlt.networklibs.utils.NetworkUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.prilelor.newenergyandroid.CustomApplication;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.model.AdItem;
import com.prilelor.newenergyandroid.palette.GlidePalette;
import com.prilelor.newenergyandroid.utils.DpUtils;
import com.prilelor.newenergyandroid.utils.SwitchUtilKt;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.video.UniversalMediaController;
import com.prilelor.newenergyandroid.widget.video.UniversalVideoView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.HashMap;
import java.util.List;

public class BannerTestAdapter extends BannerAdapter<AdItem, RecyclerView.ViewHolder> {

    private int radius;
    private Context context;
    /**
     * Maps a position string to a vibrant image color. It is written by the palette callback in
     * loadImageView and read by getColorByIndex, so both must use the same string form, such as
     * "4" for position 4.
     */
    private HashMap<String, Integer> colorMap = new HashMap<>();
    /**
     * Holder whose video was last started by a tap on its play button. It is null until then and
     * never cleared by this class.
     */
    public VideoHolder videoHolder = null;
    private OnVideoPlayListener onVideoPlayListener;

    public BannerTestAdapter(Context context, List<AdItem> mDatas, int radius) {
        super(mDatas);
        this.context = context;
        this.radius = radius;
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition turns the banner's looping position into a data index before the lookup.
        // A null item here throws, because isVideoAd dereferences it.
        if (isVideoAd(getData(getRealPosition(position)))) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                ImageView view = (ImageView) BannerUtils.getView(parent, R.layout.banner_image_test);
                BannerUtils.setBannerRound(view, radius);
                return new ImageHolder(view);
            case 1:
                RoundRelativeLayout layout = (RoundRelativeLayout) BannerUtils.getView(parent, R.layout.banner_video_test);
                return new VideoHolder(layout);
            // Covers any viewType other than 0 or 1 with the banner_image layout; getItemViewType
            // in this class only returns 0 or 1.
            default:
                ImageView view1 = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
                BannerUtils.setBannerRound(view1, radius);
                return new ImageHolder(view1);
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, AdItem data, int position, int size) {
        switch (holder.getItemViewType()) {
            case 0:
                ImageHolder imageHolder = (ImageHolder) holder;
                // A non-empty self icon name takes precedence over the URL and is looked up as a
                // drawable in this package. getIdentifier yields 0 when no drawable has that name.
                if (data.getSelfIconName() != null && !data.getSelfIconName().isEmpty()) {
                    int resId = context.getResources().getIdentifier(data.getSelfIconName(), "drawable", context.getPackageName());
                    imageHolder.imageView.setImageResource(resId);
                } else {
                    loadImageView(holder.itemView, imageHolder.imageView, data.getAttachmentUrl(), position);
                }
                break;
            case 1:
                VideoHolder videoHolder = (VideoHolder) holder;
                loadImageView(holder.itemView, videoHolder.imvVideoCover, data.getAttachmentUrl(), position);
                // Cover and play button are shown again on every bind, because a recycled holder
                // may have had them hidden by an earlier playback.
                videoHolder.imvVideoCover.setVisibility(View.VISIBLE);
                videoHolder.imvStartPlay.setVisibility(View.VISIBLE);
                BannerUtils.setBannerRound(videoHolder.videoView, 50);
                videoHolder.videoView.setMediaController(videoHolder.mediaController);
                videoHolder.imvStartPlay.setOnClickListener(v -> {
                    HttpProxyCacheServer proxy = CustomApplication.getInst().getProxy(context);
                    String proxyUrl = proxy.getProxyUrl(data.getVideoAttachmentUrl());
                    // Playback goes ahead when the network is up or the proxy already holds the
                    // file, so cached videos can play offline. The proxy URL is used in both
                    // cases, so the stream passes through the cache.
                    if (NetworkUtils.isAvailable() || proxy.isCached(data.getVideoAttachmentUrl())) {
                        videoHolder.videoView.setVideoPath(proxyUrl);
                        videoHolder.videoView.start();
                        videoHolder.imvVideoCover.setVisibility(View.GONE);
                        videoHolder.imvStartPlay.setVisibility(View.GONE);
                        // Recorded after start(), so getCurrentVideoHolder reports the last holder
                        // started by a tap; the listener fires afterwards.
                        setCurrentVideoHolder(videoHolder);
                        if (onVideoPlayListener != null){
                            onVideoPlayListener.onPlayVideo();
                        }

                    } else {
                        Toast.makeText(CustomApplication.getInst(), "请检查网络", Toast.LENGTH_LONG).show();
                    }
                });
                // Taps on the media controller pass the item bound at this time to
                // SwitchUtilKt.navigateToActivityByAd.
                videoHolder.mediaController.setOnClickListener(v -> {
                    SwitchUtilKt.navigateToActivityByAd(context, data);
                });
                break;
        }
    }

    public void setCurrentVideoHolder(VideoHolder videoHolder) {
        this.videoHolder = videoHolder;
    }

    public VideoHolder getCurrentVideoHolder() {
        return videoHolder;
    }

    private void loadImageView(View itemView, ImageView imvVideoCover, String coverUrl, int position) {
        Glide.with(itemView).load(coverUrl)
                .listener(GlidePalette.with(coverUrl)
                        .intoCallBack(
                                palette -> colorMap.put(String.valueOf(position), palette.getVibrantColor(Color.BLUE))))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DpUtils.dp2px(context, 15))))
                .into(imvVideoCover);
    }

    /**
     * Returns the stored vibrant color for a position string. If that position's palette has not
     * been recorded yet, for example before its image finished loading, it returns the
     * text_yellow_4 color resource instead.
     */
    public int getColorByIndex(String position) {
        if (colorMap.containsKey(position)) {
            return colorMap.get(position);
        }
        return ContextCompat.getColor(CustomApplication.getInst(), R.color.text_yellow_4);
    }


    public boolean isVideoAd(AdItem item) {
        return item.getType() == 3;
    }

    /**
     * Resumes the holder reported by the base adapter's getViewHolder when it is a VideoHolder,
     * and hides its cover and play button. Unlike the tap handler, it sets no video path, leaves
     * videoHolder unchanged and does not notify the listener.
     */
    public void startPlay(AdItem data) {
        RecyclerView.ViewHolder creatingViewHolder = getViewHolder();
        if (creatingViewHolder instanceof VideoHolder) {
            VideoHolder videoHolder = (VideoHolder) creatingViewHolder;
            videoHolder.videoView.start();
            videoHolder.imvVideoCover.setVisibility(View.GONE);
            videoHolder.imvStartPlay.setVisibility(View.GONE);
        }
    }

    public void setOnVideoPlayListener(OnVideoPlayListener onVideoPlayListener) {
        this.onVideoPlayListener = onVideoPlayListener;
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

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public UniversalVideoView videoView;
        public UniversalMediaController mediaController;
        public ImageView imvVideoCover;
        public ImageView imvStartPlay;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            this.videoView = itemView.findViewById(R.id.videoView);
            this.mediaController = itemView.findViewById(R.id.mediaController);
            this.imvVideoCover = itemView.findViewById(R.id.imvVideoCover);
            this.imvStartPlay = itemView.findViewById(R.id.imvStartPlay);
        }
    }

    public interface OnVideoPlayListener {
        void onPlayVideo();
    }
}
