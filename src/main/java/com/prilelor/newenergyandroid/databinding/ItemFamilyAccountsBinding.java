/*
 * Binds the item_family_accounts layout: a RelativeLayout root with an ImageView, two TextViews
 * and three RoundTextView children, all required. inflate builds the layout and hands the root to
 * bind. bind resolves each child in field order and throws at the first absent id. Only after all
 * six are found is the root cast and the binding built, so every field is non-null once an
 * instance exists.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ItemFamilyAccountsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the root is not repeated as a named field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind; if it is absent the exception names it and no later child is checked.
   */
  @NonNull
  public final ImageView imvAccountHeader;

  @NonNull
  public final TextView txvFamilyAuthority;

  @NonNull
  public final TextView txvFamilyName;

  /**
   * This and the next two fields require the layout to use the RoundTextView class at their ids. A
   * plain TextView there fails the cast at the assignment in bind.
   */
  @NonNull
  public final RoundTextView txvIsAdmin;

  @NonNull
  public final RoundTextView txvIsMe;

  @NonNull
  public final RoundTextView txvRelationship;

  /**
   * Private, so bind is the only way to build one, with arguments in lookup order.
   */
  private ItemFamilyAccountsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvAccountHeader, @NonNull TextView txvFamilyAuthority,
      @NonNull TextView txvFamilyName, @NonNull RoundTextView txvIsAdmin,
      @NonNull RoundTextView txvIsMe, @NonNull RoundTextView txvRelationship) {
    this.rootView = rootView;
    this.imvAccountHeader = imvAccountHeader;
    this.txvFamilyAuthority = txvFamilyAuthority;
    this.txvFamilyName = txvFamilyName;
    this.txvIsAdmin = txvIsAdmin;
    this.txvIsMe = txvIsMe;
    this.txvRelationship = txvRelationship;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and, if requested, added with addView afterwards, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_family_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyAccountsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.imvAccountHeader;
      ImageView imvAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (imvAccountHeader == null) {
        break missingId;
      }

      id = R.id.txvFamilyAuthority;
      TextView txvFamilyAuthority = ViewBindings.findChildViewById(rootView, id);
      if (txvFamilyAuthority == null) {
        break missingId;
      }

      id = R.id.txvFamilyName;
      TextView txvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (txvFamilyName == null) {
        break missingId;
      }

      // Assigning the generic lookup result to RoundTextView inserts a cast, so a view of another
      // class with this id throws ClassCastException here.
      id = R.id.txvIsAdmin;
      RoundTextView txvIsAdmin = ViewBindings.findChildViewById(rootView, id);
      if (txvIsAdmin == null) {
        break missingId;
      }

      id = R.id.txvIsMe;
      RoundTextView txvIsMe = ViewBindings.findChildViewById(rootView, id);
      if (txvIsMe == null) {
        break missingId;
      }

      id = R.id.txvRelationship;
      RoundTextView txvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (txvRelationship == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all six lookups, so missing children
      // are reported before a root of the wrong class.
      return new ItemFamilyAccountsBinding((RelativeLayout) rootView, imvAccountHeader,
          txvFamilyAuthority, txvFamilyName, txvIsAdmin, txvIsMe, txvRelationship);
    }
    // id holds the failed id. For example, if the first three children are found and txvIsAdmin is
    // absent, the message names txvIsAdmin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
