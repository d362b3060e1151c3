/*
 * Holds typed references to the views of the activity_confirm_information layout, so callers work
 * with fields instead of looking views up again. An instance comes either from inflate, which
 * inflates the layout and passes its root to bind, or from bind called directly on a root that is
 * already inflated. bind looks up nineteen child views by id in a fixed order, casts the root to
 * RelativeLayout and passes everything to the private constructor. The first id that cannot be
 * found ends bind with a NullPointerException naming that id, so every field of a returned binding
 * is set.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.EditTextWithDel;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Implements ViewBinding, whose one required method, getRoot, returns the top view; here that is
 * the RelativeLayout handed to bind.
 */
public final class ActivityConfirmInformationBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; typed RelativeLayout because bind casts the
     * root to that class before construction.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is assigned once in the constructor from a view that bind found below the
     * root, and none can be null because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final LinearLayout btnBrandModel;

    @NonNull
    public final LinearLayout btnManufactureDate;

    @NonNull
    public final LinearLayout btnPlateDate;

    @NonNull
    public final LinearLayout btnPlateNumber;

    /**
     * Declared as the project's RoundTextView rather than LinearLayout like the other btn fields,
     * so the layout must use that class, or a subclass of it, for this id.
     */
    @NonNull
    public final RoundTextView btnToCharge;

    @NonNull
    public final LinearLayout btnUseCarType;

    /**
     * The five edt fields share the EditTextWithDel type, and each is found through its own id.
     */
    @NonNull
    public final EditTextWithDel edtName;

    @NonNull
    public final EditTextWithDel edtOdometer;

    @NonNull
    public final EditTextWithDel edtOwner;

    @NonNull
    public final EditTextWithDel edtPhone;

    @NonNull
    public final EditTextWithDel edtVIN;

    @NonNull
    public final LinearLayout llChargeBottom;

    @NonNull
    public final LinearLayout llTitleLayout;

    /**
     * Found like the others by id, so it may sit at any depth below the root, not only as a direct
     * child.
     */
    @NonNull
    public final NestedScrollView svOrderContent;

    @NonNull
    public final TextView txvBrandModel;

    @NonNull
    public final TextView txvCarType;

    @NonNull
    public final TextView txvManufactureDate;

    @NonNull
    public final TextView txvPlateDate;

    @NonNull
    public final TextView txvPlateNumber;

    /**
     * Private so that instances come only from bind, which ensures every argument is a non-null
     * view of the declared type; the constructor itself only stores references.
     */
    private ActivityConfirmInformationBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout btnBrandModel, @NonNull LinearLayout btnManufactureDate,
            @NonNull LinearLayout btnPlateDate, @NonNull LinearLayout btnPlateNumber,
            @NonNull RoundTextView btnToCharge, @NonNull LinearLayout btnUseCarType,
            @NonNull EditTextWithDel edtName, @NonNull EditTextWithDel edtOdometer,
            @NonNull EditTextWithDel edtOwner, @NonNull EditTextWithDel edtPhone,
            @NonNull EditTextWithDel edtVIN, @NonNull LinearLayout llChargeBottom,
            @NonNull LinearLayout llTitleLayout, @NonNull NestedScrollView svOrderContent,
            @NonNull TextView txvBrandModel, @NonNull TextView txvCarType,
            @NonNull TextView txvManufactureDate, @NonNull TextView txvPlateDate,
            @NonNull TextView txvPlateNumber) {
        this.rootView = rootView;
        this.btnBrandModel = btnBrandModel;
        this.btnManufactureDate = btnManufactureDate;
        this.btnPlateDate = btnPlateDate;
        this.btnPlateNumber = btnPlateNumber;
        this.btnToCharge = btnToCharge;
        this.btnUseCarType = btnUseCarType;
        this.edtName = edtName;
        this.edtOdometer = edtOdometer;
        this.edtOwner = edtOwner;
        this.edtPhone = edtPhone;
        this.edtVIN = edtVIN;
        this.llChargeBottom = llChargeBottom;
        this.llTitleLayout = llTitleLayout;
        this.svOrderContent = svOrderContent;
        this.txvBrandModel = txvBrandModel;
        this.txvCarType = txvCarType;
        this.txvManufactureDate = txvManufactureDate;
        this.txvPlateDate = txvPlateDate;
        this.txvPlateNumber = txvPlateNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view that bind received, so every public field refers to a descendant of
        // this root.
        return rootView;
    }

    @NonNull
    public static ActivityConfirmInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the layout parameters of the layout's root element are not resolved against
        // any container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfirmInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent; parent is still passed so the root's layout parameters are built for that
        // container.
        View root = inflater.inflate(R.layout.activity_confirm_information, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; addView puts the root after
            // parent's existing children.
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view throws while the root is already
        // inside parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree contains all nineteen ids; rootView itself must also be a
     * RelativeLayout, or the cast at the return throws ClassCastException after every lookup has
     * succeeded.
     */
    @NonNull
    public static ActivityConfirmInformationBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; its id is then reported.
        int id;
        missingId: {
            // Lookups run in field order, so when several views are absent the first one in this
            // sequence is reported; for example, if edtName and txvPlateNumber are both missing,
            // edtName is named.
            id = R.id.btnBrandModel;
            // findChildViewById searches the children of rootView and their descendants but not
            // rootView itself, and it returns null when no view has the id; a view found under the
            // right id but of another class throws ClassCastException on assignment instead of
            // taking the break path.
            LinearLayout btnBrandModel = ViewBindings.findChildViewById(rootView, id);
            if (btnBrandModel == null) {
                break missingId;
            }

            id = R.id.btnManufactureDate;
            LinearLayout btnManufactureDate = ViewBindings.findChildViewById(rootView, id);
            if (btnManufactureDate == null) {
                break missingId;
            }

            id = R.id.btnPlateDate;
            LinearLayout btnPlateDate = ViewBindings.findChildViewById(rootView, id);
            if (btnPlateDate == null) {
                break missingId;
            }

            id = R.id.btnPlateNumber;
            LinearLayout btnPlateNumber = ViewBindings.findChildViewById(rootView, id);
            if (btnPlateNumber == null) {
                break missingId;
            }

            id = R.id.btnToCharge;
            RoundTextView btnToCharge = ViewBindings.findChildViewById(rootView, id);
            if (btnToCharge == null) {
                break missingId;
            }

            id = R.id.btnUseCarType;
            LinearLayout btnUseCarType = ViewBindings.findChildViewById(rootView, id);
            if (btnUseCarType == null) {
                break missingId;
            }

            id = R.id.edtName;
            EditTextWithDel edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.edtOdometer;
            EditTextWithDel edtOdometer = ViewBindings.findChildViewById(rootView, id);
            if (edtOdometer == null) {
                break missingId;
            }

            id = R.id.edtOwner;
            EditTextWithDel edtOwner = ViewBindings.findChildViewById(rootView, id);
            if (edtOwner == null) {
                break missingId;
            }

            id = R.id.edtPhone;
            EditTextWithDel edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.edtVIN;
            EditTextWithDel edtVIN = ViewBindings.findChildViewById(rootView, id);
            if (edtVIN == null) {
                break missingId;
            }

            id = R.id.llChargeBottom;
            LinearLayout llChargeBottom = ViewBindings.findChildViewById(rootView, id);
            if (llChargeBottom == null) {
                break missingId;
            }

            id = R.id.llTitleLayout;
            LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTitleLayout == null) {
                break missingId;
            }

            id = R.id.svOrderContent;
            NestedScrollView svOrderContent = ViewBindings.findChildViewById(rootView, id);
            if (svOrderContent == null) {
                break missingId;
            }

            id = R.id.txvBrandModel;
            TextView txvBrandModel = ViewBindings.findChildViewById(rootView, id);
            if (txvBrandModel == null) {
                break missingId;
            }

            id = R.id.txvCarType;
            TextView txvCarType = ViewBindings.findChildViewById(rootView, id);
            if (txvCarType == null) {
                break missingId;
            }

            id = R.id.txvManufactureDate;
            TextView txvManufactureDate = ViewBindings.findChildViewById(rootView, id);
            if (txvManufactureDate == null) {
                break missingId;
            }

            id = R.id.txvPlateDate;
            TextView txvPlateDate = ViewBindings.findChildViewById(rootView, id);
            if (txvPlateDate == null) {
                break missingId;
            }

            id = R.id.txvPlateNumber;
            TextView txvPlateNumber = ViewBindings.findChildViewById(rootView, id);
            if (txvPlateNumber == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned views; the root is cast here, after
            // the lookups.
            return new ActivityConfirmInformationBinding((RelativeLayout) rootView, btnBrandModel,
                    btnManufactureDate, btnPlateDate, btnPlateNumber, btnToCharge, btnUseCarType,
                    edtName, edtOdometer, edtOwner, edtPhone, edtVIN, llChargeBottom, llTitleLayout,
                    svOrderContent, txvBrandModel, txvCarType, txvManufactureDate, txvPlateDate,
                    txvPlateNumber);
        }
        // Reached only through a break. id still holds the failed lookup, so the message reads,
        // for example, "Missing required view with ID: com.prilelor.newenergyandroid:id/edtVIN".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so it passes out of bind and through both inflate overloads
        // without any throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
