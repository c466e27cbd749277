/*
 * Exposes an item's type as an int, for lists mixing item kinds.
 */
package zalnovex.com.baseui.adapter.entity;

/**
 * 多种条目的item
 */
public interface MultiItemEntity {
    int getItemType();
}
