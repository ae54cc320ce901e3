/*
 * Shows the current member's friend list in a RecyclerView: InviteListPresenter does the loading
 * and reports back through the InviteCallback methods, which update the adapter. The presenter and
 * binding are created once in onCreateView. The list is reloaded on every onStart and whenever an
 * EmptyTagOne event arrives on the event bus, which stays registered from onCreate to onDestroy.
 * Tapping a row's action opens a bottom menu whose choices each show a confirmation dialog before
 * the presenter is called. After every callback the refresh spinners stop and the header layout is
 * shown or hidden depending on whether the adapter holds any members.
 */
package com.daltavia.feature.moment.friend.ui.fragment

import com.daltavia.feature.moment.friend.R

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.friend.databinding.FragmentMyZenraRioListBinding
import com.daltavia.feature.moment.friend.ui.adapter.InviteZenraRioListAdapter
import com.daltavia.feature.moment.friend.ui.dialog.BottomMenuDialog
import app.zenrario.InviteListPresenter
import callback.InviteCallback
import app.event.bus.EventBusProxy
import app.flags.EmptyTagOne
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import router.addParameter
import app.util.StringUtils
import app.session.AuthSession
import app.tracking3.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.tracking3.AnalyticsTrackerHolder as TrackService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的密友列表页
 */
class MyZenraRioListFragment : BaseFragment(), InviteCallback {

    /**
     * Used as the log tag and as the "$title" value of the popup analytics events.
     */
    private val TAG = "MyZenraRioListFragment"

    /**
     * Never cleared here, so a recreated view reuses the same binding instead of inflating a new
     * one.
     */
    var mBinding: FragmentMyZenraRioListBinding? = null

    /**
     * One adapter for the fragment's lifetime; setEmptyDataView reads its members to decide on the
     * header.
     */
    private val mAdapter = InviteZenraRioListAdapter()

    /**
     * Stays null until the first onCreateView, so any load requested before then is skipped by the
     * safe call.
     */
    private var mPresenter: InviteListPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, so events are still received while the view
        // is destroyed; the null-safe presenter call covers that case.
        EventBusProxy.register(this)
    }

    override fun onDestroy() {
        EventBusProxy.unregister(this)
        super.onDestroy()
    }

    companion object {
        fun create(): MyZenraRioListFragment = MyZenraRioListFragment()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The let block runs only when no binding exists yet, so the presenter is created once
        // together with the first binding.
        mBinding ?: let {
            mBinding = FragmentMyZenraRioListBinding.inflate(inflater, container, false)
            mPresenter = InviteListPresenter(context, this)
        }
        // Runs on every onCreateView, re-attaching the layout manager, adapter and listeners even
        // when the binding is reused.
        initView()
        return mBinding?.root
    }

    /**
     * The event carries no data; any post simply triggers a refresh load on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshInviteList(event: EmptyTagOne) {
        Log.i(TAG, "onRefreshInviteList::")
        mPresenter?.loadFriendList(isRefresh = true)
    }

    override fun onStart() {
        super.onStart()
        // Every start reloads with isRefresh true, and that flag is passed on to the adapter in
        // notifyInviteList.
        mPresenter?.loadFriendList(isRefresh = true)
    }

    fun initView() {
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@MyZenraRioListFragment.context)
            adapter = mAdapter
        }
        mAdapter.listener = object : InviteZenraRioListAdapter.InviteListener {
            override fun onMemberClick(member: Member?) {
                // Reports the click, then builds the member info route with the row's member id,
                // which may be null.
                AnalyticsTracker.reportAppClick("invite_friends", "friends_profile")
                Router.buildRoute("/member/info").addParameter("id", member?.member_id).build()
            }

            override fun onMemberActionClick(member: Member?) {
                // Menu labels; the dialog callback below matches on these exact strings, so both
                // places must change together.
                val items = mutableListOf<String>()
                // A null member or missing relation becomes 0, which getIntimacyType maps to ""
                // and so hides the relation entry; for example, 2 gives "闺蜜" and the menu
                // ["解除闺蜜关系", "解除密友"].
                val intimacyRelation = member?.intimacy_relation ?: 0// 默认0
                val intimacyRelationType = getIntimacyType(intimacyRelation)
                // The relation entry needs both a non-empty member id and a known relation type.
                if (!member?.member_id.isNullOrEmpty() && !StringUtils.isBlank(intimacyRelationType)) {
                    items.add("解除${intimacyRelationType}关系")
                }
                items.add("解除密友")

                NavigatorHolder.showDialog(
                    BottomMenuDialog(items) {
                        if (it == "解除${intimacyRelationType}关系") {
                            // Relation 1 goes through the paid breakup-gift dialog; the other
                            // known types get a plain confirmation.
                            if (intimacyRelation == 1) {
                                // 情侣需要弹窗
                                val unit = when (member?.byebye_gift_cost_type) {
                                    "rose" -> {
                                        "金币"
                                    }
                                    "piglet" -> {
                                        "小猪券"
                                    }
                                    else -> ""
                                }
                                // For example, count 520 with cost type "rose" gives the button
                                // text "分手祝福(520金币)"; an unknown cost type leaves the unit empty.
                                val amount = member?.byebye_gift_count ?: 0L
                                DialogFactory.showCommonDialog {
                                    setTitle("解除CP")
                                    setLabel("发起解除申请后需要对方同意才可以完成解除，送出分手祝福可以立即解除关系哦")
                                    setButtonText("分手祝福($amount$unit)")
                                    setSubtitle("申请解除")
                                    setOnNegativeListener {
                                        // Members whose session flags them as young get a toast
                                        // and no request is sent.
                                        if (AuthSession.getStore().getCurrentMember().is_young == true) {
                                            ToastUtils.showToast("未成年人不允许使用此功能")
                                            return@setOnNegativeListener
                                        }
                                        member?.member_id?.let { id ->
                                            mPresenter?.onDissolution(id, "4", intimacyRelation.toString(), intimacyRelationType, true)
                                            val event = AnalyticsEvent("common_popup_click")
                                                    .put("\$title", TAG)
                                                    .put("popup_type", "breakup_fee")
                                                    .put("popup_button_content", "wish")
                                            AnalyticsSdk.getService(TrackService::class.java)?.handleEvent(event)
                                        }
                                    }

                                    setOnShowCallback {
                                        // Sends the dissolution request without the trailing true
                                        // flag and logs the "no_money" button content.
                                        member?.member_id?.let { id ->
                                            mPresenter?.onDissolution(id, "4", intimacyRelation.toString(), intimacyRelationType)
                                            val event = AnalyticsEvent("common_popup_click")
                                                    .put("\$title", TAG)
                                                    .put("popup_type", "breakup_fee")
                                                    .put("popup_button_content", "no_money")
                                            AnalyticsSdk.getService(TrackService::class.java)?.handleEvent(event)
                                        }
                                    }
                                }
                                // The exposure event is sent as soon as showCommonDialog returns,
                                // not from a dialog callback.
                                val exposeEvent = AnalyticsEvent("common_popup_expose")
                                exposeEvent.put("\$title", TAG)
                                exposeEvent.put("popup_type", "breakup_fee")
                                AnalyticsSdk.getService(TrackService::class.java)?.handleEvent(exposeEvent)
                            } else {
                                val dialogFragment: DialogFragment = DialogFactory.hintDialog {
                                    setTitle("确认解除${intimacyRelationType}关系吗？")
                                    setMessage(
                                        "解除关系后亲密度不减少、不解除密友。"
                                    )
                                    // The positive "点错了" button only closes the dialog; the
                                    // negative button sends the request, and nothing is sent when
                                    // the member id is null.
                                    setPositiveButton("点错了") {}
                                    setNegativeButton("申请解除") {
                                        member?.member_id?.let { id ->
                                            mPresenter?.onDissolution(id, "4", intimacyRelation.toString(), intimacyRelationType)
                                        }
                                    }
                                    setMessageColor(Color.parseColor("#35DCC5"))
                                    setTitleColor(Color.parseColor("#35DCC5"))
                                }
                                NavigatorHolder.showDialog(dialogFragment)
                            }
                        } else if (it == "解除密友") {
                            val dialogFragment: DialogFragment = DialogFactory.hintDialog {
                                setTitle("确认解除密友吗？")
                                setMessage(
                                    "解除密友后将解除上墙密友、亲密度回到100哦，确定解除密友吗？"
                                )
                                setPositiveButton("点错了") {}
                                setNegativeButton("解除密友") {
                                    // Both analytics reports are sent before the unbind request.
                                    AnalyticsTracker.reportAppClick("invite_friends", "unfriend")
                                    AnalyticsTracker.reportMemberClick("invite_friends", "unfriend", member?.member_id)
                                    // A missing member id is passed to the presenter as an empty
                                    // string.
                                    mPresenter?.unbindFriend(member?.member_id.orEmpty())
                                }
                                setMessageColor(Color.parseColor("#35DCC5"))
                                setTitleColor(Color.parseColor("#35DCC5"))
                            }
                            NavigatorHolder.showDialog(dialogFragment)
                        }
                    }
                )

            }
        }
        // Both listeners are wired, but pull refresh and load more are switched off just below, so
        // loads only come from onStart and the event bus.
        mBinding?.refreshLayout?.setListener(
            onRefresh = {
                mPresenter?.loadFriendList(true)
            },
            onLoadMore = {
                mPresenter?.loadFriendList(false)
            }
        )
        mBinding?.refreshLayout?.setLoadMoreEnable(false)
        mBinding?.refreshLayout?.setRefreshEnable(false)
    }

    override fun notifyInviteList(
        isSuccess: Boolean,
        isRefresh: Boolean,
        memberList: List<Member>?,
        maxNum: Int?,
        moreText: String?,
        moreUrl: String?
    ) {
        // On failure the adapter is left untouched, yet the spinners are still stopped and the
        // header is re-evaluated.
        if (isSuccess) {
            if ((memberList?.size ?: 0) >= 0) {
                mAdapter.updateMembers(memberList, isRefresh, moreText, moreUrl)
            }
        }
        setRefreshed()
        setEmptyDataView()
    }

    override fun notifyUnbindFriend(id: String?, maxNum: Int?) {
        // Removes the row locally by id; maxNum is ignored here.
        mAdapter.removeMember(id)
        setRefreshed()
        setEmptyDataView()
        ToastUtils.showToast("解绑成功")
    }

    private fun setRefreshed() {
        // Stops both the refresh and the load-more indicators at once.
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    private fun setEmptyDataView() {
        // A null member list counts as 0, so the header is shown whenever the list is empty.
        if ((mAdapter.members?.size ?: 0) > 0) {
            mBinding?.headerLayout?.visibility = View.GONE
        } else {
            mBinding?.headerLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Maps relation codes 1 to 4 to their labels; any other code, including the default 0, gives
     * "", which hides the relation menu entry.
     */
    private fun getIntimacyType(relation: Int): String {
        return when (relation) {
            1 -> "CP"
            2 -> "闺蜜"
            3 -> "铁铁"
            4 -> "知己"
            else ->
                ""
        }
    }
}
