/*
 * Holds typed references to the views of the activity_add_recharge_card_family layout, whose root
 * is a LinearLayout. Callers get an instance from one of the inflate methods, which inflate the
 * layout and hand its root to bind, or from bind directly with a view inflated elsewhere. bind
 * looks up each required child id in a fixed order. It either builds the binding through the
 * private constructor or throws, naming the first id it could not find. Once built, every field
 * refers to a found view and never changes, and getRoot returns the root to display.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityAddRechargeCardFamilyBinding implements ViewBinding {
  /**
   * The layout's root, private and exposed through getRoot. bind passes the same object as
   * llRootView, so both refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnInfo;

  @NonNull
  public final RoundTextView btnOK;

  @NonNull
  public final RoundLinearLayout cardBg;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editNickName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView labMoney;

  @NonNull
  public final TextView labMoney1;

  /**
   * Declared as a plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * Not found by a child lookup: bind sets it to the root view itself, so it is the object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final LinearLayout rlLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txvCardName;

  @NonNull
  public final TextView txvChecked;

  @NonNull
  public final TextView txvCode;

  @NonNull
  public final TextView txvCompany;

  @NonNull
  public final RoundTextView txvMaster;

  @NonNull
  public final TextView txvMoney;

  @NonNull
  public final TextView txvMoneyCode;

  @NonNull
  public final TextView txvNormal;

  @NonNull
  public final TextView txvNumber;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores each
   * argument without further checks.
   */
  private ActivityAddRechargeCardFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnInfo, @NonNull RoundTextView btnOK, @NonNull RoundLinearLayout cardBg,
      @NonNull EditText editAccount, @NonNull EditText editNickName, @NonNull EditText editPhone,
      @NonNull ImageView imgArrow, @NonNull ImageView imgType, @NonNull TextView labMoney,
      @NonNull TextView labMoney1, @NonNull View line, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llRootView,
      @NonNull RelativeLayout rlCode, @NonNull LinearLayout rlLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txvCardName,
      @NonNull TextView txvChecked, @NonNull TextView txvCode, @NonNull TextView txvCompany,
      @NonNull RoundTextView txvMaster, @NonNull TextView txvMoney, @NonNull TextView txvMoneyCode,
      @NonNull TextView txvNormal, @NonNull TextView txvNumber, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.btnOK = btnOK;
    this.cardBg = cardBg;
    this.editAccount = editAccount;
    this.editNickName = editNickName;
    this.editPhone = editPhone;
    this.imgArrow = imgArrow;
    this.imgType = imgType;
    this.labMoney = labMoney;
    this.labMoney1 = labMoney1;
    this.line = line;
    this.llAccount = llAccount;
    this.llLayout = llLayout;
    this.llRootView = llRootView;
    this.rlCode = rlCode;
    this.rlLayout = rlLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvCardName = txvCardName;
    this.txvChecked = txvChecked;
    this.txvCode = txvCode;
    this.txvCompany = txvCompany;
    this.txvMaster = txvMaster;
    this.txvMoney = txvMoney;
    this.txvMoneyCode = txvMoneyCode;
    this.txvNormal = txvNormal;
    this.txvNumber = txvNumber;
    this.viewLine = viewLine;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root's own type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The root therefore gets no layout parameters from a
   * container and is not added to one.
   */
  @NonNull
  public static ActivityAddRechargeCardFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because the attach step calls addView on it.
   */
  @NonNull
  public static ActivityAddRechargeCardFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes are resolved against it, but always with
    // attach false, so adding happens below only when asked.
    View root = inflater.inflate(R.layout.activity_add_recharge_card_family, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If a required view is missing, the exception is thrown
      // with the view already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated root. rootView must be a LinearLayout, since it is
   * cast for llRootView and again for the constructor. Each view's declared type must match the
   * layout element under its id, or the assignment from the lookup fails with a
   * ClassCastException.
   */
  @NonNull
  public static ActivityAddRechargeCardFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break, id still names the view that
    // failed. For example, with both editAccount and txvCode absent, the break happens at
    // editAccount, and the message names only that one.
    missingId: {
      id = R.id.btnInfo;
      // findChildViewById searches the descendants of rootView and returns null when the id is not
      // found. That null result is the only case that breaks out.
      TextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnOK;
      RoundTextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.cardBg;
      RoundLinearLayout cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.editAccount;
      EditText editAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.editNickName;
      EditText editNickName = ViewBindings.findChildViewById(rootView, id);
      if (editNickName == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.labMoney;
      TextView labMoney = ViewBindings.findChildViewById(rootView, id);
      if (labMoney == null) {
        break missingId;
      }

      id = R.id.labMoney1;
      TextView labMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (labMoney1 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAccount;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // The root is taken by a direct cast, because findChildViewById looks only below the root. A
      // root that is not a LinearLayout throws ClassCastException here, after the earlier lookups
      // have passed.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.rlCode;
      RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      LinearLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txvCardName;
      TextView txvCardName = ViewBindings.findChildViewById(rootView, id);
      if (txvCardName == null) {
        break missingId;
      }

      id = R.id.txvChecked;
      TextView txvChecked = ViewBindings.findChildViewById(rootView, id);
      if (txvChecked == null) {
        break missingId;
      }

      id = R.id.txvCode;
      TextView txvCode = ViewBindings.findChildViewById(rootView, id);
      if (txvCode == null) {
        break missingId;
      }

      id = R.id.txvCompany;
      TextView txvCompany = ViewBindings.findChildViewById(rootView, id);
      if (txvCompany == null) {
        break missingId;
      }

      id = R.id.txvMaster;
      RoundTextView txvMaster = ViewBindings.findChildViewById(rootView, id);
      if (txvMaster == null) {
        break missingId;
      }

      id = R.id.txvMoney;
      TextView txvMoney = ViewBindings.findChildViewById(rootView, id);
      if (txvMoney == null) {
        break missingId;
      }

      id = R.id.txvMoneyCode;
      TextView txvMoneyCode = ViewBindings.findChildViewById(rootView, id);
      if (txvMoneyCode == null) {
        break missingId;
      }

      id = R.id.txvNormal;
      TextView txvNormal = ViewBindings.findChildViewById(rootView, id);
      if (txvNormal == null) {
        break missingId;
      }

      id = R.id.txvNumber;
      TextView txvNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvNumber == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument is null. The argument order must
      // match the constructor's parameter order, since many share a type and a swap would still
      // compile.
      return new ActivityAddRechargeCardFamilyBinding((LinearLayout) rootView, btnInfo, btnOK,
          cardBg, editAccount, editNickName, editPhone, imgArrow, imgType, labMoney, labMoney1,
          line, llAccount, llLayout, llRootView, rlCode, rlLayout, swipeRefreshLayout, txvCardName,
          txvChecked, txvCode, txvCompany, txvMaster, txvMoney, txvMoneyCode, txvNormal, txvNumber,
          viewLine);
    }
    // Resolves the numeric id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
