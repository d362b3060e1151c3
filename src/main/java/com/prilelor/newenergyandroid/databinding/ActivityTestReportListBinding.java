/*
 * Binds the activity_test_report_list layout. inflate builds the tree from that resource, and bind
 * finds fourteen views below a LinearLayout root before building an immutable holder. Among those
 * views are two RecyclerViews, a SwipeRefreshLayout, two RelativeLayouts each paired with a
 * RoundTextView and a TextView, and a time button with its label. Lookups run one after another,
 * each recording its id first. The first view that is absent ends binding with a
 * NullPointerException carrying that view's resource name.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityTestReportListBinding implements ViewBinding {
  /**
   * The inflated root, distinct from rootMain, which is found by id among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout btnTime;

  @NonNull
  public final FrameLayout frlScreenDialog;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView obdList;

  @NonNull
  public final RecyclerView pileList;

  @NonNull
  public final RelativeLayout rlIncome;

  @NonNull
  public final RelativeLayout rlOutcome;

  /**
   * Unlike in a root-cast binding, this is a separate view that must exist below the root with id
   * rootMain.
   */
  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RoundTextView txvIncomeLine;

  @NonNull
  public final RoundTextView txvOutcomeLine;

  @NonNull
  public final TextView txvPointIncome;

  @NonNull
  public final TextView txvPointOutcome;

  @NonNull
  public final TextView txvTime;

  /**
   * Parameters follow field order; bind calls this only after every lookup has returned a view.
   */
  private ActivityTestReportListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout btnTime, @NonNull FrameLayout frlScreenDialog,
      @NonNull ImageView image, @NonNull RecyclerView obdList, @NonNull RecyclerView pileList,
      @NonNull RelativeLayout rlIncome, @NonNull RelativeLayout rlOutcome,
      @NonNull LinearLayout rootMain, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RoundTextView txvIncomeLine, @NonNull RoundTextView txvOutcomeLine,
      @NonNull TextView txvPointIncome, @NonNull TextView txvPointOutcome,
      @NonNull TextView txvTime) {
    this.rootView = rootView;
    this.btnTime = btnTime;
    this.frlScreenDialog = frlScreenDialog;
    this.image = image;
    this.obdList = obdList;
    this.pileList = pileList;
    this.rlIncome = rlIncome;
    this.rlOutcome = rlOutcome;
    this.rootMain = rootMain;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvIncomeLine = txvIncomeLine;
    this.txvOutcomeLine = txvOutcomeLine;
    this.txvPointIncome = txvPointIncome;
    this.txvPointOutcome = txvPointOutcome;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: no parent supplies layout params and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestReportListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report the view that
      // was not found.
      id = R.id.btnTime;
      RoundRelativeLayout btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.frlScreenDialog;
      FrameLayout frlScreenDialog = ViewBindings.findChildViewById(rootView, id);
      if (frlScreenDialog == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.obdList;
      RecyclerView obdList = ViewBindings.findChildViewById(rootView, id);
      if (obdList == null) {
        break missingId;
      }

      id = R.id.pileList;
      RecyclerView pileList = ViewBindings.findChildViewById(rootView, id);
      if (pileList == null) {
        break missingId;
      }

      id = R.id.rlIncome;
      RelativeLayout rlIncome = ViewBindings.findChildViewById(rootView, id);
      if (rlIncome == null) {
        break missingId;
      }

      id = R.id.rlOutcome;
      RelativeLayout rlOutcome = ViewBindings.findChildViewById(rootView, id);
      if (rlOutcome == null) {
        break missingId;
      }

      // rootMain is searched for among the root's children rather than cast from the root, so a
      // layout whose only rootMain id is on the root itself breaks out here.
      id = R.id.rootMain;
      LinearLayout rootMain = ViewBindings.findChildViewById(rootView, id);
      if (rootMain == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txvIncomeLine;
      RoundTextView txvIncomeLine = ViewBindings.findChildViewById(rootView, id);
      if (txvIncomeLine == null) {
        break missingId;
      }

      id = R.id.txvOutcomeLine;
      RoundTextView txvOutcomeLine = ViewBindings.findChildViewById(rootView, id);
      if (txvOutcomeLine == null) {
        break missingId;
      }

      id = R.id.txvPointIncome;
      TextView txvPointIncome = ViewBindings.findChildViewById(rootView, id);
      if (txvPointIncome == null) {
        break missingId;
      }

      id = R.id.txvPointOutcome;
      TextView txvPointOutcome = ViewBindings.findChildViewById(rootView, id);
      if (txvPointOutcome == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; only the root is cast, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityTestReportListBinding((LinearLayout) rootView, btnTime, frlScreenDialog,
          image, obdList, pileList, rlIncome, rlOutcome, rootMain, swipeRefreshLayout,
          txvIncomeLine, txvOutcomeLine, txvPointIncome, txvPointOutcome, txvTime);
    }
    // If both obdList and txvTime are absent, the block breaks at obdList first, so the message
    // names obdList; txvTime is reported only once obdList is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
