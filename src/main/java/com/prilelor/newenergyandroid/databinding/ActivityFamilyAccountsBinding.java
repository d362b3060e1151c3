/*
 * Gives typed access to the activity_family_accounts layout, which the fields show as a
 * RelativeLayout root holding a SwipeRefreshLayout, a RecyclerView, two LinearLayouts and a
 * RoundTextView. The inflate overloads create the tree and hand its root to bind. bind checks the
 * five child IDs in order and fails with the name of the first one it cannot find, so a returned
 * binding always has every field set.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityFamilyAccountsBinding implements ViewBinding {
  /**
   * Top view returned by getRoot. bind's cast to RelativeLayout makes that root type a
   * precondition of binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * Aliases rootView: bind stores the cast root in both fields.
   */
  @NonNull
  public final RelativeLayout rootMain;

  @NonNull
  public final RecyclerView rvFamilyAccounts;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final RoundTextView txvAddFamily;

  private ActivityFamilyAccountsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llTitleLayout,
      @NonNull RelativeLayout rootMain, @NonNull RecyclerView rvFamilyAccounts,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull RoundTextView txvAddFamily) {
    this.rootView = rootView;
    this.llBottomLayout = llBottomLayout;
    this.llTitleLayout = llTitleLayout;
    this.rootMain = rootMain;
    this.rvFamilyAccounts = rvFamilyAccounts;
    this.srlRefresh = srlRefresh;
    this.txvAddFamily = txvAddFamily;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root even when a parent is
    // given. The parent then only supplies layout params, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_family_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyAccountsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each failure breaks out with id set to the failing view. If
    // srlRefresh were missing, llBottomLayout, llTitleLayout and rvFamilyAccounts would be found,
    // and the throw would name srlRefresh while txvAddFamily went unchecked.
    missingId: {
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

      // Uses the root directly, so this step cannot fail on a missing view, only on a root of
      // another type.
      RelativeLayout rootMain = (RelativeLayout) rootView;

      id = R.id.rvFamilyAccounts;
      RecyclerView rvFamilyAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyAccounts == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.txvAddFamily;
      RoundTextView txvAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (txvAddFamily == null) {
        break missingId;
      }

      return new ActivityFamilyAccountsBinding((RelativeLayout) rootView, llBottomLayout,
          llTitleLayout, rootMain, rvFamilyAccounts, srlRefresh, txvAddFamily);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
