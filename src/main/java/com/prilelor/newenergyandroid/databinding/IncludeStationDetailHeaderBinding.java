/*
 * Inflates or binds a station-detail header layout and gathers its child views into one object of
 * final fields, so callers reach each view without their own ID lookups. Both inflate overloads
 * end in bind, which finds each required view under the root by resource ID in a fixed order. If
 * any lookup finds nothing, no binding is built and bind throws a NullPointerException naming the
 * first missing ID. Once built, the fields never change, and getRoot hands back the root view for
 * the caller to place or show.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.NiceImageView;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * ViewBinding wrapper for layout <tt>include_station_detail_header.xml</tt>.
 */
public final class IncludeStationDetailHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. It is kept private and exposed only through
   * getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout bgContent;

  @NonNull
  public final RoundLinearLayout btnLookBook;

  @NonNull
  public final RoundTextView btnStationVip;

  @NonNull
  public final RoundRelativeLayout flStationBorder;

  @NonNull
  public final RecyclerView flStationParamList;

  @NonNull
  public final TextView iconStationAddress;

  @NonNull
  public final ImageView imvCarrierImg;

  @NonNull
  public final ImageView imvOpenNoticeArrow;

  @NonNull
  public final NiceImageView imvStationImg;

  @NonNull
  public final ImageView imvStationVip;

  @NonNull
  public final RoundLinearLayout llNoticeContent;

  /**
   * Holds the same object as rootView: bind assigns the root itself here instead of looking up a
   * child, so both references point at one view.
   */
  @NonNull
  public final RelativeLayout llStationDetailHeader;

  @NonNull
  public final RelativeLayout llStationNav;

  @NonNull
  public final RoundRelativeLayout rlStationImg;

  @NonNull
  public final Space spaceStationBorder;

  @NonNull
  public final TextView txvCarrierName;

  @NonNull
  public final TextView txvLatestChargeTime;

  @NonNull
  public final TextView txvNearby;

  @NonNull
  public final TextView txvOpenNotice;

  @NonNull
  public final TextView txvStationAddress;

  @NonNull
  public final TextView txvStationDistance;

  @NonNull
  public final RoundTextView txvStationImgSize;

  @NonNull
  public final TextView txvStationName;

  @NonNull
  public final RoundTextView txvStationScore;

  @NonNull
  public final TextView txvStationVip;

  @NonNull
  public final TextView txvStationVipTime;

  private IncludeStationDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout bgContent, @NonNull RoundLinearLayout btnLookBook,
      @NonNull RoundTextView btnStationVip, @NonNull RoundRelativeLayout flStationBorder,
      @NonNull RecyclerView flStationParamList, @NonNull TextView iconStationAddress,
      @NonNull ImageView imvCarrierImg, @NonNull ImageView imvOpenNoticeArrow,
      @NonNull NiceImageView imvStationImg, @NonNull ImageView imvStationVip,
      @NonNull RoundLinearLayout llNoticeContent, @NonNull RelativeLayout llStationDetailHeader,
      @NonNull RelativeLayout llStationNav, @NonNull RoundRelativeLayout rlStationImg,
      @NonNull Space spaceStationBorder, @NonNull TextView txvCarrierName,
      @NonNull TextView txvLatestChargeTime, @NonNull TextView txvNearby,
      @NonNull TextView txvOpenNotice, @NonNull TextView txvStationAddress,
      @NonNull TextView txvStationDistance, @NonNull RoundTextView txvStationImgSize,
      @NonNull TextView txvStationName, @NonNull RoundTextView txvStationScore,
      @NonNull TextView txvStationVip, @NonNull TextView txvStationVipTime) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.btnLookBook = btnLookBook;
    this.btnStationVip = btnStationVip;
    this.flStationBorder = flStationBorder;
    this.flStationParamList = flStationParamList;
    this.iconStationAddress = iconStationAddress;
    this.imvCarrierImg = imvCarrierImg;
    this.imvOpenNoticeArrow = imvOpenNoticeArrow;
    this.imvStationImg = imvStationImg;
    this.imvStationVip = imvStationVip;
    this.llNoticeContent = llNoticeContent;
    this.llStationDetailHeader = llStationDetailHeader;
    this.llStationNav = llStationNav;
    this.rlStationImg = rlStationImg;
    this.spaceStationBorder = spaceStationBorder;
    this.txvCarrierName = txvCarrierName;
    this.txvLatestChargeTime = txvLatestChargeTime;
    this.txvNearby = txvNearby;
    this.txvOpenNotice = txvOpenNotice;
    this.txvStationAddress = txvStationAddress;
    this.txvStationDistance = txvStationDistance;
    this.txvStationImgSize = txvStationImgSize;
    this.txvStationName = txvStationName;
    this.txvStationScore = txvStationScore;
    this.txvStationVip = txvStationVip;
    this.txvStationVipTime = txvStationVipTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top view of the inflated or bound layout; the caller must add it to the screen,
    // since inflate(LayoutInflater) leaves it detached.
    return rootView;
  }

  @NonNull
  public static IncludeStationDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_width and layout_height attributes are dropped and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStationDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. With true,
    // inflate would return the parent instead of the layout's root, and bind would then search and
    // cast the wrong view. The parent is still passed so its layout params are applied to the new
    // root.
    View root = inflater.inflate(R.layout.include_station_detail_header, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStationDetailHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the code below the block can report
    // exactly which view was missing.
    int id;
    // Labeled block: any null lookup leaves it with break and falls to the throw below. Only a run
    // where every lookup succeeds reaches the return at its end.
    missingId: {
      id = R.id.bgContent;
      // findChildViewById searches the views under rootView and returns null when no view has this
      // ID. Its generic result is cast to the declared type, so a view that exists but has another
      // class throws ClassCastException instead of the missing-ID error.
      RoundLinearLayout bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.btnLookBook;
      RoundLinearLayout btnLookBook = ViewBindings.findChildViewById(rootView, id);
      if (btnLookBook == null) {
        break missingId;
      }

      id = R.id.btnStationVip;
      RoundTextView btnStationVip = ViewBindings.findChildViewById(rootView, id);
      if (btnStationVip == null) {
        break missingId;
      }

      id = R.id.flStationBorder;
      RoundRelativeLayout flStationBorder = ViewBindings.findChildViewById(rootView, id);
      if (flStationBorder == null) {
        break missingId;
      }

      id = R.id.flStationParamList;
      RecyclerView flStationParamList = ViewBindings.findChildViewById(rootView, id);
      if (flStationParamList == null) {
        break missingId;
      }

      id = R.id.iconStationAddress;
      TextView iconStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (iconStationAddress == null) {
        break missingId;
      }

      id = R.id.imvCarrierImg;
      ImageView imvCarrierImg = ViewBindings.findChildViewById(rootView, id);
      if (imvCarrierImg == null) {
        break missingId;
      }

      id = R.id.imvOpenNoticeArrow;
      ImageView imvOpenNoticeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvOpenNoticeArrow == null) {
        break missingId;
      }

      id = R.id.imvStationImg;
      NiceImageView imvStationImg = ViewBindings.findChildViewById(rootView, id);
      if (imvStationImg == null) {
        break missingId;
      }

      id = R.id.imvStationVip;
      ImageView imvStationVip = ViewBindings.findChildViewById(rootView, id);
      if (imvStationVip == null) {
        break missingId;
      }

      id = R.id.llNoticeContent;
      RoundLinearLayout llNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeContent == null) {
        break missingId;
      }

      // Not a lookup: the root view is taken as this field directly. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout llStationDetailHeader = (RelativeLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss. For example, if txvNearby and
      // txvOpenNotice were both absent, only txvNearby would be named, because its check comes
      // first.
      id = R.id.llStationNav;
      RelativeLayout llStationNav = ViewBindings.findChildViewById(rootView, id);
      if (llStationNav == null) {
        break missingId;
      }

      id = R.id.rlStationImg;
      RoundRelativeLayout rlStationImg = ViewBindings.findChildViewById(rootView, id);
      if (rlStationImg == null) {
        break missingId;
      }

      id = R.id.spaceStationBorder;
      // A Space is required like the visible views; leaving it out of the layout makes bind throw
      // just as a missing text view would.
      Space spaceStationBorder = ViewBindings.findChildViewById(rootView, id);
      if (spaceStationBorder == null) {
        break missingId;
      }

      id = R.id.txvCarrierName;
      TextView txvCarrierName = ViewBindings.findChildViewById(rootView, id);
      if (txvCarrierName == null) {
        break missingId;
      }

      id = R.id.txvLatestChargeTime;
      TextView txvLatestChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (txvLatestChargeTime == null) {
        break missingId;
      }

      id = R.id.txvNearby;
      TextView txvNearby = ViewBindings.findChildViewById(rootView, id);
      if (txvNearby == null) {
        break missingId;
      }

      id = R.id.txvOpenNotice;
      TextView txvOpenNotice = ViewBindings.findChildViewById(rootView, id);
      if (txvOpenNotice == null) {
        break missingId;
      }

      id = R.id.txvStationAddress;
      TextView txvStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (txvStationAddress == null) {
        break missingId;
      }

      id = R.id.txvStationDistance;
      TextView txvStationDistance = ViewBindings.findChildViewById(rootView, id);
      if (txvStationDistance == null) {
        break missingId;
      }

      id = R.id.txvStationImgSize;
      RoundTextView txvStationImgSize = ViewBindings.findChildViewById(rootView, id);
      if (txvStationImgSize == null) {
        break missingId;
      }

      id = R.id.txvStationName;
      TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
      if (txvStationName == null) {
        break missingId;
      }

      id = R.id.txvStationScore;
      RoundTextView txvStationScore = ViewBindings.findChildViewById(rootView, id);
      if (txvStationScore == null) {
        break missingId;
      }

      id = R.id.txvStationVip;
      TextView txvStationVip = ViewBindings.findChildViewById(rootView, id);
      if (txvStationVip == null) {
        break missingId;
      }

      // Last lookup; only when this also succeeds does control reach the constructor call.
      id = R.id.txvStationVipTime;
      TextView txvStationVipTime = ViewBindings.findChildViewById(rootView, id);
      if (txvStationVipTime == null) {
        break missingId;
      }

      // Every local here is non-null at this point, because each was checked before the block
      // could continue.
      return new IncludeStationDetailHeaderBinding((RelativeLayout) rootView, bgContent,
          btnLookBook, btnStationVip, flStationBorder, flStationParamList, iconStationAddress,
          imvCarrierImg, imvOpenNoticeArrow, imvStationImg, imvStationVip, llNoticeContent,
          llStationDetailHeader, llStationNav, rlStationImg, spaceStationBorder, txvCarrierName,
          txvLatestChargeTime, txvNearby, txvOpenNotice, txvStationAddress, txvStationDistance,
          txvStationImgSize, txvStationName, txvStationScore, txvStationVip, txvStationVipTime);
    }
    // getResourceName turns the numeric ID into the full "package:type/entry" name, so the message
    // shows a readable ID such as id/txvStationName instead of a raw integer. This runs only after
    // a break, with id still holding the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
