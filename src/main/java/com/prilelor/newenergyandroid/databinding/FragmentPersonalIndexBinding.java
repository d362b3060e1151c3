/*
 * Turns the fragment_personal_index layout into a holder of typed references to its child views.
 * Both inflate overloads build the view tree from the layout resource and pass its root to bind.
 * bind looks up each required child by id and either builds an instance whose final fields point
 * at those children or throws, naming the first id it could not find. An instance holds only these
 * references, fixed at construction, and bind can also be called directly on a tree inflated
 * elsewhere, provided its root is a RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.NiceImageView;
import com.prilelor.newenergyandroid.widget.PersonCount;
import com.prilelor.newenergyandroid.widget.PersonalFunc;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * The constructor is private and is called only from bind, after every lookup has returned
 * non-null. So on any instance every public field refers to a real view from the same tree as
 * getRoot().
 */
public final class FragmentPersonalIndexBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as RelativeLayout; the cast in
   * bind is what fixes that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnMCode;

  @NonNull
  public final RoundTextView btnMWallet;

  @NonNull
  public final ImageView imvMemberGrade;

  @NonNull
  public final ImageView imvMeowType;

  /**
   * Declared and looked up as a TextView, unlike the neighbouring imv fields, which are
   * ImageViews; the type used in bind is what decides which methods callers get.
   */
  @NonNull
  public final TextView imvMeowType0;

  @NonNull
  public final ImageView imvPlusLogo;

  @NonNull
  public final ImageView imvPlusMember;

  @NonNull
  public final ImageView imvShareFriend;

  @NonNull
  public final ImageView imvTag1;

  @NonNull
  public final ImageView imvTag2;

  @NonNull
  public final NiceImageView imvUserAvatar;

  @NonNull
  public final LinearLayout llCarPageNo;

  @NonNull
  public final LinearLayout llEmptyCar;

  @NonNull
  public final LinearLayout llOpenPlusMember;

  @NonNull
  public final LinearLayout llServiceBlock;

  @NonNull
  public final LinearLayout llUserMemberContent;

  @NonNull
  public final RoundLinearLayout rlBgAction;

  @NonNull
  public final RoundLinearLayout rlBgCar;

  /**
   * Like the other PersonalFunc and PersonCount fields, this holds only a reference to a project
   * widget; nothing in this class configures or reads it.
   */
  @NonNull
  public final PersonalFunc rlCar;

  @NonNull
  public final PersonalFunc rlCardManage;

  @NonNull
  public final PersonalFunc rlChargeOrder;

  @NonNull
  public final PersonalFunc rlCollection;

  @NonNull
  public final PersonalFunc rlDosingPackage;

  @NonNull
  public final PersonalFunc rlGuarantee;

  @NonNull
  public final PersonCount rlIntegral;

  @NonNull
  public final PersonalFunc rlInvoice;

  @NonNull
  public final RoundRelativeLayout rlMWallet;

  @NonNull
  public final RelativeLayout rlMyCarList;

  @NonNull
  public final PersonCount rlMyCoupon;

  @NonNull
  public final PersonalFunc rlMyFriend;

  @NonNull
  public final RelativeLayout rlOpenPlusMember;

  @NonNull
  public final PersonalFunc rlPile;

  @NonNull
  public final PersonalFunc rlRechargeCard;

  @NonNull
  public final PersonCount rlRevenueSharing;

  @NonNull
  public final PersonalFunc rlSetting;

  @NonNull
  public final RelativeLayout rlTitleCustomer;

  @NonNull
  public final RelativeLayout rlTitleMsg;

  @NonNull
  public final PersonalFunc rlTransactionRecord;

  @NonNull
  public final PersonCount rlWallet;

  @NonNull
  public final RoundTextView rtMsg;

  /**
   * Only the reference is provided here; whoever uses the binding must attach an adapter and
   * layout manager before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvMyCarList;

  @NonNull
  public final RoundTextView txvAddMyCar;

  @NonNull
  public final TextView txvCarCountInfo;

  @NonNull
  public final TextView txvMBlance;

  @NonNull
  public final TextView txvMeow;

  @NonNull
  public final TextView txvMyCarCouter;

  @NonNull
  public final TextView txvMyCarIndex;

  @NonNull
  public final TextView txvNoLab;

  @NonNull
  public final TextView txvPlusSave;

  @NonNull
  public final TextView txvPlusTitle;

  @NonNull
  public final TextView txvUsername;

  /**
   * Typed as plain View, so only the base View API is available through this field without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters follow the same order as the fields and as the argument list in bind. Many
   * neighbouring parameters share a type, for example imvTag1 and imvTag2, so swapping two of them
   * would still compile but would wire the wrong views. Adding a view means changing the field,
   * the parameter, the assignment and the bind call in matching positions.
   */
  private FragmentPersonalIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnMCode, @NonNull RoundTextView btnMWallet,
      @NonNull ImageView imvMemberGrade, @NonNull ImageView imvMeowType,
      @NonNull TextView imvMeowType0, @NonNull ImageView imvPlusLogo,
      @NonNull ImageView imvPlusMember, @NonNull ImageView imvShareFriend,
      @NonNull ImageView imvTag1, @NonNull ImageView imvTag2,
      @NonNull NiceImageView imvUserAvatar, @NonNull LinearLayout llCarPageNo,
      @NonNull LinearLayout llEmptyCar, @NonNull LinearLayout llOpenPlusMember,
      @NonNull LinearLayout llServiceBlock, @NonNull LinearLayout llUserMemberContent,
      @NonNull RoundLinearLayout rlBgAction, @NonNull RoundLinearLayout rlBgCar,
      @NonNull PersonalFunc rlCar, @NonNull PersonalFunc rlCardManage,
      @NonNull PersonalFunc rlChargeOrder, @NonNull PersonalFunc rlCollection,
      @NonNull PersonalFunc rlDosingPackage, @NonNull PersonalFunc rlGuarantee,
      @NonNull PersonCount rlIntegral, @NonNull PersonalFunc rlInvoice,
      @NonNull RoundRelativeLayout rlMWallet, @NonNull RelativeLayout rlMyCarList,
      @NonNull PersonCount rlMyCoupon, @NonNull PersonalFunc rlMyFriend,
      @NonNull RelativeLayout rlOpenPlusMember, @NonNull PersonalFunc rlPile,
      @NonNull PersonalFunc rlRechargeCard, @NonNull PersonCount rlRevenueSharing,
      @NonNull PersonalFunc rlSetting, @NonNull RelativeLayout rlTitleCustomer,
      @NonNull RelativeLayout rlTitleMsg, @NonNull PersonalFunc rlTransactionRecord,
      @NonNull PersonCount rlWallet, @NonNull RoundTextView rtMsg,
      @NonNull RecyclerView rvMyCarList, @NonNull RoundTextView txvAddMyCar,
      @NonNull TextView txvCarCountInfo, @NonNull TextView txvMBlance, @NonNull TextView txvMeow,
      @NonNull TextView txvMyCarCouter, @NonNull TextView txvMyCarIndex,
      @NonNull TextView txvNoLab, @NonNull TextView txvPlusSave, @NonNull TextView txvPlusTitle,
      @NonNull TextView txvUsername, @NonNull View viewLine) {
    // Kept only to be returned by getRoot; the child fields below are not reached through it
    // again.
    this.rootView = rootView;
    this.btnMCode = btnMCode;
    this.btnMWallet = btnMWallet;
    this.imvMemberGrade = imvMemberGrade;
    this.imvMeowType = imvMeowType;
    this.imvMeowType0 = imvMeowType0;
    this.imvPlusLogo = imvPlusLogo;
    this.imvPlusMember = imvPlusMember;
    this.imvShareFriend = imvShareFriend;
    this.imvTag1 = imvTag1;
    this.imvTag2 = imvTag2;
    this.imvUserAvatar = imvUserAvatar;
    this.llCarPageNo = llCarPageNo;
    this.llEmptyCar = llEmptyCar;
    this.llOpenPlusMember = llOpenPlusMember;
    this.llServiceBlock = llServiceBlock;
    this.llUserMemberContent = llUserMemberContent;
    this.rlBgAction = rlBgAction;
    this.rlBgCar = rlBgCar;
    this.rlCar = rlCar;
    this.rlCardManage = rlCardManage;
    this.rlChargeOrder = rlChargeOrder;
    this.rlCollection = rlCollection;
    this.rlDosingPackage = rlDosingPackage;
    this.rlGuarantee = rlGuarantee;
    this.rlIntegral = rlIntegral;
    this.rlInvoice = rlInvoice;
    this.rlMWallet = rlMWallet;
    this.rlMyCarList = rlMyCarList;
    this.rlMyCoupon = rlMyCoupon;
    this.rlMyFriend = rlMyFriend;
    this.rlOpenPlusMember = rlOpenPlusMember;
    this.rlPile = rlPile;
    this.rlRechargeCard = rlRechargeCard;
    this.rlRevenueSharing = rlRevenueSharing;
    this.rlSetting = rlSetting;
    this.rlTitleCustomer = rlTitleCustomer;
    this.rlTitleMsg = rlTitleMsg;
    this.rlTransactionRecord = rlTransactionRecord;
    this.rlWallet = rlWallet;
    this.rtMsg = rtMsg;
    this.rvMyCarList = rvMyCarList;
    this.txvAddMyCar = txvAddMyCar;
    this.txvCarCountInfo = txvCarCountInfo;
    this.txvMBlance = txvMBlance;
    this.txvMeow = txvMeow;
    this.txvMyCarCouter = txvMyCarCouter;
    this.txvMyCarIndex = txvMyCarIndex;
    this.txvNoLab = txvNoLab;
    this.txvPlusSave = txvPlusSave;
    this.txvPlusTitle = txvPlusTitle;
    this.txvUsername = txvUsername;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind. The return type is narrowed from
    // ViewBinding's View to RelativeLayout, so callers get layout-specific methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentPersonalIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The inflated root therefore gets no layout parameters from a
    // container, and the caller has to add it to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag even when attachToParent is true. With a parent,
    // LayoutInflater uses it only to build the root's layout parameters, and with false it returns
    // the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_personal_index, parent, false);
    // Attaching is done by hand after inflation, so the view added is the layout root. A true flag
    // requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after the root has been added to the parent. If bind throws here, the root is
    // already attached to that parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null. If, say, both llEmptyCar and rlPile
    // are missing, only llEmptyCar's id reaches the error message.
    missingId: {
      // id is assigned before each search, so whenever a break fires it still holds the id of the
      // view that was not found.
      id = R.id.btnMCode;
      // The generic lookup returns whatever view has this id, and the assignment casts it to the
      // local's type. A view with the right id but the wrong class therefore fails here with a
      // ClassCastException rather than the missing-view error.
      LinearLayout btnMCode = ViewBindings.findChildViewById(rootView, id);
      if (btnMCode == null) {
        break missingId;
      }

      id = R.id.btnMWallet;
      RoundTextView btnMWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnMWallet == null) {
        break missingId;
      }

      id = R.id.imvMemberGrade;
      ImageView imvMemberGrade = ViewBindings.findChildViewById(rootView, id);
      if (imvMemberGrade == null) {
        break missingId;
      }

      id = R.id.imvMeowType;
      ImageView imvMeowType = ViewBindings.findChildViewById(rootView, id);
      if (imvMeowType == null) {
        break missingId;
      }

      id = R.id.imvMeowType0;
      TextView imvMeowType0 = ViewBindings.findChildViewById(rootView, id);
      if (imvMeowType0 == null) {
        break missingId;
      }

      id = R.id.imvPlusLogo;
      ImageView imvPlusLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvPlusLogo == null) {
        break missingId;
      }

      id = R.id.imvPlusMember;
      ImageView imvPlusMember = ViewBindings.findChildViewById(rootView, id);
      if (imvPlusMember == null) {
        break missingId;
      }

      id = R.id.imvShareFriend;
      ImageView imvShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (imvShareFriend == null) {
        break missingId;
      }

      id = R.id.imvTag1;
      ImageView imvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (imvTag1 == null) {
        break missingId;
      }

      id = R.id.imvTag2;
      ImageView imvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (imvTag2 == null) {
        break missingId;
      }

      id = R.id.imvUserAvatar;
      NiceImageView imvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvUserAvatar == null) {
        break missingId;
      }

      // From here the lookups move from images to layout containers; each still has the same null
      // check, so none of these views is optional.
      id = R.id.llCarPageNo;
      LinearLayout llCarPageNo = ViewBindings.findChildViewById(rootView, id);
      if (llCarPageNo == null) {
        break missingId;
      }

      id = R.id.llEmptyCar;
      LinearLayout llEmptyCar = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyCar == null) {
        break missingId;
      }

      id = R.id.llOpenPlusMember;
      LinearLayout llOpenPlusMember = ViewBindings.findChildViewById(rootView, id);
      if (llOpenPlusMember == null) {
        break missingId;
      }

      id = R.id.llServiceBlock;
      LinearLayout llServiceBlock = ViewBindings.findChildViewById(rootView, id);
      if (llServiceBlock == null) {
        break missingId;
      }

      id = R.id.llUserMemberContent;
      LinearLayout llUserMemberContent = ViewBindings.findChildViewById(rootView, id);
      if (llUserMemberContent == null) {
        break missingId;
      }

      id = R.id.rlBgAction;
      RoundLinearLayout rlBgAction = ViewBindings.findChildViewById(rootView, id);
      if (rlBgAction == null) {
        break missingId;
      }

      id = R.id.rlBgCar;
      RoundLinearLayout rlBgCar = ViewBindings.findChildViewById(rootView, id);
      if (rlBgCar == null) {
        break missingId;
      }

      // The PersonalFunc entries are looked up by their own ids one by one; a missing one among
      // them stops the sequence just like any other view.
      id = R.id.rlCar;
      PersonalFunc rlCar = ViewBindings.findChildViewById(rootView, id);
      if (rlCar == null) {
        break missingId;
      }

      id = R.id.rlCardManage;
      PersonalFunc rlCardManage = ViewBindings.findChildViewById(rootView, id);
      if (rlCardManage == null) {
        break missingId;
      }

      id = R.id.rlChargeOrder;
      PersonalFunc rlChargeOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeOrder == null) {
        break missingId;
      }

      id = R.id.rlCollection;
      PersonalFunc rlCollection = ViewBindings.findChildViewById(rootView, id);
      if (rlCollection == null) {
        break missingId;
      }

      id = R.id.rlDosingPackage;
      PersonalFunc rlDosingPackage = ViewBindings.findChildViewById(rootView, id);
      if (rlDosingPackage == null) {
        break missingId;
      }

      id = R.id.rlGuarantee;
      PersonalFunc rlGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (rlGuarantee == null) {
        break missingId;
      }

      // The first PersonCount lookup, interleaved with PersonalFunc ones in alphabetical id order
      // rather than grouped by type.
      id = R.id.rlIntegral;
      PersonCount rlIntegral = ViewBindings.findChildViewById(rootView, id);
      if (rlIntegral == null) {
        break missingId;
      }

      id = R.id.rlInvoice;
      PersonalFunc rlInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoice == null) {
        break missingId;
      }

      id = R.id.rlMWallet;
      RoundRelativeLayout rlMWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlMWallet == null) {
        break missingId;
      }

      id = R.id.rlMyCarList;
      RelativeLayout rlMyCarList = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCarList == null) {
        break missingId;
      }

      id = R.id.rlMyCoupon;
      PersonCount rlMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCoupon == null) {
        break missingId;
      }

      id = R.id.rlMyFriend;
      PersonalFunc rlMyFriend = ViewBindings.findChildViewById(rootView, id);
      if (rlMyFriend == null) {
        break missingId;
      }

      id = R.id.rlOpenPlusMember;
      RelativeLayout rlOpenPlusMember = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenPlusMember == null) {
        break missingId;
      }

      id = R.id.rlPile;
      PersonalFunc rlPile = ViewBindings.findChildViewById(rootView, id);
      if (rlPile == null) {
        break missingId;
      }

      id = R.id.rlRechargeCard;
      PersonalFunc rlRechargeCard = ViewBindings.findChildViewById(rootView, id);
      if (rlRechargeCard == null) {
        break missingId;
      }

      id = R.id.rlRevenueSharing;
      PersonCount rlRevenueSharing = ViewBindings.findChildViewById(rootView, id);
      if (rlRevenueSharing == null) {
        break missingId;
      }

      id = R.id.rlSetting;
      PersonalFunc rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rlTitleCustomer;
      RelativeLayout rlTitleCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleCustomer == null) {
        break missingId;
      }

      id = R.id.rlTitleMsg;
      RelativeLayout rlTitleMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleMsg == null) {
        break missingId;
      }

      id = R.id.rlTransactionRecord;
      PersonalFunc rlTransactionRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlTransactionRecord == null) {
        break missingId;
      }

      id = R.id.rlWallet;
      PersonCount rlWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlWallet == null) {
        break missingId;
      }

      id = R.id.rtMsg;
      RoundTextView rtMsg = ViewBindings.findChildViewById(rootView, id);
      if (rtMsg == null) {
        break missingId;
      }

      // The list view is found like any other child; its items are not inspected and an empty list
      // is still a successful lookup.
      id = R.id.rvMyCarList;
      RecyclerView rvMyCarList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCarList == null) {
        break missingId;
      }

      id = R.id.txvAddMyCar;
      RoundTextView txvAddMyCar = ViewBindings.findChildViewById(rootView, id);
      if (txvAddMyCar == null) {
        break missingId;
      }

      id = R.id.txvCarCountInfo;
      TextView txvCarCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvCarCountInfo == null) {
        break missingId;
      }

      id = R.id.txvMBlance;
      TextView txvMBlance = ViewBindings.findChildViewById(rootView, id);
      if (txvMBlance == null) {
        break missingId;
      }

      id = R.id.txvMeow;
      TextView txvMeow = ViewBindings.findChildViewById(rootView, id);
      if (txvMeow == null) {
        break missingId;
      }

      id = R.id.txvMyCarCouter;
      TextView txvMyCarCouter = ViewBindings.findChildViewById(rootView, id);
      if (txvMyCarCouter == null) {
        break missingId;
      }

      id = R.id.txvMyCarIndex;
      TextView txvMyCarIndex = ViewBindings.findChildViewById(rootView, id);
      if (txvMyCarIndex == null) {
        break missingId;
      }

      id = R.id.txvNoLab;
      TextView txvNoLab = ViewBindings.findChildViewById(rootView, id);
      if (txvNoLab == null) {
        break missingId;
      }

      id = R.id.txvPlusSave;
      TextView txvPlusSave = ViewBindings.findChildViewById(rootView, id);
      if (txvPlusSave == null) {
        break missingId;
      }

      id = R.id.txvPlusTitle;
      TextView txvPlusTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvPlusTitle == null) {
        break missingId;
      }

      id = R.id.txvUsername;
      TextView txvUsername = ViewBindings.findChildViewById(rootView, id);
      if (txvUsername == null) {
        break missingId;
      }

      // Last lookup. Reaching the statement after it means every required id was present in the
      // tree under rootView.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast of rootView happens only here. The arguments must stay in constructor-parameter
      // order, and the result is returned straight out of the labelled block, so the code after
      // the block runs only on a break.
      return new FragmentPersonalIndexBinding((RelativeLayout) rootView, btnMCode, btnMWallet,
          imvMemberGrade, imvMeowType, imvMeowType0, imvPlusLogo, imvPlusMember, imvShareFriend,
          imvTag1, imvTag2, imvUserAvatar, llCarPageNo, llEmptyCar, llOpenPlusMember,
          llServiceBlock, llUserMemberContent, rlBgAction, rlBgCar, rlCar, rlCardManage,
          rlChargeOrder, rlCollection, rlDosingPackage, rlGuarantee, rlIntegral, rlInvoice,
          rlMWallet, rlMyCarList, rlMyCoupon, rlMyFriend, rlOpenPlusMember, rlPile, rlRechargeCard,
          rlRevenueSharing, rlSetting, rlTitleCustomer, rlTitleMsg, rlTransactionRecord, rlWallet,
          rtMsg, rvMyCarList, txvAddMyCar, txvCarCountInfo, txvMBlance, txvMeow, txvMyCarCouter,
          txvMyCarIndex, txvNoLab, txvPlusSave, txvPlusTitle, txvUsername, viewLine);
    }
    // This point is reached only through a break, so id holds the first missing view's id.
    // getResourceName turns it into the full package:type/entry form, for example
    // "com.prilelor.newenergyandroid:id/btnMCode" when btnMCode is missing. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resolved resource name. A NullPointerException
    // is thrown instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
