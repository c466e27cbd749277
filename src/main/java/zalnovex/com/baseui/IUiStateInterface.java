/*
 * Contract shared by StateActivity and StateFragment: switch a LoadingLayout among empty, error,
 * no-network, loading and success states, and build the screen's own content view.
 */
package zalnovex.com.baseui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zalnovex.com.baseui.loadingLayout.LoadingLayout;

/**
 * 每个base下面都要继承的接口
 */
public interface IUiStateInterface {
    /**
     * 显示空的视图
     */
    void showEmpty();

    /**
     * 显示错误的视图
     */
    void showError();

    /**
     * 显示网络不可用的视图
     */
    void showNoNetwork();

    /**
     * 显示正在加载
     */
    void showLoading();

    /**
     * 显示请求成功的视图
     */
    void showSuccess();

    /**
     * Returns the layout that the show methods switch.
     */
    LoadingLayout getLoadingLayout();

    /**
     * 创建成功的数据视图
     */
    View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


}
