/*
 * Gives typed access to the views of the activity_family_account_add layout, whose top element is
 * a RelativeLayout. The inflate overloads build the tree and pass its root to bind. bind walks a
 * fixed list of IDs in declaration order and looks up the two input fields, the two layout
 * containers, the two RecyclerViews, a Space and several text views. It returns a binding only
 * when every lookup succeeds; otherwise it throws an exception naming the ID that failed first.
 * The binding keeps no state beyond these references.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityFamilyAccountAddBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as rlAccountAddRoot, since bind supplies the
   * cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtFamilyName;

  @NonNull
  public final EditText edtFamilyPhone;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * Not found by ID: bind casts the root to RelativeLayout and stores it here, so this and getRoot
   * point to one view.
   */
  @NonNull
  public final RelativeLayout rlAccountAddRoot;

  @NonNull
  public final RecyclerView rvAccountPermission;

  @NonNull
  public final RecyclerView rvRelationship;

  @NonNull
  public final Space spaceRelationship;

  @NonNull
  public final RoundTextView txvAddFamily;

  @NonNull
  public final TextView txvDelFamily;

  @NonNull
  public final TextView txvRelationshipLable;

  @NonNull
  public final TextView txvText1;

  @NonNull
  public final TextView txvText2;

  @NonNull
  public final TextView txvText3;

  private ActivityFamilyAccountAddBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtFamilyName, @NonNull EditText edtFamilyPhone,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llTitleLayout,
      @NonNull RelativeLayout rlAccountAddRoot, @NonNull RecyclerView rvAccountPermission,
      @NonNull RecyclerView rvRelationship, @NonNull Space spaceRelationship,
      @NonNull RoundTextView txvAddFamily, @NonNull TextView txvDelFamily,
      @NonNull TextView txvRelationshipLable, @NonNull TextView txvText1,
      @NonNull TextView txvText2, @NonNull TextView txvText3) {
    this.rootView = rootView;
    this.edtFamilyName = edtFamilyName;
    this.edtFamilyPhone = edtFamilyPhone;
    this.llBottomLayout = llBottomLayout;
    this.llTitleLayout = llTitleLayout;
    this.rlAccountAddRoot = rlAccountAddRoot;
    this.rvAccountPermission = rvAccountPermission;
    this.rvRelationship = rvRelationship;
    this.spaceRelationship = spaceRelationship;
    this.txvAddFamily = txvAddFamily;
    this.txvDelFamily = txvDelFamily;
    this.txvRelationshipLable = txvRelationshipLable;
    this.txvText1 = txvText1;
    this.txvText2 = txvText2;
    this.txvText3 = txvText3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent, so the layout params declared on it in the layout file
    // are not applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params here. Attaching happens separately below, so
    // the value handed to bind is always the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.activity_family_account_add, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyAccountAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every required view must be present. The first null lookup jumps past the return to the
    // throw, with id still naming that view. For instance, if rvRelationship is absent, the
    // earlier four lookups succeed, the cast runs, and the message names rvRelationship.
    missingId: {
      id = R.id.edtFamilyName;
      // Searches only descendants of rootView and returns null on no match. The result is cast to
      // EditText on assignment, so a differently typed view with this ID throws
      // ClassCastException.
      EditText edtFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (edtFamilyName == null) {
        break missingId;
      }

      id = R.id.edtFamilyPhone;
      EditText edtFamilyPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtFamilyPhone == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      // Placed between lookups but needs no null check: the root cannot be absent. A
      // non-RelativeLayout root fails here before the later lookups run.
      RelativeLayout rlAccountAddRoot = (RelativeLayout) rootView;

      id = R.id.rvAccountPermission;
      RecyclerView rvAccountPermission = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountPermission == null) {
        break missingId;
      }

      id = R.id.rvRelationship;
      RecyclerView rvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (rvRelationship == null) {
        break missingId;
      }

      id = R.id.spaceRelationship;
      // Even a plain Space is required: if it is removed from the layout, binding fails just as
      // for any other view.
      Space spaceRelationship = ViewBindings.findChildViewById(rootView, id);
      if (spaceRelationship == null) {
        break missingId;
      }

      id = R.id.txvAddFamily;
      RoundTextView txvAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (txvAddFamily == null) {
        break missingId;
      }

      id = R.id.txvDelFamily;
      TextView txvDelFamily = ViewBindings.findChildViewById(rootView, id);
      if (txvDelFamily == null) {
        break missingId;
      }

      id = R.id.txvRelationshipLable;
      TextView txvRelationshipLable = ViewBindings.findChildViewById(rootView, id);
      if (txvRelationshipLable == null) {
        break missingId;
      }

      id = R.id.txvText1;
      TextView txvText1 = ViewBindings.findChildViewById(rootView, id);
      if (txvText1 == null) {
        break missingId;
      }

      id = R.id.txvText2;
      TextView txvText2 = ViewBindings.findChildViewById(rootView, id);
      if (txvText2 == null) {
        break missingId;
      }

      id = R.id.txvText3;
      TextView txvText3 = ViewBindings.findChildViewById(rootView, id);
      if (txvText3 == null) {
        break missingId;
      }

      return new ActivityFamilyAccountAddBinding((RelativeLayout) rootView, edtFamilyName,
          edtFamilyPhone, llBottomLayout, llTitleLayout, rlAccountAddRoot, rvAccountPermission,
          rvRelationship, spaceRelationship, txvAddFamily, txvDelFamily, txvRelationshipLable,
          txvText1, txvText2, txvText3);
    }
    // getResourceName maps the failing id to a package:type/entry string for the message. The
    // exception is NullPointerException rather than a resource error, so callers catching it see a
    // missing view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
