/*
 * Exposes the views of the customer service layout as typed final fields, among them the help
 * category list, the help pager, the feedback labels and the online and phone service blocks.
 * inflate builds R.layout.activity_customer_service and passes the root to bind, which checks
 * nineteen child ids in a fixed order and stores them with the RelativeLayout root. A binding is
 * either complete or not created at all, because the first absent id ends bind with a
 * NullPointerException. Callers read the fields directly; there are no setters and no state beyond
 * these references.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.prilelor.newenergyandroid.widget.NoSwipeViewPager;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget class under R.id.helpLine without a cast.
   */
  @NonNull
  public final View helpLine;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llHelpCenter;

  @NonNull
  public final LinearLayout llMyFeedbackList;

  @NonNull
  public final LinearLayout llMyFeedbackView;

  @NonNull
  public final LinearLayout llServiceSelf;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * rlServiceOnline and rlServiceTel share the RoundRelativeLayout type; bind casts both, so the
   * layout must declare that class for each id.
   */
  @NonNull
  public final RoundRelativeLayout rlServiceOnline;

  @NonNull
  public final RoundRelativeLayout rlServiceTel;

  @NonNull
  public final RecyclerView rvHelpCategory;

  /**
   * A Space, found and null-checked like the visible views even though it draws nothing.
   */
  @NonNull
  public final Space spaceMyFeedbackView;

  @NonNull
  public final TextView txvAllFeedback;

  @NonNull
  public final TextView txvEmptyCategory;

  @NonNull
  public final TextView txvFClass;

  @NonNull
  public final TextView txvFComplaint;

  @NonNull
  public final TextView txvFFeedback;

  @NonNull
  public final TextView txvFFix;

  /**
   * RoundTextView and the other types from the app's widget package are cast to directly in bind,
   * so the layout must declare exactly those classes under these ids.
   */
  @NonNull
  public final RoundTextView txvSearchFqa;

  @NonNull
  public final NoSwipeViewPager vpHelpPager;

  /**
   * Called only from bind, with the root first and the children in the same order as the lookups,
   * alphabetical by field name.
   */
  private ActivityCustomerServiceBinding(@NonNull RelativeLayout rootView, @NonNull View helpLine,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llHelpCenter,
      @NonNull LinearLayout llMyFeedbackList, @NonNull LinearLayout llMyFeedbackView,
      @NonNull LinearLayout llServiceSelf, @NonNull LinearLayout llTitleLayout,
      @NonNull RoundRelativeLayout rlServiceOnline, @NonNull RoundRelativeLayout rlServiceTel,
      @NonNull RecyclerView rvHelpCategory, @NonNull Space spaceMyFeedbackView,
      @NonNull TextView txvAllFeedback, @NonNull TextView txvEmptyCategory,
      @NonNull TextView txvFClass, @NonNull TextView txvFComplaint, @NonNull TextView txvFFeedback,
      @NonNull TextView txvFFix, @NonNull RoundTextView txvSearchFqa,
      @NonNull NoSwipeViewPager vpHelpPager) {
    this.rootView = rootView;
    this.helpLine = helpLine;
    this.llBottomLayout = llBottomLayout;
    this.llHelpCenter = llHelpCenter;
    this.llMyFeedbackList = llMyFeedbackList;
    this.llMyFeedbackView = llMyFeedbackView;
    this.llServiceSelf = llServiceSelf;
    this.llTitleLayout = llTitleLayout;
    this.rlServiceOnline = rlServiceOnline;
    this.rlServiceTel = rlServiceTel;
    this.rvHelpCategory = rvHelpCategory;
    this.spaceMyFeedbackView = spaceMyFeedbackView;
    this.txvAllFeedback = txvAllFeedback;
    this.txvEmptyCategory = txvEmptyCategory;
    this.txvFClass = txvFClass;
    this.txvFComplaint = txvFComplaint;
    this.txvFFeedback = txvFFeedback;
    this.txvFFix = txvFFix;
    this.txvSearchFqa = txvSearchFqa;
    this.vpHelpPager = vpHelpPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object that bind received, cast once to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a parent and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    // Adding after inflation, rather than letting the inflater attach, keeps bind working on the
    // layout's own root; an attaching inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as a single exit: every failed lookup breaks here with id still set to
    // that view, so one throw at the end covers all nineteen checks.
    missingId: {
      id = R.id.helpLine;
      View helpLine = ViewBindings.findChildViewById(rootView, id);
      if (helpLine == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llHelpCenter;
      LinearLayout llHelpCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHelpCenter == null) {
        break missingId;
      }

      id = R.id.llMyFeedbackList;
      LinearLayout llMyFeedbackList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMyFeedbackList == null) {
        break missingId;
      }

      id = R.id.llMyFeedbackView;
      LinearLayout llMyFeedbackView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMyFeedbackView == null) {
        break missingId;
      }

      id = R.id.llServiceSelf;
      LinearLayout llServiceSelf = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llServiceSelf == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rlServiceOnline;
      // The null check covers only an absent id; a view with this id but of another class throws
      // ClassCastException at the cast instead.
      RoundRelativeLayout rlServiceOnline = (RoundRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlServiceOnline == null) {
        break missingId;
      }

      id = R.id.rlServiceTel;
      RoundRelativeLayout rlServiceTel = (RoundRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlServiceTel == null) {
        break missingId;
      }

      id = R.id.rvHelpCategory;
      RecyclerView rvHelpCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHelpCategory == null) {
        break missingId;
      }

      id = R.id.spaceMyFeedbackView;
      Space spaceMyFeedbackView = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceMyFeedbackView == null) {
        break missingId;
      }

      id = R.id.txvAllFeedback;
      TextView txvAllFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txvAllFeedback == null) {
        break missingId;
      }

      id = R.id.txvEmptyCategory;
      TextView txvEmptyCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txvEmptyCategory == null) {
        break missingId;
      }

      id = R.id.txvFClass;
      TextView txvFClass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txvFClass == null) {
        break missingId;
      }

      id = R.id.txvFComplaint;
      TextView txvFComplaint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txvFComplaint == null) {
        break missingId;
      }

      id = R.id.txvFFeedback;
      TextView txvFFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txvFFeedback == null) {
        break missingId;
      }

      id = R.id.txvFFix;
      TextView txvFFix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txvFFix == null) {
        break missingId;
      }

      id = R.id.txvSearchFqa;
      RoundTextView txvSearchFqa = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (txvSearchFqa == null) {
        break missingId;
      }

      id = R.id.vpHelpPager;
      // Last lookup; getting past it means all nineteen ids resolved.
      NoSwipeViewPager vpHelpPager = (NoSwipeViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpHelpPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after the children, so a root of another
      // type fails with ClassCastException only once every child has been found.
      return new ActivityCustomerServiceBinding((RelativeLayout) rootView, helpLine,
          llBottomLayout, llHelpCenter, llMyFeedbackList, llMyFeedbackView, llServiceSelf,
          llTitleLayout, rlServiceOnline, rlServiceTel, rvHelpCategory, spaceMyFeedbackView,
          txvAllFeedback, txvEmptyCategory, txvFClass, txvFComplaint, txvFFeedback, txvFFix,
          txvSearchFqa, vpHelpPager);
    }
    // Example: if llHelpCenter and vpHelpPager are both absent, id was last set to
    // R.id.llHelpCenter, so the message carries that id's resource name and vpHelpPager was never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
