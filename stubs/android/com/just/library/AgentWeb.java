/*
 * Stand-in for AgentWeb (com.just.library), which no registry serves. Written from this project's
 * callers only (RegisterWebActivity; a web fragment uses the same chain through with(Activity,
 * Fragment)): an android.webkit.WebView placed in the given parent.
 *
 * AgentWeb.with(activity[, fragment]).setAgentWebParent(parent, params)...createAgentWeb() puts a
 * FrameLayout holding the WebView (and, with useDefaultIndicator, a progress bar along its top) into
 * the parent; ready() applies the settings; go(url) loads the page. The page's title goes to the
 * ReceivedTitleCallback, and title and progress also to the caller's WebChromeClient. A page's file
 * chooser is started for a result from the fragment (if given) or the activity, and the host hands
 * the result back through uploadFileResult. handleKeyEvent takes the back key while the page has
 * history to go back to.
 */
package com.just.library;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    private static final int REQUEST_FILE_CHOOSER = 0x254;
    // Default indicator: 2 dp high, blue.
    private static final int DEFAULT_INDICATOR_COLOR = 0xFF2196F3;
    private static final int DEFAULT_INDICATOR_HEIGHT_DP = 2;

    private Activity mActivity;
    private Fragment mFragment;
    private WebView mWebView;
    private ProgressBar mIndicator;
    private SecurityType mSecurityType;
    private ChromeClientCallbackManager.ReceivedTitleCallback mReceivedTitleCallback;
    private WebChromeClient mWebChromeClient;
    private ValueCallback<Uri[]> mFilePathCallback;
    private WebCreator mWebCreator = new WebCreator();
    private WebLifeCycle mWebLifeCycle = new WebLifeCycle();

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity, null);
    }

    public static AgentBuilder with(Activity activity, Fragment fragment) {
        return new AgentBuilder(activity, fragment);
    }

    private AgentWeb(AgentBuilder builder) {
        mActivity = builder.mActivity;
        mFragment = builder.mFragment;
        mSecurityType = builder.mSecurityType;
        mReceivedTitleCallback = builder.mReceivedTitleCallback;
        mWebChromeClient = builder.mWebChromeClient;

        FrameLayout container = new FrameLayout(mActivity);
        mWebView = new WebView(mActivity);
        container.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        if (builder.mUseIndicator) {
            int color = builder.mIndicatorColor != 0 ? builder.mIndicatorColor : DEFAULT_INDICATOR_COLOR;
            int heightDp = builder.mIndicatorHeightDp > 0 ? builder.mIndicatorHeightDp : DEFAULT_INDICATOR_HEIGHT_DP;
            mIndicator = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            mIndicator.setMax(100);
            mIndicator.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            mIndicator.setVisibility(View.GONE);
            int height = (int) (heightDp * mActivity.getResources().getDisplayMetrics().density + 0.5f);
            container.addView(mIndicator, new FrameLayout.LayoutParams(-1, height));
        }
        builder.mParent.addView(container, builder.mLayoutParams);

        // Links open in this WebView instead of the system browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new AgentChromeClient());
    }

    /**
     * Applies the web settings: JavaScript and DOM storage on; with SecurityType.strict the page
     * gets no file access.
     */
    public AgentWeb ready() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (mSecurityType == SecurityType.strict) {
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        return this;
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    /**
     * The back key goes one page back in the WebView's history; true if it did.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Hands the file chooser's result to the page; results for other requests are ignored.
     */
    public void uploadFileResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER || mFilePathCallback == null) {
            return;
        }
        Uri[] uris = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                uris = new Uri[clipData.getItemCount()];
                for (int i = 0; i < uris.length; i++) {
                    uris[i] = clipData.getItemAt(i).getUri();
                }
            } else if (data.getData() != null) {
                uris = new Uri[]{data.getData()};
            }
        }
        mFilePathCallback.onReceiveValue(uris);
        mFilePathCallback = null;
    }

    private class AgentChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mIndicator != null) {
                mIndicator.setProgress(newProgress);
                mIndicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
            if (mWebChromeClient != null) {
                mWebChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mReceivedTitleCallback != null) {
                mReceivedTitleCallback.onReceivedTitle(view, title);
            }
            if (mWebChromeClient != null) {
                mWebChromeClient.onReceivedTitle(view, title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A chooser still open for an earlier request is answered with nothing.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            if (mFragment != null) {
                mFragment.startActivityForResult(intent, REQUEST_FILE_CHOOSER);
            } else {
                mActivity.startActivityForResult(intent, REQUEST_FILE_CHOOSER);
            }
            return true;
        }
    }

    public enum SecurityType {
        strict
    }

    /**
     * Gives the WebView the page shows in.
     */
    public class WebCreator {
        public WebView get() {
            return mWebView;
        }
    }

    /**
     * Passes the host's onResume / onPause to the WebView.
     */
    public class WebLifeCycle {
        public void onResume() {
            mWebView.onResume();
        }

        public void onPause() {
            mWebView.onPause();
        }
    }

    public static class AgentBuilder {
        private Activity mActivity;
        private Fragment mFragment;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mUseIndicator;
        private int mIndicatorColor;
        private int mIndicatorHeightDp;
        private SecurityType mSecurityType;
        private ChromeClientCallbackManager.ReceivedTitleCallback mReceivedTitleCallback;
        private WebChromeClient mWebChromeClient;

        private AgentBuilder(Activity activity, Fragment fragment) {
            mActivity = activity;
            mFragment = fragment;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            mUseIndicator = true;
            return this;
        }

        /**
         * Colour and height (dp) of the indicator; 0 keeps the default for that value.
         */
        public AgentBuilder setIndicatorColorWithHeight(int color, int heightDp) {
            mIndicatorColor = color;
            mIndicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setSecutityType(SecurityType type) {
            mSecurityType = type;
            return this;
        }

        public AgentBuilder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            mReceivedTitleCallback = callback;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            mWebChromeClient = webChromeClient;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
