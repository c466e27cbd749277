package zalnovex.com.baseui.adapter.entity;

import java.util.List;

/**
 * 可拓展的条目
 */
public interface IExpandable<T> {
    /**
     * 等级
     *
     * @return
     */
    int getLevel();

    /**
     * 所有子条目集合
     *
     * @return
     */
    List<T> getSubItems();

    /**
     * 是否展开
     *
     * @return
     */
    boolean isExpanded();

    /**
     * 设置当前节点的展开/折叠的状态
     *
     * @param expanded
     */
    void setExpanded(boolean expanded);
}
