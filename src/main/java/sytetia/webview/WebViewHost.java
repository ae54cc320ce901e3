package sytetia.webview;

import android.content.Context;
import com.daltavia.feature.webview.view.MiWebView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A screen that shows a MiWebView (WebContentFragment, WebViewDialogFragment): the presenter and the
 * page's JavaScript interface read the page, its WebView and settings through it, and ask it to go back.
 */
public interface WebViewHost {
    WebViewConfig getConfig();

    String getPageUrl();

    MiWebView getWebView();

    Context getActivityContext();

    /** The WebView's renderer died: the host drops its WebView. */
    void onWebViewRenderProcessGone();

    /** The page asked to close: the host leaves, then the callback runs. */
    void popBack(Function0<Unit> callback);
}
