/*
 * Handles a successful publish response, but only when the fragment is alive and a moment came
 * back. It tracks a creation event, clears the saved draft and deletes the compressed video file,
 * then takes one of two paths. For video moments, the fragment's handler runs the toast after 700
 * ms and the follow-up after 1,500 ms, and close and publish stay disabled in between. Other
 * moments run the same follow-up at once, and also save visibility and city settings and navigate.
 * The follow-up stores and posts the moment, adds one to the member's moment count and pops the
 * page.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.daltavia.business.moment.publish.ui.view.PublicVisibleTypeDialog
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.classnames.ClassNameList
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.session.AuthSession
import app.session2.SessionState
import app.storage2.StorageManager
import app.tracking3.AnalyticsTracker as PopupTracker
import app.util7.FileUtils2
import app.util7.JsonUtils
import app.util7.isFragmentAlive
import app.common3.AppGlobals
import event.value.StringValue
import app.moment.event.MomentPublishedEvent
import retrofit2.Call
class OnPublishSuccess(private val fragment: PublishMomentFragment) : Function2<Call<ResponseBaseBean<Moment>>, Moment?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Moment>>, moment: Moment?) {
        // If either check fails, nothing runs, and the loading view keeps its current state.
        if (fragment.isFragmentAlive() && moment != null) {
            // A video comes before images, so a moment with both is reported as "video". One with
            // neither is "text".
            val from = when {
                moment.moment_video != null -> "video"
                !moment.moment_images.isNullOrEmpty() -> "photo"
                else -> "text"
            }
            // The checks run in the same order as above, and text-only moments take the else
            // branch.
            val source = when {
                moment.moment_video != null -> "upload_video"
                !moment.moment_images.isNullOrEmpty() -> "upload_photo"
                else -> ""
            }
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                AnalyticsEvent("cydanix_create_moment")
                    .put("\$title", "publish_moment")
                    .put("material_type", from)
                    .put("material_source", source)
                    .put(
                        "visible_type",
                        when (fragment.visibleType) {
                            PublicVisibleTypeDialog.friendMember -> "friends"
                            PublicVisibleTypeDialog.strangeMember -> "strangers"
                            PublicVisibleTypeDialog.specifyType -> "selected"
                            else -> "all"
                        }
                    )
            )
            // The popup click is reported only when the scene string matches exactly.
            if (fragment.mScene == "MomentAiTemplatePopManager") {
                PopupTracker.reportPopupClick(
                    "ai_moment_template",
                    "ai_moment_picture",
                    "release"
                )
            }
            fragment.binding.loadingView.hide()
            // The draft is cleared before the split, so both the video and non-video paths drop
            // it.
            fragment.mPublishStorageManager.clear()
            FileUtils2.deleteFile(fragment.mCompressVideoPath)
            if (fragment.mIsVideo) {
                // Video moments finish with a delayed toast and report
                fragment.mHandler.postDelayed({ showPublishSuccess(moment) }, 700L)
                // This runs 800 ms after the toast, and by then showPublishSuccess has already set
                // type to "moment".
                fragment.mHandler.postDelayed({ reportMomentCreated(moment, fragment) }, 1_500L)
                // mIsLoading is cleared at once, while close and publish stay disabled until the
                // delayed follow-up pops the page.
                fragment.binding.closeIcon.isEnabled = false
                fragment.binding.publishButton.isEnabled = false
                fragment.mIsLoading = false
            } else {
                val shareMomentTag = moment.share_moment_tag
                // Storing and broadcasting happen only when there is no share tag or its id is 0.
                if (shareMomentTag == null || shareMomentTag.id == 0) {
                    moment.type = "moment"
                    moment.new_location_label = fragment.detail_location
                    StorageManager.defaultStorage.putString(
                        "my_temporary_comment",
                        moment.toString()
                    )
                    EventBusProxy.post(
                        StringValue(
                            when (fragment.visibleType) {
                                // allMember and strangeMember post "createNomalMoment". Every
                                // other type, including null, posts "createZenraRioMoment".
                                PublicVisibleTypeDialog.allMember,
                                PublicVisibleTypeDialog.strangeMember -> "createNomalMoment"
                                else -> "createZenraRioMoment"
                            }
                        ).apply {
                            // subject is set before toJson, so the posted JSON carries the theme,
                            // while the string stored above was built before subject was set.
                            moment.subject = fragment.mMomentTheme
                            title = JsonUtils.toJson(moment)
                        }
                    )
                }
                fragment.visibleType?.let {
                    // A specifyType choice is saved as friendMember, and other non-null types are
                    // saved unchanged. When visibleType is null, nothing is saved.
                    if (fragment.visibleType == PublicVisibleTypeDialog.specifyType) {
                        StorageManager.defaultStorage.putInt(
                            "public_visible_type",
                            PublicVisibleTypeDialog.friendMember
                        )
                    } else {
                        StorageManager.defaultStorage.putInt(
                            "public_visible_type",
                            it
                        )
                    }
                }
                // SessionState.loggedIn and the stored "location_city" flag both mirror
                // isLocationCity.
                if (fragment.isLocationCity) {
                    SessionState.loggedIn = true
                    StorageManager.defaultStorage.putBoolean(
                        "location_city",
                        true
                    )
                } else {
                    SessionState.loggedIn = false
                    StorageManager.defaultStorage.putBoolean(
                        "location_city",
                        false
                    )
                }
                ToastUtils.showText("动态发布成功")
                Router.navigate("/moment/publish/from_tab")
                val ids = arrayListOf<String>()
                ids.add(TakeShotFragment::class.java.getSimpleName())
                // The posted list holds one entry: TakeShotFragment's simple name.
                EventBusProxy.post(ClassNameList(ids))
                AuthSession.getStore().saveMember(
                    IncrementMomentCountAlt
                )
                // The page is popped only while the app is in the foreground.
                if (AppGlobals.isForeground()) {
                    NavigatorHolder.popBack()
                }
                // MomentPublishedEvent is skipped when mFromLoveSpace equals 1.
                if (fragment.mFromLoveSpace != 1) {
                    EventBusProxy.post(MomentPublishedEvent(0, 1))
                }
            }
        }
    }

    companion object {
        /**
         * Runs from the handler 700 ms after success. It sets type before showing the same toast
         * text as the non-video path.
         */
        private fun showPublishSuccess(moment: Moment) {
            moment.type = "moment"
            ToastUtils.showText("动态发布成功")
        }

        /**
         * Video-path follow-up, run at 1,500 ms. It repeats the non-video store, broadcast, count
         * and pop steps, but without the share-tag check, the visibility and city saving, or the
         * navigation. It takes the fragment as a parameter because the companion object has no
         * instance.
         */
        private fun reportMomentCreated(moment: Moment, fragment: PublishMomentFragment) {
            moment.new_location_label = fragment.detail_location
            StorageManager.defaultStorage.putString(
                "my_temporary_comment",
                moment.toString()
            )
            EventBusProxy.post(
                StringValue(
                    when (fragment.visibleType) {
                        PublicVisibleTypeDialog.allMember,
                        PublicVisibleTypeDialog.strangeMember -> "createNomalMoment"
                        else -> "createZenraRioMoment"
                    }
                ).apply {
                    moment.subject = fragment.mMomentTheme
                    title = JsonUtils.toJson(moment)
                }
            )
            // type was already set by the 700 ms toast callback, so the JSON built above already
            // has it.
            moment.type = "moment"
            val ids = arrayListOf<String>()
            ids.add(TakeShotFragment::class.java.getSimpleName())
            EventBusProxy.post(ClassNameList(ids))
            AuthSession.getStore().saveMember(
                IncrementMomentCount
            )
            if (AppGlobals.isForeground()) {
                NavigatorHolder.popBack()
            }
            if (fragment.mFromLoveSpace != 1) {
                EventBusProxy.post(MomentPublishedEvent(0, 1))
            }
        }
    }
}
