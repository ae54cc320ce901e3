/*
 * Fetches the signed-in member's friend-invite data, keeps it in one field, and uses it to send
 * invites through QQ, a web-page share, or the clipboard, and to open a QR scanner. loadInviteCode
 * must succeed first, because shareTo and showAddFriendPage read the stored bean. shareTo shows a
 * toast and stops while that bean is still null. Results go back to the view through
 * InviteCodeCallback. A scanned invite code is validated and may open a dialog that posts an event
 * on the bus.
 */
package app.zenrario

import android.app.Activity
import android.content.Context
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.ResponseCallback
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.flags.EmptyTagOne
import app.dranolor.dialog.NavigatorHolder
import app.image2.ImageLoader
import app.log6.LogFacade
import app.qrcode.QrCodeScanner
import app.scan.ScanCallback
import app.session.AuthSession
import app.share.WebShareService
import app.share.qq.QqShareService
import app.share.type.ShareScene
import callback.FriendShareContract
import callback.InviteCodeCallback
import zenrario.ZenraRioManager
import core.share.CoreRouter
import api2.ApiService
import io.reactivex.Observable
import network.transform.ResultTransformer
import com.cydanix.ClipboardHelper
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.event.RecommendPopData
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.ShareFriendBean
import com.daltavia.feature.moment.friend.ui.dialog.BecomeZenraRioDialog
import com.daltavia.mvvm.ApiObserver

class FriendSharePresenter(var context: Context?, var view: InviteCodeCallback?) :
  FriendShareContract {
  /**
   * The last successful invite response. It is null until loadInviteCode succeeds and is read by
   * the share, scan and getter methods.
   */
  private var friendShareBean: ShareFriendBean? = null

  override fun loadInviteCode(callback: () -> Unit) {
    val member = AuthSession.store.currentMember
    // With no current member id, an empty id is sent.
    RetrofitProvider.getInstanceForClass(
      ApiService::class.java
    ).convertSelfToFriend(member.id.orEmpty()).enqueue(object : ResponseCallback<ShareFriendBean>() {
      override fun onSuccess(
        call: retrofit2.Call<ResponseBaseBean<ShareFriendBean>>,
        bean: ShareFriendBean?,
      ) {
        // A null bean still overwrites the stored value, and the view is notified only when a code
        // is present.
        friendShareBean = bean
        friendShareBean?.code?.let { view?.notifyInviteCode(it) }
      }

      override fun onError(
        call: retrofit2.Call<ResponseBaseBean<ShareFriendBean>>,
        result: ApiResult?,
      ) {
        // The error and failure paths leave friendShareBean unchanged and only report to the user.
        ApiErrorHandler.handleApiError(AppGlobals.appContext, result)
      }

      override fun onFail(
        call: retrofit2.Call<ResponseBaseBean<ShareFriendBean>>,
        t: Throwable,
      ) {
        ApiErrorHandler.showExceptionToast(AppGlobals.appContext, t)
      }
    })
  }

  override fun getShareFriendBean(): ShareFriendBean? = friendShareBean

  override fun loadSecondRecommendDialog(jumpId: Int?) {
    LogFacade.debug("TAG", "pushIntent getSecondRecommendPopEvent jumpId =$jumpId")
    // A null jumpId is sent as 0, and the view receives the whole response wrapper rather than
    // just the popup data.
    RetrofitProvider.getInstanceForClass(ApiService::class.java)
      .getPopupEvent(jumpId ?: 0)
      .compose(ResultTransformer()).subscribe(object :
        ApiObserver<ResponseBaseBean<RecommendPopData>>(null) {
        override fun onSuccess(data: ResponseBaseBean<RecommendPopData>) {
          super.onSuccess(data)
          view?.notifySecondRecommendDialog(data)
        }
      })
  }

  override fun showAddFriendPage() {
    val member = AuthSession.store.currentMember
    // If the invite has not loaded yet, the scanner gets a null code. A null member likewise
    // passes a null avatar.
    QrCodeScanner.startScan(
      context, "添加密友", friendShareBean?.code, member?.avatar,
      QrScanCallback()
    )
    AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
      AnalyticsEvent("cydanix_page_view").put("\$title", "scan")
    )
  }

  override fun shareTo(type: String) {
    // This guard covers every share type, so nothing is shared before the invite response arrives.
    if (friendShareBean == null) {
      ToastUtils.showToast("未获取到分享信息，请退出重试")
      return
    }
    val member = AuthSession.store.currentMember
    // Any type other than these three strings is silently ignored.
    when (type) {
      "qq" -> {
        (context as? Activity)?.let {
          // QQ sharing runs only when the context is an Activity; otherwise nothing happens. The
          // link is invite_url plus the member id, so invite_url "u" and id "7" give
          // "u?target_id=7".
          CoreRouter.getService2(QqShareService::class.java)?.shareToQq(
            it, "${member?.nickname}邀请你成为ta的${AppGlobals.getAppName()}密友",
            "好朋友就是要一起贴贴",
            friendShareBean?.invite_url + "?target_id=" + member?.id, member?.avatar
          )
        }
      }

      "weixin" -> {
        // The avatar is loaded at 100 by 100, and the share starts only inside the callback that
        // receives the bitmap.
        ImageLoader.loadUrlBitmap(
          context,
          if (member != null) member.avatar else null, 100, 100
        ) {
          CoreRouter.getService2(WebShareService::class.java)?.shareWebPage(
            "${friendShareBean?.invite_url}?target_id=${member?.id}",
            "${member?.nickname}邀请你成为ta的${AppGlobals.getAppName()}密友",
            "好朋友就是要一起贴贴", it, ShareScene.SESSION
          )
        }
      }

      "copy_link" -> {
        // The copied text embeds both the invite code and invite_url from the stored bean.
        ClipboardHelper.copyToClipboard(
          context,
          "【复制本条消息，打开${AppGlobals.getAppName()}app成为我的密友】邀请码${friendShareBean?.code}，下载地址：${friendShareBean?.invite_url}"
        )
        ToastUtils.showToast("复制成功")
      }
    }
  }

  /**
   * Discards success, API error and transport failure alike, for requests whose outcome needs no
   * handling.
   */
  internal class EmptyResultCallback : ResponseCallback<Any>() {
    override fun onSuccess(call: retrofit2.Call<ResponseBaseBean<Any>>, data: Any?) {
    }

    override fun onError(call: retrofit2.Call<ResponseBaseBean<Any>>, result: ApiResult?) {}
    override fun onFail(call: retrofit2.Call<ResponseBaseBean<Any>>, t: Throwable) {}
  }

  /**
   * Sends claimShareReward and ignores every outcome, so no error reaches the user.
   */
  override fun subscribeBindFriendEvent() {
    RetrofitProvider.getInstanceForClass(
      ApiService::class.java
    )
      .claimShareReward().enqueue(EmptyResultCallback())
  }

  /**
   * A nested class rather than an inner one, so it cannot reach the presenter's context or stored
   * bean.
   */
  class QrScanCallback : ScanCallback {
    override fun onScanStart() {}
    override fun onScanStop() {}
    override fun onScanCancel() {}
    override fun onResult(inviteCode: String) {
      if (!ZenraRioManager.isInviteCodeValid(inviteCode)) {
        ToastUtils.showToast("请扫描对方的${AppGlobals.getAppName()}app二维码")
        return
      }
      // The dialog opens only when checkBecomeZenraRio hands back dialog data. Its callback posts
      // an EmptyTagOne event for subscribers on the bus.
      ZenraRioManager.checkBecomeZenraRio(inviteCode, 3) { dialogData ->
        NavigatorHolder.showDialog(BecomeZenraRioDialog(dialogData) {
          EventBusProxy.post(EmptyTagOne())
        })
      }
    }
  }
}
