/*
 * Binds the item_pile layout to typed fields so callers reach its 27 child views without repeated
 * lookups. Callers get an instance from either inflate overload, which inflates the layout and
 * passes the root to bind, or by calling bind on a view that is already inflated. bind resolves
 * each child by id in a fixed order, then either builds the immutable binding or throws, so a
 * returned instance never holds a null view. getRoot returns the root LinearLayout so the caller
 * can place the whole item in the screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;
import com.prilelor.newenergyandroid.widget.VerticalProgress;

/**
 * Instances come only from bind through the private constructor, so every public view field is
 * final and points into the one view tree under rootView; keeping a binding keeps that whole tree
 * reachable.
 */
public final class ItemPileBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it; a layout with another root type fails
   * that cast with ClassCastException, and only after all 27 lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final RoundLinearLayout btnUrged;

  @NonNull
  public final ImageView imvPileChargeMethod;

  @NonNull
  public final ImageView imvTest;

  @NonNull
  public final ImageView imvV2G;

  @NonNull
  public final TextView labPileCode;

  @NonNull
  public final LinearLayout llCurrentCapacity;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llNeedTime;

  @NonNull
  public final LinearLayout llPileOpenTime;

  @NonNull
  public final LinearLayout llPilePgb1;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llRightLayout;

  /**
   * Custom widget type: findChildViewById returns its result through an unchecked generic cast, so
   * if the view with this id is some other class the assignment in bind throws ClassCastException
   * instead of the missing-id error.
   */
  @NonNull
  public final VerticalProgress prbOne;

  @NonNull
  public final RoundRelativeLayout rlFilled;

  @NonNull
  public final RoundRelativeLayout rlFilledAni;

  @NonNull
  public final RelativeLayout rlPileBg;

  @NonNull
  public final TextView txvCopyPileCode;

  @NonNull
  public final TextView txvCurrentCapacity;

  @NonNull
  public final TextView txvFilledText;

  @NonNull
  public final TextView txvNeedTime;

  @NonNull
  public final TextView txvPileCode;

  @NonNull
  public final RoundTextView txvPileGun1;

  @NonNull
  public final TextView txvPileName;

  @NonNull
  public final TextView txvPileOpenTime;

  /**
   * Declared as ImageView even though it shares the txv prefix with the TextView fields; bind
   * looks it up as ImageView, so only ImageView methods are available through it.
   */
  @NonNull
  public final ImageView txvPileOpenTimeMore;

  @NonNull
  public final TextView txvPileVoltage;

  /**
   * Private, so the only way to get an instance is bind, which passes only views it has already
   * checked for null; each argument is stored unchanged in its matching field.
   */
  private ItemPileBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReset,
      @NonNull RoundLinearLayout btnUrged, @NonNull ImageView imvPileChargeMethod,
      @NonNull ImageView imvTest, @NonNull ImageView imvV2G, @NonNull TextView labPileCode,
      @NonNull LinearLayout llCurrentCapacity, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llNeedTime, @NonNull LinearLayout llPileOpenTime,
      @NonNull LinearLayout llPilePgb1, @NonNull LinearLayout llReset,
      @NonNull LinearLayout llRightLayout, @NonNull VerticalProgress prbOne,
      @NonNull RoundRelativeLayout rlFilled, @NonNull RoundRelativeLayout rlFilledAni,
      @NonNull RelativeLayout rlPileBg, @NonNull TextView txvCopyPileCode,
      @NonNull TextView txvCurrentCapacity, @NonNull TextView txvFilledText,
      @NonNull TextView txvNeedTime, @NonNull TextView txvPileCode,
      @NonNull RoundTextView txvPileGun1, @NonNull TextView txvPileName,
      @NonNull TextView txvPileOpenTime, @NonNull ImageView txvPileOpenTimeMore,
      @NonNull TextView txvPileVoltage) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnUrged = btnUrged;
    this.imvPileChargeMethod = imvPileChargeMethod;
    this.imvTest = imvTest;
    this.imvV2G = imvV2G;
    this.labPileCode = labPileCode;
    this.llCurrentCapacity = llCurrentCapacity;
    this.llLeft = llLeft;
    this.llNeedTime = llNeedTime;
    this.llPileOpenTime = llPileOpenTime;
    this.llPilePgb1 = llPilePgb1;
    this.llReset = llReset;
    this.llRightLayout = llRightLayout;
    this.prbOne = prbOne;
    this.rlFilled = rlFilled;
    this.rlFilledAni = rlFilledAni;
    this.rlPileBg = rlPileBg;
    this.txvCopyPileCode = txvCopyPileCode;
    this.txvCurrentCapacity = txvCurrentCapacity;
    this.txvFilledText = txvFilledText;
    this.txvNeedTime = txvNeedTime;
    this.txvPileCode = txvPileCode;
    this.txvPileGun1 = txvPileGun1;
    this.txvPileName = txvPileName;
    this.txvPileOpenTime = txvPileOpenTime;
    this.txvPileOpenTimeMore = txvPileOpenTimeMore;
    this.txvPileVoltage = txvPileVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, narrowed to LinearLayout by the covariant
    // override so callers need no cast.
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build the root's layout params from;
   * use the three-argument form when the item will sit inside a known ViewGroup.
   */
  @NonNull
  public static ItemPileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout's own root for bind;
    // parent still lets the inflater build layout params suited to that container.
    View root = inflater.inflate(R.layout.item_pile, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, because parent is
    // only annotated as nullable and is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child view is missing, bind throws after the root may already have been added to parent
    // in the step above.
    return bind(root);
  }

  /**
   * Does no inflation of its own, so it works on any view whose subtree holds the expected ids,
   * including one inflated elsewhere.
   */
  @NonNull
  public static ItemPileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into the shared id variable before searching, so after a failed
    // lookup breaks out of the labeled block, id still names the missing view; only the first
    // missing view is reported, because the views after it are never looked up.
    missingId: {
      id = R.id.btnReset;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none carries the id.
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnUrged;
      RoundLinearLayout btnUrged = ViewBindings.findChildViewById(rootView, id);
      if (btnUrged == null) {
        break missingId;
      }

      id = R.id.imvPileChargeMethod;
      ImageView imvPileChargeMethod = ViewBindings.findChildViewById(rootView, id);
      if (imvPileChargeMethod == null) {
        break missingId;
      }

      id = R.id.imvTest;
      ImageView imvTest = ViewBindings.findChildViewById(rootView, id);
      if (imvTest == null) {
        break missingId;
      }

      id = R.id.imvV2G;
      ImageView imvV2G = ViewBindings.findChildViewById(rootView, id);
      if (imvV2G == null) {
        break missingId;
      }

      id = R.id.labPileCode;
      TextView labPileCode = ViewBindings.findChildViewById(rootView, id);
      if (labPileCode == null) {
        break missingId;
      }

      id = R.id.llCurrentCapacity;
      LinearLayout llCurrentCapacity = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentCapacity == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llNeedTime;
      LinearLayout llNeedTime = ViewBindings.findChildViewById(rootView, id);
      if (llNeedTime == null) {
        break missingId;
      }

      id = R.id.llPileOpenTime;
      LinearLayout llPileOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (llPileOpenTime == null) {
        break missingId;
      }

      id = R.id.llPilePgb1;
      LinearLayout llPilePgb1 = ViewBindings.findChildViewById(rootView, id);
      if (llPilePgb1 == null) {
        break missingId;
      }

      id = R.id.llReset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.llRightLayout;
      LinearLayout llRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRightLayout == null) {
        break missingId;
      }

      id = R.id.prbOne;
      VerticalProgress prbOne = ViewBindings.findChildViewById(rootView, id);
      if (prbOne == null) {
        break missingId;
      }

      id = R.id.rlFilled;
      RoundRelativeLayout rlFilled = ViewBindings.findChildViewById(rootView, id);
      if (rlFilled == null) {
        break missingId;
      }

      id = R.id.rlFilledAni;
      RoundRelativeLayout rlFilledAni = ViewBindings.findChildViewById(rootView, id);
      if (rlFilledAni == null) {
        break missingId;
      }

      id = R.id.rlPileBg;
      RelativeLayout rlPileBg = ViewBindings.findChildViewById(rootView, id);
      if (rlPileBg == null) {
        break missingId;
      }

      id = R.id.txvCopyPileCode;
      TextView txvCopyPileCode = ViewBindings.findChildViewById(rootView, id);
      if (txvCopyPileCode == null) {
        break missingId;
      }

      id = R.id.txvCurrentCapacity;
      TextView txvCurrentCapacity = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentCapacity == null) {
        break missingId;
      }

      id = R.id.txvFilledText;
      TextView txvFilledText = ViewBindings.findChildViewById(rootView, id);
      if (txvFilledText == null) {
        break missingId;
      }

      id = R.id.txvNeedTime;
      TextView txvNeedTime = ViewBindings.findChildViewById(rootView, id);
      if (txvNeedTime == null) {
        break missingId;
      }

      id = R.id.txvPileCode;
      TextView txvPileCode = ViewBindings.findChildViewById(rootView, id);
      if (txvPileCode == null) {
        break missingId;
      }

      id = R.id.txvPileGun1;
      RoundTextView txvPileGun1 = ViewBindings.findChildViewById(rootView, id);
      if (txvPileGun1 == null) {
        break missingId;
      }

      id = R.id.txvPileName;
      TextView txvPileName = ViewBindings.findChildViewById(rootView, id);
      if (txvPileName == null) {
        break missingId;
      }

      id = R.id.txvPileOpenTime;
      TextView txvPileOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (txvPileOpenTime == null) {
        break missingId;
      }

      id = R.id.txvPileOpenTimeMore;
      ImageView txvPileOpenTimeMore = ViewBindings.findChildViewById(rootView, id);
      if (txvPileOpenTimeMore == null) {
        break missingId;
      }

      id = R.id.txvPileVoltage;
      TextView txvPileVoltage = ViewBindings.findChildViewById(rootView, id);
      if (txvPileVoltage == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the LinearLayout cast comes last, so a wrong
      // root type shows up as ClassCastException rather than as the missing-id message.
      return new ItemPileBinding((LinearLayout) rootView, btnReset, btnUrged, imvPileChargeMethod,
          imvTest, imvV2G, labPileCode, llCurrentCapacity, llLeft, llNeedTime, llPileOpenTime,
          llPilePgb1, llReset, llRightLayout, prbOne, rlFilled, rlFilledAni, rlPileBg,
          txvCopyPileCode, txvCurrentCapacity, txvFilledText, txvNeedTime, txvPileCode, txvPileGun1,
          txvPileName, txvPileOpenTime, txvPileOpenTimeMore, txvPileVoltage);
    }
    // Example: if the layout lacks txvNeedTime, id holds R.id.txvNeedTime at the break, and
    // getResourceName gives its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised here, at bind time, and names the view, instead of showing up later as
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
