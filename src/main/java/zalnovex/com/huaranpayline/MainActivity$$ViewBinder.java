/*
 * Links MainActivity's tab bar and page container fields to their layout views, and clears them
 * again. bind looks up each id as a required view, so a layout without tabBar or pageContent fails
 * at bind time. unbind nulls both fields so the activity stops holding the views.
 */
package zalnovex.com.huaranpayline;

import android.view.View;

import butterknife.ButterKnife;

import zalnovex.com.baseui.view.jptabbar.JPTabBar;
import zalnovex.com.baseui.view.multiviewpager.MultiViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        View view;
        // Each view is looked up as required and then cast to the field's declared type.
        view = finder.findRequiredView(source, R.id.tabBar, "field 'mTabBar'");
        target.mTabBar = finder.castView(view, R.id.tabBar, "field 'mTabBar'");
        view = finder.findRequiredView(source, R.id.pageContent, "field 'mPageContent'");
        target.mPageContent = finder.castView(view, R.id.pageContent, "field 'mPageContent'");
    }

    @Override
    public void unbind(T target) {
        target.mTabBar = null;
        target.mPageContent = null;
    }
}
