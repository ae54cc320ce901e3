package com.cydanix.member.info.frament

import base.common.core.router.UpdateScene
import base.common.core.ui.dialog.DialogFactory
import base.common.core.ui.dialog.DialogConfig
import base.common.core.util.request.RequestCallback
import base.common.utils.string.check.ImageUrlUtil
import base.common.core.navigation.CoroutineLauncher
import base.common.core.util.toast.ToastUtil
import base.feature.config.store.Logger
import base.feature.stat.event.relation.RelationEventTracker
import com.cydanix.core.common.data.ralrirel.AllRelationWrapper
import com.cydanix.core.common.data.ralrirel.RelationShip
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberTitleItem
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.member.common.ui.BigPictureFragment
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.info.bean.ErrorInfo
import androidx.lifecycle.Observer
import android.view.View
import android.webkit.URLUtil

class TtNoClickMemberInfoFragment {
    private class AvatarClickListener(val member: Member): View.OnClickListener{
        override fun onClick(v: View?) {
            // A null avatar becomes an empty string, so the viewer always gets a one-item list.
            CoroutineLauncher.showFragment(BigPictureFragment.newInstance(arrayListOf(member.avatar ?: "")))
        }

    }

    private class BaseInfoClickListener: NoDoubleClickListener(){
        override fun onNoDoubleClick(v: View?) {
            val config = Logger.getConfigHolder().get<AppConfiguration>() ?: return
            val webUrl = config.official_certification_account?.web_url
            // Without a config or a non-empty web_url the click does nothing.
            if (webUrl.isNullOrEmpty()) return

            val route = UpdateScene.build("/webview")
            route.with("url", webUrl)
            route.navigate()
        }
    }

    class IntimacyClickListener(
        val member: Member
    ) : NoDoubleClickListener() {

        override fun onNoDoubleClick(v: View?) {
            val route = UpdateScene.build("/open/dialog/cp/space")
            // target_id is null when the member has no cp or cp has no member.
            route.with("target_id", member.cp?.member?.id)
            route.with("member_id", member.id)
            route.navigate()
        }
    }

    class MemberTitleClickListener(
        val memberTitle: MemberTitleItem?
    ) : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
            val route = UpdateScene.build("/member/dialog/show_member_title_dialog")
            // select_id is null when no title is given.
            route.with("select_id", memberTitle?.id)
            route.navigate()
        }
    }

    private class RelationInviteClickListener: View.OnClickListener{
        override fun onClick(v: View?) {
            UpdateScene.build("/moment/close_friend/invite").navigate()
            RelationEventTracker.track("personal_page", "invite")
        }

    }

    private class RelationNoOpClickListener: View.OnClickListener{

        override fun onClick(v: View?) {
        }
    }

    class RelationQueryAction(val onResult: (RelationShip?) -> Unit) : (RequestCallback<AllRelationWrapper>) -> Unit {

        /**
         * Failure and error both report null, the same as a success with no relation_ship, so
         * onResult cannot tell them apart.
         */
        override fun invoke(p1: RequestCallback<AllRelationWrapper>) {
            p1.onSuccess { call, res ->
                onResult(res?.relation_ship)
            }
            p1.onFailure { call, error ->
                onResult(null)
            }
            p1.onError { call, error ->
                onResult(null)
            }
        }
    }
    class FullFriendDialogAction(val info: ErrorInfo): (DialogConfig) -> Unit {
        override fun invoke(p1: DialogConfig) {
            p1.setTitle("密友人数已满")
            p1.setContent(info.msg)
            p1.setCancelable(true)
            p1.setPositiveButton("扩充密友位") {
                // Only http or https URLs open the webview; any other URL leaves the positive
                // button without navigation.
                if(URLUtil.isNetworkUrl(info.url)){
                    val route = UpdateScene.build("/webview")
                    route.with("url", info.url)
                    // The webview opens without its title bar.
                    route.with("show_title_bar", false)
                    route.navigate()
                }
            }
        }
    }

    private object ErrorCodeObserver : Observer<ErrorInfo> {
        override fun onChanged(t: ErrorInfo) {
            // Only code 17000 shows the dialog; every other code is ignored.
            when(t.code) {
                17000 -> {
                    // The dialog is built from the same ErrorInfo, so its text and link match the
                    // reported error.
                    val fragment = DialogFactory.create { FullFriendDialogAction(t).invoke(this) }
                    CoroutineLauncher.showDialog(fragment)
                }
            }
        }
    }
    private object ToastObserver : Observer<String> {
        override fun onChanged(t: String?) {
            // Null or empty messages are dropped without a toast.
            if (!ImageUrlUtil.isEmpty(t)) ToastUtil.show(t)
        }
    }
    private object ConversationOpenObserver : Observer<String> {
        override fun onChanged(t: String?) {
            // Null or empty ids open no conversation.
            if (!ImageUrlUtil.isEmpty(t)) {
                val route = UpdateScene.build("/msg/conversation_detail")
                route.with("conversation_id", t)
                route.navigate()
            }
        }
    }
    private class InitClickListener: View.OnClickListener {
        override fun onClick(v: View?) {
            CoroutineLauncher.back()
        }

    }

    private object InitSecondNoOpAction : () -> Unit {
        override fun invoke() {
        }

    }

    private object InitNoOpAction: () -> Unit {
        override fun invoke() {
        }
    }

    private object InitTrackingAction : () -> Unit {
        override fun invoke() {
            // Goes back the same way as InitClickListener.
            CoroutineLauncher.back()
        }
    }

    private object LastNoOpAction : () -> Unit {
        override fun invoke() {
        }
    }

    private object NoOpUnitAction : () -> Unit {
        override fun invoke() {
        }
    }

    private object RelationButtonNoOpAction: () -> Unit {
        override fun invoke() {
        }

    }
}
