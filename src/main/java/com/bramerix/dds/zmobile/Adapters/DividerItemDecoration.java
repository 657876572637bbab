/*
 * Draws the theme's list-divider drawable between RecyclerView items, below each item in a
 * vertical list or to its right in a horizontal one. The constructor reads the drawable from the
 * context's theme and fixes the orientation. getItemOffsets reserves room next to each item, and
 * onDrawOver then paints the divider into that room for every child currently attached. Both steps
 * use the same intrinsic size of the drawable, so the gap and the drawn line always match.
 */
package com.bramerix.dds.zmobile.Adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration
{
    /**
     * A one-element attribute array, so index 0 of the styled attributes is
     * android.R.attr.listDivider.
     */
    private static final int[] ATTRS = new int[]{ android.R.attr.listDivider };

    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    private Drawable mDivider;
    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation)
    {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        // The TypedArray goes back to the framework's pool once the drawable has been read from
        // it.
        styledAttributes.recycle();

        setOrientation(orientation);
    }

    public void setOrientation(int orientation)
    {
        // Only the two LinearLayoutManager orientation constants are accepted. Any other value
        // throws, and mOrientation keeps its previous value.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST)
        {
            throw new IllegalArgumentException("invalid orientation");
        }

        mOrientation = orientation;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state)
    {
        if (mOrientation == VERTICAL_LIST)
        {
            drawVertical(canvas, parent);
        }
        else
        {
            drawHorizontal(canvas, parent);
        }

    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // In a vertical list, a divider spans the parent's width minus its left and right padding.
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just below the child's bottom margin. For example, a child bottom
            // of 200, a margin of 8 and an intrinsic height of 2 give bounds from 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // In a horizontal list, the divider starts right after the child's right margin and is
            // as wide as the drawable's intrinsic width.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            // Leaves exactly the divider's height below every item, including the last one, so the
            // drawn dividers never cover the next item.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }


}
