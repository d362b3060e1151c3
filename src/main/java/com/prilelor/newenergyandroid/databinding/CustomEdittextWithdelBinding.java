/*
 * Binds the custom_edittext_withdel layout, a LinearLayout root holding an EditText and an
 * ImageView. The inflate overloads build the tree and pass it to bind. bind finds the two children
 * by id and also stores the root as llRootETwithDel, so a created instance holds three views and
 * two of its fields are one object.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class CustomEdittextWithdelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputETwithDel;

  @NonNull
  public final ImageView ivDelETwithDel;

  /**
   * Same object as rootView: bind fills both from one cast of the root.
   */
  @NonNull
  public final LinearLayout llRootETwithDel;

  private CustomEdittextWithdelBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputETwithDel, @NonNull ImageView ivDelETwithDel,
      @NonNull LinearLayout llRootETwithDel) {
    this.rootView = rootView;
    this.etInputETwithDel = etInputETwithDel;
    this.ivDelETwithDel = ivDelETwithDel;
    this.llRootETwithDel = llRootETwithDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEdittextWithdelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEdittextWithdelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the call returns the root itself; the parent, if any,
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.custom_edittext_withdel, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEdittextWithdelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // et_input_ETwithDel is looked up before iv_del_ETwithDel, so if both are missing only the
    // first is named.
    missingId: {
      id = R.id.et_input_ETwithDel;
      EditText etInputETwithDel = ViewBindings.findChildViewById(rootView, id);
      if (etInputETwithDel == null) {
        break missingId;
      }

      id = R.id.iv_del_ETwithDel;
      ImageView ivDelETwithDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDelETwithDel == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, so this step cannot break to the
      // missing-id path; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout llRootETwithDel = (LinearLayout) rootView;

      return new CustomEdittextWithdelBinding((LinearLayout) rootView, etInputETwithDel,
          ivDelETwithDel, llRootETwithDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
