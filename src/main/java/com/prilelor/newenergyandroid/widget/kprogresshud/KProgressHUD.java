package com.prilelor.newenergyandroid.widget.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilelor.newenergyandroid.databinding.KprogresshudHudBinding;

/**
 * A loading box over the screen (kprogresshud_hud): a spinner or a custom view, with an optional
 * label and details line. Built with {@link #create}, set up with the chained setters, then
 * {@link #show()}n and {@link #dismiss()}ed.
 */
public class KProgressHUD {

    public enum Style {
        /** An endless spinner. */
        CR_INDETERMINATE
    }

    private final Dialog dialog;
    private final KprogresshudHudBinding binding;

    public KProgressHUD(Context context) {
        binding = KprogresshudHudBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        setLabel(null);
        setDetailsLabel(null);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        binding.image.setVisibility(View.GONE);
        return setCustomView(new ProgressBar(binding.getRoot().getContext()));
    }

    /** Shows view in place of the spinner. */
    public KProgressHUD setCustomView(View view) {
        binding.container.removeAllViews();
        binding.container.addView(view);
        return this;
    }

    public KProgressHUD setLabel(String label) {
        return setText(binding.label, label);
    }

    public KProgressHUD setDetailsLabel(String detailsLabel) {
        return setText(binding.detailsLabel, detailsLabel);
    }

    private KProgressHUD setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    /** How much the screen behind darkens, 0 (not at all) to 1. */
    public KProgressHUD setDimAmount(float dimAmount) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(dimAmount);
        }
        return this;
    }

    /** The box's colour. */
    public KProgressHUD setBackgroundColor(int color) {
        binding.getRoot().setBaseColor(color);
        return this;
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
