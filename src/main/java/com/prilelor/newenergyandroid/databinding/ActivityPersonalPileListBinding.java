/*
 * Gives typed access to the views of the pile list screen layout, including a RecyclerView, a
 * SwipeRefreshLayout and a custom ArcHeaderView. inflate builds the tree from the layout resource
 * and passes its root to bind. bind finds each required child by ID in a fixed order and
 * constructs the binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first missing ID. The root itself also serves as the rootMain
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.ArcHeaderView;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Every field is final and is set only through the private constructor called from bind, so any
 * instance has all seventeen public view fields and the private root populated.
 */
public final class ActivityPersonalPileListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArcHeaderView arcHeaderViewNic;

  @NonNull
  public final ImageView imvNicLogo;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llNicMoney;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RelativeLayout rlEmptyNic;

  @NonNull
  public final RelativeLayout rlNicBalance;

  /**
   * Same object as the private root, because bind casts the root view into this field instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout rootMain;

  @NonNull
  public final RecyclerView rvPileList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final RoundTextView txvApplyPile;

  @NonNull
  public final RoundTextView txvBindDevice;

  @NonNull
  public final TextView txvNicBalance;

  @NonNull
  public final TextView txvNicDesc;

  @NonNull
  public final TextView txvNicIncome;

  @NonNull
  public final TextView txvNicTitle;

  @NonNull
  public final TextView txvNoNetworkNotice;

  private ActivityPersonalPileListBinding(@NonNull RelativeLayout rootView,
      @NonNull ArcHeaderView arcHeaderViewNic, @NonNull ImageView imvNicLogo,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llNicMoney,
      @NonNull LinearLayout llTitleLayout, @NonNull RelativeLayout rlEmptyNic,
      @NonNull RelativeLayout rlNicBalance, @NonNull RelativeLayout rootMain,
      @NonNull RecyclerView rvPileList, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull RoundTextView txvApplyPile, @NonNull RoundTextView txvBindDevice,
      @NonNull TextView txvNicBalance, @NonNull TextView txvNicDesc, @NonNull TextView txvNicIncome,
      @NonNull TextView txvNicTitle, @NonNull TextView txvNoNetworkNotice) {
    this.rootView = rootView;
    this.arcHeaderViewNic = arcHeaderViewNic;
    this.imvNicLogo = imvNicLogo;
    this.llBottomLayout = llBottomLayout;
    this.llNicMoney = llNicMoney;
    this.llTitleLayout = llTitleLayout;
    this.rlEmptyNic = rlEmptyNic;
    this.rlNicBalance = rlNicBalance;
    this.rootMain = rootMain;
    this.rvPileList = rvPileList;
    this.srlRefresh = srlRefresh;
    this.txvApplyPile = txvApplyPile;
    this.txvBindDevice = txvBindDevice;
    this.txvNicBalance = txvNicBalance;
    this.txvNicDesc = txvNicDesc;
    this.txvNicIncome = txvNicIncome;
    this.txvNicTitle = txvNicTitle;
    this.txvNoNetworkNotice = txvNoNetworkNotice;
  }

  /**
   * Returns the stored root directly; no lookup is repeated after binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalPileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalPileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and the root is added by hand, so bind always receives the
    // layout's root and never the parent. A non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_personal_pile_list, parent, false);
    // A true value requires a non-null parent, because the parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout root. A root of another type fails with ClassCastException at the
   * rootMain cast, which is reached once the seven lookups before it succeed. Any missing ID fails
   * with NullPointerException.
   */
  @NonNull
  public static ActivityPersonalPileListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this block to the error path. Because id is set before every
    // lookup, it names the first missing view: for example, with rlEmptyNic absent, the message
    // names rlEmptyNic even if srlRefresh is also missing.
    missingId: {
      id = R.id.arcHeaderViewNic;
      ArcHeaderView arcHeaderViewNic = ViewBindings.findChildViewById(rootView, id);
      if (arcHeaderViewNic == null) {
        break missingId;
      }

      id = R.id.imvNicLogo;
      ImageView imvNicLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvNicLogo == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llNicMoney;
      LinearLayout llNicMoney = ViewBindings.findChildViewById(rootView, id);
      if (llNicMoney == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rlEmptyNic;
      RelativeLayout rlEmptyNic = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyNic == null) {
        break missingId;
      }

      id = R.id.rlNicBalance;
      RelativeLayout rlNicBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlNicBalance == null) {
        break missingId;
      }

      // Takes the root itself, so this step needs no change to id and cannot fail the missing-view
      // check.
      RelativeLayout rootMain = (RelativeLayout) rootView;

      id = R.id.rvPileList;
      RecyclerView rvPileList = ViewBindings.findChildViewById(rootView, id);
      if (rvPileList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.txvApplyPile;
      RoundTextView txvApplyPile = ViewBindings.findChildViewById(rootView, id);
      if (txvApplyPile == null) {
        break missingId;
      }

      id = R.id.txvBindDevice;
      RoundTextView txvBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (txvBindDevice == null) {
        break missingId;
      }

      id = R.id.txvNicBalance;
      TextView txvNicBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvNicBalance == null) {
        break missingId;
      }

      id = R.id.txvNicDesc;
      TextView txvNicDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvNicDesc == null) {
        break missingId;
      }

      id = R.id.txvNicIncome;
      TextView txvNicIncome = ViewBindings.findChildViewById(rootView, id);
      if (txvNicIncome == null) {
        break missingId;
      }

      id = R.id.txvNicTitle;
      TextView txvNicTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvNicTitle == null) {
        break missingId;
      }

      id = R.id.txvNoNetworkNotice;
      TextView txvNoNetworkNotice = ViewBindings.findChildViewById(rootView, id);
      if (txvNoNetworkNotice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private field, so
      // that field and rootMain are one object.
      return new ActivityPersonalPileListBinding((RelativeLayout) rootView, arcHeaderViewNic,
          imvNicLogo, llBottomLayout, llNicMoney, llTitleLayout, rlEmptyNic, rlNicBalance, rootMain,
          rvPileList, srlRefresh, txvApplyPile, txvBindDevice, txvNicBalance, txvNicDesc,
          txvNicIncome, txvNicTitle, txvNoNetworkNotice);
    }
    // getResourceName turns the numeric ID that failed into a name of the form package:id/entry
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
