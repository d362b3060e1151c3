/*
 * Keeps a clear button in the right compound drawable slot of an AppCompatEditText. A single
 * TextWatcher added in init refreshes the icon and forwards onTextChanged and afterTextChanged to
 * the one listener given to setOnTextChangedListener; onFocusChanged refreshes the icon as well,
 * so it follows both text and focus. onTouchEvent checks whether a finger lifted over the shown
 * icon and then empties the text, which runs the watcher again and hides the icon.
 */
package com.prilelor.newenergyandroid.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.ReplacementTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.prilelor.newenergyandroid.R;

/**
 * An EditText that shows a delete icon at its right end while it has focus and text; tapping the
 * icon clears the text. Text changes are also reported to an {@link OnTextChangedListener}.
 */
public class EditTextWithDel extends AppCompatEditText {

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    private Drawable deleteDrawable;
    private OnTextChangedListener onTextChangedListener;

    public EditTextWithDel(Context context) {
        super(context);
        init(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // setCompoundDrawables draws a drawable with the bounds it already has, so the bounds are
        // set here once to the intrinsic size; the hit test in onTouchEvent also reads this width.
        deleteDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_delete_small);
        if (deleteDrawable != null) {
            deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(), deleteDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including setText("") from a tap on the icon, so the icon is
                // updated before the listener hears of the change.
                updateDeleteIcon();
                if (onTextChangedListener != null) {
                    onTextChangedListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChangedListener != null) {
                    onTextChangedListener.afterTextChanged(s);
                }
            }
        });
    }

    /** The field itself: this view is the EditText. */
    public EditText getEditText() {
        return this;
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        onTextChangedListener = listener;
    }

    public void setMaxLength(int maxLength) {
        // Replaces every input filter with this single length cap, so any filter set earlier, for
        // example by maxLength in layout XML, is dropped.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /** Shows lower-case letters as upper case (the text itself is kept as typed). */
    public void setTransInformation() {
        // ReplacementTransformationMethod swaps each char found in getOriginal for the char at the
        // same index in getReplacement, so both arrays must stay the same length and aligned: 'c'
        // at index 2 shows as 'C'.
        setTransformationMethod(new ReplacementTransformationMethod() {
            private final char[] lower = "abcdefghijklmnopqrstuvwxyz".toCharArray();
            private final char[] upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

            @Override
            protected char[] getOriginal() {
                return lower;
            }

            @Override
            protected char[] getReplacement() {
                return upper;
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        // With no icon loaded nothing is changed; this also covers any call made before init has
        // loaded it.
        if (deleteDrawable == null) return;
        Drawable[] drawables = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        // Only the right slot changes; the left, top and bottom drawables are passed back as they
        // were.
        setCompoundDrawables(drawables[0], drawables[1], show ? deleteDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fires only when a finger lifts while the right slot holds the delete icon itself. The
        // hit zone is the icon's width inside the right padding: width 600, right padding 20 and
        // an icon 48 wide give x >= 532.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == deleteDrawable
                && deleteDrawable != null
                && event.getX() >= getWidth() - getPaddingRight() - deleteDrawable.getBounds().width()) {
            setText("");
            // Returning true skips super.onTouchEvent for this lift.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
