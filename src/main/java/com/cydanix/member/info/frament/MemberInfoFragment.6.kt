package com.cydanix.member.info.frament

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import app.analytics3.AnalyticsSdk
import util.isNullish
import toast.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import image.ImageLoader
import router.Router
import app.session.AuthSession
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.databinding.FragmentMemberInfoBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import member.route.Res
import tracker.EventTracker

class MemberInfoFragment : BaseImmersiveFragment() {

    private var hideSayHi: Boolean = false
    var mCurrentMember: Member? = null
    var mTargetMember: Member? = null
    var mInfoViewModel: MemberInfoViewModel? = null
    private var mMemberId: String? = null

    private var fromPage: String? = null

    private var source: String? = null
    private var mBinding: FragmentMemberInfoBinding? = null

    companion object

    private fun notifyRelationButtons() {
        mBinding?.frameLayoutC?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // From the recommend list this button sends a message instead of editing the
                // profile, and returns before the edit_profile click is tracked.
                if(fromPage == "recommend_people_list"){
                    fromRecommendPeopleListSendMsg()
                    return;
                }
                // 编辑资料
                Router.buildRoute("/member/edit").build()
                EventTracker.trackAppClick("personal_page", "edit_profile");
            }

        })
        mBinding?.frameLayoutD?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Router.buildRoute("/moment/close_friend/invite").build()
                EventTracker.trackAppClick("personal_page", "invite");
            }
        })
        // 接受请求
        mBinding?.frameLayoutF?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only an explicit true blocks; a null is_young is treated as not in minor mode.
                if (AuthSession.getStore().getCurrentUser().is_young == true) {
                    ToastUtils.showToast("已开启未成年人模式，不能同意贴贴")
                } else {
                    val intimacy: Long = mTargetMember?.intimacy_score ?: 0L
                    // A missing intimacy score counts as 0, so the request is blocked. The limit
                    // is inclusive: 99 shows the toast, 100 sends the request.
                    if (intimacy < 100) {
                        ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                    } else {
                        // Accepting passes 2 to requestApplyFriend, while both add-friend buttons
                        // pass 1.
                        mInfoViewModel?.requestApplyFriend(2, mMemberId)
                        EventTracker.trackTitledEvent("personal_page", "accept_friend", mMemberId);
                    }
                }
            }
        })
        // 加好友
        mBinding?.frameLayoutA?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (AuthSession.getStore().getCurrentUser().is_young == true) {
                    ToastUtils.showToast("已开启未成年人模式，不能申请贴贴")
                } else {
                    val intimacy: Long = mTargetMember?.intimacy_score ?: 0L
                    if (intimacy < 100) {
                        ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                    } else {
                        mInfoViewModel?.requestApplyFriend(1, mMemberId)
                        EventTracker.trackTitledEvent("personal_page", "add_friend", mMemberId);
                    }
                }
            }
        })
        mBinding?.frameLayoutE?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        })
        mBinding?.frameLayoutB?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (AuthSession.getStore().getCurrentUser().is_young == true) {
                    ToastUtils.showToast("已开启未成年人模式，不能申请贴贴")
                } else {
                    val intimacy: Long = mTargetMember?.intimacy_score ?: 0L
                    if (intimacy < 100) {
                        ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                    } else {
                        mInfoViewModel?.requestApplyFriend(1, mMemberId)
                        EventTracker.trackTitledEvent("personal_page", "add_friend", mMemberId);
                    }
                }
            }
        })
        // A view keeps only one click listener, so this one replaces the handler set just above;
        // frameLayoutB runs this version, which sends no tracking event.
        mBinding?.frameLayoutB?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (AuthSession.getStore().getCurrentUser().is_young == true) {
                    ToastUtils.showToast("已开启未成年人模式，不能申请贴贴")
                } else {
                    val intimacy: Long = mTargetMember?.intimacy_score ?: 0L
                    if (intimacy < 100) {
                        ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                    } else {
                        mInfoViewModel?.requestApplyFriend(1, mMemberId)
                    }
                }
            }
        })
    }

    private fun notifySayHi(chatId: ChatId?) {
        if (hideSayHi) {
            mBinding?.frameLayoutI?.setVisibility(View.GONE)
            // Returning here leaves the listener unset, so a hidden entry keeps whatever listener
            // it had before.
            return
        } else {
            mBinding?.frameLayoutI?.setVisibility(View.VISIBLE)
        }
        // A listener is attached only on another member's page; on your own page the entry is
        // visible but no handler is set here.
        if (mCurrentMember?.id != mMemberId) {
            mBinding?.frameLayoutI?.setOnClickListener() {
                // Tracked before any branch, so it also fires on the popBack and recommend-list
                // paths.
                EventTracker.trackTitledEvent("personal_page", "send_message", mMemberId);
                if (fromPage == "conversation") {
                    // Opened from a conversation, going back returns to that chat instead of
                    // stacking a second one.
                    NavigatorHolder.popBack();
                    return@setOnClickListener
                }
                if (fromPage == "recommend_people_list") {
                    fromRecommendPeopleListSendMsg()
                    return@setOnClickListener
                }
                // A known conversation id opens the chat directly. Only without one do the
                // world_feed route and the createChatId request apply.
                if (chatId?.conversation_id.isNullish() == false) {
                    Router.buildRoute("/msg/conversation_detail")
                        .addParameter(
                            "conversation_id",
                            chatId?.conversation_id
                        )
                        .build()
                } else if (fromPage == "world_feed") {
                    // With no conversation id, target_id and from_page are what the detail screen
                    // has to go on.
                    Router.buildRoute("/msg/conversation_detail")
                        .addParameter(
                            "conversation_id",
                            chatId?.conversation_id
                        ).addParameter(
                            "from_page",
                            fromPage
                        ).addParameter(
                            "target_id",
                            mMemberId
                        )
                        .build()
                } else {
                    // The chat is opened only once the view model has created a chat id from this
                    // member id and source.
                    mInfoViewModel?.createChatId(mMemberId, source)
                }
            }
        }
    }

    private fun notifyState(member: Member) {
        // A set state icon wins over the own-page check, so your own page shows your real state
        // when you have one.
        if (!TextUtils.isEmpty(member?.current_state?.icon)) {
            mBinding?.linearLayoutJ?.setVisibility(View.VISIBLE)
            mBinding?.linearLayoutJ?.setVisibility(View.VISIBLE)
            mBinding?.linearLayoutJ?.setBackground(drawableBg(member))
            ImageLoader.loadUrlDefault(mBinding?.imageViewQ, member?.current_state?.icon)
            mBinding?.textViewT?.setText(member?.current_state?.name)
            mBinding?.textViewT?.setTextColor(Color.WHITE)
        } else if (!TextUtils.isEmpty(member?.id) && member?.id == mCurrentMember?.id) {
            // 自己的主页且没有状态时，显示默认的状态入口
            mBinding?.linearLayoutJ?.setVisibility(View.VISIBLE)
            mBinding?.linearLayoutJ?.setVisibility(View.VISIBLE)
            mBinding?.linearLayoutJ?.setBackgroundResource(Res.drawable.busyStateBackground)
            mBinding?.imageViewQ?.setImageResource(Res.drawable.busyStateIcon)
            mBinding?.textViewT?.setText("在干嘛")
            mBinding?.textViewT?.setTextColor(Color.WHITE)
        } else {
            mBinding?.linearLayoutJ?.setVisibility(View.GONE)
        }
        // 无论上面走哪个分支，最后都隐藏状态入口
        mBinding?.linearLayoutJ?.setVisibility(View.GONE)
        mBinding?.linearLayoutJ?.setOnClickListener {
            // 编辑状态
            if (!TextUtils.isEmpty(member?.id) && member?.id == mCurrentMember?.id) {
                Router.buildRoute("/moment/publish_status")
                    .addParameter("common_refer_page", "personal_homepage")
                    .build()

                AnalyticsSdk.getService( AnalyticsTracker::class.java)
                    ?.track(
                        AnalyticsEvent("app_click")
                            .put(
                                "\$title",
                                "personal_page"
                            )
                            .put(
                                "\$element_content",
                                "status"
                            )
                    );
            }
        }
    }

    private fun notifyTitleBar(member: Member) {
        mBinding?.textViewV?.setText(getShowNickname(member))
        // Ownership is checked against AuthSession.getUserId() here, not against mCurrentMember as
        // in the other methods.
        if (member.id == AuthSession.getUserId()) {
            // 我的个人信息
            mBinding?.imageViewK?.setVisibility(View.GONE)
            mBinding?.frameLayoutH?.setVisibility(View.VISIBLE)
            mBinding?.frameLayoutH?.setOnClickListener() {
            }
            mBinding?.frameLayoutD?.setVisibility(View.VISIBLE)
            // This replaces any listener on frameLayoutD, including the invite handler set in
            // notifyRelationButtons, so the one that runs last decides what the button does.
            mBinding?.frameLayoutD?.setOnClickListener() {
            }
        }
    }

}
