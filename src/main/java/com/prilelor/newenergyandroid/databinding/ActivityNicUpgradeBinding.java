/*
 * Binds the views of the activity_nic_upgrade layout, whose root is a LinearLayout, to typed
 * fields that are never null. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order and calls the private constructor
 * only after every lookup has succeeded. If a child is missing, the lookup stops at that child and
 * throws a NullPointerException that names its id. rootMain is not looked up; it is the root
 * itself, cast to LinearLayout.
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * All fields are final and are set once, when bind builds the instance, so callers can read the
 * public view fields directly.
 */
public final class ActivityNicUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contentTopLine2;

  @NonNull
  public final ImageView imvUpgradeIcon;

  @NonNull
  public final CircularProgressBar pgbUpgrade;

  @NonNull
  public final RelativeLayout rlUpgradeProgress;

  /**
   * rootMain holds the same object as rootView, so it is a public alias of what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final TextView txvUpdateContent;

  @NonNull
  public final TextView txvUpgradeClose;

  @NonNull
  public final TextView txvUpgradeProgress;

  @NonNull
  public final RoundTextView txvUpgradeStart;

  @NonNull
  public final TextView txvUpgradeState;

  @NonNull
  public final TextView txvUpgradeTips;

  @NonNull
  public final TextView txvUpgradeVersion;

  /**
   * The constructor is private so that bind is the only way to make an instance, and every
   * argument it receives has already passed a null check.
   */
  private ActivityNicUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull View contentTopLine2, @NonNull ImageView imvUpgradeIcon,
      @NonNull CircularProgressBar pgbUpgrade, @NonNull RelativeLayout rlUpgradeProgress,
      @NonNull LinearLayout rootMain, @NonNull TextView txvUpdateContent,
      @NonNull TextView txvUpgradeClose, @NonNull TextView txvUpgradeProgress,
      @NonNull RoundTextView txvUpgradeStart, @NonNull TextView txvUpgradeState,
      @NonNull TextView txvUpgradeTips, @NonNull TextView txvUpgradeVersion) {
    this.rootView = rootView;
    this.contentTopLine2 = contentTopLine2;
    this.imvUpgradeIcon = imvUpgradeIcon;
    this.pgbUpgrade = pgbUpgrade;
    this.rlUpgradeProgress = rlUpgradeProgress;
    this.rootMain = rootMain;
    this.txvUpdateContent = txvUpdateContent;
    this.txvUpgradeClose = txvUpgradeClose;
    this.txvUpgradeProgress = txvUpgradeProgress;
    this.txvUpgradeStart = txvUpgradeStart;
    this.txvUpgradeState = txvUpgradeState;
    this.txvUpgradeTips = txvUpgradeTips;
    this.txvUpgradeVersion = txvUpgradeVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the inflater has no parent to build layout params from, so
    // the root's layout attributes have no effect until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root instead of the parent, and
    // bind needs that root; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_nic_upgrade, parent, false);
    // Attaching is done by hand after inflation, so parent must not be null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block and skips the return, going straight to the error path
    // below with id still set to the lookup that failed.
    missingId: {
      id = R.id.contentTopLine2;
      View contentTopLine2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTopLine2 == null) {
        break missingId;
      }

      id = R.id.imvUpgradeIcon;
      // findChildViewById is generic, so its result is cast at this assignment; a view with this
      // id but of another class throws ClassCastException instead of being reported as missing.
      ImageView imvUpgradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvUpgradeIcon == null) {
        break missingId;
      }

      id = R.id.pgbUpgrade;
      CircularProgressBar pgbUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (pgbUpgrade == null) {
        break missingId;
      }

      id = R.id.rlUpgradeProgress;
      RelativeLayout rlUpgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlUpgradeProgress == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by a cast instead; a
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.id.txvUpdateContent;
      TextView txvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (txvUpdateContent == null) {
        break missingId;
      }

      id = R.id.txvUpgradeClose;
      TextView txvUpgradeClose = ViewBindings.findChildViewById(rootView, id);
      if (txvUpgradeClose == null) {
        break missingId;
      }

      id = R.id.txvUpgradeProgress;
      TextView txvUpgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (txvUpgradeProgress == null) {
        break missingId;
      }

      id = R.id.txvUpgradeStart;
      RoundTextView txvUpgradeStart = ViewBindings.findChildViewById(rootView, id);
      if (txvUpgradeStart == null) {
        break missingId;
      }

      id = R.id.txvUpgradeState;
      TextView txvUpgradeState = ViewBindings.findChildViewById(rootView, id);
      if (txvUpgradeState == null) {
        break missingId;
      }

      id = R.id.txvUpgradeTips;
      TextView txvUpgradeTips = ViewBindings.findChildViewById(rootView, id);
      if (txvUpgradeTips == null) {
        break missingId;
      }

      id = R.id.txvUpgradeVersion;
      TextView txvUpgradeVersion = ViewBindings.findChildViewById(rootView, id);
      if (txvUpgradeVersion == null) {
        break missingId;
      }

      // This line is reached only when all eleven child lookups returned a view.
      return new ActivityNicUpgradeBinding((LinearLayout) rootView, contentTopLine2, imvUpgradeIcon,
          pgbUpgrade, rlUpgradeProgress, rootMain, txvUpdateContent, txvUpgradeClose,
          txvUpgradeProgress, txvUpgradeStart, txvUpgradeState, txvUpgradeTips, txvUpgradeVersion);
    }
    // Example: if txvUpgradeClose is absent, the first five lookups succeed, id holds
    // R.id.txvUpgradeClose, and getResourceName turns it into a package:id/entry name for the
    // message; the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not an exception specific to layouts, so any code
    // that catches it has to match that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
