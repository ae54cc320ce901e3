/*
 * Runs after a moment is published successfully and writes results into shared state in a fixed
 * order. A moment with a null recommend tag, or a tag with id 0, is labelled locally, saved,
 * reported to analytics, routed and broadcast as JSON. Every moment then updates the
 * location_city, is_first_release and public_visible_type entries and shows a toast. It then calls
 * AuthSession.store.saveMember, pops the screen when the app is in the foreground, and posts
 * MomentPublishedEvent.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import app.moment.event.MomentPublishedEvent
import app.router.config.Router
import app.session.AuthSession
import app.session2.SessionState
import app.storage2.StorageManager
import app.tracking3.AnalyticsTracker
import app.common3.ToastUtils
import app.util7.isFragmentAlive
import app.util7.JsonUtils
import app.common3.AppGlobals
import com.daltavia.business.moment.publish.ui.view.PublicVisibleTypeDialog
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import event.value.StringValue
import retrofit2.Call
/**
 * 发布动态成功后隐藏 Loading、更新本地状态、刷新表情并返回。
 */
class PublishSuccessHandler(
  private val fragment: PublicStickersFragment,
) : (Call<ResponseBaseBean<Moment>>, Moment?) -> Unit {
  override fun invoke(call: Call<ResponseBaseBean<Moment>>, moment: Moment?) {
    // A dead fragment or a null moment stops everything here, so no storage write, toast or
    // navigation happens.
    if (!fragment.isFragmentAlive() || moment == null) return
    // 隐藏 Loading
    fragment.mBinding?.loadingView?.hide()

    // 记录本地状态
    val recommendEntity = moment.share_moment_tag
    if (recommendEntity == null || recommendEntity.id == 0) {
      moment.type = "moment"
      moment.new_location_label = fragment.detail_location
      val visibleType = fragment.visibleType
      // For a null visibleType this reports "all", while the event below is createZenraRioMoment.
      val visibleTypeValue = when (visibleType) {
        PublicVisibleTypeDialog.friendMember -> "friends"
        PublicVisibleTypeDialog.strangeMember -> "strangers"
        PublicVisibleTypeDialog.specifyType -> "selected"
        else -> "all"
      }
      val dataInsert = StorageManager.defaultStorage
      dataInsert.put("my_temporary_comment", moment.toString())
      val analyticsTracker = AnalyticsTracker
      analyticsTracker.reportCreateMoment("note", "photo", "note", visibleTypeValue)
      Router.navigate2("/moment/publish/from_tab")
      // All and stranger visibility post createNomalMoment. Friends, selected and null post
      // createZenraRioMoment.
      val eventName = when (visibleType) {
        PublicVisibleTypeDialog.allMember -> "createNomalMoment"
        PublicVisibleTypeDialog.strangeMember -> "createNomalMoment"
        else -> "createZenraRioMoment"
      }
      val event = StringValue(eventName)
      // The moment is serialized after type and new_location_label are set, so the event JSON
      // includes both.
      event.title = JsonUtils.toJson(moment)
      EventBusProxy.post(event)
    }

    val isLocationCity = fragment.isLocationCity
    // SessionState.loggedIn and the stored location_city flag both copy isLocationCity.
    if (isLocationCity) {
      SessionState.loggedIn = true
      val dataInsert = StorageManager.defaultStorage
      dataInsert.put("location_city", true)
    } else {
      SessionState.loggedIn = false
      val dataInsert = StorageManager.defaultStorage
      dataInsert.put("location_city", false)
    }
    val dataInsert = StorageManager.defaultStorage
    dataInsert.put("is_first_release", false)
    val number = fragment.visibleType
    // A null visibleType leaves the stored preference untouched; specifyType is stored as
    // friendMember, and any other value is stored as it is.
    if (number != null) {
      when (number) {
        PublicVisibleTypeDialog.specifyType -> {
          StorageManager.defaultStorage.put("public_visible_type", PublicVisibleTypeDialog.friendMember)
        }
        else -> StorageManager.defaultStorage.put("public_visible_type", number)
      }
    }
    ToastUtils.showText("发布成功")

    AuthSession.store.saveMember(MOMENT_COUNT_INCREMENTER)
    // In the background the screen is not popped, but the event below is still posted.
    if (AppGlobals.isForeground()) {
      NavigatorHolder.popBack()
    }
    mutableListOf(PublicStickersFragment::class.java.simpleName)
    EventBusProxy.post(MomentPublishedEvent(0, 1))
  }
}
