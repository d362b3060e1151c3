/*
 * Builds a typed holder for the green_load_more layout: a FrameLayout root plus seven children,
 * namely three FrameLayout containers, one LinearLayout, a ProgressBar and two TextViews. The
 * inflate overloads inflate the layout and pass the root to bind, which can also wrap an existing
 * view. bind resolves the seven children by ID in a fixed order. It builds the instance only if
 * all of them are found; otherwise it throws a NullPointerException naming the first missing ID.
 * The binding only holds references, and any showing or hiding of these views is left to the
 * caller.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class GreenLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names are the snake_case IDs turned into camelCase, so R.id.load_more_load_complete_view
   * is bound to loadMoreLoadCompleteView; renaming an ID in the layout changes both the constant
   * and the field name.
   */
  @NonNull
  public final FrameLayout loadMoreLoadCompleteView;

  @NonNull
  public final FrameLayout loadMoreLoadEndView;

  @NonNull
  public final FrameLayout loadMoreLoadFailView;

  @NonNull
  public final LinearLayout loadMoreLoadingView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Private, so bind is the only source of instances. Three parameters in a row are FrameLayout
   * and two are TextView, so the argument order at the call in bind must match this list exactly.
   */
  private GreenLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadMoreLoadCompleteView, @NonNull FrameLayout loadMoreLoadEndView,
      @NonNull FrameLayout loadMoreLoadFailView, @NonNull LinearLayout loadMoreLoadingView,
      @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the root; when attachToParent is true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.green_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenLoadMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure below can name the missing view.
    int id;
    // Labeled block: each null lookup records its ID and breaks to the throw after the block, so
    // only the first missing view in this order is reported.
    missingId: {
      // findChildViewById searches only below rootView, so these IDs must sit on nested views; the
      // generic result is cast to the declared type and throws ClassCastException on a mismatch.
      FrameLayout loadMoreLoadCompleteView = ViewBindings.findChildViewById(rootView, R.id.load_more_load_complete_view);
      if (loadMoreLoadCompleteView == null) {
        id = R.id.load_more_load_complete_view;
        break missingId;
      }
      FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, R.id.load_more_load_end_view);
      if (loadMoreLoadEndView == null) {
        id = R.id.load_more_load_end_view;
        break missingId;
      }
      FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, R.id.load_more_load_fail_view);
      if (loadMoreLoadFailView == null) {
        id = R.id.load_more_load_fail_view;
        break missingId;
      }
      LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, R.id.load_more_loading_view);
      if (loadMoreLoadingView == null) {
        id = R.id.load_more_loading_view;
        break missingId;
      }
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, R.id.loading_progress);
      if (loadingProgress == null) {
        id = R.id.loading_progress;
        break missingId;
      }
      TextView loadingText = ViewBindings.findChildViewById(rootView, R.id.loading_text);
      if (loadingText == null) {
        id = R.id.loading_text;
        break missingId;
      }
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, R.id.tv_prompt);
      if (tvPrompt == null) {
        id = R.id.tv_prompt;
        break missingId;
      }
      // The root cast throws ClassCastException if the layout root is not a FrameLayout, and it is
      // reached only when all seven lookups succeed.
      return new GreenLoadMoreBinding((FrameLayout) rootView, loadMoreLoadCompleteView,
          loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView, loadingProgress,
          loadingText, tvPrompt);
    }
    // The name is in "package:type/entry" form, so a missing tv_prompt yields a message ending in
    // ":id/tv_prompt"; an ID that cannot be resolved makes getResourceName throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
