/*
 * Binds the activity_current_setting layout. bind looks up five child views by id, takes the root
 * itself as rootMain, and passes them to the private constructor; inflate inflates the layout and
 * hands its root to bind. If any of the five ids is absent, bind throws a NullPointerException
 * naming the first missing id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityCurrentSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llTitleLayout;

    /**
     * Same object as rootView; bind fills both from the root instead of finding this one by id.
     */
    @NonNull
    public final RelativeLayout rootMain;

    /**
     * bind only locates this RecyclerView; it sets no adapter or layout manager, so those are left
     * to the caller.
     */
    @NonNull
    public final RecyclerView rvCurrentList;

    @NonNull
    public final RoundTextView txvCurrentSetting;

    @NonNull
    public final TextView txvCurrentTips;

    @NonNull
    public final TextView txvCurrentTitle;

    /**
     * Stores references only; rootView and rootMain receive the same RelativeLayout.
     */
    private ActivityCurrentSettingBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llTitleLayout, @NonNull RelativeLayout rootMain,
            @NonNull RecyclerView rvCurrentList, @NonNull RoundTextView txvCurrentSetting,
            @NonNull TextView txvCurrentTips, @NonNull TextView txvCurrentTitle) {
        this.rootView = rootView;
        this.llTitleLayout = llTitleLayout;
        this.rootMain = rootMain;
        this.rvCurrentList = rvCurrentList;
        this.txvCurrentSetting = txvCurrentSetting;
        this.txvCurrentTips = txvCurrentTips;
        this.txvCurrentTitle = txvCurrentTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCurrentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCurrentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; any attachment is done by the addView below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_current_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCurrentSettingBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; its id is then reported.
        int id;
        missingId: {
            id = R.id.llTitleLayout;
            LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTitleLayout == null) {
                break missingId;
            }

            // Taken by cast, not lookup, because findChildViewById never returns the root itself;
            // a root of another class throws ClassCastException here, before rvCurrentList and the
            // later views are searched.
            RelativeLayout rootMain = (RelativeLayout) rootView;

            id = R.id.rvCurrentList;
            RecyclerView rvCurrentList = ViewBindings.findChildViewById(rootView, id);
            if (rvCurrentList == null) {
                break missingId;
            }

            id = R.id.txvCurrentSetting;
            RoundTextView txvCurrentSetting = ViewBindings.findChildViewById(rootView, id);
            if (txvCurrentSetting == null) {
                break missingId;
            }

            id = R.id.txvCurrentTips;
            TextView txvCurrentTips = ViewBindings.findChildViewById(rootView, id);
            if (txvCurrentTips == null) {
                break missingId;
            }

            id = R.id.txvCurrentTitle;
            TextView txvCurrentTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvCurrentTitle == null) {
                break missingId;
            }

            // All five lookups succeeded; the root is cast again for the constructor's first
            // argument.
            return new ActivityCurrentSettingBinding((RelativeLayout) rootView, llTitleLayout,
                    rootMain, rvCurrentList, txvCurrentSetting, txvCurrentTips, txvCurrentTitle);
        }
        // Reached only through a break, so id holds the lookup that returned null, and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
