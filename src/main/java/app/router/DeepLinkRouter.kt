/*
 * Turns jump strings into in-app navigation. handleJumpPath gives a string with no known scheme
 * the cydanix scheme and parses it as a Uri. It sends http and https links to openWebPage and
 * cydanix or cydanix520 links to handleUri. handleUri maps two live-room paths to fixed routes
 * carrying a LiveParamsBean and forwards any other path as a route with its query parameters. Each
 * method returns true once it has built a route and false when it turns the input down.
 */
package app.router

import android.net.Uri
import app.common.util.isNullish
import app.router.config.Router
import com.cydanix.core.common.data.live.LiveParamsBean

object DeepLinkRouter {

    /**
     * Prefixes that handleJumpPath checks without regard to case. The dispatch there handles only
     * these four schemes, so an added entry passes the prefix check but still ends in false.
     */
    var schemes = arrayListOf("http", "https", "cydanix", "cydanix520")

    fun handleUri(uri: Uri?, path: String?, fragment: String?): Boolean {
        if (path != null && !path.isNullish()) {
            if (path == "/live/room/enter") {
                // 进入直播间
                val roomIdParam = uri?.getQueryParameter("room_id")
                // A missing room_id is accepted and routes with room_id 0. Only a value that is
                // present but fails toInt or equals 0 stops routing, e.g. room_id=abc.
                val roomId = if (!roomIdParam.isNullish()) {
                    val id = roomIdParam?.let {
                        try {
                            it.toInt()
                        } catch (e: Throwable) {
                            0
                        }
                    } ?: 0
                    // 带了 room_id 但无法解析或为 0 时不跳转
                    if (id == 0) return false

                    id
                } else 0
                val roomTypeParam = uri?.getQueryParameter("room_type")
                val enterType = uri?.getQueryParameter("enter_type")
                // room_type is optional and lenient: room_type=3 gives 3, while a missing or
                // non-numeric value gives null instead of stopping the route.
                val roomType = if (!roomTypeParam.isNullish()) {
                    try {
                        roomTypeParam?.toInt() ?: 0
                    } catch (e: Throwable) {
                        null
                    }
                } else null
                // Plain let, not ?.let, so the block also sees a null parameter; when isNullish
                // holds for it, come_from falls back to out_setting_jump.
                val comFrom = uri?.getQueryParameter("come_from").let {
                    if (it.isNullish()) "out_setting_jump" else it
                }

                // The bean goes under the live_params key; both live-room branches set n_type to
                // 1.
                Router.buildRoute("/friend/live").addParameter(
                    "live_params",
                    LiveParamsBean().apply {
                        room_id = roomId

                        n_type = 1

                        room_type = roomType

                        enter_type = enterType

                        come_from = comFrom
                    }
                ).build()

            } else if (path == "/video_live/play_room") {
                // 加入直播间
                val roomId = uri?.getQueryParameter("roomId")?.let {
                    // Here roomId is required: a missing parameter or a toInt failure both reach
                    // the elvis return false, so no route is built.
                    try {
                        it.toInt()
                    } catch (e: Throwable) {
                        null
                    }
                } ?: return false
                val comFrom = uri?.getQueryParameter("come_from").let {
                    if (it.isNullish()) "tt_jump" else it
                }
                Router.buildRoute("/live/join")
                    .addParameter(
                        "live_params",
                        LiveParamsBean().apply {
                            room_id = roomId
                            n_type = 1
                            come_from = comFrom
                        })
                    .build()
            } else {
                val rb = Router.buildRoute(path)
                uri?.queryParameterNames?.forEach { key ->
                    val value = uri.getQueryParameter(key)
                    rb.addParameter(key, value)
                }
                rb.build()
            }

            return true
        }

        return false
    }

    /**
     * Once h5Url passes the isNullish check, this always builds a webview route and returns true.
     * The parsed uri supplies only the showTopBar query value.
     */
    fun openWebPage(h5Url: String?, fragment: String?, uri: Uri, useDialogWeb: Boolean): Boolean {
        if (h5Url.isNullish()) return false

        // True means the title bar is hidden: it skips the fragment's h5_show_title_bar and forces
        // show_title_bar to false below.
        val showTopBar = uri.getQueryParameter("showTopBar") == "0"

        val builder = if (useDialogWeb) Router.buildRoute("/webview_dialog") else Router.buildRoute("/webview")
        builder.addParameter("url", h5Url)

        // Each test runs startsWith on the whole fragment, so one fragment sets at most one
        // option. replace then strips the prefix, ignoring case, e.g. #h5_title=Help gives title
        // Help. Boolean options take only true or false; any other value adds nothing.
        if (fragment != null) {
            if (fragment.startsWith("h5_title=", ignoreCase = true)) {
                val title = fragment.replace("h5_title=", "", ignoreCase = true)
                builder.addParameter("title", title)
            }
            if (fragment.startsWith("h5_js_enable=", ignoreCase = true)) {
                val jsEnable = fragment.replace("h5_js_enable=", "", ignoreCase = true)
                if (jsEnable.equals("true", ignoreCase = true)) {
                    builder.addParameter("js_enable", true)
                } else if (jsEnable.equals("false", ignoreCase = true)) {
                    builder.addParameter("js_enable", false)
                }
            }
            if (fragment.startsWith("h5_show_loading=", ignoreCase = true)) {
                val showLoading = fragment.replace("h5_show_loading=", "", ignoreCase = true)
                if (showLoading.equals("true", ignoreCase = true)) {
                    builder.addParameter("show_loading", true)
                } else if (showLoading.equals("false", ignoreCase = true)) {
                    builder.addParameter("show_loading", false)
                }
            }
            if (fragment.startsWith("h5_post_data=", ignoreCase = true)) {
                val postData = fragment.replace("h5_post_data=", "", ignoreCase = true)
                builder.addParameter("post_data", postData)
            }
            if (fragment.startsWith("h5_show_title=", ignoreCase = true)) {
                val showTitle = fragment.replace("h5_show_title=", "", ignoreCase = true)
                if (showTitle.equals("true", ignoreCase = true)) {
                    builder.addParameter("show_title", true)
                } else if (showTitle.equals("false", ignoreCase = true)) {
                    builder.addParameter("show_title", false)
                }
            }
            if (!showTopBar && fragment.startsWith("h5_show_title_bar=", ignoreCase = true)) {
                val showTitleBar = fragment.replace("h5_show_title_bar=", "", ignoreCase = true)
                if (showTitleBar.equals("true", ignoreCase = true)) {
                    builder.addParameter("show_title_bar", true)
                } else if (showTitleBar.equals("false", ignoreCase = true)) {
                    builder.addParameter("show_title_bar", false)
                }
            }
        }

        // Added after the fragment options, so a showTopBar=0 query overrides any fragment
        // setting.
        if (showTopBar) {
            builder.addParameter("show_title_bar", false)
        }

        builder.build()

        return true
    }

    fun handleJumpPath(jumpPath: String?, useDialogWeb: Boolean = false): Boolean {
        var path = jumpPath.orEmpty()

        if (path.isNullish()) return false

        var matchScheme = false

        for (item in schemes) {
            if (path.startsWith(item, ignoreCase = true)) {
                matchScheme = true
                break
            }
        }

        // 没有协议头时按应用内路由处理
        if (!matchScheme) {
            path = "cydanix://$path"
        }

        // Any Throwable from parsing or from the routing calls yields false instead of
        // propagating.
        return try {
            val uri = Uri.parse(path)

            val scheme = uri.scheme
            val host = uri.host
            val port = uri.port
            val pathValue = uri.path
            val query = uri.query
            val fragId = uri.fragment

            // The parsed scheme is compared exactly here. The web branch passes the full string,
            // fragment included, as the page URL.
            when (scheme) {
                "http", "https" -> openWebPage(path, fragId, uri, useDialogWeb)
                "cydanix", "cydanix520" -> handleUri(uri, pathValue, fragId)
                else -> false
            }
        } catch (e: Throwable) {
            false
        }
    }
}
