/*
 * Binds the fragment_index_index layout to typed view references. inflate builds the view tree,
 * bind finds thirteen descendants by id, and the private constructor stores them next to the
 * LinearLayout root. Callers read the public final fields and getRoot only after one of the static
 * factories returns. Instances share no state. Every lookup must succeed or bind throws before an
 * object exists, so a binding never holds a null view.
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
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class FragmentIndexIndexBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvSearch;

  @NonNull
  public final View lineHomeTopTab;

  @NonNull
  public final LinearLayout llTopTab;

  @NonNull
  public final RelativeLayout rlPersonalTopTab;

  @NonNull
  public final RoundLinearLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTestDeviceTopTab;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvIndexList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final View titleBottomLine;

  @NonNull
  public final TextView txvCurrentCity;

  @NonNull
  public final RoundTextView txvLocation;

  @NonNull
  public final View viewStatusBarIndex;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores references.
   */
  private FragmentIndexIndexBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvSearch,
      @NonNull View lineHomeTopTab, @NonNull LinearLayout llTopTab,
      @NonNull RelativeLayout rlPersonalTopTab, @NonNull RoundLinearLayout rlSearch,
      @NonNull RelativeLayout rlTestDeviceTopTab, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvIndexList, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull View titleBottomLine, @NonNull TextView txvCurrentCity,
      @NonNull RoundTextView txvLocation, @NonNull View viewStatusBarIndex) {
    this.rootView = rootView;
    this.imvSearch = imvSearch;
    this.lineHomeTopTab = lineHomeTopTab;
    this.llTopTab = llTopTab;
    this.rlPersonalTopTab = rlPersonalTopTab;
    this.rlSearch = rlSearch;
    this.rlTestDeviceTopTab = rlTestDeviceTopTab;
    this.rlToolbar = rlToolbar;
    this.rvIndexList = rvIndexList;
    this.srlRefresh = srlRefresh;
    this.titleBottomLine = titleBottomLine;
    this.txvCurrentCity = txvCurrentCity;
    this.txvLocation = txvLocation;
    this.viewStatusBarIndex = viewStatusBarIndex;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to LinearLayout by the cast made
   * there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the inflater creates no parent-based layout params for the
   * root and the root's layout_ attributes have no effect until it is placed in a parent.
   */
  @NonNull
  public static FragmentIndexIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are built for that parent
   * type. Attaching is a separate addView call, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentIndexIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_index_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the addView, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each child in field order inside a labeled block. The first null breaks out with id
   * still holding that lookup's id.
   */
  @NonNull
  public static FragmentIndexIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out skips the constructor and falls through to the error path below; a full pass
    // returns from inside the block.
    missingId: {
      id = R.id.imvSearch;
      // findChildViewById searches below rootView and returns null when nothing matches. Its
      // generic result is cast on assignment, so a view of another class throws ClassCastException
      // here instead of reaching the null check.
      ImageView imvSearch = ViewBindings.findChildViewById(rootView, id);
      if (imvSearch == null) {
        break missingId;
      }

      id = R.id.lineHomeTopTab;
      View lineHomeTopTab = ViewBindings.findChildViewById(rootView, id);
      if (lineHomeTopTab == null) {
        break missingId;
      }

      id = R.id.llTopTab;
      LinearLayout llTopTab = ViewBindings.findChildViewById(rootView, id);
      if (llTopTab == null) {
        break missingId;
      }

      id = R.id.rlPersonalTopTab;
      RelativeLayout rlPersonalTopTab = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalTopTab == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RoundLinearLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlTestDeviceTopTab;
      RelativeLayout rlTestDeviceTopTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTestDeviceTopTab == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rvIndexList;
      RecyclerView rvIndexList = ViewBindings.findChildViewById(rootView, id);
      if (rvIndexList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.titleBottomLine;
      View titleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomLine == null) {
        break missingId;
      }

      id = R.id.txvCurrentCity;
      TextView txvCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentCity == null) {
        break missingId;
      }

      id = R.id.txvLocation;
      RoundTextView txvLocation = ViewBindings.findChildViewById(rootView, id);
      if (txvLocation == null) {
        break missingId;
      }

      id = R.id.viewStatusBarIndex;
      View viewStatusBarIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarIndex == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type fails here even
      // when every child was found.
      return new FragmentIndexIndexBinding((LinearLayout) rootView, imvSearch, lineHomeTopTab,
          llTopTab, rlPersonalTopTab, rlSearch, rlTestDeviceTopTab, rlToolbar, rvIndexList,
          srlRefresh, titleBottomLine, txvCurrentCity, txvLocation, viewStatusBarIndex);
    }
    // Turns the numeric id into its resource name in package:id/entry form, so a missing
    // rvIndexList is reported by name. When several views are missing, only the first in lookup
    // order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
