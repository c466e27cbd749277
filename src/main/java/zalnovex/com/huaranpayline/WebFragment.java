/*
 * Hosts an AgentWeb web view inside a bare LinearLayout and loads the URL passed to newInstance.
 * The URL travels in the fragment arguments. createDataView supplies the empty parent, initView
 * builds the web view into it and starts loading, and the resume, pause and key methods forward to
 * the AgentWeb instance.
 */
package zalnovex.com.huaranpayline;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.just.library.AgentWeb;

import zalnovex.com.baseui.fragment.BaseFragment;

/**
 * 资讯：在页内打开网页
 */
public class WebFragment extends BaseFragment {

    private final static String KEY_URL = "URL";
    LinearLayout mParent;
    AgentWeb mAgentWeb;

    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParent = new LinearLayout(getContext());
        return mParent;
    }

    @Override
    protected void initView() {
        // -1 is MATCH_PARENT for both sides; a zero color and zero height keep the default
        // progress indicator from showing.
        mAgentWeb = AgentWeb.with(getActivity(), this)
                .setAgentWebParent(mParent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColorWithHeight(0, 0)
                .setSecutityType(AgentWeb.SecurityType.strict)
                .createAgentWeb()
                .ready()
                .go(getArguments().getString(KEY_URL));
    }

    @Override
    public void onResume() {
        // Uses mAgentWeb, so initView must have run before the fragment resumes.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    /**
     * 返回键先回退网页
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A Fragment receives no key events of its own, so the hosting Activity must call this and
        // act on the returned result.
        return mAgentWeb.handleKeyEvent(keyCode, event);
    }
}
