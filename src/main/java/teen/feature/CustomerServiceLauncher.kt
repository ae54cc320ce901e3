/*
 * Opens help pages through the router's "/webview" route: a support or feedback page, an appeal
 * page and an online-service chat page. A configured switch decides whether the support page
 * receives user and device details as post data or the feedback page receives a timestamp.
 * openOnlineService records a page-view event, then chooses the chat URL by comparing the app's
 * package name with the market package config. Each call reads the config, session and globals
 * fresh.
 */
package teen.feature

import android.content.Context
import android.os.Build
import app.api4.RetrofitProvider
import app.config6.ConfigManager
import com.cydanix.feature.config.bean.AppConfiguration
import app.common2.NetworkUtils
import app.util7.AppUtils
import app.common3.AppGlobals
import app.httpdns.HttpDnsManager
import app.config8.MarketConfig
import router.Router
import app.analytics3.AnalyticsSdk
import app.session.AuthSession
import app.common.util.isNullish
import analytics.event2.AnalyticsEvent
import analytics.AnalyticsTracker
import web.urls.WebUrls
import java.net.URLEncoder

object CustomerServiceLauncher {

  fun openCustomerServiceWebView(
    context: Context,
    ignoreAppeal: Boolean = false,
    source: String = "",
  ) {
    // A missing config or any null link in this chain leaves the switch off, so the feedback
    // branch is taken.
    val config = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
    val useKefuWebView = config?.tt_ab_switch?.ab_feed_back_switch?.is_switch_on_android == true
    if (useKefuWebView) {
      val currentUserId = AuthSession.store.currentUser.id
      val currentUserName = AuthSession.store.currentUser.nickname
      val currentUserAvatar = AuthSession.store.currentUser.avatar
      val brandModel = "${Build.BRAND} / ${Build.MODEL}"
      val versionName = AppUtils.getVersionName(context) ?: ""
      val osVersion = "Android ${Build.VERSION.RELEASE}"
      val networkType = NetworkUtils.getNetType(context)
      // Only the nickname and avatar are URL-encoded; the id, device strings, version and network
      // type go into the post data unchanged.
      Router.navigateWithParams(
        "/webview",
        "url" to WebUrls.SUPPORT_URL.toString(),
        "post_data" to "nickname=${URLEncoder.encode(currentUserName.toString(), "UTF-8")}&avatar=${URLEncoder.encode(currentUserAvatar.toString(), "UTF-8")}&openid=$currentUserId&clientInfo=$brandModel&clientVersion=$versionName&os=Android&osVersion=$osVersion&netType=$networkType",
        "show_title" to false,
        "ignore_appeal" to ignoreAppeal,
        "source" to source
      )
    } else {
      // Appends the current time in milliseconds directly to feedbackUrl, then always adds source,
      // giving "&source=" for the default empty value.
      Router.navigateWithParams(
        "/webview",
        "url" to WebUrls.feedbackUrl + System.currentTimeMillis() + "&source=$source",
        "ignore_appeal" to ignoreAppeal,
        "source" to source
      )
    }
  }

  fun openAppealWebView() {
    Router.navigateWithParams(
      "/webview",
      "url" to WebUrls.SECURITY_URL + System.currentTimeMillis(),
      "ignore_appeal" to false
    )
  }

  fun openOnlineService(source: String) {
    val onlineServicePageViewEvent = AnalyticsEvent("cydanix_page_view")
      .put("\$title", "online_customer_service")
      .put("\$is_login_id", AuthSession.isLoggedIn)
    // The tab property is added only when source is not nullish.
    if (!source.isNullish()) {
      onlineServicePageViewEvent.put("tab", source)
    }
    AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(onlineServicePageViewEvent)
    var url = if (AppGlobals.isTestEnabled()) {
      "https://h5-test.app-one.example/webview/page/social/view/suggestion/user_self_service/index.html"
    } else {
      "https://h5.app-one.example/webview/page/social/view/suggestion/user_self_service/index.html"
    }

    // A matching branch replaces the test or production URL chosen above. For example, the
    // sdkConfig package gets the queue=222 chat URL. apiUrl and callbackScheme keep the
    // self-service URL, and any other package falls back to the same URL as sdkConfig.
    when (AppGlobals.appContext.packageName) {
      MarketConfig.packageConfig.sdkConfig -> {
        url =
          "https://kf.app-one.example/chat.react/index.html?queue=222&token=${HttpDnsManager.version}&from=AppOne客服"
      }

      MarketConfig.packageConfig.channelConfig -> {
        url =
          "https://kf.app-two.example/chat.react/index.html?queue=225&token=${HttpDnsManager.version}&from=AppTwo客服"
      }

      MarketConfig.packageConfig.stsUrl -> {
        url =
          "https://kf.app-three.example/chat.react/index.html?queue=226&token=${HttpDnsManager.version}&from=AppThree客服"
      }

      MarketConfig.packageConfig.apiUrl, MarketConfig.packageConfig.callbackScheme -> {
      }

      else -> {
        url =
          "https://kf.app-one.example/chat.react/index.html?queue=222&token=${HttpDnsManager.version}&from=AppOne客服"
      }
    }
    // Unlike the other two methods, this one navigates with the url parameter only.
    Router.build("/webview")
      .with("url", url)
      .navigate()
  }
}
