/*
 * Listener for WebView monitoring events (page lifecycle, URL changes, resource types, bridge
 * calls and fetch results) that discards every one of them. Every callback has an empty body, so a
 * caller can hold this object in place of null and invoke any event without checks. The one method
 * that returns a value reports monitoring as disabled.
 */
package webview.monitor;

import android.webkit.WebView;

import java.util.Set;

import monitor.error.FetchErrorData;
import monitor.error.JsbErrorData;

/**
 * 默认实现(哑对象)
 */
public class DefaultWebViewReporter implements WebViewEventListener {

    /**
     * The progress value is ignored, with no range check on newProgress.
     */
    @Override
    public void onProgress(WebView webview, int newProgress) {
    }

    @Override
    public void onTitle(WebView webView, String title) {

    }

    @Override
    public void onResourceTypes(WebView webView, Set<String> resourceNames) {

    }

    @Override
    public void onUrlChange(WebView webView, String url) {

    }

    @Override
    public void onUrlLoad(WebView webView, String url, boolean isTransit) {

    }

    @Override
    public void onPageStart(WebView webView, String url) {

    }

    @Override
    public void onPageFinish(WebView webView) {

    }

    @Override
    public void onPageVisibility(WebView webView, String url, boolean isVisibility) {

    }

    @Override
    public void onPageDestroy(WebView webView) {
    }

    @Override
    public void onJsbStart(WebView webView, String jsbName) {

    }

    @Override
    public void onJsbSuccess(WebView webView, String jsbName, String status, String message, String data) {

    }

    @Override
    public void onJsbError(WebView webView, String jsbName, int errorCode, String Msg) {

    }

    @Override
    public void onFetchSuccess(WebView webView, String url, String fetchType, String msg, String resType) {

    }

    @Override
    public void onFetchFailure(WebView webView, String url, String fetchType, String errorCode, String msg, String currentUrlStatus) {

    }

    @Override
    public void handleJSBError(WebView webView, JsbErrorData jsb) {

    }

    @Override
    public void handleFetchError(WebView webView, FetchErrorData fetch) {

    }

    @Override
    public boolean isMonitorEnabled(WebView webView) {
        // Returns false for every WebView, including null, because the argument is never read, so
        // monitoring reads as off.
        return false;
    }

    @Override
    public void cover(WebView webView, String event, String url, String type) {
    }

    @Override
    public void report(WebView webView) {
    }

    @Override
    public void reportDirectly(WebView webView, String event, String key) {
    }


    /**
     * Shared static reference; volatile makes a write on one thread visible to reads on other
     * threads. Nothing in this class assigns it, so it starts as null.
     */
    public static volatile DefaultWebViewReporter instance;
}
