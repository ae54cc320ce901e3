package com.daltavia.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.core.common.data.ralrirel.RalrirelFriendExpendBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.dpToPxInt
import com.daltavia.business.moment.databinding.FragmentMemberRalrirelFriendBinding
import com.daltavia.business.moment.ui.adapter.RalrirelFriendAdapter
import com.daltavia.business.moment.ui.decoration.RalrirelGridItemDecoration
import com.daltavia.business.moment.viewmodel.MemberRalrirelFriendViewModel
import com.daltavia.core.uikit.component.showCommonDialog
import com.daltavia.core.uikit.containers.BaseFragment
import app.event.bus.EventBusProxy
import app.event2.ApplyUnReadHolder
import app.event2.TeenEventNoneD
import app.image2.ImageLoader
import app.dranolor.dialog.NavigatorHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import resources.R
import app.router.config.Router
import app.analytics3.AnalyticsSdk
import app.tracking3.EventReporter
import app.api4.RetrofitProvider as ServiceLocator
import app.session.AuthSession
import app.common3.ToastUtils
import analytics.event2.AnalyticsEvent

class MemberRalrirelFriendFragment : BaseFragment() {

    var mBinding: FragmentMemberRalrirelFriendBinding? = null
    var targetMember: Member? = null
    var targetId: String? = null
    var mRalrirelFriendExpendBean: RalrirelFriendExpendBean? = null
    var intimacyNum: Int? = 0
    var fromPage: String = ""
    var ralrirelFriends: ArrayList<RalrirelFriendBean> = arrayListOf()
    var ralrirelFriendViewModel: MemberRalrirelFriendViewModel? = null
    var ralrirelFriendAdapter: RalrirelFriendAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.register(this)
        EventBusProxy.register(this)
        // fromPage is read here, so it must be set before the fragment is created.
        if (fromPage == "moment_detail") {
            setImmersive(true)
            setLightStatus(false)
            setLightNavbar(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (null == ralrirelFriendViewModel) {
            ralrirelFriendViewModel = ViewModelProvider(this).get(MemberRalrirelFriendViewModel::class.java)
        }

        // The binding is kept across view recreation, so initView and initListener run once per
        // fragment. bindStaticImg runs every time.
        if (null == mBinding) {
            mBinding = FragmentMemberRalrirelFriendBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }

        bindStaticImg()

        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Observers are attached before the fetch so that its result is delivered.
        addDataObserver()
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateRalrirel(event: TeenEventNoneD) {
        loadData()
    }

    private fun addDataObserver() {
        ralrirelFriendViewModel?.expendLiveData?.observeSelectively(
            false,
            viewLifecycleOwner,
            Observer<RalrirelFriendExpendBean> {
                mRalrirelFriendExpendBean = it
                // The list is rebuilt from each response. Null or empty items leave it empty.
                ralrirelFriends.clear()
                it.items?.apply {
                    if (size > 0) {
                        ralrirelFriends.addAll(this)
                    }
                }
                // On the viewer's own page, the master, free and unlock entries are added. Other
                // members' pages only reorder what was returned.
                if (AuthSession.store.member.id == targetId) {
                    updateMasterView()
                } else {
                    updateObjectiveView()
                }
            }
        )
        ralrirelFriendViewModel?.successLiveData?.observeSelectively(
            false,
            viewLifecycleOwner,
            Observer<Boolean> {
                // A success result triggers a refetch; false is ignored.
                if (it) {
                    loadData()
                }
            }
        )
    }

    private fun initView() {
        mBinding?.apply {
            targetId.let {
                if (AuthSession.store.member.id == it) {
                    initMasterView()
                } else {
                    initObjectiveView()
                }
            }
        }
    }

    private fun loadData() {
        ralrirelFriendViewModel?.fetchRalrirelFriendExpend(targetId)
    }

    private fun initRalrirelFriendsView() {
        mBinding?.apply {
            requireContext().apply {
                // 创建 GridLayoutManager，设置每行的列数为 3
                val gridLayoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // 动态计算独占一行的条件
                        return if (position == 0 && ralrirelFriends.size > 0 && ralrirelFriends[0].intimacy_relation == 1) {
                            3
                        } else if (position == 0 && ralrirelFriends.size > 0 && ralrirelFriends[0].intimacy_relation != 1) {
                            1
                        } else {
                            1 // 其他项目占据一列
                        }
                    }
                }
                // At this point the list may still be empty. The decoration is rebuilt once data
                // arrives.
                updateItemDecoration()
                recyclerView.layoutManager = gridLayoutManager
                // The adapter is told whether the viewer owns this page.
                ralrirelFriendAdapter = RalrirelFriendAdapter(this, AuthSession.getUserId() == targetId)
                recyclerView.adapter = ralrirelFriendAdapter
                ralrirelFriendAdapter?.setOnUnlockClickListener {
                    // Young members get a toast instead of the paid unlock dialog.
                    if (AuthSession.store.member.is_young == true) {
                        ToastUtils.showToast("未成年人不允许使用此功能")
                    } else {
                        showCommonDialog {
                            setTitle(
                                "确定花费${mRalrirelFriendExpendBean?.unlock_money ?: 0}金币解锁密友位吗？"
                            )
                            setMessage("确定")
                            setNote("我再想想")
                            // The cancel callback runs the balance check and reports "confirm".
                            // The confirm callback below only reports "later".
                            setOnCancelListener {
                                ralrirelFriendViewModel?.checkRoseBalance(targetId)
                                EventReporter.trackEvent(
                                    AnalyticsEvent("common_popup_click").put("\$title", "MemberRalrirelFriendFragment").put("popup_type", "add_position").put("popup_button_content", "confirm")
                                )
                            }
                            setOnConfirmListener {
                                EventReporter.trackEvent(
                                    AnalyticsEvent("common_popup_click").put("\$title", "MemberRalrirelFriendFragment").put("popup_type", "add_position").put("popup_button_content", "later")
                                )
                            }
                        }
                        val event = AnalyticsEvent("common_popup_expose").apply {
                            put("\$title", "MemberRalrirelFriendFragment")
                            put("popup_type", "add_position")
                        }
                        EventReporter.trackEvent(event)
                    }
                }
            }
        }
    }

    private fun initListener() {
        mBinding?.apply {
            linearLayout.setOnClickListener {
                NavigatorHolder.navigateTo(
                    MemberRalrirelFriendApplyFragment.newInstance()
                )
            }
        }
    }

    private fun bindStaticImg() {
        // Skips loading when the fragment is not attached.
        if (context == null) return
        mBinding?.apply {
            imageView.setImageResource(R.drawable.moment_birthday_placeholder)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUnReadNumber(applyUnReadNumEvent: ApplyUnReadHolder) {
        // 家长展示
        if (AuthSession.store.member.id == targetId) {
            applyUnReadNumEvent.let {
                if ((it.getUnReadBean().intimacy_apply_unread ?: 0) > 0) {
                    mBinding?.firstText?.visibility = View.VISIBLE
                    mBinding?.firstText?.apply {
                        // Counts from 1 to 99 are shown as numbers. 100 or more shows "99+".
                        text = if ((it.getUnReadBean().intimacy_apply_unread ?: 0) < 100) {
                            it.getUnReadBean().intimacy_apply_unread.toString()
                        } else {
                            "99+"
                        }
                    }
                } else {
                    mBinding?.firstText?.visibility = View.GONE
                }
            }
        }
    }

    private fun initMasterView() {
        // 家长
        mBinding?.apply {
            linearLayout.visibility = View.VISIBLE
            initRalrirelFriendsView()
        }
    }

    private fun initObjectiveView() {
        // 客观
        mBinding?.apply {
            linearLayout.visibility = View.GONE
            initRalrirelFriendsView()
        }
    }

    private fun updateMasterView() {
        // 家长
        mBinding?.apply {
            // 判断是否返回了家长自己
            var isMaster = false
            var masterIndex = -1

            // If several items have intimacy_relation == 1, the last one wins. The filter below
            // then drops every master entry after index 0.
            ralrirelFriends.forEachIndexed { index, item ->
                if (item.intimacy_relation == 1) {
                    isMaster = true
                    masterIndex = index
                }
            }

            if (!isMaster) {
                // The returned list has no entry for the viewer, so one is built from the session
                // member and put first. This way the owner's page always starts with a full-row
                // master item.
                ralrirelFriends.add(
                    0,
                    RalrirelFriendBean().apply {
                        this.intimacy_relation = 1
                        this.self_user = AuthSession.store.member.let {
                            RalrirelFriendBean.User(
                                it.age,
                                it.avatar,
                                it.created_at,
                                it.id,
                                it.nickname,
                                it.sex
                            )
                        }
                    }
                )
            } else {
                if (masterIndex != 0) {
                    // The master entry must sit at index 0, because the span lookup and the item
                    // decoration only check position 0. For example, a master at index 2 in [a, b,
                    // m] becomes [m, a, b].
                    ralrirelFriends.add(0, ralrirelFriends.removeAt(masterIndex))
                }
            }

            // 构建免费位
            mRalrirelFriendExpendBean?.free_position_num?.apply {
                // Appends free_position_num placeholders marked relation_type -1 after the real
                // friends. A null value skips this, and 0 adds none.
                for (i in 0 until this) {
                    ralrirelFriends.add(
                        RalrirelFriendBean().apply {
                            this.relation_type = -1
                        }
                    )
                }
            }

            // 只保留首位的家长项
            val filteredFriends =
                ralrirelFriends.filterIndexed { index, item ->
                    if (item.intimacy_relation == 1 && index > 0) {
                        false
                    } else {
                        true
                    }
                }
            ralrirelFriends.clear()
            ralrirelFriends.addAll(filteredFriends)

            // 填充待解锁位
            var isShowRalrirelItem =
                mRalrirelFriendExpendBean?.can_unlock ?: false && AuthSession.store.member.is_young != true

            if (isShowRalrirelItem) {
                // The unlock slot is always appended last, after the free placeholders.
                ralrirelFriends.add(
                    RalrirelFriendBean().apply {
                        this.isUnLockItem = true
                        this.unlock_money = mRalrirelFriendExpendBean?.unlock_money?:0
                    }
                )
            }

            updateItemDecoration()
            ralrirelFriendAdapter?.setRalrirelFriendList(ralrirelFriends)
        }
    }

    private fun updateObjectiveView() {
        // 客观
        mBinding?.apply {
            // An empty list shows the empty-state scroll view in place of the grid container.
            scrollView.visibility = if (ralrirelFriends.size > 0) View.GONE else View.VISIBLE
            container.visibility = if (ralrirelFriends.size > 0) View.VISIBLE else View.GONE

            // 客观判断是否需要调整家长对应位置
            var isMaster = -1

            ralrirelFriends.forEachIndexed { index, item ->
                if (item.intimacy_relation == 1) {
                    isMaster = index
                }
            }

            // Index 0 is already in front, and -1 means no master, so only positive indexes are
            // moved.
            if (isMaster > 0) {
                ralrirelFriends.add(0, ralrirelFriends.removeAt(isMaster))
            }

            // When a master heads the list, its full-width row sits flush at the top. Without one,
            // the grid is pushed down by 15dp.
            if (isMaster > -1) {
                recyclerView.layoutParams =
                    (recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply { topMargin = 0 }
            } else {
                recyclerView.layoutParams =
                    (recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply { topMargin = 15.dpToPxInt() }
            }

            val filteredFriends =
                ralrirelFriends.filterIndexed { index, item ->
                    if (item.intimacy_relation == 1 && index > 0) {
                        false
                    } else {
                        true
                    }
                }
            ralrirelFriends.clear()
            ralrirelFriends.addAll(filteredFriends)

            updateItemDecoration()
            ralrirelFriendAdapter?.setRalrirelFriendList(ralrirelFriends)
        }
    }

    private fun updateItemDecoration() {
        var isMaster =
            ralrirelFriends.size > 0 && ralrirelFriends[0].intimacy_relation == 1
        val newDecor = RalrirelGridItemDecoration(isMaster, 3, ralrirelFriends.size, 104.dpToPxInt(), 8.dpToPxInt())

        val currentItemDecorations = mBinding?.recyclerView?.itemDecorationCount ?: 0
        // Only one decoration is kept: the old one at index 0 is replaced. The new one captures
        // the list size and master flag, so this must run after the list is final.
        if (currentItemDecorations > 0) {
            mBinding?.recyclerView?.removeItemDecorationAt(0)
        }

        mBinding?.recyclerView?.addItemDecoration(newDecor)
    }

    companion object {
        const val TAG = "MemberRalrirelFriendFragment"
    }
}
