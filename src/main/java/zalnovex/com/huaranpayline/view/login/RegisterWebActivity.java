/*
 * Shows a web page whose address arrives as the URL extra. onCreate builds an AgentWeb inside
 * mParent, loads the page and keeps its WebView. Page titles become the activity title, and
 * file-chooser results, resume and pause are all passed on to AgentWeb. Back goes to AgentWeb
 * first, so it can step back in web history before the activity handles the key.
 */
package zalnovex.com.huaranpayline.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.huaranpayline.R;

public class RegisterWebActivity extends BaseActivity implements ChromeClientCallbackManager.ReceivedTitleCallback {

    private final static String KEY_URL = "URL";
    @Bind(R.id.web)
    FrameLayout mWeb;
    @Bind(R.id.parent)
    LinearLayout mParent;
    AgentWeb mAgentWeb;
    WebView mWebView;
    String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // This is null when the activity is started without the extra, and it is passed to go
        // unchanged.
        mUrl = getIntent().getStringExtra(KEY_URL);
        enableBack();
        // Layout params of -1 mean MATCH_PARENT in both directions, so the web view fills mParent.
        // This must follow bind, because mParent is null before it.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(mParent, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setIndicatorColorWithHeight(0, 0)// 颜色 ， 高度
                .setSecutityType(AgentWeb.SecurityType.strict)//严格安全模式
                .setReceivedTitleCallback(this)//设置Title
                .setWebChromeClient(mWebChromeClient)//设置WebChromeClient
                .createAgentWeb()
                .ready()
                .go(mUrl);
        mWebView = mAgentWeb.getWebCreator().get();
    }

    /**
     * A field initializer runs at construction, before onCreate, so this client already exists
     * when the builder receives it. Progress updates are ignored.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    /**
     * 将文件选择结果交给 AgentWeb
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets AgentWeb finish a pending file-chooser request with the picked result before the
        // base class sees it.
        mAgentWeb.uploadFileResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onResume() {
        // Keeps the web view's lifecycle in step with the activity; onPause mirrors this.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }


    public static void start(Context context, String url) {
        Intent starter = new Intent(context, RegisterWebActivity.class);
        starter.putExtra(KEY_URL, url);
        context.startActivity(starter);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_register_web, null);
    }

    //webView当前title回调
    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Each title the page reports replaces the activity title.
        setTitle(title);
    }

    /**
     * When AgentWeb consumes the key, for example Back while the page has history, the activity
     * never sees it. Otherwise default handling runs, which for Back closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截webView 按键回退事件
        return mAgentWeb.handleKeyEvent(keyCode, event) ? true : super.onKeyDown(keyCode, event);
    }

}
