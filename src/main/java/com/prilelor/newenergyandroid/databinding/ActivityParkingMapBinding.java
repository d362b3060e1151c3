/*
 * Binds the parking map screen's layout to typed fields. The inflate methods build the view tree
 * from activity_parking_map and pass its root to bind. bind looks up each of the 26 required child
 * views by id and only then calls the private constructor, so a built instance holds a non-null
 * reference to every view, including the AMap MapView and two RecyclerViews. If any id is absent,
 * bind throws instead of returning a partial binding. The instance keeps no other state and does
 * no work after construction.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.EditTextWithDel;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityParkingMapBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed only through getRoot. bind casts whatever view it is
     * given to RelativeLayout, so the layout root must be one or bind fails with
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field below is final and set once by the constructor. Because bind refuses to
     * construct when a lookup fails, callers can use these fields without null checks.
     */
    @NonNull
    public final RoundRelativeLayout bottomSheet;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Declared as the project's EditTextWithDel widget, so the view with this id must be that
     * class or a subclass; any other class fails in bind with a ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final EditTextWithDel edtSearchWord;

    @NonNull
    public final ImageView imvCloseList;

    @NonNull
    public final ImageView imvHomeBack;

    @NonNull
    public final ImageView imvMoveSelect;

    @NonNull
    public final ImageView imvReLocation;

    @NonNull
    public final ImageView imvWindowClose;

    @NonNull
    public final LinearLayout llHomeFun;

    @NonNull
    public final RoundLinearLayout llSearchPark;

    @NonNull
    public final RoundLinearLayout llWindowStation;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final RecyclerView rvParkingStation;

    @NonNull
    public final RecyclerView rvPoiSearch;

    @NonNull
    public final TextView txvCarNo;

    @NonNull
    public final TextView txvParkCar;

    @NonNull
    public final TextView txvParkLot;

    @NonNull
    public final TextView txvParkQuery;

    @NonNull
    public final TextView txvSearch;

    @NonNull
    public final RoundTextView txvTopLine;

    @NonNull
    public final TextView txvWindowAddress;

    @NonNull
    public final TextView txvWindowFree;

    @NonNull
    public final TextView txvWindowName;

    @NonNull
    public final RoundTextView txvWindowNav;

    @NonNull
    public final TextView txvWindowTotal;

    /**
     * Held as a plain View, so any view class carrying this id satisfies bind.
     */
    @NonNull
    public final View viewCenter;

    /**
     * Reached only from bind, which passes views it has already checked for null. The constructor
     * stores them as given and does no lookups of its own.
     */
    private ActivityParkingMapBinding(@NonNull RelativeLayout rootView,
                                      @NonNull RoundRelativeLayout bottomSheet,
                                      @NonNull CoordinatorLayout coordinatorLayout,
                                      @NonNull EditTextWithDel edtSearchWord,
                                      @NonNull ImageView imvCloseList, @NonNull ImageView imvHomeBack,
                                      @NonNull ImageView imvMoveSelect, @NonNull ImageView imvReLocation,
                                      @NonNull ImageView imvWindowClose, @NonNull LinearLayout llHomeFun,
                                      @NonNull RoundLinearLayout llSearchPark,
                                      @NonNull RoundLinearLayout llWindowStation, @NonNull MapView mapView,
                                      @NonNull RecyclerView rvParkingStation,
                                      @NonNull RecyclerView rvPoiSearch, @NonNull TextView txvCarNo,
                                      @NonNull TextView txvParkCar, @NonNull TextView txvParkLot,
                                      @NonNull TextView txvParkQuery, @NonNull TextView txvSearch,
                                      @NonNull RoundTextView txvTopLine, @NonNull TextView txvWindowAddress,
                                      @NonNull TextView txvWindowFree, @NonNull TextView txvWindowName,
                                      @NonNull RoundTextView txvWindowNav, @NonNull TextView txvWindowTotal,
                                      @NonNull View viewCenter) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.coordinatorLayout = coordinatorLayout;
        this.edtSearchWord = edtSearchWord;
        this.imvCloseList = imvCloseList;
        this.imvHomeBack = imvHomeBack;
        this.imvMoveSelect = imvMoveSelect;
        this.imvReLocation = imvReLocation;
        this.imvWindowClose = imvWindowClose;
        this.llHomeFun = llHomeFun;
        this.llSearchPark = llSearchPark;
        this.llWindowStation = llWindowStation;
        this.mapView = mapView;
        this.rvParkingStation = rvParkingStation;
        this.rvPoiSearch = rvPoiSearch;
        this.txvCarNo = txvCarNo;
        this.txvParkCar = txvParkCar;
        this.txvParkLot = txvParkLot;
        this.txvParkQuery = txvParkQuery;
        this.txvSearch = txvSearch;
        this.txvTopLine = txvTopLine;
        this.txvWindowAddress = txvWindowAddress;
        this.txvWindowFree = txvWindowFree;
        this.txvWindowName = txvWindowName;
        this.txvWindowNav = txvWindowNav;
        this.txvWindowTotal = txvWindowTotal;
        this.viewCenter = viewCenter;
    }

    /**
     * Returns the exact view bind was given, already narrowed to RelativeLayout by the cast made
     * there.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater ignores the root's layout_ attributes, and the caller
     * receives a tree that is not attached to anything.
     */
    @NonNull
    public static ActivityParkingMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because it is
     * dereferenced to add the view.
     */
    @NonNull
    public static ActivityParkingMapBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root. attachToRoot
        // stays false because with true LayoutInflater returns the parent instead of the layout
        // root, and bind needs the layout root.
        View root = inflater.inflate(R.layout.activity_parking_map, parent, false);
        // Attaching is done by hand after inflation, so the binding still wraps the layout root;
        // addView places it after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root has already been added to parent at this point, so if bind throws for a missing
        // view, the tree stays attached.
        return bind(root);
    }

    /**
     * Accepts any already inflated tree whose root is a RelativeLayout containing these ids. The
     * lookups run in field-name order.
     */
    @NonNull
    public static ActivityParkingMapBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be reported by name.
        int id;
        // Labelled block: a full pass ends in the return inside it. Control reaches the code after
        // the block only through a break, which means a lookup returned null and id holds that
        // lookup's resource id.
        missingId:
        {
            id = R.id.bottomSheet;
            // ViewBindings.findChildViewById searches the root's children and their subtrees, not
            // the root itself. Its generic result is cast to the declared local type at this
            // assignment, so a view of an incompatible class throws ClassCastException here.
            RoundRelativeLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            // The first null skips all remaining lookups. If several ids are missing, only the
            // earliest one in this sequence is reported.
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.edtSearchWord;
            EditTextWithDel edtSearchWord = ViewBindings.findChildViewById(rootView, id);
            if (edtSearchWord == null) {
                break missingId;
            }

            id = R.id.imvCloseList;
            ImageView imvCloseList = ViewBindings.findChildViewById(rootView, id);
            if (imvCloseList == null) {
                break missingId;
            }

            id = R.id.imvHomeBack;
            ImageView imvHomeBack = ViewBindings.findChildViewById(rootView, id);
            if (imvHomeBack == null) {
                break missingId;
            }

            id = R.id.imvMoveSelect;
            ImageView imvMoveSelect = ViewBindings.findChildViewById(rootView, id);
            if (imvMoveSelect == null) {
                break missingId;
            }

            id = R.id.imvReLocation;
            ImageView imvReLocation = ViewBindings.findChildViewById(rootView, id);
            if (imvReLocation == null) {
                break missingId;
            }

            id = R.id.imvWindowClose;
            ImageView imvWindowClose = ViewBindings.findChildViewById(rootView, id);
            if (imvWindowClose == null) {
                break missingId;
            }

            id = R.id.llHomeFun;
            LinearLayout llHomeFun = ViewBindings.findChildViewById(rootView, id);
            if (llHomeFun == null) {
                break missingId;
            }

            id = R.id.llSearchPark;
            RoundLinearLayout llSearchPark = ViewBindings.findChildViewById(rootView, id);
            if (llSearchPark == null) {
                break missingId;
            }

            id = R.id.llWindowStation;
            RoundLinearLayout llWindowStation = ViewBindings.findChildViewById(rootView, id);
            if (llWindowStation == null) {
                break missingId;
            }

            id = R.id.mapView;
            // The map view is found like any other view; bind makes no calls on it, so it is
            // neither created nor initialised here.
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.rvParkingStation;
            RecyclerView rvParkingStation = ViewBindings.findChildViewById(rootView, id);
            if (rvParkingStation == null) {
                break missingId;
            }

            id = R.id.rvPoiSearch;
            RecyclerView rvPoiSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvPoiSearch == null) {
                break missingId;
            }

            id = R.id.txvCarNo;
            TextView txvCarNo = ViewBindings.findChildViewById(rootView, id);
            if (txvCarNo == null) {
                break missingId;
            }

            id = R.id.txvParkCar;
            TextView txvParkCar = ViewBindings.findChildViewById(rootView, id);
            if (txvParkCar == null) {
                break missingId;
            }

            id = R.id.txvParkLot;
            TextView txvParkLot = ViewBindings.findChildViewById(rootView, id);
            if (txvParkLot == null) {
                break missingId;
            }

            id = R.id.txvParkQuery;
            TextView txvParkQuery = ViewBindings.findChildViewById(rootView, id);
            if (txvParkQuery == null) {
                break missingId;
            }

            id = R.id.txvSearch;
            TextView txvSearch = ViewBindings.findChildViewById(rootView, id);
            if (txvSearch == null) {
                break missingId;
            }

            id = R.id.txvTopLine;
            RoundTextView txvTopLine = ViewBindings.findChildViewById(rootView, id);
            if (txvTopLine == null) {
                break missingId;
            }

            id = R.id.txvWindowAddress;
            TextView txvWindowAddress = ViewBindings.findChildViewById(rootView, id);
            if (txvWindowAddress == null) {
                break missingId;
            }

            id = R.id.txvWindowFree;
            TextView txvWindowFree = ViewBindings.findChildViewById(rootView, id);
            if (txvWindowFree == null) {
                break missingId;
            }

            id = R.id.txvWindowName;
            TextView txvWindowName = ViewBindings.findChildViewById(rootView, id);
            if (txvWindowName == null) {
                break missingId;
            }

            id = R.id.txvWindowNav;
            RoundTextView txvWindowNav = ViewBindings.findChildViewById(rootView, id);
            if (txvWindowNav == null) {
                break missingId;
            }

            id = R.id.txvWindowTotal;
            TextView txvWindowTotal = ViewBindings.findChildViewById(rootView, id);
            if (txvWindowTotal == null) {
                break missingId;
            }

            id = R.id.viewCenter;
            View viewCenter = ViewBindings.findChildViewById(rootView, id);
            if (viewCenter == null) {
                break missingId;
            }

            // Reached only when all 26 lookups succeeded. The argument order must match the
            // constructor's parameter order exactly: adjacent parameters share types, such as the
            // five ImageViews, so a swap would still compile and silently mix up fields.
            return new ActivityParkingMapBinding((RelativeLayout) rootView, bottomSheet,
                    coordinatorLayout, edtSearchWord, imvCloseList, imvHomeBack, imvMoveSelect,
                    imvReLocation, imvWindowClose, llHomeFun, llSearchPark, llWindowStation, mapView,
                    rvParkingStation, rvPoiSearch, txvCarNo, txvParkCar, txvParkLot, txvParkQuery,
                    txvSearch, txvTopLine, txvWindowAddress, txvWindowFree, txvWindowName, txvWindowNav,
                    txvWindowTotal, viewCenter);
        }
        // getResourceName turns the numeric id into the package:type/entry form. For example, a
        // missing llSearchPark gives a message ending in ":id/llSearchPark".
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing catches this exception here, so it also propagates out of both inflate methods
        // to the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
