/*
 * Callbacks for a list item swipe: start, completion and view cleanup get holder and position; the
 * move hook gets a canvas, offsets and an active flag.
 */
package zalnovex.com.baseui.adapter.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/**
 * 滑动时的事件监听
 */
public interface OnItemSwipeListener {
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);
    void clearView(RecyclerView.ViewHolder viewHolder, int pos);
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);
    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
