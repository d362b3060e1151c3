/*
 * Binds the customer subject layout: a LinearLayout root holding a complaint row and a subject
 * RecyclerView. inflate builds R.layout.activity_customer_subject, and bind returns a binding only
 * if both children exist.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityCustomerSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llComplaint;

  @NonNull
  public final RecyclerView rvSubjectList;

  private ActivityCustomerSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llComplaint, @NonNull RecyclerView rvSubjectList) {
    this.rootView = rootView;
    this.llComplaint = llComplaint;
    this.rvSubjectList = rvSubjectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so bind receives the layout root even when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups, with llComplaint checked before rvSubjectList, so id ends as whichever of
    // them is null first.
    missingId: {
      id = R.id.llComplaint;
      LinearLayout llComplaint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llComplaint == null) {
        break missingId;
      }

      id = R.id.rvSubjectList;
      RecyclerView rvSubjectList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectList == null) {
        break missingId;
      }

      // The root cast happens at construction, so a root that is not a LinearLayout throws
      // ClassCastException even though both children were found.
      return new ActivityCustomerSubjectBinding((LinearLayout) rootView, llComplaint, rvSubjectList);
    }
    // Converts the failing int id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
