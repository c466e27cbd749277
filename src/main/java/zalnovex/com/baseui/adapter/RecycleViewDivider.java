/*
 * Item decoration for linear lists that reserves space after each item equal to the divider
 * drawable's intrinsic size, then paints the drawable into that gap. getItemOffsets and onDraw
 * must use the same dimension, otherwise the line would overlap items or leave a blank strip.
 */
package zalnovex.com.baseui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线。VERTICAL 列表在每项下面画一条横线，HORIZONTAL 列表在每项右边画一条竖线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private int mOrientation;

    /**
     * @param orientation LinearLayoutManager.VERTICAL 或 HORIZONTAL
     * @param drawableId  分割线图片，高度（或宽度）取图片本身的尺寸
     */
    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        // Only the two LinearLayoutManager constants are accepted; any other value throws at once
        // instead of drawing nothing.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom edge (or the right edge) gets space, and it is given to every item,
            // the last one included.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Adding the margin puts the line just outside the child's margin box, in the
                // space reserved by getItemOffsets. E.g. child bottom 200 px, margin 8 px and a
                // divider 2 px high give bounds from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                // The line's horizontal extent follows the parent's padding, not the child's
                // width.
                mDivider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(),
                        left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
