/*
 * Handles a successful moment create response for NewPublishFragment. It returns early when the
 * fragment is gone or no moment came back, then broadcasts the new moment if it has no share tag
 * and persists the user's visibility, location, skin-care and message choices. It then reports
 * analytics, navigates, increments the member's moment count, closes the fragment and posts a tab
 * selection event. Most branches read fragment.visibleType and fragment.isMessage, so those must
 * hold the user's final choices before this callback runs.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.core.log.PermissionApi as AnalyticsService
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import retrofit2.Call
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.event2.TabSelectEvent
import app.event2.TabSelection
import app.router.config.Router
import app.session.AuthSession
import app.session2.SessionState
import app.storage2.StorageManager
import app.tracking3.AnalyticsTracker
import app.util7.AppUtils
import app.util7.JsonUtils
import app.util7.KeyboardUtils
import com.daltavia.business.moment.publish.databinding.FragmentShotPublishBinding
import com.daltavia.business.moment.publish.ui.view.PublicVisibleTypeDialog
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import event.value.StringValue

internal class MomentCreateSuccess(private val fragment: NewPublishFragment) :
    (Call<ResponseBaseBean<Moment>>, Moment?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<Moment>>, moment: Moment?) {
        onSuccess(call, moment)
    }

    fun onSuccess(call: Call<ResponseBaseBean<Moment>>, moment: Moment?) {
        // A dead fragment or a null moment stops everything here, including hiding the loading
        // view.
        if (!AppUtils.isFragmentAlive(fragment)) return
        moment ?: return
        (fragment.mBinding as? FragmentShotPublishBinding)?.loadingView?.hide()
        // A missing share tag counts as id 0. The type and location label are set before
        // serialising, so both the stored string and the posted JSON carry them; allMember or
        // strangeMember post NOMAL, and any other value, including null, posts MOMENT.
        if ((moment.share_moment_tag?.id ?: 0) == 0) {
            moment.type = MOMENT_TYPE
            moment.new_location_label = fragment.detail_location
            StorageManager.defaultStorage.putString(TEMPORARY_KEY, moment.toString())
            val type = when (fragment.visibleType) {
                PublicVisibleTypeDialog.allMember -> NOMAL
                PublicVisibleTypeDialog.strangeMember -> NOMAL
                else -> MOMENT
            }
            EventBusProxy.post(StringValue(type).apply {
                title = JsonUtils.toJson(moment)
            })
        }
        // Only a non-null visibility is saved; specifyType is stored as friendMember, so a
        // selected-members choice is remembered as friends.
        fragment.visibleType?.let {
            if (fragment.visibleType == PublicVisibleTypeDialog.specifyType) {
                StorageManager.defaultStorage.putInt(
                    PUBLIC_VISIBLE_TYPE,
                    PublicVisibleTypeDialog.friendMember
                )
            } else {
                StorageManager.defaultStorage.putInt(
                    PUBLIC_VISIBLE_TYPE, it
                )
            }
        }
        StorageManager.defaultStorage.putBoolean(IS_FIRST_RELEASE, false)
        // The session's logged-in flag follows isLocationCity.
        if (fragment.isLocationCity) {
            SessionState.setLoggedIn(true)
            StorageManager.defaultStorage.getBoolean("location_city", true)
        } else {
            SessionState.setLoggedIn(false)
            StorageManager.defaultStorage.getBoolean("location_city", false)
        }
        StorageManager.defaultStorage.putBoolean("Skin_care", fragment.skin_car)
        SessionState.setGameTryFlag(fragment.skin_car)
        StorageManager.defaultStorage.putBoolean(HAS_PUBLIC_MESSAGE, fragment.isMessage)
        ToastUtils.showText("动态发布成功")
        // momentType stays "moment" unless the reaction event below overrides it; it is used only
        // in that event.
        var momentType = MOMENT_TYPE
        // The reaction event is sent only for a non-null memberId and an available analytics
        // service.
        if (fragment.memberId != null) {
            val tracker = AnalyticsSdk.getService(
                AnalyticsService::class.java
            )
            if (tracker != null) {
                val sourceChoice = if (fragment.momentId == null) {
                    "message_photo"
                } else {
                    "moment"
                }
                val type = when (fragment.visibleType) {
                    PublicVisibleTypeDialog.friendMember -> "friends"
                    PublicVisibleTypeDialog.strangeMember -> "strangers"
                    PublicVisibleTypeDialog.specifyType -> "selected"
                    PublicVisibleTypeDialog.allMember -> "all"
                    else -> ""
                }

                // Example: a null visibleType with isMessage gives "message"; exactly one of null
                // visibleType or isMessage gives the message_moment value; a set visibleType
                // without isMessage keeps "moment".
                if (fragment.visibleType == null && fragment.isMessage) {
                    momentType = "message"
                } else if (fragment.visibleType == null || fragment.isMessage) {
                    momentType = " message_moment "
                }
                tracker.handleEvent(
                    AnalyticsEvent("cydanix_react")
                        .put("\$title", "photo_react_create")
                        .put("material_source", " cutout")
                        .put("react_source", sourceChoice)
                        .put("visible_type", type)
                        .put("react_id", fragment.memberId)
                        .put("react_type", momentType)
                )
            }
        }

        // momentId takes priority; otherwise a frameLayout2 with at least one child yields
        // take_photo_text, and a missing binding counts as zero children.
        val createType = when {
            fragment.momentId != null -> {
                "photo_reaction "
            }
            (fragment.mBinding as? FragmentShotPublishBinding)?.frameLayout2?.childCount ?: 0 > 0 -> {
                "take_photo_text"
            }
            else -> "take_photo_normal"
        }

        // Same mapping as in the reaction event, but reported for every publish.
        val visibleType = when (fragment.visibleType) {
            PublicVisibleTypeDialog.friendMember -> "friends"
            PublicVisibleTypeDialog.strangeMember -> "strangers"
            PublicVisibleTypeDialog.specifyType -> "selected"
            PublicVisibleTypeDialog.allMember -> "all"
            else -> ""
        }

        AnalyticsTracker.reportCreateMoment(
            "photo_create", "photo", createType, visibleType
        )
        Router.navigate("/moment/publish/from_tab")
        // Adds one to moment_count, as MomentCountIncrementer does.
        AuthSession.store.saveMember { moment_count++ }
        KeyboardUtils.clearAndHideKeyboard(fragment.requireActivity(), null)
        fragment.finishAllowingStateLoss()
        mutableListOf(TakeShotFragment::class.java.simpleName)
        // A message-only publish (null visibleType with isMessage) selects the message tab; any
        // other publish posts TabSelection(0, 1).
        EventBusProxy.post(
            if (fragment.visibleType == null && fragment.isMessage) TabSelectEvent(
                "tab_message"
            ) else TabSelection(0, 1)
        )

    }

    /**
     * Storage keys and event values shared by this callback.
     */
    companion object {
        const val MOMENT_TYPE = "moment"
        const val TEMPORARY_KEY = "my_temporary_comment"
        const val PUBLIC_VISIBLE_TYPE = "public_visible_type"
        const val IS_FIRST_RELEASE = "is_first_release"
        const val NOMAL = "createNomalMoment"
        const val MOMENT = "createZenraRioMoment"
        const val HAS_PUBLIC_MESSAGE = "public_message_tune"
    }
}
