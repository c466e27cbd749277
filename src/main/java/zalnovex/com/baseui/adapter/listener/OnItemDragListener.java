/*
 * Callbacks for starting, moving and ending a list item drag; each move reports source and target
 * holders with their positions.
 */
package zalnovex.com.baseui.adapter.listener;

import android.support.v7.widget.RecyclerView;

/**
 * 拖动时的事件监听
 */
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);
    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
