/*
 * Binds the item_test_company_item layout, whose root is a RoundRelativeLayout with six required
 * children. The children are an ImageView, a LinearLayout, a nested RoundRelativeLayout and three
 * TextViews. inflate builds the view tree and always passes its root to bind. bind resolves each
 * child by id in a fixed order and builds the instance only when all six exist. Otherwise it
 * throws, naming the first missing id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;

public final class ItemTestCompanyItemBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView imvChoiceInvoice;

  /**
   * Declared as a LinearLayout, so the view with this id in the layout must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout layoutNum;

  /**
   * Looked up among the root's descendants by id, so it is a separate view from the
   * RoundRelativeLayout returned by getRoot.
   */
  @NonNull
  public final RoundRelativeLayout rlRoot;

  @NonNull
  public final TextView txvItem;

  @NonNull
  public final TextView txvNum;

  @NonNull
  public final TextView txvNumUn;

  private ItemTestCompanyItemBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView imvChoiceInvoice, @NonNull LinearLayout layoutNum,
      @NonNull RoundRelativeLayout rlRoot, @NonNull TextView txvItem, @NonNull TextView txvNum,
      @NonNull TextView txvNumUn) {
    this.rootView = rootView;
    this.imvChoiceInvoice = imvChoiceInvoice;
    this.layoutNum = layoutNum;
    this.rlRoot = rlRoot;
    this.txvItem = txvItem;
    this.txvNum = txvNum;
    this.txvNumUn = txvNumUn;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned root is the layout's own root for bind. Attachment
   * happens through addView only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ItemTestCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestCompanyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is imvChoiceInvoice, layoutNum, rlRoot, txvItem, txvNum, txvNumUn. Because id is
    // assigned before each search, a break leaves it on the first missing view. For example, if
    // txvNum is missing, the message names txvNum and txvNumUn is not checked.
    missingId: {
      id = R.id.imvChoiceInvoice;
      ImageView imvChoiceInvoice = ViewBindings.findChildViewById(rootView, id);
      if (imvChoiceInvoice == null) {
        break missingId;
      }

      id = R.id.layoutNum;
      LinearLayout layoutNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutNum == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RoundRelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.txvItem;
      TextView txvItem = ViewBindings.findChildViewById(rootView, id);
      if (txvItem == null) {
        break missingId;
      }

      id = R.id.txvNum;
      TextView txvNum = ViewBindings.findChildViewById(rootView, id);
      if (txvNum == null) {
        break missingId;
      }

      id = R.id.txvNumUn;
      TextView txvNumUn = ViewBindings.findChildViewById(rootView, id);
      if (txvNumUn == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The root cast throws ClassCastException if the
      // inflated root is not a RoundRelativeLayout.
      return new ItemTestCompanyItemBinding((RoundRelativeLayout) rootView, imvChoiceInvoice,
          layoutNum, rlRoot, txvItem, txvNum, txvNumUn);
    }
    // The id still held from the failed step is turned into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
