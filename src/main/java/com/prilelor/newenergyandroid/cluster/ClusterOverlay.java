/*
 * Groups map items into distance-based clusters for the visible part of an AMap and draws one
 * marker per cluster: either a count bubble or a station card showing price and free-connector
 * counts. Camera moves and added items are posted to a "calculateCluster" handler thread. That
 * thread rebuilds mClusters from mClusterItems and posts the result to an "addMarker" handler
 * thread, which swaps the markers on the map. Old markers fade out and are removed while new ones
 * fade in; single-station markers wait for a Glide logo load, and a generation counter lets those
 * late callbacks drop themselves once a newer refresh has started. onDestroy stops both threads
 * and removes the markers still tracked.
 */
package com.prilelor.newenergyandroid.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prilelor.newenergyandroid.CustomApplication;
import com.prilelor.newenergyandroid.Environments;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.model.StationItemNew;
import com.prilelor.newenergyandroid.widget.NiceImageView;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The constructor registers each instance as the map's camera-change and marker-click listener, so
 * one instance drives clustering for the whole map. It owns two started threads, so call onDestroy
 * when the map goes away.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    private AMap mAMap;

    // 存放所有的点
    private List<ClusterItem> mClusterItems;

    // 将聚合元素添加至地图上
    private List<Marker> mAddMarkers = Collections.synchronizedList(new ArrayList<>());
    /**
     * Bumped on every full marker swap and in onDestroy. A Glide callback captures the value when
     * its load starts and adds its marker only if the value is unchanged, so a logo that arrives
     * after a refresh adds no marker.
     */
    private final AtomicInteger mMarkerGeneration = new AtomicInteger();
    /**
     * MarkerHandler messages are handled one at a time, in order, on mMarkerHandlerThread.
     */
    private Handler mMarkerhandler;
    private HandlerThread mMarkerHandlerThread = new HandlerThread("addMarker");
    /**
     * Handles CALCULATE_CLUSTER and CALCULATE_SINGLE_CLUSTER on mSignClusterThread, so mClusters
     * is read and written only on that one thread.
     */
    private Handler mSignClusterHandler;
    private HandlerThread mSignClusterThread =
            new HandlerThread("calculateCluster");
    // 每个聚合 Cluster 的大小
    private int mClusterSize;
    // 所有的聚合
    private List<Cluster> mClusters;
    private ClusterClickListener mClusterClickListener;
    private ClusterRender mClusterRender;
    private Context mContext;

    /**
     * Set by assignClusters and polled by a running calculateClusters loop, so a newly requested
     * recalculation aborts the one in progress. Volatile makes the write visible to the
     * calculating thread.
     */
    private volatile boolean mIsCanceled = false;

    // 屏幕中的像素点到地图长度
    private float mPXInMeters;
    // 当前屏幕的判定区域距离
    private double mClusterDistance;

    /**
     * Shared 0-to-1 alpha fade-in, started on every newly added marker.
     */
    private AlphaAnimation mADDAnimation = new AlphaAnimation(0, 1);

    private android.util.LruCache<Integer, BitmapDescriptor> mLruCache =
            new LruCache<Integer, BitmapDescriptor>(80) {

                @Override
                protected void entryRemoved(boolean evicted, Integer key,
                                            BitmapDescriptor oldValue, BitmapDescriptor newValue) {
                }
            };

    /**
     * 构造函数
     * @param amap
     * @param clusterItems
     * @param clusterSize
     * @param context
     */
    public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems,
                          int clusterSize, Context context) {
        // A null list becomes an empty one, so the loop in calculateClusters and the add in
        // SignClusterHandler need no null checks. A non-null list is kept as given, not copied.
        if (clusterItems != null) {
            mClusterItems = clusterItems;
        } else {
            mClusterItems = new ArrayList<>();
        }

        mContext = context;
        mClusters = new ArrayList<>();

        mAMap = amap;
        mClusterSize = clusterSize;
        // Metres per screen pixel at the current zoom. Multiplied by clusterSize, a pixel radius,
        // it gives the merge distance in metres, e.g. 2 m/px × 50 px = 100 m.
        mPXInMeters = mAMap.getScalePerPixel();
        mClusterDistance = mPXInMeters * clusterSize;
        // From here on, camera and marker-click events set through these setters come to this
        // instance.
        mAMap.setOnCameraChangeListener(this);
        mAMap.setOnMarkerClickListener(this);
        // Must run before assignClusters, which posts to the mSignClusterHandler created here.
        initThreadHandler();
        assignClusters();
    }

    /**
     * 构造函数
     * @param amap
     * @param clusterSize
     * @param context
     */
    public ClusterOverlay(AMap amap, int clusterSize, Context context) {
        // Starts with no items; add them later with addClusterItem.
        this(amap, null, clusterSize, context);
    }

    /**
     * 设置聚合点的点击事件
     * @param clusterClickListener
     */
    public void setOnClusterClickListener(
            ClusterClickListener clusterClickListener) {
        mClusterClickListener = clusterClickListener;
    }

    /**
     * 添加一个聚合元素，并将其聚合
     * @param clusterItem
     */
    public void addClusterItem(ClusterItem clusterItem) {
        // The item is handed to the calculation thread, which appends it to mClusterItems there,
        // so this path never changes the list from the caller's thread.
        Message message = Message.obtain();
        message.what = SignClusterHandler.CALCULATE_SINGLE_CLUSTER;
        message.obj = clusterItem;
        mSignClusterHandler.sendMessage(message);
    }

    /**
     * 设置聚合元素的渲染样式
     * @param render
     */
    public void setClusterRenderer(ClusterRender render) {
        mClusterRender = render;
    }

    /**
     * 释放掉所有聚合点
     */
    public void onDestroy() {
        // Stops the loop in calculateClusters and advances the generation, so Glide callbacks
        // still in flight add no markers.
        mIsCanceled = true;
        mMarkerGeneration.incrementAndGet();
        // Queued calculations and marker messages are dropped before the loopers quit, so none of
        // them run afterwards.
        mSignClusterHandler.removeCallbacksAndMessages(null);
        mMarkerhandler.removeCallbacksAndMessages(null);
        mSignClusterThread.quit();
        mMarkerHandlerThread.quit();
        // Only markers still in mAddMarkers are removed here. Markers handed to a fade-out
        // listener were already taken out of the list by addClusterToMap, and that listener
        // removes them.
        if (!mAddMarkers.isEmpty()) {
            for (int i = 0; i < mAddMarkers.size(); i++) {
                Marker marker = mAddMarkers.get(i);
                marker.remove();
            }
        }
        mAddMarkers.clear();
        mLruCache.evictAll();
    }

    /**
     * 初始化
     */
    private void initThreadHandler() {
        // Both threads are started before getLooper is called; getLooper waits until its thread
        // has prepared a looper.
        mMarkerHandlerThread.start();
        mSignClusterThread.start();
        mMarkerhandler = new MarkerHandler(mMarkerHandlerThread.getLooper());
        mSignClusterHandler = new SignClusterHandler(mSignClusterThread
                .getLooper());
    }

    /**
     * Intermediate camera changes are ignored; only onCameraChangeFinish triggers reclustering.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The merge distance follows the zoom. Zooming in lowers the metres per pixel, which
        // shrinks the radius, so clusters split apart.
        mPXInMeters = mAMap.getScalePerPixel();
        mClusterDistance = mPXInMeters * mClusterSize;
        assignClusters();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // With no listener, every marker click is consumed by returning true, so the map's default
        // click handling does not run.
        if (mClusterClickListener == null) {
            return true;
        }
        // Every marker this class adds carries its Cluster as the object. A marker whose object is
        // null returns false and keeps the default handling.
        Cluster cluster = (Cluster) marker.getObject();
        if (cluster != null) {
            mClusterClickListener.onClick(marker, cluster.getClusterItems());
            return true;
        }
        return false;
    }

    /**
     * 将聚合元素添加至地图上
     * @param clusters
     */
    private void addClusterToMap(List<Cluster> clusters) {
        // The snapshot and clear happen under the synchronized list's own monitor, the same one
        // its add uses. Because the generation is bumped inside this block, a Glide callback that
        // checks it afterwards skips adding its marker.
        ArrayList<Marker> removeMarkers = new ArrayList<>();
        synchronized (mAddMarkers) {
            mMarkerGeneration.incrementAndGet();
            removeMarkers.addAll(mAddMarkers);
            mAddMarkers.clear();
        }
        // One fade-out animation and one listener serve all the old markers; MyAnimationListener
        // removes them when the fade ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        MyAnimationListener myAnimationListener = new MyAnimationListener(
                removeMarkers);
        // 旧的标记淡出后在动画结束时移除
        for (Marker marker : removeMarkers) {
            marker.setAnimation(alphaAnimation);
            marker.setAnimationListener(myAnimationListener);
            marker.startAnimation();
        }
        // New markers are added right away, so old and new markers overlap while the fade-out
        // runs.
        for (Cluster cluster : clusters) {
            addSingleClusterToMap(cluster);
        }
    }

    /**
     * Removes a whole batch of faded-out markers. The same instance is set on every marker in the
     * batch, so the first onAnimationEnd removes all of them and clears the list. Later calls from
     * the other markers then loop over an empty list.
     */
    class MyAnimationListener implements Animation.AnimationListener {

        private List<Marker> mRemoveMarkers;

        MyAnimationListener(List<Marker> removeMarkers) {
            mRemoveMarkers = removeMarkers;
        }

        public void onAnimationEnd() {
            for (Marker marker : mRemoveMarkers) {
                marker.remove();
            }
            mRemoveMarkers.clear();
        }

        public void onAnimationStart() {
        }
    }

    /**
     * 将单个聚合元素添加至地图显示
     * @param cluster
     */
    private void addSingleClusterToMap(Cluster cluster) {
        // A cluster with more than one item gets a count bubble. A single item is drawn as a
        // station card and is cast to StationItemNew, so single items must be of that type.
        if (cluster.getClusterItems().size() > 1) {
            LatLng latlng = cluster.getCenterLatLng();
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.anchor(0.5f, 0.5f)
                    .icon(getClusterBitmapDes(cluster)).position(latlng);

            Marker marker = mAMap.addMarker(markerOptions);
            marker.setAnimation(mADDAnimation);
            // The Cluster is stored on the marker so onMarkerClick can read it back. The marker is
            // stored on the Cluster so MarkerHandler and updateCluster can change its icon.
            marker.setObject(cluster);
            marker.startAnimation();
            cluster.setMarker(marker);
            mAddMarkers.add(marker);
        } else {
            StationItemNew item =  (StationItemNew)cluster.getClusterItems().get(0);
            // Items whose getCarriyType() is "7" use the view from generateClusterSharePileView,
            // which needs no remote image, so their marker is added at once.
            if ("7".equals(item.getCarriyType())) {
                BitmapDescriptor bitmapDescriptor =
                        BitmapDescriptorFactory.fromView(generateClusterSharePileView(item, false));
                LatLng latlng = cluster.getCenterLatLng();
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.anchor(0.5f, 0.5f)
                        .icon(bitmapDescriptor).position(latlng);

                Marker marker = mAMap.addMarker(markerOptions);
                marker.setAnimation(mADDAnimation);
                marker.setObject(cluster);
                marker.startAnimation();
                cluster.setMarker(marker);
                mAddMarkers.add(marker);
            } else {
                // A logo path starting with "http" is used as it is. Any other value, null
                // included, is appended to the base image URL from Environments.
                String logoURL = item.getCarrierLogoURL() != null && item.getCarrierLogoURL().startsWith("http")
                        ? item.getCarrierLogoURL()
                        : Environments.INSTANCE.getBASE_IMAGE_URL() + item.getCarrierLogoURL();

                // Captured before the asynchronous load; the callbacks compare it with the current
                // value to tell whether a newer swap has happened in the meantime.
                final int generation = mMarkerGeneration.get();
                // Glide delivers results to CustomTarget callbacks on the main thread, so these
                // markers are added there rather than on the addMarker thread. A failed load
                // builds the same card with the error() drawable as the logo.
                Glide.with(CustomApplication.getInst())
                        .load(logoURL)
                        .error(R.drawable.ic_carrier_logo_default)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // Skips the marker when the overlay was refreshed or destroyed
                                // after this load started.
                                if (generation != mMarkerGeneration.get()) {
                                    return;
                                }
                                StationItemNew item =  (StationItemNew)cluster.getClusterItems().get(0);
                                BitmapDescriptor bitmapDescriptor =
                                        BitmapDescriptorFactory.fromView(generateClusterSingleView(item, false, resource));
                                LatLng latlng = cluster.getCenterLatLng();
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.anchor(0.5f, 0.5f)
                                        .icon(bitmapDescriptor).position(latlng);

                                Marker marker = mAMap.addMarker(markerOptions);
                                marker.setAnimation(mADDAnimation);
                                marker.setObject(cluster);
                                marker.startAnimation();
                                cluster.setMarker(marker);
                                mAddMarkers.add(marker);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // Same steps as onResourceReady, with the drawable Glide passes
                                // for the failure as the logo.
                                super.onLoadFailed(errorDrawable);
                                if (generation != mMarkerGeneration.get()) {
                                    return;
                                }
                                StationItemNew item =  (StationItemNew)cluster.getClusterItems().get(0);
                                BitmapDescriptor bitmapDescriptor =
                                        BitmapDescriptorFactory.fromView(generateClusterSingleView(item, false, errorDrawable));
                                LatLng latlng = cluster.getCenterLatLng();
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.anchor(0.5f, 0.5f)
                                        .icon(bitmapDescriptor).position(latlng);

                                Marker marker = mAMap.addMarker(markerOptions);
                                marker.setAnimation(mADDAnimation);
                                marker.setObject(cluster);
                                marker.startAnimation();
                                cluster.setMarker(marker);
                                mAddMarkers.add(marker);
                            }

                            // Nothing is kept: the drawable was only used to draw a view that
                            // fromView has already turned into a bitmap descriptor.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        }
    }
    /**
     * 根据当前镜头的聚合范围来计算各个聚合的情况
     */
    private void calculateClusters() {
        // Resets the flag set by assignClusters. A later assignClusters sets it again and makes
        // this loop return early, leaving mClusters partly filled until the queued recalculation
        // rebuilds it from scratch.
        mIsCanceled = false;
        mClusters.clear();
        // Only items inside the current visible bounds are clustered; off-screen items get no
        // marker until the camera covers them.
        LatLngBounds latLngBounds = mAMap.getProjection()
                .getVisibleRegion().latLngBounds;
        for (ClusterItem clusterItem : mClusterItems) {
            if (mIsCanceled) {
                return;
            }
            LatLng latlng = clusterItem.getPosition();
            if (latLngBounds.contains(latlng)) {
                // Greedy grouping in list order: each item joins the first cluster within
                // mClusterDistance, otherwise it starts a new cluster at its own position. With a
                // 100 m radius, an item 80 m from a cluster's centre joins that cluster, while one
                // 150 m away starts its own.
                Cluster cluster = getCluster(latlng, mClusters);
                if (cluster != null) {
                    cluster.addClusterItem(clusterItem);
                } else {
                    cluster = new Cluster(latlng);
                    mClusters.add(cluster);
                    cluster.addClusterItem(clusterItem);
                }
            }
        }

        // 更新界面
        List<Cluster> clusters = new ArrayList<>();
        // A copy is posted so the marker thread works on a list that the next calculation's
        // mClusters.clear() cannot empty.
        clusters.addAll(mClusters);
        Message message = Message.obtain();
        message.what = MarkerHandler.ADD_CLUSTER_LIST;
        message.obj = clusters;
        // Checked again after the loop so that a recalculation requested while the last items were
        // being grouped does not post a stale result.
        if (mIsCanceled) {
            return;
        }
        mMarkerhandler.sendMessage(message);
    }

    /**
     * 对marker进行聚合事件
     */
    private void assignClusters() {
        // Stops a calculation already running, then keeps at most one CALCULATE_CLUSTER queued. A
        // burst of camera moves therefore leads to one full recalculation with the latest bounds.
        mIsCanceled = true;
        mSignClusterHandler.removeMessages(SignClusterHandler.CALCULATE_CLUSTER);
        mSignClusterHandler.sendEmptyMessage(SignClusterHandler.CALCULATE_CLUSTER);
    }

    /**
     * 根据当前镜头状态添加点
     * @param clusterItem
     */
    private void calculateSingleCluster(ClusterItem clusterItem) {
        // Items outside the visible bounds stay in mClusterItems, since the handler added them.
        // They show up at the next full recalculation that covers their position.
        LatLngBounds latLngBounds = mAMap.getProjection().getVisibleRegion().latLngBounds;
        LatLng latlng = clusterItem.getPosition();
        if (!latLngBounds.contains(latlng)) {
            return;
        }
        Cluster cluster = getCluster(latlng, mClusters);
        if (cluster != null) {
            cluster.addClusterItem(clusterItem);
            // 已有聚合，延迟刷新其图标
            Message message = Message.obtain();
            message.what = MarkerHandler.UPDATE_SINGLE_CLUSTER;
            message.obj = cluster;
            // Earlier pending icon refreshes of this cluster are dropped, so within 5 ms it is
            // redrawn once.
            mMarkerhandler.removeMessages(MarkerHandler.UPDATE_SINGLE_CLUSTER, cluster);
            mMarkerhandler.sendMessageDelayed(message, 5);
        } else {
            // A new cluster holds only this item, so ADD_SINGLE_CLUSTER draws it as a station
            // card.
            cluster = new Cluster(latlng);
            mClusters.add(cluster);
            cluster.addClusterItem(clusterItem);

            // 直接添加到地图上
            Message message = Message.obtain();
            message.what = MarkerHandler.ADD_SINGLE_CLUSTER;
            message.obj = cluster;
            mMarkerhandler.sendMessage(message);
        }
    }

    /**
     * 判断该点是否在聚合范围内，如果在则返回该聚合，如果不在则返回null
     * @param latlng
     * @param clusters
     * @return
     */
    private Cluster getCluster(LatLng latlng, List<Cluster> clusters) {
        // Returns the first cluster in list order whose centre lies closer than mClusterDistance
        // metres. At camera zoom 19 or above it never returns a cluster, so every item gets its
        // own marker.
        for (Cluster cluster : clusters) {
            LatLng clusterCenterPoint = cluster.getCenterLatLng();
            double distance = AMapUtils.calculateLineDistance(latlng, clusterCenterPoint);
            if (distance < mClusterDistance
                    && (mAMap.getCameraPosition().zoom) < 19) {
                return cluster;
            }
        }
        return null;
    }

    /**
     * 获取单个聚合元素的绘制样式
     * @param cluster
     * @return
     */
    private BitmapDescriptor getClusterBitmapDes(Cluster cluster) {
        BitmapDescriptor bitmapDes = null;

        // The bubble view is rebuilt on every call and shows cluster.getClusterCount().
        bitmapDes = BitmapDescriptorFactory.fromView(generateClusterView(cluster.getClusterCount()));

        return bitmapDes;
    }

    /**
     * 更新Cluster
     */
    public void updateCluster(Cluster cluster, boolean isSelect) {
        // The cluster's marker must already be set, since it is used without a check;
        // MarkerHandler checks this before calling. isSelect picks the selected or normal card
        // background, and count bubbles ignore it.
        if (cluster.getClusterItems().size() > 1) {
            cluster.getMarker().setIcon(getClusterBitmapDes(cluster));
        } else {
            StationItemNew item =  (StationItemNew)cluster.getClusterItems().get(0);
            if ("7".equals(item.getCarriyType())) {
                BitmapDescriptor bitmapDescriptor =
                        BitmapDescriptorFactory.fromView(generateClusterSharePileView(item, isSelect));
                cluster.getMarker().setIcon(bitmapDescriptor);
            } else {
                String logoURL = item.getCarrierLogoURL() != null && item.getCarrierLogoURL().startsWith("http")
                        ? item.getCarrierLogoURL()
                        : Environments.INSTANCE.getBASE_IMAGE_URL() + item.getCarrierLogoURL();

                // The logo is loaded again on every update. These callbacks do not check
                // mMarkerGeneration; they set the icon on whatever marker the cluster holds when
                // the load completes.
                Glide.with(CustomApplication.getInst())
                        .load(logoURL)
                        .error(R.drawable.ic_carrier_logo_default)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                StationItemNew item =  (StationItemNew)cluster.getClusterItems().get(0);
                                BitmapDescriptor bitmapDescriptor =
                                        BitmapDescriptorFactory.fromView(generateClusterSingleView(item, isSelect, resource));
                                cluster.getMarker().setIcon(bitmapDescriptor);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                StationItemNew item =  (StationItemNew)cluster.getClusterItems().get(0);
                                BitmapDescriptor bitmapDescriptor =
                                        BitmapDescriptorFactory.fromView(generateClusterSingleView(item, isSelect, errorDrawable));
                                cluster.getMarker().setIcon(bitmapDescriptor);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        }
    }

    /**
     * 生成一个多个聚合点的样式
     */
    private View generateClusterView(int clustersize) {
        // All three marker styles use the same item_cluster layout, and each generator shows its
        // own part and hides the rest; here only the count text is visible.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cluster, null);
        TextView mClusterCountText = view.findViewById(R.id.txvCluster);
        LinearLayout mllClusterSingle = view.findViewById(R.id.llClusterSingle);
        mClusterCountText.setVisibility(View.VISIBLE);
        mllClusterSingle.setVisibility(View.GONE);
        // Appending "" turns the count into text, e.g. 12 becomes "12".
        mClusterCountText.setText(clustersize + "");
        return view;

    }

    /**
     * 生成共享充电桩点的样式
     */
    private View generateClusterSharePileView(StationItemNew item, boolean isSelect) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cluster, null);
        TextView mClusterCountText = view.findViewById(R.id.txvCluster);
        LinearLayout mllClusterSingle = view.findViewById(R.id.llClusterSingle);
        LinearLayout mllePile = view.findViewById(R.id.llePile);
        LinearLayout mllClusterPile = view.findViewById(R.id.llClusterPile);

        RoundLinearLayout mllSuperFastLayout = view.findViewById(R.id.llSuperFastLayout);
        RoundLinearLayout mllSuperLayout = view.findViewById(R.id.llSuperLayout);
        RoundLinearLayout mllFastLayout = view.findViewById(R.id.llFastLayout);
        RoundLinearLayout mllSlowLayout = view.findViewById(R.id.llSlowLayout);
        TextView mSlowFreeText = view.findViewById(R.id.txvSlowFree);
        ImageView mCarrierShareImage = view.findViewById(R.id.imvCarrierShare);
        RelativeLayout mrlCarrier = view.findViewById(R.id.rlCarrier);
        TextView mPriceText = view.findViewById(R.id.txvPrice);
        // The carrier logo area is hidden and the shared-pile image is shown in its place.
        mrlCarrier.setVisibility(View.GONE);
        mCarrierShareImage.setVisibility(View.VISIBLE);

        if (isSelect) {
            mllClusterPile.setBackgroundResource(R.drawable.bg_cluster_single_s);
        } else {
            mllClusterPile.setBackgroundResource(R.drawable.bg_cluster_single_n);
        }

        String strPrice;
        // With no price, the text is "¥ -".
        if (item.getChargePrice() == null) {
            strPrice = "¥ -";
        } else {
            strPrice = mContext.getString(R.string.label_money_format_4_2, item.getChargePrice());
        }

        SpannableString spannableString = new SpannableString(strPrice);
        // Bold and 1.5× size apply from index 2 to the end, leaving the first two characters
        // plain; for "¥ -" only "-" is styled.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 2, strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPriceText.setText(spannableString);

        // Only the slow-charger free count is shown in this style; all four per-speed rows are
        // hidden below.
        mSlowFreeText.setText(item.getSlowFreeNum() + "");
        mSlowFreeText.setVisibility(View.VISIBLE);

        mllSuperFastLayout.setVisibility(View.GONE);
        mllSuperLayout.setVisibility(View.GONE);
        mllFastLayout.setVisibility(View.GONE);
        mllSlowLayout.setVisibility(View.GONE);

        // The count bubble is hidden, and the pile block and single-station block are shown.
        mClusterCountText.setVisibility(View.GONE);
        mllePile.setVisibility(View.VISIBLE);
        mllClusterSingle.setVisibility(View.VISIBLE);
        mCarrierShareImage.setImageResource(R.drawable.carrier_share);

        return view;

    }

    /**
     * 生成单个充电站点的样式
     */
    private View generateClusterSingleView(StationItemNew item, boolean isSelect, Drawable drawable) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cluster, null);
        TextView mClusterCountText = view.findViewById(R.id.txvCluster);
        LinearLayout mllClusterSingle = view.findViewById(R.id.llClusterSingle);
        LinearLayout llClusterPile = view.findViewById(R.id.llClusterPile);
        LinearLayout llePile = view.findViewById(R.id.llePile);
        RoundLinearLayout mllSuperFastLayout = view.findViewById(R.id.llSuperFastLayout);
        RoundLinearLayout mllSuperLayout = view.findViewById(R.id.llSuperLayout);
        RoundLinearLayout mllFastLayout = view.findViewById(R.id.llFastLayout);
        RoundLinearLayout mllSlowLayout = view.findViewById(R.id.llSlowLayout);
        TextView mtxvSuperFastFreeAmount = view.findViewById(R.id.txvSuperFastFreeAmount);
        TextView mtxvSuperFreeAmount = view.findViewById(R.id.txvSuperFreeAmount);
        TextView mtxvFastFreeAmount = view.findViewById(R.id.txvFastFreeAmount);
        TextView mtxvSlowFreeAmount = view.findViewById(R.id.txvSlowFreeAmount);
        NiceImageView mCarrierIamgeText = view.findViewById(R.id.imvCarrierImg);
        TextView mPriceText = view.findViewById(R.id.txvPrice);

        if (isSelect) {
            llClusterPile.setBackgroundResource(R.drawable.bg_cluster_single_s);
        } else {
            llClusterPile.setBackgroundResource(R.drawable.bg_cluster_single_n);
        }

        // 运营商价格
        String strPrice;
        int red = ContextCompat.getColor(mContext, R.color.text_yellow_13);
        // 优先显示普通电价，没有时显示超充电价
        if (item.getChargeSuperPrice() != null && item.getChargePrice() == null) {
            strPrice = mContext.getString(R.string.label_money_format_4_2, item.getChargeSuperPrice());
        } else if (item.getChargePrice() != null) {
            strPrice = mContext.getString(R.string.label_money_format_4_2, item.getChargePrice());
        } else {
            strPrice = "¥ -";
        }
        SpannableString spannableString = new SpannableString(strPrice);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 2, strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPriceText.setText(spannableString);
        mPriceText.setTextColor(red);

        // Each of the four speed rows is shown only when its total is above zero. It is filled
        // from a format string with the free and total counts, then parsed as HTML; e.g. 3 free of
        // 8 passes "3" and "8".
        if (item.getSuperFastTotalNum() > 0) {
            mllSuperFastLayout.setVisibility(View.VISIBLE);
            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24 (N); older
            // devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mtxvSuperFastFreeAmount.setText(Html.fromHtml(
                        mContext.getString(R.string.label_station_fast_free_small_super_fast,
                                item.getSuperFastFreeNum() + "", item.getSuperFastTotalNum() + ""), Html.FROM_HTML_MODE_LEGACY));
            } else {
                mtxvSuperFastFreeAmount.setText(Html.fromHtml(
                        mContext.getString(R.string.label_station_fast_free_small_super_fast,
                                item.getSuperFastFreeNum() + "", item.getSuperFastTotalNum() + "")));
            }
        } else {
            mllSuperFastLayout.setVisibility(View.GONE);
        }

        if (item.getSuperTotalNum() > 0) {
            mllSuperLayout.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mtxvSuperFreeAmount.setText(Html.fromHtml(
                        mContext.getString(R.string.label_station_fast_free_small_super,
                                item.getSuperFreeNum() + "", item.getSuperTotalNum() + ""), Html.FROM_HTML_MODE_LEGACY));
            } else {
                mtxvSuperFreeAmount.setText(Html.fromHtml(
                        mContext.getString(R.string.label_station_fast_free_small_super,
                                item.getSuperFreeNum() + "", item.getSuperTotalNum() + "")));
            }
        } else {
            mllSuperLayout.setVisibility(View.GONE);
        }

        if (item.getFastTotalNum() > 0) {
            mllFastLayout.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mtxvFastFreeAmount.setText(Html.fromHtml(
                        mContext.getString(R.string.label_station_fast_free_small_fast,
                                item.getFastFreeNum() + "", item.getFastTotalNum() + ""), Html.FROM_HTML_MODE_LEGACY));
            } else {
                mtxvFastFreeAmount.setText(Html.fromHtml(
                        mContext.getString(R.string.label_station_fast_free_small_fast,
                                item.getFastFreeNum() + "", item.getFastTotalNum() + "")));
            }

        } else {
            mllFastLayout.setVisibility(View.GONE);
        }

        if (item.getSlowTotalNum() > 0) {
            mllSlowLayout.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mtxvSlowFreeAmount.setText(Html.fromHtml(
                        mContext.getString(R.string.label_station_fast_free_small_slow,
                                item.getSlowFreeNum() + "", item.getSlowTotalNum() + ""), Html.FROM_HTML_MODE_LEGACY));
            } else {
                mtxvSlowFreeAmount.setText(Html.fromHtml(
                        mContext.getString(R.string.label_station_fast_free_small_slow,
                                item.getSlowFreeNum() + "", item.getSlowTotalNum() + "")));
            }

        } else {
            mllSlowLayout.setVisibility(View.GONE);
        }

        // The count bubble and pile block are hidden. The single-station block shows the logo
        // drawable passed in from the Glide callback.
        mClusterCountText.setVisibility(View.GONE);
        llePile.setVisibility(View.GONE);
        mllClusterSingle.setVisibility(View.VISIBLE);
        mCarrierIamgeText.setImageDrawable(drawable);

        return view;

    }

    /**
     * These message codes are local to this handler. MarkerHandler reuses the values 0 and 1 for
     * its own codes, so each message must go to its matching handler.
     */
    class SignClusterHandler extends Handler {

        final static int CALCULATE_CLUSTER = 0;
        final static int CALCULATE_SINGLE_CLUSTER = 1;

        SignClusterHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case CALCULATE_CLUSTER:
                    calculateClusters();
                    break;
                case CALCULATE_SINGLE_CLUSTER:
                    ClusterItem item = (ClusterItem) message.obj;
                    // Appended here, on the calculation thread, so the item is in the list before
                    // calculateSingleCluster and any later full recalculation run.
                    mClusterItems.add(item);
                    Log.i("yiyi.qi", "calculate single cluster");
                    calculateSingleCluster(item);
                    break;
                default:
                    break;
            }
        }
    }

    class MarkerHandler extends Handler {

        final static int ADD_CLUSTER_LIST = 0;
        final static int ADD_SINGLE_CLUSTER = 1;
        final static int UPDATE_SINGLE_CLUSTER = 2;

        MarkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case ADD_CLUSTER_LIST:
                    // The list is the copy posted by calculateClusters, handled here on the
                    // addMarker thread.
                    List<Cluster> clusters = (List<Cluster>) message.obj;
                    addClusterToMap(clusters);
                    break;
                case ADD_SINGLE_CLUSTER:
                    Cluster cluster = (Cluster) message.obj;
                    addSingleClusterToMap(cluster);
                    break;
                case UPDATE_SINGLE_CLUSTER:
                    Cluster updateCluster = (Cluster) message.obj;
                    // A single-station cluster gets its marker only after its logo load finishes,
                    // so an update that arrives earlier is skipped. The cluster is redrawn
                    // unselected.
                    if (updateCluster.getMarker() != null) {
                        updateCluster(updateCluster, false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void reycleBitmap(final Bitmap bitmap) {
    }
}
