package sytetia.webview

/**
 * Settings of one web page host: [enabled] turns the page's JavaScript (and its app interface) on.
 */
class WebViewConfig {
    var enabled: Boolean = true
}
