/*
 * Shows the guard ranking for one member in a refreshable list and drives the bottom action
 * buttons and a gift panel from that ranking. newInstance packs the member, page type and room id
 * into arguments that onCreate reads back. onCreateView builds the binding, presenter and
 * listeners once and asks the presenter for the first page. The presenter reports each page
 * through showGuardList, which marks or inserts the top-guard header row, hands the rows to
 * GuardWallItemAdapter, then resets the buttons, empty view and gift controller. Dialog
 * confirmations and gift sends call back into the presenter.
 */
package com.daltavia.business.gift.guard


import com.daltavia.business.moment.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics3.AnalyticsSdk
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import app.guard.GuardWallPresenter
import app.live.room.PageRoute
import app.router.config.Router
import app.session.AuthSession
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.core.common.data.guard.GuardMemberBean
import com.cydanix.core.common.data.guard.GuardWallBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.business.gift.api.databinding.GuardWallFragmentBinding
import com.daltavia.business.gift.guard.adapter.GuardWallItemAdapter
import com.daltavia.business.gift.guard.decoration.GuardItemDecoration
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseFragment

/**
 * A simple [Fragment] subclass.
 * Use the [GuardWallFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class GuardWallFragment : BaseFragment(), GuardListView {

    private var mMember: Member? = null
    private var mFromRoomId: String = ""
    /**
     * Picks the PageRoute in showQuadeLio and prefixes the analytics title; onCreate turns a
     * missing argument into an empty string.
     */
    private var mFromPageType: String? = null
    /**
     * Kept after the view is destroyed, so a later onCreateView reuses the same binding, presenter
     * and listeners instead of inflating again.
     */
    private var mBinding: GuardWallFragmentBinding? = null
    var mPresenter: GuardStateListener? = null
    private var mAdapter: GuardWallItemAdapter? = null
    /**
     * Owns the gift panel and gift effect containers; it is created and bound once, at the end of
     * initView.
     */
    private var mGuardGiftController: GuardQuadeLioManager? = null

    companion object {
        /**
         * The first-ranked row needs at least this value to be shown as the real top guard; below
         * it, showGuardList inserts a placeholder header row.
         */
        const val TOP_GUARD_MIN_VALUE = 999

        /**
         * The bundle keys written here must match the ones onCreate reads, or the fields fall back
         * to null or empty.
         */
        fun newInstance(member: Member?, fromPageType: String?, fromRoomId: String?): GuardWallFragment {
            val fragment = GuardWallFragment()
            val bundle = Bundle()
            bundle.putString("from_room_type", fromPageType)
            bundle.putSerializable("member", member)
            bundle.putSerializable("from_room_id", fromRoomId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the argument is absent or of another type, and the
        // requests then send an empty member id.
        mMember = arguments?.getSerializable("member") as? Member
        mFromPageType = arguments?.getString("from_room_type") ?: ""
        mFromRoomId = arguments?.getString("from_room_id") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter and listeners are created only with a new binding, so returning to this
        // fragment does not register them twice.
        if (mBinding == null) {
            mBinding = GuardWallFragmentBinding.inflate(inflater, container, false)
            mPresenter = GuardWallPresenter(this)
            initView()
        }
        // Runs on every view creation, even with a reused binding, so the list is requested again
        // with true each time the fragment is shown.
        mPresenter?.onGuardStart(mMember?.id ?: "", true)
        return mBinding?.root
    }

    private fun initView() {
        mAdapter = GuardWallItemAdapter().apply {
            setListener(GuardRuleListener())
        }
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@GuardWallFragment.context)
            adapter = mAdapter
        }
        // The first callback requests with true, as on the initial load, and the second with
        // false; setLoadMoreEnable below switches the second path on.
        mBinding?.refreshLayout?.setListener(
            {
                mPresenter?.onGuardStart(mMember?.id ?: "", true)
            },
            {
                mPresenter?.onGuardStart(mMember?.id ?: "", false)
            })
        mBinding?.refreshLayout?.setLoadMoreEnable(true)
        // The gift button, shown only when the current user is not the first-ranked guard.
        mBinding?.secondText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showQuadeLio()
            }
        })
        // Offers to go invisible; only the confirm button calls onGuardEnd, passing true.
        mBinding?.thirdText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigatorHolder.navigateTo(
                    DialogFactory.createDialog {
                        setTitle("隐身守护")
                        setMessage("确定要隐身成为神秘骑士默默守护ta吗？隐身后将匿名展示，可以取消隐身哦")
                        setPositiveButton("确认") {
                            mPresenter?.onGuardEnd(
                                mMember?.id,
                                true
                            )
                        }
                        setNegativeButton("取消") { }
                    }
                )
            }
        })
        // Shown when the current user's top row has status 1; confirming calls onGuardEnd with
        // false to undo invisibility.
        mBinding?.firstText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigatorHolder.navigateTo(
                    DialogFactory.createDialog {
                        setTitle("确认取消隐身吗？")
                        setPositiveButton("确认") {
                            mPresenter?.onGuardEnd(
                                mMember?.id,
                                false
                            )
                        }
                        setNegativeButton("取消") { }
                    }
                )
            }
        })
        // Binding on childFragmentManager ties the gift panel and its effects to this fragment's
        // two containers.
        mGuardGiftController = GuardQuadeLioManager().apply {
            bind(childFragmentManager, R.id.quadeLioContainer, R.id.giftEffectContainer)
        }
    }

    override fun showGuardList(
        list: ArrayList<GuardWallBean>?,
        isRefresh: Boolean,
        isSuccess: Boolean
    ) {
        // A failed request leaves the adapter and buttons unchanged, but the spinner still stops
        // and the empty view and gift info are rechecked below.
        if (isSuccess) {
            if (isRefresh) {//判断是否需要插入默认的守护榜头部
                // If the first row has value 1200, it becomes the top guard itself; if it has 500,
                // a blank header row is inserted before it, so the list grows by one.
                if ((list?.getOrNull(0)?.value ?: 0) >= TOP_GUARD_MIN_VALUE) {
                    list?.getOrNull(0)?.topGuard = true
                    // The flag tells GuardItemDecoration whether the first row is the inserted
                    // placeholder (true) or a real member (false).
                    updateItemDecoration(false)
                } else {
                    updateItemDecoration(true)
                    val guardWallBean = GuardWallBean()
                    guardWallBean.topGuard = true
                    // With a null list nothing is inserted, and the adapter receives null.
                    list?.add(0, guardWallBean)
                }
            }
            mAdapter?.updateItems(list, isRefresh)
            if (isRefresh) {
                // Buttons depend only on the first row, so they are recomputed on refresh and not
                // on load-more pages.
                updateBottomBtnUI(list)
            }
        }
        // Runs whether or not the request succeeded.
        stopRefreshOrLoadMore()
        checkEmpty(mAdapter?.getItems())
        updateGiftViewData()
    }

    private fun updateBottomBtnUI(list: ArrayList<GuardWallBean>?) {
        // On the member's own page, none of the guard actions apply, so the whole bar is hidden.
        if (mMember?.id == AuthSession.getUserId()) {
            mBinding?.firstFrame?.visibility = View.GONE //隐藏底部按钮
        } else {
            mBinding?.firstFrame?.visibility = View.VISIBLE
            val data: GuardWallBean? =
                list?.firstOrNull()?.takeIf { AuthSession.getUserId() == it.member?.id }
            if (data != null) {
                // Status 1 shows only the cancel-invisibility button; any other status shows only
                // the go-invisible button.
                if (data.status == 1) {
                    mBinding?.firstText?.visibility = View.VISIBLE
                    mBinding?.thirdText?.visibility = View.GONE
                    mBinding?.secondText?.visibility = View.GONE
                } else {
                    mBinding?.firstText?.visibility = View.GONE
                    mBinding?.thirdText?.visibility = View.VISIBLE
                    mBinding?.secondText?.visibility = View.GONE
                }
            } else {
                mBinding?.firstText?.visibility = View.GONE
                mBinding?.thirdText?.visibility = View.GONE
                mBinding?.secondText?.visibility = View.VISIBLE
            }
        }
    }


    private fun stopRefreshOrLoadMore() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    /**
     * 展示礼物面板
     */
    private fun showQuadeLio() {
        //监听 并显示 gift panel
        val pageRoute = when (mFromPageType) {
            "TrystDouble" -> PageRoute.AudioTrystDouble
            "AudioTrystTriadic" -> PageRoute.AudioTrystTriadic
            "MakeFriends9" -> PageRoute.AudioMakeFriends9
            "GrabSong" -> PageRoute.AudioGrabSong
            "TrystCP" -> PageRoute.ActivityTryst2CP
            "public_audio" -> PageRoute.AudioRoom
            else -> {
                PageRoute.AudioRoom
            }
        }
        mGuardGiftController?.showQuadeLio(
            mMember,
            this.getTopMemberBean()?.value ?: 0,
            pageRoute,
            mFromRoomId,
        ) {
            //礼物监听回调
            mPresenter?.onGuardStart(mMember?.id, true)
        }

        val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        tracker?.handleEvent(
            AnalyticsEvent("half_page_expose")
                .put("\$title", mFromPageType + "_guard")
                .put("half_page_title", "gift_half_page")
        )
    }

    private fun updateGiftViewData() {
        // Called after every list update so the controller sees the same top value that
        // getTopMemberBean derives from the adapter.
        mGuardGiftController?.setGuardInfo(mMember?.id, this.getTopMemberBean()?.value ?: 0)
    }

    private fun updateItemDecoration(boolean: Boolean) {
        // Removing the old decoration first keeps refreshes from stacking decorations; only the
        // one at index 0 is removed.
        if ((mBinding?.recyclerView?.itemDecorationCount ?: 0) > 0) {
            mBinding?.recyclerView?.removeItemDecorationAt(0)
        }
        mBinding?.recyclerView?.addItemDecoration(GuardItemDecoration(boolean))
    }

    /**
     * 拿到topGuard
     */
    private fun getTopMemberBean(): GuardWallBean? {
        val items = mAdapter?.getItems()
        val item = if (!items.isNullOrEmpty()) items.get(0) else null
        // For a placeholder header with no member followed by real rows, the method returns the
        // row at index 1; a lone placeholder is returned as is.
        return if (item?.member == null && (items?.size ?: 0) > 1) {
            items?.get(1)
        } else {
            item
        }
    }

    private fun checkEmpty(list: List<GuardWallBean?>?) {
        // Runs after updateBottomBtnUI, so an empty list hides the button bar even when that
        // method made it visible.
        mBinding?.linearLayout?.visibility =
            if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (list.isNullOrEmpty()) {
            mBinding?.firstFrame?.visibility = View.GONE
        }
    }

    /**
     * Nested rather than inner, so it holds no reference to the fragment and reads configuration
     * and routing through static holders.
     */
    class GuardRuleListener : GuardWallItemAdapter.OnGuardItemListener {
        override fun onActionClick() {
            val rulesText: String? =
                if ((ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.coin_config?.guard_rules_descrip.isNullOrEmpty()) {
                    "如何守护ta？\n\n15天内赠送对方礼物（包括花环）达到999守护值，且排名第一的用户可以成为对方的守护；" +
                            "单次赠送99守护值及以上的礼物可以上墙。"
                } else {
                    (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.coin_config?.guard_rules_descrip
                }
            val rulesNote: String? =
                if ((ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.coin_config?.guard_rules_descrip2.isNullOrEmpty()) {
                    "*注：每赠送1金币可换算成1守护值哦"
                } else {
                    (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.coin_config?.guard_rules_descrip2
                }
            NavigatorHolder.navigateTo(
                DialogFactory.createDialog {
                    setTitle("守护规则")
                    setMessage(rulesText ?: "")
                    setButtonLabel(rulesNote ?: "")
                    // The rules dialog can be dismissed by tapping outside, and its single button
                    // does nothing beyond closing it.
                    setOutsideCancelable(true)
                    setSingleButton("知道了") { }
                }
            )
        }

        override fun onMemberClick(member: GuardMemberBean) {
            // Passes the tapped member's id as the "id" parameter of the member info route.
            Router.buildRoute("/member/info").addParameter("id", member.id)
                .build()
        }
    }


}
