/*
 * Lays out a capped list of cells made by the adapter as equal squares. setAdapter rebuilds the
 * children, offers each old cell back to the adapter by index for reuse, and binds each cell's
 * click to its position. onMeasure then picks the column count and cell size from the child count
 * and the width, and onLayout places the cells row by row, mirrored for right-to-left layouts.
 * mColumns and mCellSize are shared between the two, so onLayout depends on the last onMeasure.
 */
package com.video.videochat.view.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine square pictures: one picture takes two thirds of the width, four pictures
 * form a 2 x 2 grid, any other count fills rows of three. The cells come from a NineGridAdapter,
 * which may reuse the view it is handed.
 */
public class NineGridView extends ViewGroup {

    public interface NineGridAdapter<T> {
        int getCount();

        T getItem(int position);

        View getView(int position, View itemView);
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }

    private static final int MAX_COUNT = 9;

    /**
     * 4dp converted to pixels once, for example 12 px at a density of 3.
     */
    private final int mSpacing;
    private final List<View> mImageViews = new ArrayList<>();
    private NineGridAdapter<?> mAdapter;
    private OnImageClickListener mOnImageClickListener;
    private int mColumns = 3;
    private int mCellSize = 0;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4f, context.getResources().getDisplayMetrics());
    }

    public void setAdapter(NineGridAdapter<?> adapter) {
        mAdapter = adapter;
        // The snapshot is taken before clearing, so old cells can be handed back by index.
        List<View> oldViews = new ArrayList<>(mImageViews);
        removeAllViews();
        mImageViews.clear();
        // A null adapter just empties the grid; more than nine items are cut to nine.
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            View view = adapter.getView(i, i < oldViews.size() ? oldViews.get(i) : null);
            // A returned view may still be attached elsewhere, and addView refuses a child that
            // already has a parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            final int position = i;
            // The listener field is read at click time, so a listener set after setAdapter still
            // works.
            view.setOnClickListener(v -> {
                if (mOnImageClickListener != null) {
                    mOnImageClickListener.onImageClick(position, v);
                }
            });
            addView(view);
            mImageViews.add(view);
        }
        requestLayout();
    }

    public NineGridAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mOnImageClickListener = listener;
    }

    /** The cell views in adapter order. */
    public List<View> getImageViews() {
        // The field itself is returned, not a copy, so it reflects later setAdapter calls.
        return mImageViews;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is used; the height always comes from the row count.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int count = mImageViews.size();
        // With an empty grid or no room left, only the padding is measured.
        if (count == 0 || innerWidth <= 0) {
            setMeasuredDimension(width, getPaddingTop() + getPaddingBottom());
            return;
        }
        if (count == 1) {
            mColumns = 1;
            // Example: an inner width of 300 px gives one 200 px cell.
            mCellSize = innerWidth * 2 / 3;
        } else {
            // Four cells use two columns at the same one-third size, so the 2 x 2 grid spans about
            // two thirds of the width. Example: 300 px with 12 px spacing gives (300 - 24) / 3 =
            // 92 px cells.
            mColumns = count == 4 ? 2 : 3;
            mCellSize = (innerWidth - mSpacing * 2) / 3;
        }
        // Ceiling division: 5 cells in 3 columns give (5 + 2) / 3 = 2 rows.
        int rows = (count + mColumns - 1) / mColumns;
        int cellSpec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
        for (View view : mImageViews) {
            view.measure(cellSpec, cellSpec);
        }
        // Example: two rows of 92 px with 12 px spacing give 196 px plus padding.
        int height = rows * mCellSize + (rows - 1) * mSpacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int count = mImageViews.size();
        for (int i = 0; i < count; i++) {
            int row = i / mColumns;
            int column = i % mColumns;
            int offset = column * (mCellSize + mSpacing);
            // In RTL the offset is measured from the right padding edge, so the first cell sits on
            // the right.
            int left = rtl ? getWidth() - getPaddingRight() - offset - mCellSize : getPaddingLeft() + offset;
            int top = getPaddingTop() + row * (mCellSize + mSpacing);
            mImageViews.get(i).layout(left, top, left + mCellSize, top + mCellSize);
        }
    }
}
