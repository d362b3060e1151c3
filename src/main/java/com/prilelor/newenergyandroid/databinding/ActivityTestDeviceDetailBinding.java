/*
 * Binds the activity_test_device_detail layout to typed fields: a title container and text views
 * for equipment address, model, name, number, software version and site name. inflate inflates the
 * layout and passes its root to bind. bind finds each child by ID and calls the private
 * constructor only once all seven are found. A missing view is reported as a NullPointerException
 * naming its ID. The root must be a LinearLayout, and getRoot and rlRoot both return it.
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

public final class ActivityTestDeviceDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTitleLayout;

    /**
     * Holds the root view itself, cast to LinearLayout, so it is the same object getRoot returns;
     * bind does not look it up.
     */
    @NonNull
    public final LinearLayout rlRoot;

    @NonNull
    public final TextView txvEquipAddress;

    @NonNull
    public final TextView txvEquipModel;

    @NonNull
    public final TextView txvEquipName;

    @NonNull
    public final TextView txvEquipNumber;

    @NonNull
    public final TextView txvEquipSoftwareVersion;

    @NonNull
    public final TextView txvSiteName;

    private ActivityTestDeviceDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTitleLayout, @NonNull LinearLayout rlRoot,
            @NonNull TextView txvEquipAddress, @NonNull TextView txvEquipModel,
            @NonNull TextView txvEquipName, @NonNull TextView txvEquipNumber,
            @NonNull TextView txvEquipSoftwareVersion, @NonNull TextView txvSiteName) {
        this.rootView = rootView;
        this.llTitleLayout = llTitleLayout;
        this.rlRoot = rlRoot;
        this.txvEquipAddress = txvEquipAddress;
        this.txvEquipModel = txvEquipModel;
        this.txvEquipName = txvEquipName;
        this.txvEquipNumber = txvEquipNumber;
        this.txvEquipSoftwareVersion = txvEquipSoftwareVersion;
        this.txvSiteName = txvSiteName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout attributes are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done after inflation rather than by the inflater; attachToParent true with
        // a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_test_device_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestDeviceDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks to the code after the block with id still holding that lookup's
        // ID; the return is reached only if every lookup succeeded.
        missingId: {
            id = R.id.llTitleLayout;
            LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTitleLayout == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups and throws ClassCastException, not the
            // missing-view error, if the root is not a LinearLayout.
            LinearLayout rlRoot = (LinearLayout) rootView;

            id = R.id.txvEquipAddress;
            TextView txvEquipAddress = ViewBindings.findChildViewById(rootView, id);
            if (txvEquipAddress == null) {
                break missingId;
            }

            id = R.id.txvEquipModel;
            TextView txvEquipModel = ViewBindings.findChildViewById(rootView, id);
            if (txvEquipModel == null) {
                break missingId;
            }

            id = R.id.txvEquipName;
            TextView txvEquipName = ViewBindings.findChildViewById(rootView, id);
            if (txvEquipName == null) {
                break missingId;
            }

            id = R.id.txvEquipNumber;
            TextView txvEquipNumber = ViewBindings.findChildViewById(rootView, id);
            if (txvEquipNumber == null) {
                break missingId;
            }

            id = R.id.txvEquipSoftwareVersion;
            TextView txvEquipSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (txvEquipSoftwareVersion == null) {
                break missingId;
            }

            id = R.id.txvSiteName;
            TextView txvSiteName = ViewBindings.findChildViewById(rootView, id);
            if (txvSiteName == null) {
                break missingId;
            }

            return new ActivityTestDeviceDetailBinding((LinearLayout) rootView, llTitleLayout,
                    rlRoot, txvEquipAddress, txvEquipModel, txvEquipName, txvEquipNumber,
                    txvEquipSoftwareVersion, txvSiteName);
        }
        // Example: with txvEquipModel absent but llTitleLayout and txvEquipAddress present, the
        // lookups stop at R.id.txvEquipModel, and the message names that resource as
        // package:id/txvEquipModel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
