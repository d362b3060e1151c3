/*
 * Binds the item_station_price layout's child views to typed final fields so callers reach them
 * without their own id lookups. Both inflate overloads inflate the layout detached, add it to the
 * parent on request, and pass the root to bind. bind looks up each required child by id and calls
 * the private constructor only when every lookup returned a view. A view that cannot be found ends
 * with a NullPointerException naming that view's resource, so an instance always holds non-null
 * views. The root itself must be a RoundRelativeLayout, and it is exposed both by getRoot and as
 * rlPriceItem.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemStationPriceBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot; bind stores the very same object in
     * rlPriceItem, so the two fields always refer to one view.
     */
    @NonNull
    private final RoundRelativeLayout rootView;

    /**
     * Like every public view field here, this is set once in the constructor and is non-null,
     * because bind constructs the binding only after findChildViewById has returned a view for
     * every id.
     */
    @NonNull
    public final FrameLayout frlType;

    @NonNull
    public final LinearLayout llMemberPriceBottom;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LinearLayout llPriceBottom;

    @NonNull
    public final LinearLayout llStationPriceBottom;

    @NonNull
    public final LinearLayout llStationVipPriceBottom;

    @NonNull
    public final LinearLayout rlMemberPrice;

    /**
     * Unlike the other views, this one is not found by id: bind casts the root view itself, so it
     * aliases rootView, and setting properties on it affects the view that getRoot returns.
     */
    @NonNull
    public final RoundRelativeLayout rlPriceItem;

    @NonNull
    public final LinearLayout rlStationPrice;

    @NonNull
    public final LinearLayout rlStationVipPrice;

    @NonNull
    public final TextView txvEleFees;

    @NonNull
    public final TextView txvEleFeesUnit;

    @NonNull
    public final TextView txvMemberEleFees;

    @NonNull
    public final TextView txvMemberEleFeesUnit;

    @NonNull
    public final TextView txvMemberPrice;

    @NonNull
    public final TextView txvMemberPriceNowUnit;

    @NonNull
    public final TextView txvMemberServiceFees;

    @NonNull
    public final TextView txvMemberServiceFeesUnit;

    @NonNull
    public final TextView txvPrice;

    @NonNull
    public final TextView txvPriceNowUnit;

    @NonNull
    public final RoundTextView txvPriceTag;

    @NonNull
    public final TextView txvServiceFees;

    @NonNull
    public final TextView txvServiceFeesUnit;

    @NonNull
    public final TextView txvStationEleFees;

    @NonNull
    public final TextView txvStationEleFeesUnit;

    @NonNull
    public final TextView txvStationPrice;

    @NonNull
    public final TextView txvStationPriceUnit;

    @NonNull
    public final TextView txvStationServiceFees;

    @NonNull
    public final TextView txvStationServiceFeesUnit;

    @NonNull
    public final TextView txvStationVipEleFees;

    @NonNull
    public final TextView txvStationVipEleFeesUnit;

    @NonNull
    public final TextView txvStationVipPrice;

    @NonNull
    public final TextView txvStationVipPriceNowUnit;

    @NonNull
    public final TextView txvStationVipServiceFees;

    @NonNull
    public final TextView txvStationVipServiceFeesUnit;

    @NonNull
    public final RoundTextView txvTimeInSection;

    @NonNull
    public final TextView txvTimeSection;

    @NonNull
    public final RoundTextView txvType;

    /**
     * Private, so instances come only from bind, where the inflate overloads also end up; it does
     * no checks of its own and relies on bind to pass views that were already looked up and are
     * non-null.
     */
    private ItemStationPriceBinding(@NonNull RoundRelativeLayout rootView,
            @NonNull FrameLayout frlType, @NonNull LinearLayout llMemberPriceBottom,
            @NonNull LinearLayout llPrice, @NonNull LinearLayout llPriceBottom,
            @NonNull LinearLayout llStationPriceBottom,
            @NonNull LinearLayout llStationVipPriceBottom,
            @NonNull LinearLayout rlMemberPrice, @NonNull RoundRelativeLayout rlPriceItem,
            @NonNull LinearLayout rlStationPrice, @NonNull LinearLayout rlStationVipPrice,
            @NonNull TextView txvEleFees, @NonNull TextView txvEleFeesUnit,
            @NonNull TextView txvMemberEleFees, @NonNull TextView txvMemberEleFeesUnit,
            @NonNull TextView txvMemberPrice, @NonNull TextView txvMemberPriceNowUnit,
            @NonNull TextView txvMemberServiceFees, @NonNull TextView txvMemberServiceFeesUnit,
            @NonNull TextView txvPrice, @NonNull TextView txvPriceNowUnit,
            @NonNull RoundTextView txvPriceTag, @NonNull TextView txvServiceFees,
            @NonNull TextView txvServiceFeesUnit, @NonNull TextView txvStationEleFees,
            @NonNull TextView txvStationEleFeesUnit, @NonNull TextView txvStationPrice,
            @NonNull TextView txvStationPriceUnit, @NonNull TextView txvStationServiceFees,
            @NonNull TextView txvStationServiceFeesUnit,
            @NonNull TextView txvStationVipEleFees,
            @NonNull TextView txvStationVipEleFeesUnit,
            @NonNull TextView txvStationVipPrice,
            @NonNull TextView txvStationVipPriceNowUnit,
            @NonNull TextView txvStationVipServiceFees,
            @NonNull TextView txvStationVipServiceFeesUnit,
            @NonNull RoundTextView txvTimeInSection, @NonNull TextView txvTimeSection,
            @NonNull RoundTextView txvType) {
        // Each parameter is kept as-is in the field of the same name, with no copy or check.
        this.rootView = rootView;
        this.frlType = frlType;
        this.llMemberPriceBottom = llMemberPriceBottom;
        this.llPrice = llPrice;
        this.llPriceBottom = llPriceBottom;
        this.llStationPriceBottom = llStationPriceBottom;
        this.llStationVipPriceBottom = llStationVipPriceBottom;
        this.rlMemberPrice = rlMemberPrice;
        this.rlPriceItem = rlPriceItem;
        this.rlStationPrice = rlStationPrice;
        this.rlStationVipPrice = rlStationVipPrice;
        this.txvEleFees = txvEleFees;
        this.txvEleFeesUnit = txvEleFeesUnit;
        this.txvMemberEleFees = txvMemberEleFees;
        this.txvMemberEleFeesUnit = txvMemberEleFeesUnit;
        this.txvMemberPrice = txvMemberPrice;
        this.txvMemberPriceNowUnit = txvMemberPriceNowUnit;
        this.txvMemberServiceFees = txvMemberServiceFees;
        this.txvMemberServiceFeesUnit = txvMemberServiceFeesUnit;
        this.txvPrice = txvPrice;
        this.txvPriceNowUnit = txvPriceNowUnit;
        this.txvPriceTag = txvPriceTag;
        this.txvServiceFees = txvServiceFees;
        this.txvServiceFeesUnit = txvServiceFeesUnit;
        this.txvStationEleFees = txvStationEleFees;
        this.txvStationEleFeesUnit = txvStationEleFeesUnit;
        this.txvStationPrice = txvStationPrice;
        this.txvStationPriceUnit = txvStationPriceUnit;
        this.txvStationServiceFees = txvStationServiceFees;
        this.txvStationServiceFeesUnit = txvStationServiceFeesUnit;
        this.txvStationVipEleFees = txvStationVipEleFees;
        this.txvStationVipEleFeesUnit = txvStationVipEleFeesUnit;
        this.txvStationVipPrice = txvStationVipPrice;
        this.txvStationVipPriceNowUnit = txvStationVipPriceNowUnit;
        this.txvStationVipServiceFees = txvStationVipServiceFees;
        this.txvStationVipServiceFeesUnit = txvStationVipServiceFeesUnit;
        this.txvTimeInSection = txvTimeInSection;
        this.txvTimeSection = txvTimeSection;
        this.txvType = txvType;
    }

    /**
     * Fulfils ViewBinding with a narrower return type, so callers get the RoundRelativeLayout
     * without a cast; the returned view is the one passed to bind or produced by inflate.
     */
    @Override
    @NonNull
    public RoundRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the inflater has no parent to build LayoutParams from, so the root
     * element's layout_ attributes are dropped; the view comes back detached.
     */
    @NonNull
    public static ItemStationPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, since it is
     * dereferenced to add the view.
     */
    @NonNull
    public static ItemStationPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. A non-null parent is still passed so the root
        // gets LayoutParams of that parent's type. Attaching by hand afterwards means the returned
        // view is the layout root, which bind needs, rather than the parent that an attaching
        // inflate would return.
        View root = inflater.inflate(R.layout.item_station_price, parent, false);
        // With attachToParent false, the parent serves only for LayoutParams and the view is left
        // detached for the caller to add.
        if (attachToParent) {
            parent.addView(root);
        }
        // Either returns a complete binding or throws; the view stays in the parent even if bind
        // throws afterwards, because addView has already run.
        return bind(root);
    }

    /**
     * Works on any already inflated view of this layout, not only ones from inflate; the argument
     * must be a RoundRelativeLayout containing a view for every id looked up below.
     */
    @NonNull
    public static ItemStationPriceBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block; its id is then reported.
        int id;
        // id is overwritten before each lookup, so after a break it still holds the id that
        // failed. For example, if only llPrice is absent, frlType and llMemberPriceBottom are
        // found, id equals R.id.llPrice at the break, and no later view is looked up.
        missingId: {
            id = R.id.frlType;
            // The generic result type is taken from the variable, so a view with this id but of an
            // unrelated class fails with ClassCastException here rather than yielding null and the
            // missing-view error.
            FrameLayout frlType = ViewBindings.findChildViewById(rootView, id);
            if (frlType == null) {
                break missingId;
            }

            // The lookups run in the fields' alphabetical order, which fixes which id is reported
            // when several are missing: with both txvPrice and txvType absent, the message names
            // txvPrice.
            id = R.id.llMemberPriceBottom;
            LinearLayout llMemberPriceBottom = ViewBindings.findChildViewById(rootView, id);
            if (llMemberPriceBottom == null) {
                break missingId;
            }

            id = R.id.llPrice;
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.llPriceBottom;
            LinearLayout llPriceBottom = ViewBindings.findChildViewById(rootView, id);
            if (llPriceBottom == null) {
                break missingId;
            }

            id = R.id.llStationPriceBottom;
            LinearLayout llStationPriceBottom = ViewBindings.findChildViewById(rootView, id);
            if (llStationPriceBottom == null) {
                break missingId;
            }

            id = R.id.llStationVipPriceBottom;
            LinearLayout llStationVipPriceBottom = ViewBindings.findChildViewById(rootView, id);
            if (llStationVipPriceBottom == null) {
                break missingId;
            }

            id = R.id.rlMemberPrice;
            LinearLayout rlMemberPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlMemberPrice == null) {
                break missingId;
            }

            // No lookup and no id update here: the root view itself fills this field, and a root
            // of another class throws ClassCastException instead of the missing-view error.
            RoundRelativeLayout rlPriceItem = (RoundRelativeLayout) rootView;

            id = R.id.rlStationPrice;
            LinearLayout rlStationPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlStationPrice == null) {
                break missingId;
            }

            id = R.id.rlStationVipPrice;
            LinearLayout rlStationVipPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlStationVipPrice == null) {
                break missingId;
            }

            id = R.id.txvEleFees;
            TextView txvEleFees = ViewBindings.findChildViewById(rootView, id);
            if (txvEleFees == null) {
                break missingId;
            }

            id = R.id.txvEleFeesUnit;
            TextView txvEleFeesUnit = ViewBindings.findChildViewById(rootView, id);
            if (txvEleFeesUnit == null) {
                break missingId;
            }

            id = R.id.txvMemberEleFees;
            TextView txvMemberEleFees = ViewBindings.findChildViewById(rootView, id);
            if (txvMemberEleFees == null) {
                break missingId;
            }

            id = R.id.txvMemberEleFeesUnit;
            TextView txvMemberEleFeesUnit = ViewBindings.findChildViewById(rootView, id);
            if (txvMemberEleFeesUnit == null) {
                break missingId;
            }

            id = R.id.txvMemberPrice;
            TextView txvMemberPrice = ViewBindings.findChildViewById(rootView, id);
            if (txvMemberPrice == null) {
                break missingId;
            }

            id = R.id.txvMemberPriceNowUnit;
            TextView txvMemberPriceNowUnit = ViewBindings.findChildViewById(rootView, id);
            if (txvMemberPriceNowUnit == null) {
                break missingId;
            }

            id = R.id.txvMemberServiceFees;
            TextView txvMemberServiceFees = ViewBindings.findChildViewById(rootView, id);
            if (txvMemberServiceFees == null) {
                break missingId;
            }

            id = R.id.txvMemberServiceFeesUnit;
            TextView txvMemberServiceFeesUnit = ViewBindings.findChildViewById(rootView, id);
            if (txvMemberServiceFeesUnit == null) {
                break missingId;
            }

            id = R.id.txvPrice;
            TextView txvPrice = ViewBindings.findChildViewById(rootView, id);
            if (txvPrice == null) {
                break missingId;
            }

            id = R.id.txvPriceNowUnit;
            TextView txvPriceNowUnit = ViewBindings.findChildViewById(rootView, id);
            if (txvPriceNowUnit == null) {
                break missingId;
            }

            // Declared as RoundTextView, so the view with this id must be that widget class or a
            // subclass, not merely a TextView.
            id = R.id.txvPriceTag;
            RoundTextView txvPriceTag = ViewBindings.findChildViewById(rootView, id);
            if (txvPriceTag == null) {
                break missingId;
            }

            id = R.id.txvServiceFees;
            TextView txvServiceFees = ViewBindings.findChildViewById(rootView, id);
            if (txvServiceFees == null) {
                break missingId;
            }

            id = R.id.txvServiceFeesUnit;
            TextView txvServiceFeesUnit = ViewBindings.findChildViewById(rootView, id);
            if (txvServiceFeesUnit == null) {
                break missingId;
            }

            id = R.id.txvStationEleFees;
            TextView txvStationEleFees = ViewBindings.findChildViewById(rootView, id);
            if (txvStationEleFees == null) {
                break missingId;
            }

            id = R.id.txvStationEleFeesUnit;
            TextView txvStationEleFeesUnit = ViewBindings.findChildViewById(rootView, id);
            if (txvStationEleFeesUnit == null) {
                break missingId;
            }

            id = R.id.txvStationPrice;
            TextView txvStationPrice = ViewBindings.findChildViewById(rootView, id);
            if (txvStationPrice == null) {
                break missingId;
            }

            id = R.id.txvStationPriceUnit;
            TextView txvStationPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (txvStationPriceUnit == null) {
                break missingId;
            }

            id = R.id.txvStationServiceFees;
            TextView txvStationServiceFees = ViewBindings.findChildViewById(rootView, id);
            if (txvStationServiceFees == null) {
                break missingId;
            }

            id = R.id.txvStationServiceFeesUnit;
            TextView txvStationServiceFeesUnit = ViewBindings.findChildViewById(rootView, id);
            if (txvStationServiceFeesUnit == null) {
                break missingId;
            }

            id = R.id.txvStationVipEleFees;
            TextView txvStationVipEleFees = ViewBindings.findChildViewById(rootView, id);
            if (txvStationVipEleFees == null) {
                break missingId;
            }

            id = R.id.txvStationVipEleFeesUnit;
            TextView txvStationVipEleFeesUnit = ViewBindings.findChildViewById(rootView, id);
            if (txvStationVipEleFeesUnit == null) {
                break missingId;
            }

            id = R.id.txvStationVipPrice;
            TextView txvStationVipPrice = ViewBindings.findChildViewById(rootView, id);
            if (txvStationVipPrice == null) {
                break missingId;
            }

            id = R.id.txvStationVipPriceNowUnit;
            TextView txvStationVipPriceNowUnit = ViewBindings.findChildViewById(rootView, id);
            if (txvStationVipPriceNowUnit == null) {
                break missingId;
            }

            id = R.id.txvStationVipServiceFees;
            TextView txvStationVipServiceFees = ViewBindings.findChildViewById(rootView, id);
            if (txvStationVipServiceFees == null) {
                break missingId;
            }

            id = R.id.txvStationVipServiceFeesUnit;
            TextView txvStationVipServiceFeesUnit = ViewBindings.findChildViewById(rootView, id);
            if (txvStationVipServiceFeesUnit == null) {
                break missingId;
            }

            // txvTimeInSection and txvType are also RoundTextView, so the same class requirement
            // applies to them; txvTimeSection, checked between them, needs only to be a TextView.
            id = R.id.txvTimeInSection;
            RoundTextView txvTimeInSection = ViewBindings.findChildViewById(rootView, id);
            if (txvTimeInSection == null) {
                break missingId;
            }

            id = R.id.txvTimeSection;
            TextView txvTimeSection = ViewBindings.findChildViewById(rootView, id);
            if (txvTimeSection == null) {
                break missingId;
            }

            // Last check; getting past it means every required view was found and the block
            // returns, so the code after the block runs only after a break.
            id = R.id.txvType;
            RoundTextView txvType = ViewBindings.findChildViewById(rootView, id);
            if (txvType == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, and the same reference also goes in
            // as rlPriceItem, which keeps the two identical.
            return new ItemStationPriceBinding((RoundRelativeLayout) rootView, frlType,
                    llMemberPriceBottom, llPrice, llPriceBottom, llStationPriceBottom,
                    llStationVipPriceBottom, rlMemberPrice, rlPriceItem, rlStationPrice,
                    rlStationVipPrice, txvEleFees, txvEleFeesUnit, txvMemberEleFees,
                    txvMemberEleFeesUnit, txvMemberPrice, txvMemberPriceNowUnit,
                    txvMemberServiceFees, txvMemberServiceFeesUnit, txvPrice, txvPriceNowUnit,
                    txvPriceTag, txvServiceFees, txvServiceFeesUnit, txvStationEleFees,
                    txvStationEleFeesUnit, txvStationPrice, txvStationPriceUnit,
                    txvStationServiceFees, txvStationServiceFeesUnit, txvStationVipEleFees,
                    txvStationVipEleFeesUnit, txvStationVipPrice, txvStationVipPriceNowUnit,
                    txvStationVipServiceFees, txvStationVipServiceFeesUnit, txvTimeInSection,
                    txvTimeSection, txvType);
        }
        // Resources.getResourceName gives the full package:type/entry name, so the message shows
        // which view is absent in readable form rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches this exception, so it propagates through inflate to the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
