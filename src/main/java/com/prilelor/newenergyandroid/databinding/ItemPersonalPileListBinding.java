/*
 * Holds typed references to the views of the item_personal_pile_list layout so callers can reach
 * them without repeated lookups. The inflate methods create the layout and pass the new view to
 * bind, and bind can also be called on a view that already holds this layout. bind resolves each
 * required child by id in a fixed order and wraps the included loading view in its own
 * LoadsirLoadingBinding. Only then does it call the private constructor, whose fields are final
 * and never change afterwards. The first missing child stops binding with an exception that names
 * its id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * 个人中心-充电桩  列表项
 */
public final class ItemPersonalPileListBinding implements ViewBinding {
    /**
     * Same object as rlPileItem, because bind casts the root view itself for both; getRoot returns
     * it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 蓝牙
     */
    @NonNull
    public final ImageView imvBluetooth;

    /**
     * 设备
     */
    @NonNull
    public final ImageView imvDevice;

    /**
     * 4G
     */
    @NonNull
    public final ImageView imvPile4G;

    /**
     * wifi
     */
    @NonNull
    public final ImageView imvPileWifi;

    @NonNull
    public final LottieAnimationView lavGunInserted;

    /**
     * 中心布局
     */
    @NonNull
    public final LinearLayout llPileCenter;

    /**
     * 充电桩配置
     */
    @NonNull
    public final LinearLayout llPileConfig;

    /**
     * A nested binding rather than a plain view: bind finds the child with id loading and binds
     * that child's own layout through LoadsirLoadingBinding.bind.
     */
    @NonNull
    public final LoadsirLoadingBinding loading;

    @NonNull
    public final RelativeLayout rlPileItem;

    @NonNull
    public final RelativeLayout rlPileItemImg;

    /**
     * 充电桩状态框
     */
    @NonNull
    public final RelativeLayout rlPileState;

    /**
     * 管理员
     */
    @NonNull
    public final RoundTextView txvIsAdmin;

    @NonNull
    public final RoundTextView txvPileForbid;

    /**
     * 充电桩名称
     */
    @NonNull
    public final TextView txvPileName;

    /**
     * 充电桩状态
     */
    @NonNull
    public final TextView txvPileState;

    /**
     * 共享标签
     */
    @NonNull
    public final RoundTextView txvShareTag;

    @NonNull
    public final TextView txvTiming;

    /**
     * Private so that every instance comes from bind, which has already rejected null for every
     * argument; the constructor only stores the references.
     */
    private ItemPersonalPileListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvBluetooth,
            @NonNull ImageView imvDevice, @NonNull ImageView imvPile4G, @NonNull ImageView imvPileWifi,
            @NonNull LottieAnimationView lavGunInserted, @NonNull LinearLayout llPileCenter,
            @NonNull LinearLayout llPileConfig, @NonNull LoadsirLoadingBinding loading,
            @NonNull RelativeLayout rlPileItem, @NonNull RelativeLayout rlPileItemImg,
            @NonNull RelativeLayout rlPileState, @NonNull RoundTextView txvIsAdmin,
            @NonNull RoundTextView txvPileForbid, @NonNull TextView txvPileName, @NonNull TextView txvPileState,
            @NonNull RoundTextView txvShareTag, @NonNull TextView txvTiming) {
        this.rootView = rootView;
        this.imvBluetooth = imvBluetooth;
        this.imvDevice = imvDevice;
        this.imvPile4G = imvPile4G;
        this.imvPileWifi = imvPileWifi;
        this.lavGunInserted = lavGunInserted;
        this.llPileCenter = llPileCenter;
        this.llPileConfig = llPileConfig;
        this.loading = loading;
        this.rlPileItem = rlPileItem;
        this.rlPileItemImg = rlPileItemImg;
        this.rlPileState = rlPileState;
        this.txvIsAdmin = txvIsAdmin;
        this.txvPileForbid = txvPileForbid;
        this.txvPileName = txvPileName;
        this.txvPileState = txvPileState;
        this.txvShareTag = txvShareTag;
        this.txvTiming = txvTiming;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonalPileListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalPileListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view by hand below, so the
        // inflater returns the item's own RelativeLayout, which bind casts, rather than the
        // parent. The parent is still passed so the inflater can build layout params for the root.
        View root = inflater.inflate(R.layout.item_personal_pile_list, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalPileListBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break leaves the labeled block, id still holds
        // the resource id that was not found.
        int id;
        missingId:
        {
            id = R.id.imvBluetooth;
            // findChildViewById searches below rootView and returns null when no view has the id;
            // each null jumps to the error path. The checks run in this order, so if both
            // imvDevice and txvTiming were absent, the message would name imvDevice.
            ImageView imvBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (imvBluetooth == null) {
                break missingId;
            }

            id = R.id.imvDevice;
            ImageView imvDevice = ViewBindings.findChildViewById(rootView, id);
            if (imvDevice == null) {
                break missingId;
            }

            id = R.id.imvPile4G;
            ImageView imvPile4G = ViewBindings.findChildViewById(rootView, id);
            if (imvPile4G == null) {
                break missingId;
            }

            id = R.id.imvPileWifi;
            ImageView imvPileWifi = ViewBindings.findChildViewById(rootView, id);
            if (imvPileWifi == null) {
                break missingId;
            }

            id = R.id.lavGunInserted;
            LottieAnimationView lavGunInserted = ViewBindings.findChildViewById(rootView, id);
            if (lavGunInserted == null) {
                break missingId;
            }

            id = R.id.llPileCenter;
            LinearLayout llPileCenter = ViewBindings.findChildViewById(rootView, id);
            if (llPileCenter == null) {
                break missingId;
            }

            id = R.id.llPileConfig;
            LinearLayout llPileConfig = ViewBindings.findChildViewById(rootView, id);
            if (llPileConfig == null) {
                break missingId;
            }

            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // The lookup above only proves that the loading view exists; its contents are handed
            // to LoadsirLoadingBinding.bind.
            LoadsirLoadingBinding binding_loading = LoadsirLoadingBinding.bind(loading);

            // rlPileItem is the root view itself, so it needs neither a lookup nor a null check; a
            // root that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout rlPileItem = (RelativeLayout) rootView;

            id = R.id.rlPileItemImg;
            RelativeLayout rlPileItemImg = ViewBindings.findChildViewById(rootView, id);
            if (rlPileItemImg == null) {
                break missingId;
            }

            id = R.id.rlPileState;
            RelativeLayout rlPileState = ViewBindings.findChildViewById(rootView, id);
            if (rlPileState == null) {
                break missingId;
            }

            id = R.id.txvIsAdmin;
            RoundTextView txvIsAdmin = ViewBindings.findChildViewById(rootView, id);
            if (txvIsAdmin == null) {
                break missingId;
            }

            id = R.id.txvPileForbid;
            RoundTextView txvPileForbid = ViewBindings.findChildViewById(rootView, id);
            if (txvPileForbid == null) {
                break missingId;
            }

            id = R.id.txvPileName;
            TextView txvPileName = ViewBindings.findChildViewById(rootView, id);
            if (txvPileName == null) {
                break missingId;
            }

            id = R.id.txvPileState;
            TextView txvPileState = ViewBindings.findChildViewById(rootView, id);
            if (txvPileState == null) {
                break missingId;
            }

            id = R.id.txvShareTag;
            RoundTextView txvShareTag = ViewBindings.findChildViewById(rootView, id);
            if (txvShareTag == null) {
                break missingId;
            }

            id = R.id.txvTiming;
            TextView txvTiming = ViewBindings.findChildViewById(rootView, id);
            if (txvTiming == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeeded. The root is cast again for the
            // rootView field, so that field and rlPileItem hold the same object.
            return new ItemPersonalPileListBinding((RelativeLayout) rootView, imvBluetooth, imvDevice, imvPile4G,
                    imvPileWifi, lavGunInserted, llPileCenter, llPileConfig, binding_loading, rlPileItem,
                    rlPileItemImg, rlPileState, txvIsAdmin, txvPileForbid, txvPileName, txvPileState, txvShareTag,
                    txvTiming);
        }
        // getResourceName turns the integer id into its full name, one ending in id/txvTiming for
        // example, so the exception names the view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
