/*
 * Finishes a successful moment submit. It checks that the fragment is alive and that a moment came
 * back, then hides the loader. Moments without a share tag are saved locally, reported to
 * analytics, followed by navigation and broadcast. It then stores the visibility and session
 * choices, shows a success toast, raises the member's moment count, pops the screen and posts a
 * tab selection.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.event2.TabSelection
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.session.AuthSession
import app.session2.SessionState
import app.storage2.StorageManager
import app.tracking3.AnalyticsTracker
import app.util7.AppUtils
import app.util7.JsonUtils
import com.daltavia.business.moment.publish.ui.view.PublicVisibleTypeDialog
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import event.value.StringValue
import retrofit2.Call
class MomentSubmitSuccessHandler(private val fragment: PublicStickersFragment) :
    (Call<ResponseBaseBean<Moment>>, Moment?) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<Moment>>,
        moment: Moment?
    ) {
        // A null moment returns here before the loader is hidden, so nothing after this point
        // runs.
        if (!AppUtils.isFragmentAlive(fragment) || moment == null) {
            return
        }

        fragment.mBinding?.loadingView?.hide()

        val shareMomentTag = moment.share_moment_tag
        // A tag with id 0 counts the same as no tag, so only untagged or id-0 moments take the
        // save, report and broadcast path.
        if (shareMomentTag == null || shareMomentTag.id == 0) {
            moment.type = "moment"
            moment.new_location_label = fragment.detail_location
            val toJson = moment.toString()
            StorageManager.getInstance().putString("my_temporary_comment", toJson)

            val analyzeTitle = fragment.sensorsTitle
            val platForm = if (fragment.mIsStickers) "note" else "sticker"
            // Maps the visibility choice to an analytics label. A null type, or any type other
            // than the three listed, reports "all".
            val friends = when (fragment.visibleType) {
                PublicVisibleTypeDialog.friendMember -> {
                    "friends"
                }
                PublicVisibleTypeDialog.strangeMember -> {
                    "strangers"
                }
                PublicVisibleTypeDialog.specifyType -> {
                    "selected"
                }
                else -> {
                    "all"
                }
            }
            AnalyticsTracker.reportCreateMoment(analyzeTitle, "photo", platForm, friends)
            Router.navigate2("/moment/publish/from_tab")


            // Everyone and stranger visibility post "createNomalMoment". Friends, selected or null
            // post "createZenraRioMoment", with the moment as Moshi JSON in the title.
            val isAll = fragment.visibleType == PublicVisibleTypeDialog.allMember ||
                    fragment.visibleType == PublicVisibleTypeDialog.strangeMember
            val message = StringValue(
                if (isAll) {
                    "createNomalMoment"
                } else {
                    "createZenraRioMoment"
                }
            )
            message.title = JsonUtils.toMoshiString(moment)
            EventBusProxy.post(message)
        }

        val mVisibleToAll = fragment.mVisibleToAll
        SessionState.setSessionFlag(mVisibleToAll)
        // setLoggedIn receives the fragment's isLocationCity value, either true or false.
        if (fragment.isLocationCity) {
            SessionState.setLoggedIn(true)
            StorageManager.getInstance().getBoolean("location_city", true)
        } else {
            SessionState.setLoggedIn(false)
            StorageManager.getInstance().getBoolean("location_city", false)
        }
        // Nothing is written when visibleType is null. A specifyType choice is stored as
        // friendMember rather than as itself.
        fragment.visibleType?.let {
            if (fragment.visibleType == PublicVisibleTypeDialog.specifyType) {
                StorageManager.getInstance().putInt(
                    "public_visible_type",
                    PublicVisibleTypeDialog.friendMember
                )
            } else {
                StorageManager.getInstance().putInt("public_visible_type", it)
            }
        }

        StorageManager.getInstance().putBoolean("is_first_release", false)
        ToastUtils.showText("发布成功")


        // Increments the stored member's moment_count inside the session store's save block.
        AuthSession.store.saveMember {
            moment_count++
        }

        // The screen is popped before the tab selection event is posted.
        NavigatorHolder.popBack()

        mutableListOf(PublicStickersFragment::class.java.simpleName)
        EventBusProxy.post(TabSelection(0, 1))
    }
}
