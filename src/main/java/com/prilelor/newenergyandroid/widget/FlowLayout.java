/*
 * onMeasure and onLayout run the same row-wrapping walk over the visible children, the first to
 * size the layout and the second to place them, so both must keep the same wrap rule or children
 * land outside the measured height. With an adapter set, rebuild creates or rebinds the child
 * views; it runs from setAdapter and from the adapter's whole-data change notice through observer.
 * The click listeners added in rebuild send taps to onItemClick, which hands them back to the
 * adapter.
 */
package com.prilelor.newenergyandroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.ui.adapter.FlowAdapter;

/**
 * Lays its children out left to right, wrapping to a new row when a child no longer fits;
 * {@link #setDividerSpace} (or app:flow_divider_space in the layout) is the gap between children
 * and between rows. The children are the
 * layout's own, or, once an adapter is set, one view per adapter item. Tapping an item view
 * checks or unchecks it in the adapter: one item at a time ({@link #CHECK_TYPE_SINGLE}, the
 * default) or any number ({@link #CHECK_TYPE_MULTI}).
 */
public class FlowLayout extends ViewGroup {

    public static final int CHECK_TYPE_MULTI = 0;
    public static final int CHECK_TYPE_SINGLE = 1;

    /**
     * Any value other than CHECK_TYPE_MULTI acts as single choice, since onItemClick only tests
     * for MULTI.
     */
    private int checkType = CHECK_TYPE_SINGLE;
    private int dividerSpace;
    private FlowAdapter<?> adapter;

    /**
     * Only onChanged is overridden, so only the adapter's whole-data notice rebuilds the children.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads flow_divider_space; the other two leave dividerSpace at 0
        // until setDividerSpace is called.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        dividerSpace = ta.getDimensionPixelSize(R.styleable.FlowLayout_flow_divider_space, 0);
        ta.recycle();
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    /** In pixels. */
    public void setDividerSpace(int dividerSpace) {
        this.dividerSpace = dividerSpace;
        requestLayout();
    }

    public FlowAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(FlowAdapter<?> adapter) {
        // The old adapter is detached first so its later notices no longer rebuild this layout;
        // removeAllViews drops the views made for it, and with null the layout ends up empty.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        removeAllViews();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            rebuild();
        }
    }

    private void rebuild() {
        if (adapter == null) return;
        int count = adapter.getCount();
        // Views are recreated only when the item count differs from the child count; with the same
        // count the existing views are just rebound. Each click listener keeps the index it was
        // made with, which stays right because any change of count recreates them all.
        if (getChildCount() != count) {
            removeAllViews();
            for (int i = 0; i < count; i++) {
                View child = adapter.onCreateView();
                final int position = i;
                child.setOnClickListener(v -> onItemClick(v, position));
                addView(child);
            }
        }
        for (int i = 0; i < count; i++) {
            bind(adapter, getChildAt(i), i);
        }
    }

    /**
     * Generic helper that captures the adapter's item type, so the result of getItem can be passed
     * to onBindView, which a FlowAdapter<?> reference cannot do directly.
     */
    private static <T> void bind(FlowAdapter<T> adapter, View view, int position) {
        adapter.onBindView(view, adapter.getItem(position), adapter.isChecked(position));
    }

    private void onItemClick(View view, int position) {
        FlowAdapter<?> current = adapter;
        if (current == null) return;
        // The second argument is true for single choice and false for CHECK_TYPE_MULTI.
        current.toggle(position, checkType != CHECK_TYPE_MULTI);
        current.onItemClick(view, position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width there is no limit, so every child stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > 0 keeps the first child of a row on that row even when it is wider than
            // maxWidth, so no row is ever empty. With maxWidth 300, divider 10 and children 120
            // wide: the first ends at 120, the second starts at 130 and ends at 250, and the third
            // would end at 380, so it wraps.
            if (x > 0 && x + childWidth > maxWidth) {
                y += rowHeight + dividerSpace;
                x = 0;
                rowHeight = 0;
            }
            x += childWidth;
            // usedWidth is taken before the divider is added, so the trailing gap of the widest
            // row is not counted.
            usedWidth = Math.max(usedWidth, x);
            x += dividerSpace;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the result within an AT_MOST limit and returns the given size under
        // EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as onMeasure, applied to the width the layout actually received.
            if (x > 0 && x + childWidth > maxWidth) {
                y += rowHeight + dividerSpace;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = getPaddingTop() + y + lp.topMargin;
            // Margins set the offset of the child but not its own bounds, so right and bottom come
            // from the measured size alone.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth + dividerSpace;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Keeps the MarginLayoutParams casts in onMeasure and onLayout valid; any other params are
        // converted through generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
