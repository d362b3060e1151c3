/*
 * Wraps one inflated list-item layout so callers read its child views through typed final fields
 * instead of repeated id lookups. Every instance is built by bind. bind resolves each required
 * child by id under a given root, turns the loading child into its own nested binding, and only
 * then calls the private constructor. The inflate overloads first inflate
 * R.layout.item_nic_pile_list_share and then delegate to bind. The root view itself also fills the
 * rlShareNicItem field, so those two fields hold the same object. If any required child is absent,
 * bind throws rather than returning a partly filled binding.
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
import com.prilelor.newenergyandroid.widget.FlowLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;
import com.prilelor.newenergyandroid.widget.TextViewDrawable;

/**
 * Implements ViewBinding so getRoot exposes the layout's top view; every field is final and
 * assigned once in the constructor, so an instance holds no changing state of its own.
 */
public final class ItemNicPileListShareBinding implements ViewBinding {
    @NonNull
    private final RoundRelativeLayout rootView;

    @NonNull
    public final FlowLayout flStationParamList;

    @NonNull
    public final ImageView imvDevice;

    @NonNull
    public final ImageView imvOccupyArrow;

    @NonNull
    public final ImageView imvStationImg;

    @NonNull
    public final LottieAnimationView lavGunInserted;

    @NonNull
    public final RoundRelativeLayout llOccupyInfo;

    @NonNull
    public final LinearLayout llSharePilePrice2;

    /**
     * Holds a nested binding rather than a bare view: bind finds the child with id loading and
     * passes it to LoadsirLoadingBinding.bind, and that result is what is stored here.
     */
    @NonNull
    public final LoadsirLoadingBinding loading;

    @NonNull
    public final RelativeLayout rlPileState;

    @NonNull
    public final LinearLayout rlPriceNext;

    /**
     * Not looked up by id; bind fills it by casting the root view, so it aliases rootView and
     * whatever getRoot returns.
     */
    @NonNull
    public final RoundRelativeLayout rlShareNicItem;

    @NonNull
    public final RoundRelativeLayout rlStationImg;

    @NonNull
    public final RoundRelativeLayout rlTimeInterval;

    @NonNull
    public final TextView txvNavigation;

    @NonNull
    public final TextView txvOccupyDesc;

    @NonNull
    public final TextView txvOccupyFree;

    @NonNull
    public final TextView txvOccupyPrice;

    @NonNull
    public final TextView txvOccupyTime;

    @NonNull
    public final TextView txvOccupyTitle;

    @NonNull
    public final TextView txvPileState;

    @NonNull
    public final RoundTextView txvPriceDetail;

    @NonNull
    public final TextView txvPriceNext;

    @NonNull
    public final TextView txvPriceNextUnit;

    @NonNull
    public final TextView txvPriceNow;

    @NonNull
    public final TextView txvPriceNowUnit;

    @NonNull
    public final RoundTextView txvPriceType;

    @NonNull
    public final TextView txvSharePileAddress;

    @NonNull
    public final TextView txvSharePileComment;

    @NonNull
    public final TextView txvSharePileContacts;

    @NonNull
    public final TextView txvSharePileCurrent;

    @NonNull
    public final TextView txvSharePileName;

    @NonNull
    public final TextView txvSharePilePower;

    @NonNull
    public final TextView txvSharePilePrice1;

    @NonNull
    public final TextView txvSharePileRemark;

    @NonNull
    public final TextViewDrawable txvSharePileTime;

    @NonNull
    public final TextView txvSharePileVoltage;

    @NonNull
    public final RoundTextView txvStationImgSize;

    @NonNull
    public final TextView txvTimeInterval;

    @NonNull
    public final TextView txvTimeIntervalLable;

    @NonNull
    public final TextView txvTimeIntervalNext;

    /**
     * Private so that instances come only from bind, which has already rejected every null
     * argument; the constructor itself does no checks and just stores the references.
     */
    private ItemNicPileListShareBinding(@NonNull RoundRelativeLayout rootView,
            @NonNull FlowLayout flStationParamList, @NonNull ImageView imvDevice,
            @NonNull ImageView imvOccupyArrow, @NonNull ImageView imvStationImg,
            @NonNull LottieAnimationView lavGunInserted,
            @NonNull RoundRelativeLayout llOccupyInfo,
            @NonNull LinearLayout llSharePilePrice2, @NonNull LoadsirLoadingBinding loading,
            @NonNull RelativeLayout rlPileState, @NonNull LinearLayout rlPriceNext,
            @NonNull RoundRelativeLayout rlShareNicItem,
            @NonNull RoundRelativeLayout rlStationImg,
            @NonNull RoundRelativeLayout rlTimeInterval, @NonNull TextView txvNavigation,
            @NonNull TextView txvOccupyDesc, @NonNull TextView txvOccupyFree,
            @NonNull TextView txvOccupyPrice, @NonNull TextView txvOccupyTime,
            @NonNull TextView txvOccupyTitle, @NonNull TextView txvPileState,
            @NonNull RoundTextView txvPriceDetail, @NonNull TextView txvPriceNext,
            @NonNull TextView txvPriceNextUnit, @NonNull TextView txvPriceNow,
            @NonNull TextView txvPriceNowUnit, @NonNull RoundTextView txvPriceType,
            @NonNull TextView txvSharePileAddress, @NonNull TextView txvSharePileComment,
            @NonNull TextView txvSharePileContacts, @NonNull TextView txvSharePileCurrent,
            @NonNull TextView txvSharePileName, @NonNull TextView txvSharePilePower,
            @NonNull TextView txvSharePilePrice1, @NonNull TextView txvSharePileRemark,
            @NonNull TextViewDrawable txvSharePileTime, @NonNull TextView txvSharePileVoltage,
            @NonNull RoundTextView txvStationImgSize, @NonNull TextView txvTimeInterval,
            @NonNull TextView txvTimeIntervalLable, @NonNull TextView txvTimeIntervalNext) {
        this.rootView = rootView;
        this.flStationParamList = flStationParamList;
        this.imvDevice = imvDevice;
        this.imvOccupyArrow = imvOccupyArrow;
        this.imvStationImg = imvStationImg;
        this.lavGunInserted = lavGunInserted;
        this.llOccupyInfo = llOccupyInfo;
        this.llSharePilePrice2 = llSharePilePrice2;
        this.loading = loading;
        this.rlPileState = rlPileState;
        this.rlPriceNext = rlPriceNext;
        this.rlShareNicItem = rlShareNicItem;
        this.rlStationImg = rlStationImg;
        this.rlTimeInterval = rlTimeInterval;
        this.txvNavigation = txvNavigation;
        this.txvOccupyDesc = txvOccupyDesc;
        this.txvOccupyFree = txvOccupyFree;
        this.txvOccupyPrice = txvOccupyPrice;
        this.txvOccupyTime = txvOccupyTime;
        this.txvOccupyTitle = txvOccupyTitle;
        this.txvPileState = txvPileState;
        this.txvPriceDetail = txvPriceDetail;
        this.txvPriceNext = txvPriceNext;
        this.txvPriceNextUnit = txvPriceNextUnit;
        this.txvPriceNow = txvPriceNow;
        this.txvPriceNowUnit = txvPriceNowUnit;
        this.txvPriceType = txvPriceType;
        this.txvSharePileAddress = txvSharePileAddress;
        this.txvSharePileComment = txvSharePileComment;
        this.txvSharePileContacts = txvSharePileContacts;
        this.txvSharePileCurrent = txvSharePileCurrent;
        this.txvSharePileName = txvSharePileName;
        this.txvSharePilePower = txvSharePilePower;
        this.txvSharePilePrice1 = txvSharePilePrice1;
        this.txvSharePileRemark = txvSharePileRemark;
        this.txvSharePileTime = txvSharePileTime;
        this.txvSharePileVoltage = txvSharePileVoltage;
        this.txvStationImgSize = txvStationImgSize;
        this.txvTimeInterval = txvTimeInterval;
        this.txvTimeIntervalLable = txvTimeIntervalLable;
        this.txvTimeIntervalNext = txvTimeIntervalNext;
    }

    /**
     * Narrows the ViewBinding return type to RoundRelativeLayout so callers get the concrete root
     * class without a cast.
     */
    @Override
    @NonNull
    public RoundRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is
     * attached nowhere; the caller must add getRoot to a view hierarchy itself.
     */
    @NonNull
    public static ItemNicPileListShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while inflating with attachToRoot false lets LayoutInflater build the root's
     * layout params from that parent without adding it. Attachment, if asked for, happens
     * afterwards through addView. When attachToParent is true, parent must be non-null, or
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static ItemNicPileListShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attachToParent is true, because attaching
        // through inflate would make it return the parent instead of the inflated item root, and
        // bind needs the item root.
        View root = inflater.inflate(R.layout.item_nic_pile_list_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends here, so an inflated layout that lacks a required id fails in
        // the same way as a direct bind call.
        return bind(root);
    }

    /**
     * Resolves the children one id at a time in a fixed order and returns a binding only when
     * every lookup succeeded. The root must be a RoundRelativeLayout; a root of another class
     * throws ClassCastException at the rlShareNicItem step, unless an earlier lookup has already
     * failed and reported a missing view.
     */
    @NonNull
    public static ItemNicPileListShareBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The label lets any failed lookup jump straight past the return to the error code after
        // the block; the block cannot be left normally because its last statement is a return.
        missingId: {
            // Assigning id before each lookup is what makes the error report accurate, because
            // after a null result id still names that view. For example, if the layout lacks only
            // imvStationImg, the first three lookups pass, id is R.id.imvStationImg at the break,
            // and the exception names that entry.
            id = R.id.flStationParamList;
            // findChildViewById searches beneath rootView for the id and returns null when nothing
            // matches. The declared local type fixes the cast, so a view with the right id but an
            // incompatible class throws ClassCastException rather than the missing-view error.
            FlowLayout flStationParamList = ViewBindings.findChildViewById(rootView, id);
            if (flStationParamList == null) {
                break missingId;
            }

            id = R.id.imvDevice;
            ImageView imvDevice = ViewBindings.findChildViewById(rootView, id);
            if (imvDevice == null) {
                break missingId;
            }

            id = R.id.imvOccupyArrow;
            ImageView imvOccupyArrow = ViewBindings.findChildViewById(rootView, id);
            if (imvOccupyArrow == null) {
                break missingId;
            }

            id = R.id.imvStationImg;
            ImageView imvStationImg = ViewBindings.findChildViewById(rootView, id);
            if (imvStationImg == null) {
                break missingId;
            }

            id = R.id.lavGunInserted;
            LottieAnimationView lavGunInserted = ViewBindings.findChildViewById(rootView, id);
            if (lavGunInserted == null) {
                break missingId;
            }

            id = R.id.llOccupyInfo;
            RoundRelativeLayout llOccupyInfo = ViewBindings.findChildViewById(rootView, id);
            if (llOccupyInfo == null) {
                break missingId;
            }

            id = R.id.llSharePilePrice2;
            LinearLayout llSharePilePrice2 = ViewBindings.findChildViewById(rootView, id);
            if (llSharePilePrice2 == null) {
                break missingId;
            }

            id = R.id.loading;
            // Typed as plain View because this view is never stored directly; here only its
            // presence is checked.
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so anything it throws propagates
            // out of this method before rlPileState and the later ids are checked.
            LoadsirLoadingBinding binding_loading = LoadsirLoadingBinding.bind(loading);

            id = R.id.rlPileState;
            RelativeLayout rlPileState = ViewBindings.findChildViewById(rootView, id);
            if (rlPileState == null) {
                break missingId;
            }

            id = R.id.rlPriceNext;
            LinearLayout rlPriceNext = ViewBindings.findChildViewById(rootView, id);
            if (rlPriceNext == null) {
                break missingId;
            }

            // Takes the root itself instead of searching for a child, so no id is assigned and no
            // null check is needed; a root of another class throws ClassCastException on this
            // line.
            RoundRelativeLayout rlShareNicItem = (RoundRelativeLayout) rootView;

            id = R.id.rlStationImg;
            RoundRelativeLayout rlStationImg = ViewBindings.findChildViewById(rootView, id);
            if (rlStationImg == null) {
                break missingId;
            }

            id = R.id.rlTimeInterval;
            RoundRelativeLayout rlTimeInterval = ViewBindings.findChildViewById(rootView, id);
            if (rlTimeInterval == null) {
                break missingId;
            }

            id = R.id.txvNavigation;
            TextView txvNavigation = ViewBindings.findChildViewById(rootView, id);
            if (txvNavigation == null) {
                break missingId;
            }

            id = R.id.txvOccupyDesc;
            TextView txvOccupyDesc = ViewBindings.findChildViewById(rootView, id);
            if (txvOccupyDesc == null) {
                break missingId;
            }

            id = R.id.txvOccupyFree;
            TextView txvOccupyFree = ViewBindings.findChildViewById(rootView, id);
            if (txvOccupyFree == null) {
                break missingId;
            }

            id = R.id.txvOccupyPrice;
            TextView txvOccupyPrice = ViewBindings.findChildViewById(rootView, id);
            if (txvOccupyPrice == null) {
                break missingId;
            }

            id = R.id.txvOccupyTime;
            TextView txvOccupyTime = ViewBindings.findChildViewById(rootView, id);
            if (txvOccupyTime == null) {
                break missingId;
            }

            id = R.id.txvOccupyTitle;
            TextView txvOccupyTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvOccupyTitle == null) {
                break missingId;
            }

            id = R.id.txvPileState;
            TextView txvPileState = ViewBindings.findChildViewById(rootView, id);
            if (txvPileState == null) {
                break missingId;
            }

            id = R.id.txvPriceDetail;
            RoundTextView txvPriceDetail = ViewBindings.findChildViewById(rootView, id);
            if (txvPriceDetail == null) {
                break missingId;
            }

            id = R.id.txvPriceNext;
            TextView txvPriceNext = ViewBindings.findChildViewById(rootView, id);
            if (txvPriceNext == null) {
                break missingId;
            }

            id = R.id.txvPriceNextUnit;
            TextView txvPriceNextUnit = ViewBindings.findChildViewById(rootView, id);
            if (txvPriceNextUnit == null) {
                break missingId;
            }

            id = R.id.txvPriceNow;
            TextView txvPriceNow = ViewBindings.findChildViewById(rootView, id);
            if (txvPriceNow == null) {
                break missingId;
            }

            id = R.id.txvPriceNowUnit;
            TextView txvPriceNowUnit = ViewBindings.findChildViewById(rootView, id);
            if (txvPriceNowUnit == null) {
                break missingId;
            }

            id = R.id.txvPriceType;
            RoundTextView txvPriceType = ViewBindings.findChildViewById(rootView, id);
            if (txvPriceType == null) {
                break missingId;
            }

            id = R.id.txvSharePileAddress;
            TextView txvSharePileAddress = ViewBindings.findChildViewById(rootView, id);
            if (txvSharePileAddress == null) {
                break missingId;
            }

            id = R.id.txvSharePileComment;
            TextView txvSharePileComment = ViewBindings.findChildViewById(rootView, id);
            if (txvSharePileComment == null) {
                break missingId;
            }

            id = R.id.txvSharePileContacts;
            TextView txvSharePileContacts = ViewBindings.findChildViewById(rootView, id);
            if (txvSharePileContacts == null) {
                break missingId;
            }

            id = R.id.txvSharePileCurrent;
            TextView txvSharePileCurrent = ViewBindings.findChildViewById(rootView, id);
            if (txvSharePileCurrent == null) {
                break missingId;
            }

            id = R.id.txvSharePileName;
            TextView txvSharePileName = ViewBindings.findChildViewById(rootView, id);
            if (txvSharePileName == null) {
                break missingId;
            }

            id = R.id.txvSharePilePower;
            TextView txvSharePilePower = ViewBindings.findChildViewById(rootView, id);
            if (txvSharePilePower == null) {
                break missingId;
            }

            id = R.id.txvSharePilePrice1;
            TextView txvSharePilePrice1 = ViewBindings.findChildViewById(rootView, id);
            if (txvSharePilePrice1 == null) {
                break missingId;
            }

            id = R.id.txvSharePileRemark;
            TextView txvSharePileRemark = ViewBindings.findChildViewById(rootView, id);
            if (txvSharePileRemark == null) {
                break missingId;
            }

            id = R.id.txvSharePileTime;
            TextViewDrawable txvSharePileTime = ViewBindings.findChildViewById(rootView, id);
            if (txvSharePileTime == null) {
                break missingId;
            }

            id = R.id.txvSharePileVoltage;
            TextView txvSharePileVoltage = ViewBindings.findChildViewById(rootView, id);
            if (txvSharePileVoltage == null) {
                break missingId;
            }

            id = R.id.txvStationImgSize;
            RoundTextView txvStationImgSize = ViewBindings.findChildViewById(rootView, id);
            if (txvStationImgSize == null) {
                break missingId;
            }

            id = R.id.txvTimeInterval;
            TextView txvTimeInterval = ViewBindings.findChildViewById(rootView, id);
            if (txvTimeInterval == null) {
                break missingId;
            }

            id = R.id.txvTimeIntervalLable;
            TextView txvTimeIntervalLable = ViewBindings.findChildViewById(rootView, id);
            if (txvTimeIntervalLable == null) {
                break missingId;
            }

            // The last lookup: reaching the return below means all 39 id lookups in this block
            // found a view.
            id = R.id.txvTimeIntervalNext;
            TextView txvTimeIntervalNext = ViewBindings.findChildViewById(rootView, id);
            if (txvTimeIntervalNext == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Long runs of
            // neighbours share the TextView type, so swapping two of them would still compile and
            // silently bind the wrong views. The root goes in twice, once cast as rootView and
            // once as rlShareNicItem.
            return new ItemNicPileListShareBinding((RoundRelativeLayout) rootView, flStationParamList,
                    imvDevice, imvOccupyArrow, imvStationImg, lavGunInserted, llOccupyInfo,
                    llSharePilePrice2, binding_loading, rlPileState, rlPriceNext, rlShareNicItem,
                    rlStationImg, rlTimeInterval, txvNavigation, txvOccupyDesc, txvOccupyFree,
                    txvOccupyPrice, txvOccupyTime, txvOccupyTitle, txvPileState, txvPriceDetail,
                    txvPriceNext, txvPriceNextUnit, txvPriceNow, txvPriceNowUnit, txvPriceType,
                    txvSharePileAddress, txvSharePileComment, txvSharePileContacts,
                    txvSharePileCurrent, txvSharePileName, txvSharePilePower, txvSharePilePrice1,
                    txvSharePileRemark, txvSharePileTime, txvSharePileVoltage, txvStationImgSize,
                    txvTimeInterval, txvTimeIntervalLable, txvTimeIntervalNext);
        }
        // Reached only through a break. getResourceName turns the numeric id into a name of the
        // form package:id/entry, so the message names the layout id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning, means callers never receive a binding with a null
        // field. For example, a layout missing txvPriceNow gives a message ending in
        // ":id/txvPriceNow".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
