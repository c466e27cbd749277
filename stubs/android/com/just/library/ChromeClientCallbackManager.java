/*
 * Stand-in for ChromeClientCallbackManager of AgentWeb (com.just.library), which no registry serves.
 * Written from this project's callers only: the title callback a web screen implements.
 */
package com.just.library;

import android.webkit.WebView;

public final class ChromeClientCallbackManager {

    /**
     * Told each page title the WebChromeClient receives (AgentWeb.AgentBuilder.setReceivedTitleCallback).
     */
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
