/*
 * Ties the activity_green_home layout to typed references. inflate builds the view tree from
 * R.layout.activity_green_home and hands its root to bind. bind looks up 67 child views by R.id
 * and, only when every one is found, passes them with the root to the private constructor. An
 * instance therefore never holds a partial set of views: a missing id ends bind with a
 * NullPointerException naming the resource, and once built the fields stay fixed. Screen logic
 * reads and changes the views through the public fields and getRoot; this class does nothing
 * beyond the lookup.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.NiceImageView;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

/**
 * Holds one view hierarchy. Each call to inflate or bind makes a new object, and two bindings made
 * from the same root refer to the very same View objects, so changes through one are visible
 * through the other.
 */
public final class ActivityGreenHomeBinding implements ViewBinding {
  /**
   * Root of the hierarchy, typed RelativeLayout because bind casts the passed view to that type;
   * kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout btnSelected;

  /**
   * btnToCharge, btnToPlan and btnToShare share the type RoundRelativeLayout, unlike btnSelected
   * above. The field type must match the widget class used in the layout, or the cast in bind
   * fails.
   */
  @NonNull
  public final RoundRelativeLayout btnToCharge;

  @NonNull
  public final RoundRelativeLayout btnToPlan;

  @NonNull
  public final RoundRelativeLayout btnToShare;

  @NonNull
  public final ImageView imvBg;

  @NonNull
  public final ImageView imvGreenEnd;

  /**
   * Declared as LottieAnimationView despite the imv prefix, as is ivTree below. Changing the
   * widget under this id in the layout means changing this field's type and the matching local in
   * bind too.
   */
  @NonNull
  public final LottieAnimationView imvLoading;

  @NonNull
  public final ImageView imvNo;

  /**
   * Declared as the app's NiceImageView widget rather than a plain ImageView, so that class's
   * members are reachable without a cast.
   */
  @NonNull
  public final NiceImageView imvUserAvatar;

  /**
   * ivImage1 to ivImage3 form a numbered trio; the numbers appear only in the ids, and nothing in
   * this class links the three.
   */
  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  /**
   * ivPao1 to ivPao5 start five parallel numbered sets: ivPaoN, llPaoN, txvPaoLabelN, txvPaoTimeN
   * and txvPaoValueN share the index N from 1 to 5, 25 fields in all. Only index 4 has the extra
   * pair llPaoCountdown4 and txvPaoCountdown4.
   */
  @NonNull
  public final ImageView ivPao1;

  @NonNull
  public final ImageView ivPao2;

  @NonNull
  public final ImageView ivPao3;

  @NonNull
  public final ImageView ivPao4;

  @NonNull
  public final ImageView ivPao5;

  @NonNull
  public final ImageView ivStation;

  @NonNull
  public final LottieAnimationView ivTree;

  @NonNull
  public final ImageView labelImage;

  /**
   * labelImage1 is a view separate from labelImage, not an element of a list; there is no
   * labelImage2 here.
   */
  @NonNull
  public final ImageView labelImage1;

  @NonNull
  public final LinearLayout llGreenEnd;

  @NonNull
  public final LinearLayout llPao1;

  @NonNull
  public final LinearLayout llPao2;

  @NonNull
  public final LinearLayout llPao3;

  @NonNull
  public final LinearLayout llPao4;

  @NonNull
  public final LinearLayout llPao5;

  @NonNull
  public final LinearLayout llPaoCountdown4;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * nestedScrollView, rcList and swipeRefreshLayout are separate fields; any nesting between them
   * is fixed by the layout, not by this class.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RelativeLayout rlLoading;

  /**
   * rlNo and rlStrategy are RoundLinearLayout even though the rl prefix also appears on
   * RelativeLayout and RoundRelativeLayout fields. Go by the declared type when using
   * layout-specific members.
   */
  @NonNull
  public final RoundLinearLayout rlNo;

  @NonNull
  public final RoundRelativeLayout rlRankTitle;

  @NonNull
  public final RoundLinearLayout rlStrategy;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RoundRelativeLayout rlTopHot;

  @NonNull
  public final RoundRelativeLayout rlTopLeft;

  @NonNull
  public final RoundRelativeLayout rlTopRight;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView txvActivityCredits;

  @NonNull
  public final TextView txvGreenEnd;

  @NonNull
  public final TextView txvGreenEndInfo;

  @NonNull
  public final TextView txvNo;

  @NonNull
  public final TextView txvPaoCountdown4;

  @NonNull
  public final TextView txvPaoLabel1;

  @NonNull
  public final TextView txvPaoLabel2;

  @NonNull
  public final TextView txvPaoLabel3;

  @NonNull
  public final TextView txvPaoLabel4;

  @NonNull
  public final TextView txvPaoLabel5;

  @NonNull
  public final TextView txvPaoTime1;

  @NonNull
  public final TextView txvPaoTime2;

  @NonNull
  public final TextView txvPaoTime3;

  @NonNull
  public final TextView txvPaoTime4;

  @NonNull
  public final TextView txvPaoTime5;

  @NonNull
  public final TextView txvPaoValue1;

  @NonNull
  public final TextView txvPaoValue2;

  @NonNull
  public final TextView txvPaoValue3;

  @NonNull
  public final TextView txvPaoValue4;

  @NonNull
  public final TextView txvPaoValue5;

  @NonNull
  public final TextView txvSelected;

  @NonNull
  public final TextView txvShareValue;

  @NonNull
  public final TextView txvTitleBack;

  @NonNull
  public final TextView txvToolbarTitle;

  @NonNull
  public final TextView txvUserNumber;

  /**
   * The only field typed as a bare View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so bind is the one route to an instance. The 68 parameters are positional and many
   * share the TextView type. A reordered argument in bind therefore still compiles but binds the
   * wrong view to a field. Keep the parameter list, the field list and the call in bind in the
   * same order.
   */
  private ActivityGreenHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout btnSelected, @NonNull RoundRelativeLayout btnToCharge,
      @NonNull RoundRelativeLayout btnToPlan, @NonNull RoundRelativeLayout btnToShare,
      @NonNull ImageView imvBg, @NonNull ImageView imvGreenEnd,
      @NonNull LottieAnimationView imvLoading, @NonNull ImageView imvNo,
      @NonNull NiceImageView imvUserAvatar, @NonNull ImageView ivImage1,
      @NonNull ImageView ivImage2, @NonNull ImageView ivImage3, @NonNull ImageView ivPao1,
      @NonNull ImageView ivPao2, @NonNull ImageView ivPao3, @NonNull ImageView ivPao4,
      @NonNull ImageView ivPao5, @NonNull ImageView ivStation,
      @NonNull LottieAnimationView ivTree, @NonNull ImageView labelImage,
      @NonNull ImageView labelImage1, @NonNull LinearLayout llGreenEnd,
      @NonNull LinearLayout llPao1, @NonNull LinearLayout llPao2, @NonNull LinearLayout llPao3,
      @NonNull LinearLayout llPao4, @NonNull LinearLayout llPao5,
      @NonNull LinearLayout llPaoCountdown4, @NonNull LinearLayout llTitleLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rcList,
      @NonNull RelativeLayout rlLoading, @NonNull RoundLinearLayout rlNo,
      @NonNull RoundRelativeLayout rlRankTitle, @NonNull RoundLinearLayout rlStrategy,
      @NonNull RelativeLayout rlTop, @NonNull RoundRelativeLayout rlTopHot,
      @NonNull RoundRelativeLayout rlTopLeft, @NonNull RoundRelativeLayout rlTopRight,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout titleBar,
      @NonNull TextView txvActivityCredits, @NonNull TextView txvGreenEnd,
      @NonNull TextView txvGreenEndInfo, @NonNull TextView txvNo,
      @NonNull TextView txvPaoCountdown4, @NonNull TextView txvPaoLabel1,
      @NonNull TextView txvPaoLabel2, @NonNull TextView txvPaoLabel3,
      @NonNull TextView txvPaoLabel4, @NonNull TextView txvPaoLabel5,
      @NonNull TextView txvPaoTime1, @NonNull TextView txvPaoTime2,
      @NonNull TextView txvPaoTime3, @NonNull TextView txvPaoTime4,
      @NonNull TextView txvPaoTime5, @NonNull TextView txvPaoValue1,
      @NonNull TextView txvPaoValue2, @NonNull TextView txvPaoValue3,
      @NonNull TextView txvPaoValue4, @NonNull TextView txvPaoValue5,
      @NonNull TextView txvSelected, @NonNull TextView txvShareValue,
      @NonNull TextView txvTitleBack, @NonNull TextView txvToolbarTitle,
      @NonNull TextView txvUserNumber, @NonNull View viewStatusBar) {
    // Plain assignments with no checks: nullness rests entirely on bind having exited early for
    // any missing view.
    this.rootView = rootView;
    this.btnSelected = btnSelected;
    this.btnToCharge = btnToCharge;
    this.btnToPlan = btnToPlan;
    this.btnToShare = btnToShare;
    this.imvBg = imvBg;
    this.imvGreenEnd = imvGreenEnd;
    this.imvLoading = imvLoading;
    this.imvNo = imvNo;
    this.imvUserAvatar = imvUserAvatar;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivPao1 = ivPao1;
    this.ivPao2 = ivPao2;
    this.ivPao3 = ivPao3;
    this.ivPao4 = ivPao4;
    this.ivPao5 = ivPao5;
    this.ivStation = ivStation;
    this.ivTree = ivTree;
    this.labelImage = labelImage;
    this.labelImage1 = labelImage1;
    this.llGreenEnd = llGreenEnd;
    this.llPao1 = llPao1;
    this.llPao2 = llPao2;
    this.llPao3 = llPao3;
    this.llPao4 = llPao4;
    this.llPao5 = llPao5;
    this.llPaoCountdown4 = llPaoCountdown4;
    this.llTitleLayout = llTitleLayout;
    this.nestedScrollView = nestedScrollView;
    this.rcList = rcList;
    this.rlLoading = rlLoading;
    this.rlNo = rlNo;
    this.rlRankTitle = rlRankTitle;
    this.rlStrategy = rlStrategy;
    this.rlTop = rlTop;
    this.rlTopHot = rlTopHot;
    this.rlTopLeft = rlTopLeft;
    this.rlTopRight = rlTopRight;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
    this.txvActivityCredits = txvActivityCredits;
    this.txvGreenEnd = txvGreenEnd;
    this.txvGreenEndInfo = txvGreenEndInfo;
    this.txvNo = txvNo;
    this.txvPaoCountdown4 = txvPaoCountdown4;
    this.txvPaoLabel1 = txvPaoLabel1;
    this.txvPaoLabel2 = txvPaoLabel2;
    this.txvPaoLabel3 = txvPaoLabel3;
    this.txvPaoLabel4 = txvPaoLabel4;
    this.txvPaoLabel5 = txvPaoLabel5;
    this.txvPaoTime1 = txvPaoTime1;
    this.txvPaoTime2 = txvPaoTime2;
    this.txvPaoTime3 = txvPaoTime3;
    this.txvPaoTime4 = txvPaoTime4;
    this.txvPaoTime5 = txvPaoTime5;
    this.txvPaoValue1 = txvPaoValue1;
    this.txvPaoValue2 = txvPaoValue2;
    this.txvPaoValue3 = txvPaoValue3;
    this.txvPaoValue4 = txvPaoValue4;
    this.txvPaoValue5 = txvPaoValue5;
    this.txvSelected = txvSelected;
    this.txvShareValue = txvShareValue;
    this.txvTitleBack = txvTitleBack;
    this.txvToolbarTitle = txvToolbarTitle;
    this.txvUserNumber = txvUserNumber;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object on every call. The narrowed return type lets callers
    // use RelativeLayout members without a cast while still meeting ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityGreenHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere. The caller must add getRoot to a hierarchy itself, for example by passing
    // it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // attachToRoot is always false, and attaching, if asked for, is done by hand below. This keeps
    // the inflater's return value the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_green_home, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly; when it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains all 67 ids, not only one produced by inflate. The
   * root itself must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityGreenHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out of it straight to the error path below, while
    // success falls through to the return at its end, so no binding is ever built with a null
    // field. The lookups run in field order, so when several ids are absent, the first one in that
    // order is the one reported.
    missingId: {
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A view with this id but a different class throws ClassCastException here
      // rather than the missing-view exception.
      id = R.id.btnSelected;
      RoundLinearLayout btnSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSelected == null) {
        break missingId;
      }

      id = R.id.btnToCharge;
      RoundRelativeLayout btnToCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnToCharge == null) {
        break missingId;
      }

      id = R.id.btnToPlan;
      RoundRelativeLayout btnToPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnToPlan == null) {
        break missingId;
      }

      id = R.id.btnToShare;
      RoundRelativeLayout btnToShare = ViewBindings.findChildViewById(rootView, id);
      if (btnToShare == null) {
        break missingId;
      }

      id = R.id.imvBg;
      ImageView imvBg = ViewBindings.findChildViewById(rootView, id);
      if (imvBg == null) {
        break missingId;
      }

      id = R.id.imvGreenEnd;
      ImageView imvGreenEnd = ViewBindings.findChildViewById(rootView, id);
      if (imvGreenEnd == null) {
        break missingId;
      }

      id = R.id.imvLoading;
      // Found like the others but typed LottieAnimationView; a plain ImageView under this id in
      // the layout would fail the assignment cast.
      LottieAnimationView imvLoading = ViewBindings.findChildViewById(rootView, id);
      if (imvLoading == null) {
        break missingId;
      }

      id = R.id.imvNo;
      ImageView imvNo = ViewBindings.findChildViewById(rootView, id);
      if (imvNo == null) {
        break missingId;
      }

      id = R.id.imvUserAvatar;
      NiceImageView imvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivImage1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage3;
      ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.ivPao1;
      ImageView ivPao1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPao1 == null) {
        break missingId;
      }

      id = R.id.ivPao2;
      ImageView ivPao2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPao2 == null) {
        break missingId;
      }

      id = R.id.ivPao3;
      ImageView ivPao3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPao3 == null) {
        break missingId;
      }

      id = R.id.ivPao4;
      ImageView ivPao4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPao4 == null) {
        break missingId;
      }

      id = R.id.ivPao5;
      ImageView ivPao5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPao5 == null) {
        break missingId;
      }

      id = R.id.ivStation;
      ImageView ivStation = ViewBindings.findChildViewById(rootView, id);
      if (ivStation == null) {
        break missingId;
      }

      id = R.id.ivTree;
      LottieAnimationView ivTree = ViewBindings.findChildViewById(rootView, id);
      if (ivTree == null) {
        break missingId;
      }

      id = R.id.labelImage;
      ImageView labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.labelImage1;
      ImageView labelImage1 = ViewBindings.findChildViewById(rootView, id);
      if (labelImage1 == null) {
        break missingId;
      }

      id = R.id.llGreenEnd;
      LinearLayout llGreenEnd = ViewBindings.findChildViewById(rootView, id);
      if (llGreenEnd == null) {
        break missingId;
      }

      id = R.id.llPao1;
      LinearLayout llPao1 = ViewBindings.findChildViewById(rootView, id);
      if (llPao1 == null) {
        break missingId;
      }

      id = R.id.llPao2;
      LinearLayout llPao2 = ViewBindings.findChildViewById(rootView, id);
      if (llPao2 == null) {
        break missingId;
      }

      id = R.id.llPao3;
      LinearLayout llPao3 = ViewBindings.findChildViewById(rootView, id);
      if (llPao3 == null) {
        break missingId;
      }

      id = R.id.llPao4;
      LinearLayout llPao4 = ViewBindings.findChildViewById(rootView, id);
      if (llPao4 == null) {
        break missingId;
      }

      id = R.id.llPao5;
      LinearLayout llPao5 = ViewBindings.findChildViewById(rootView, id);
      if (llPao5 == null) {
        break missingId;
      }

      id = R.id.llPaoCountdown4;
      LinearLayout llPaoCountdown4 = ViewBindings.findChildViewById(rootView, id);
      if (llPaoCountdown4 == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      // Example of the ordering rule: if the layout lacked rlNo, the 32 earlier lookups would
      // succeed, the break here would leave id at R.id.rlNo, and the error would name that
      // resource.
      id = R.id.rlNo;
      RoundLinearLayout rlNo = ViewBindings.findChildViewById(rootView, id);
      if (rlNo == null) {
        break missingId;
      }

      id = R.id.rlRankTitle;
      RoundRelativeLayout rlRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlRankTitle == null) {
        break missingId;
      }

      id = R.id.rlStrategy;
      RoundLinearLayout rlStrategy = ViewBindings.findChildViewById(rootView, id);
      if (rlStrategy == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTopHot;
      RoundRelativeLayout rlTopHot = ViewBindings.findChildViewById(rootView, id);
      if (rlTopHot == null) {
        break missingId;
      }

      id = R.id.rlTopLeft;
      RoundRelativeLayout rlTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLeft == null) {
        break missingId;
      }

      id = R.id.rlTopRight;
      RoundRelativeLayout rlTopRight = ViewBindings.findChildViewById(rootView, id);
      if (rlTopRight == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txvActivityCredits;
      TextView txvActivityCredits = ViewBindings.findChildViewById(rootView, id);
      if (txvActivityCredits == null) {
        break missingId;
      }

      id = R.id.txvGreenEnd;
      TextView txvGreenEnd = ViewBindings.findChildViewById(rootView, id);
      if (txvGreenEnd == null) {
        break missingId;
      }

      id = R.id.txvGreenEndInfo;
      TextView txvGreenEndInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvGreenEndInfo == null) {
        break missingId;
      }

      id = R.id.txvNo;
      TextView txvNo = ViewBindings.findChildViewById(rootView, id);
      if (txvNo == null) {
        break missingId;
      }

      id = R.id.txvPaoCountdown4;
      TextView txvPaoCountdown4 = ViewBindings.findChildViewById(rootView, id);
      if (txvPaoCountdown4 == null) {
        break missingId;
      }

      id = R.id.txvPaoLabel1;
      TextView txvPaoLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txvPaoLabel1 == null) {
        break missingId;
      }

      id = R.id.txvPaoLabel2;
      TextView txvPaoLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txvPaoLabel2 == null) {
        break missingId;
      }

      id = R.id.txvPaoLabel3;
      TextView txvPaoLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (txvPaoLabel3 == null) {
        break missingId;
      }

      id = R.id.txvPaoLabel4;
      TextView txvPaoLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (txvPaoLabel4 == null) {
        break missingId;
      }

      id = R.id.txvPaoLabel5;
      TextView txvPaoLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (txvPaoLabel5 == null) {
        break missingId;
      }

      id = R.id.txvPaoTime1;
      TextView txvPaoTime1 = ViewBindings.findChildViewById(rootView, id);
      if (txvPaoTime1 == null) {
        break missingId;
      }

      id = R.id.txvPaoTime2;
      TextView txvPaoTime2 = ViewBindings.findChildViewById(rootView, id);
      if (txvPaoTime2 == null) {
        break missingId;
      }

      id = R.id.txvPaoTime3;
      TextView txvPaoTime3 = ViewBindings.findChildViewById(rootView, id);
      if (txvPaoTime3 == null) {
        break missingId;
      }

      id = R.id.txvPaoTime4;
      TextView txvPaoTime4 = ViewBindings.findChildViewById(rootView, id);
      if (txvPaoTime4 == null) {
        break missingId;
      }

      id = R.id.txvPaoTime5;
      TextView txvPaoTime5 = ViewBindings.findChildViewById(rootView, id);
      if (txvPaoTime5 == null) {
        break missingId;
      }

      id = R.id.txvPaoValue1;
      TextView txvPaoValue1 = ViewBindings.findChildViewById(rootView, id);
      if (txvPaoValue1 == null) {
        break missingId;
      }

      id = R.id.txvPaoValue2;
      TextView txvPaoValue2 = ViewBindings.findChildViewById(rootView, id);
      if (txvPaoValue2 == null) {
        break missingId;
      }

      id = R.id.txvPaoValue3;
      TextView txvPaoValue3 = ViewBindings.findChildViewById(rootView, id);
      if (txvPaoValue3 == null) {
        break missingId;
      }

      id = R.id.txvPaoValue4;
      TextView txvPaoValue4 = ViewBindings.findChildViewById(rootView, id);
      if (txvPaoValue4 == null) {
        break missingId;
      }

      id = R.id.txvPaoValue5;
      TextView txvPaoValue5 = ViewBindings.findChildViewById(rootView, id);
      if (txvPaoValue5 == null) {
        break missingId;
      }

      id = R.id.txvSelected;
      TextView txvSelected = ViewBindings.findChildViewById(rootView, id);
      if (txvSelected == null) {
        break missingId;
      }

      id = R.id.txvShareValue;
      TextView txvShareValue = ViewBindings.findChildViewById(rootView, id);
      if (txvShareValue == null) {
        break missingId;
      }

      id = R.id.txvTitleBack;
      TextView txvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleBack == null) {
        break missingId;
      }

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txvUserNumber;
      TextView txvUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvUserNumber == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      // Last lookup; once it passes, all 67 locals are non-null and the block's only exit is the
      // return below.
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after every child lookup has succeeded. A
      // root of another type therefore fails with ClassCastException, not with the missing-view
      // exception. The argument order must mirror the constructor's parameters.
      return new ActivityGreenHomeBinding((RelativeLayout) rootView, btnSelected, btnToCharge,
          btnToPlan, btnToShare, imvBg, imvGreenEnd, imvLoading, imvNo, imvUserAvatar, ivImage1,
          ivImage2, ivImage3, ivPao1, ivPao2, ivPao3, ivPao4, ivPao5, ivStation, ivTree, labelImage,
          labelImage1, llGreenEnd, llPao1, llPao2, llPao3, llPao4, llPao5, llPaoCountdown4,
          llTitleLayout, nestedScrollView, rcList, rlLoading, rlNo, rlRankTitle, rlStrategy, rlTop,
          rlTopHot, rlTopLeft, rlTopRight, swipeRefreshLayout, titleBar, txvActivityCredits,
          txvGreenEnd, txvGreenEndInfo, txvNo, txvPaoCountdown4, txvPaoLabel1, txvPaoLabel2,
          txvPaoLabel3, txvPaoLabel4, txvPaoLabel5, txvPaoTime1, txvPaoTime2, txvPaoTime3,
          txvPaoTime4, txvPaoTime5, txvPaoValue1, txvPaoValue2, txvPaoValue3, txvPaoValue4,
          txvPaoValue5, txvSelected, txvShareValue, txvTitleBack, txvToolbarTitle, txvUserNumber,
          viewStatusBar);
    }
    // Reached only through a break, with id holding the last id tried. getResourceName gives the
    // full package:type/entry form, so for a missing rlNo the message ends in ":id/rlNo".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause. bind never returns null, and a
    // root already attached by inflate stays attached after the throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
