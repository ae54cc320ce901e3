/*
 * Finishes a successful publish from PublishMoodFragment. A moment with no share tag, or one whose
 * tag id is 0, is labelled as a plain moment with the fragment's location. It is then saved to
 * default storage, reported with its visibility, routed and broadcast on the event bus. Every
 * accepted response then writes the location-city, first-release and visibility preferences and
 * deletes the compressed video. It also shows a toast, saves the member through
 * MomentCountIncrementer and posts a tab selection.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.daltavia.business.moment.publish.ui.view.PublicVisibleTypeDialog
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import event.value.StringValue
import app.dranolor.dialog.NavigatorHolder
import retrofit2.Call
import app.router.config.Router
import app.session.AuthSession
import app.session2.SessionState
import app.storage2.StorageManager
import app.event2.TabSelection
import app.tracking3.AnalyticsTracker
import app.util7.AppUtils
import app.util7.FileUtils2
import app.util7.JsonUtils

class PublishSuccessCallback(
    val fragment: PublishMoodFragment
) : Function2<Call<ResponseBaseBean<Moment>>, Moment?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Moment>>, moment: Moment?) {
        // Both early returns skip every later step, including hiding the loading view and all
        // storage writes.
        if (!AppUtils.isFragmentAlive(fragment)) {
            return
        }
        if (moment == null) {
            return
        }
        // The popup click is reported only for publishes launched from that scene.
        if (fragment.mScene == "MomentAiTemplatePopManager") {
            AnalyticsTracker.reportPopupClick(
                "ai_moment_template",
                "ai_moment_word",
                "release",
            )
        }
        fragment.mBinding?.loadingView?.hide()

        // Only a plain moment, not one shared with a recommendation tag
        val shareMomentTag = moment.share_moment_tag
        if (shareMomentTag == null || shareMomentTag.id == 0) {
            moment.type = "moment"
            // The stored copy is moment.toString(), while the event below carries JSON from
            // JsonUtils.
            moment.new_location_label = fragment.detail_location
            StorageManager.defaultStorage.putString(
                "my_temporary_comment",
                moment.toString()
            )
            // Sets the analytics visibility value; strangeMember gives "strangers", while
            // allMember, a null visibleType or any other value gives "all".
            val visibleValue = when (fragment.visibleType) {
                PublicVisibleTypeDialog.friendMember -> "friends"
                PublicVisibleTypeDialog.strangeMember -> "strangers"
                PublicVisibleTypeDialog.specifyType -> "selected"
                else -> "all"
            }
            AnalyticsTracker.reportCreateMoment(
                "note",
                "photo",
                "note",
                visibleValue
            )
            Router.navigate("/moment/publish/from_tab")
            // Hand-picked and friends-only visibility both post createZenraRioMoment; the
            // moment travels as JSON in title.
            val eventName = when (fragment.visibleType) {
                PublicVisibleTypeDialog.strangeMember -> "createNomalMoment"
                PublicVisibleTypeDialog.allMember -> "createNomalMoment"
                else -> "createZenraRioMoment"
            }
            EventBusProxy.post(StringValue(eventName).apply {
                title = JsonUtils.toJson(moment)
            })
        }
        // SessionState.loggedIn and the stored location_city flag both mirror
        // fragment.isLocationCity.
        if (fragment.isLocationCity) {
            SessionState.loggedIn = true
            StorageManager.defaultStorage.putBoolean("location_city", true)
        } else {
            SessionState.loggedIn = false
            StorageManager.defaultStorage.putBoolean("location_city", false)
        }
        StorageManager.defaultStorage.putBoolean("is_first_release", false)
        // A null visibleType leaves the stored preference unchanged.
        fragment.visibleType?.let { type ->
            if (fragment.visibleType != PublicVisibleTypeDialog.specifyType) {
                StorageManager.defaultStorage.putInt(
                    "public_visible_type",
                    type
                )
            } else {
                // Hand-picked visibility is remembered as friends-only
                StorageManager.defaultStorage.putInt(
                    "public_visible_type",
                    PublicVisibleTypeDialog.friendMember
                )
            }
        }
        FileUtils2.deleteFile(fragment.mCompressVideoPath)
        ToastUtils.showText("发布成功")

        AuthSession.store.saveMember(MomentCountIncrementer)
        // The navigator is popped only while the app is in the foreground; the tab selection event
        // is posted either way.
        if (AppGlobals.isForeground()) {
            NavigatorHolder.popBack()
        }
        mutableListOf(PublicStickersFragment::class.java.simpleName)
        EventBusProxy.post(TabSelection(0, 1))
    }
}
