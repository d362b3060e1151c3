/*
 * Keeps typed references to the views of the item_personal_pile_order layout, whose root is a
 * LinearLayout, so callers can reach the order row's labels, values and RoundTextView tags without
 * repeated lookups. The two inflate methods create the layout and forward the new view to bind,
 * and bind can also be called on an existing view of that layout. bind checks each required child
 * in a fixed order and calls the private constructor only when all of them are present. The first
 * absent child ends binding with a NullPointerException that carries its resource name.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * 个人中心-充电桩订单  列表项
 */
public final class ItemPersonalPileOrderBinding implements ViewBinding {
    /**
     * Returned by getRoot and identical to llOrderItem, since bind uses the root view for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llOrderItem;

    /**
     * 菜单布局
     */
    @NonNull
    public final LinearLayout llOrderMenu;

    @NonNull
    public final LinearLayout llOrderNo;

    @NonNull
    public final LinearLayout llOrderRevenue;

    /**
     * 订单编号
     */
    @NonNull
    public final TextView txvOrderCode;

    /**
     * 订单编号标签
     */
    @NonNull
    public final TextView txvOrderCodeLab;

    /**
     * 删除
     */
    @NonNull
    public final RoundTextView txvOrderDel;

    /**
     * 订单收益
     */
    @NonNull
    public final TextView txvOrderRevenue;

    /**
     * 订单收益标签
     */
    @NonNull
    public final TextView txvOrderRevenueLab;

    /**
     * 共享标签
     */
    @NonNull
    public final RoundTextView txvOrderShare;

    /**
     * 订单状态
     */
    @NonNull
    public final TextView txvOrderStatus;

    /**
     * 时间
     */
    @NonNull
    public final TextView txvOrderTime;

    /**
     * 超时费用
     */
    @NonNull
    public final TextView txvTimeoutCost;

    /**
     * 超时费用标题
     */
    @NonNull
    public final TextView txvTimeoutCostTitle;

    /**
     * 超时时长
     */
    @NonNull
    public final TextView txvTimeoutLength;

    /**
     * 超时时长标题
     */
    @NonNull
    public final TextView txvTimeoutLengthTitle;

    private ItemPersonalPileOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOrderItem,
            @NonNull LinearLayout llOrderMenu, @NonNull LinearLayout llOrderNo, @NonNull LinearLayout llOrderRevenue,
            @NonNull TextView txvOrderCode, @NonNull TextView txvOrderCodeLab, @NonNull RoundTextView txvOrderDel,
            @NonNull TextView txvOrderRevenue, @NonNull TextView txvOrderRevenueLab,
            @NonNull RoundTextView txvOrderShare, @NonNull TextView txvOrderStatus, @NonNull TextView txvOrderTime,
            @NonNull TextView txvTimeoutCost, @NonNull TextView txvTimeoutCostTitle, @NonNull TextView txvTimeoutLength,
            @NonNull TextView txvTimeoutLengthTitle) {
        this.rootView = rootView;
        this.llOrderItem = llOrderItem;
        this.llOrderMenu = llOrderMenu;
        this.llOrderNo = llOrderNo;
        this.llOrderRevenue = llOrderRevenue;
        this.txvOrderCode = txvOrderCode;
        this.txvOrderCodeLab = txvOrderCodeLab;
        this.txvOrderDel = txvOrderDel;
        this.txvOrderRevenue = txvOrderRevenue;
        this.txvOrderRevenueLab = txvOrderRevenueLab;
        this.txvOrderShare = txvOrderShare;
        this.txvOrderStatus = txvOrderStatus;
        this.txvOrderTime = txvOrderTime;
        this.txvTimeoutCost = txvTimeoutCost;
        this.txvTimeoutCostTitle = txvTimeoutCostTitle;
        this.txvTimeoutLength = txvTimeoutLength;
        this.txvTimeoutLengthTitle = txvTimeoutLengthTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonalPileOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, which leaves the caller to add the
        // returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalPileOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done by hand below so the
        // inflater returns the LinearLayout root that bind casts, rather than the parent.
        View root = inflater.inflate(R.layout.item_personal_pile_order, parent, false);
        // attachToParent true with a null parent fails here with NullPointerException, so callers
        // that attach must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalPileOrderBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break out of the labeled block it identifies
        // which view was missing.
        int id;
        missingId:
        {
            // The root doubles as llOrderItem and is taken by cast rather than by lookup, because
            // findChildViewById only searches the root's descendants. A root of any other type
            // throws ClassCastException.
            LinearLayout llOrderItem = (LinearLayout) rootView;

            id = R.id.llOrderMenu;
            // Every lookup follows the same steps: record the id, search, and leave the block on
            // null. For example, if the layout had every view before txvOrderDel but lacked
            // txvOrderDel, the checks would stop there, and later ids such as txvTimeoutCost would
            // never be searched.
            LinearLayout llOrderMenu = ViewBindings.findChildViewById(rootView, id);
            if (llOrderMenu == null) {
                break missingId;
            }

            id = R.id.llOrderNo;
            LinearLayout llOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (llOrderNo == null) {
                break missingId;
            }

            id = R.id.llOrderRevenue;
            LinearLayout llOrderRevenue = ViewBindings.findChildViewById(rootView, id);
            if (llOrderRevenue == null) {
                break missingId;
            }

            id = R.id.txvOrderCode;
            TextView txvOrderCode = ViewBindings.findChildViewById(rootView, id);
            if (txvOrderCode == null) {
                break missingId;
            }

            id = R.id.txvOrderCodeLab;
            TextView txvOrderCodeLab = ViewBindings.findChildViewById(rootView, id);
            if (txvOrderCodeLab == null) {
                break missingId;
            }

            id = R.id.txvOrderDel;
            RoundTextView txvOrderDel = ViewBindings.findChildViewById(rootView, id);
            if (txvOrderDel == null) {
                break missingId;
            }

            id = R.id.txvOrderRevenue;
            TextView txvOrderRevenue = ViewBindings.findChildViewById(rootView, id);
            if (txvOrderRevenue == null) {
                break missingId;
            }

            id = R.id.txvOrderRevenueLab;
            TextView txvOrderRevenueLab = ViewBindings.findChildViewById(rootView, id);
            if (txvOrderRevenueLab == null) {
                break missingId;
            }

            id = R.id.txvOrderShare;
            RoundTextView txvOrderShare = ViewBindings.findChildViewById(rootView, id);
            if (txvOrderShare == null) {
                break missingId;
            }

            id = R.id.txvOrderStatus;
            TextView txvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (txvOrderStatus == null) {
                break missingId;
            }

            id = R.id.txvOrderTime;
            TextView txvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (txvOrderTime == null) {
                break missingId;
            }

            id = R.id.txvTimeoutCost;
            TextView txvTimeoutCost = ViewBindings.findChildViewById(rootView, id);
            if (txvTimeoutCost == null) {
                break missingId;
            }

            id = R.id.txvTimeoutCostTitle;
            TextView txvTimeoutCostTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvTimeoutCostTitle == null) {
                break missingId;
            }

            id = R.id.txvTimeoutLength;
            TextView txvTimeoutLength = ViewBindings.findChildViewById(rootView, id);
            if (txvTimeoutLength == null) {
                break missingId;
            }

            id = R.id.txvTimeoutLengthTitle;
            TextView txvTimeoutLengthTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvTimeoutLengthTitle == null) {
                break missingId;
            }

            // All fifteen lookups succeeded. The root is cast again here for rootView, and
            // llOrderItem already holds it, so both fields refer to the same view.
            return new ItemPersonalPileOrderBinding((LinearLayout) rootView, llOrderItem, llOrderMenu, llOrderNo,
                    llOrderRevenue, txvOrderCode, txvOrderCodeLab, txvOrderDel, txvOrderRevenue, txvOrderRevenueLab,
                    txvOrderShare, txvOrderStatus, txvOrderTime, txvTimeoutCost, txvTimeoutCostTitle, txvTimeoutLength,
                    txvTimeoutLengthTitle);
        }
        // Only reached by a break. getResourceName gives the id's readable name, such as one
        // ending in id/txvOrderDel, so the exception names the view instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
