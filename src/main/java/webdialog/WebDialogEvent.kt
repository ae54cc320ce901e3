package webdialog

/**
 * The show-web-dialog event under the name MainActivity subscribes with; one class, app.web.WebConfig,
 * which WebViewManager posts for the /show/web/dialog route.
 */
typealias WebDialogEvent = app.web.WebConfig
