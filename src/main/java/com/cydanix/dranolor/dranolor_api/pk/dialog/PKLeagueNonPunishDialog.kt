/*
 * Lets the user pick members to spare from punishment in a league PK, then submits that choice. On
 * view creation it reads the PK id from the arguments, builds two tabbed user lists and asks the
 * view model for the candidate data. When the data arrives, it fills both lists and the
 * remaining-exemption count. Inner fragments report picks as event-bus events, which are kept in
 * the shared PkState.members map keyed by member id, and submitting sends those keys. Dismissing
 * clears that shared state, so selections last for one showing of the dialog.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.dranolor.state.RoomRepository as DranoLorRoomStore
import app.log6.LogFacade
import app.state.pk.PkState
import app.display.dpToPx as dp2px
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.databinding.DialogPkLeagueNonPunishBinding
import com.cydanix.dranolor.dranolor_api.pk.dialog.inner.PKLeagueNonPunishSearchUserInnerFragment
import com.cydanix.dranolor.dranolor_api.pk.dialog.inner.PKLeagueNonPunishUserListInnerFragment
import com.cydanix.dranolor.dranolor_api.pk.dialog.inner.event.EventLeagueNonPunishActions
import com.cydanix.dranolor.dranolor_api.pk.dialog.inner.event.EventLeagueNonPunishUserSelect
import com.cydanix.dranolor.dranolor_api.pk.dialog.inner.model.PKLeagueRewardOrPunishViewModel
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.view.tablayout.UiKitTabLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PKLeagueNonPunishDialog : BaseDialogFragment() {
    private val TAG = PKLeagueNonPunishDialog::class.java.simpleName
    /**
     * Becomes null only when there is no arguments bundle, because getInt returns 0 for a missing
     * key.
     */
    private var pkId: Int? = 0

    private var mBinding: DialogPkLeagueNonPunishBinding? = null
    /**
     * Both list fragments are captured in onFragmentInit rather than created here, so they stay
     * null until the pager builds each page, and refreshData calls made before then are skipped.
     */
    private var mCpUserListFragment: PKLeagueNonPunishUserListInnerFragment? = null
    private var mZenraRioUserListFragment: PKLeagueNonPunishUserListInnerFragment? = null
    private var mSearchFragment: PKLeagueNonPunishSearchUserInnerFragment? = null

    private val mTabLayoutManager: UiKitTabLayoutManager by lazy {
        UiKitTabLayoutManager(context)
    }

    /**
     * Scoped to this dialog fragment, so the same instance survives view recreation.
     */
    private val viewModel: PKLeagueRewardOrPunishViewModel by lazy {
        ViewModelProvider(this)[PKLeagueRewardOrPunishViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment life, not the view life, so selection events are still
        // counted while the view is rebuilt; onDestroy undoes it.
        EventBusProxy.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding and the one-time view setup are reused across view recreation, while
        // observers and the data request run on every call because they are tied to the current
        // viewLifecycleOwner.
        if (mBinding == null) {
            mBinding = DialogPkLeagueNonPunishBinding.inflate(inflater, container, false)
            pkId = arguments?.getInt("pk_id")
            initView()
        }
        addObserver()
        loadData()
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // PkState is shared outside this dialog, so a later dialog would otherwise start with this
        // one's selections and PK bean.
        super.onDismiss(dialog)
        // 重置数据
        PkState.members.clear()
        PkState.currentPkBean = null
    }

    private fun addObserver() {
        // A null bean clears both lists, because refreshData receives null.
        viewModel.friendsCPLiveData.observeSelectively(false, viewLifecycleOwner) {
            bean ->
            PkState.currentPkBean = bean
            // CP用户列表刷新数据
            mCpUserListFragment?.refreshData(bean?.cp_list)
            // 密友用户列表刷新数据
            mZenraRioUserListFragment?.refreshData(bean?.close_friend_list)

            // A missing bean or count shows 0 remaining exemptions.
            notifyNonPunishTimesChanged(bean?.impunity_times ?: 0)
        }

        viewModel.nonPunishResultLiveData.observeSelectively(false, viewLifecycleOwner) {
            // A null result counts as failure, like false.
            if (it == true) {
                ToastUtils.showText("免惩成功")
                // Only success closes the dialog, which in turn clears PkState through onDismiss.
                dismissAllowingStateLoss()
            } else {
                ToastUtils.showText("免惩失败")
            }
        }
    }

    private fun initView() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        mBinding?.apply {
            imageView1.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // Tapping this layout switches to search mode, and an "exit_search" event switches
            // back.
            stateLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    changeUIMode(true)
                }
            })

            mTabLayoutManager.setDefaultTextColor("#ccffffff")
            mTabLayoutManager.setSelectedTextColor("#ffffff")
            // Each addTab must be followed by its addFragment, because onFragmentInit maps page
            // position 0 to the CP list and 1 to the second list.
            mTabLayoutManager.addTab("CP")
            mTabLayoutManager.addFragment(PKLeagueNonPunishUserListInnerFragment::class.java)
            mTabLayoutManager.addTab("密友")
            mTabLayoutManager.addFragment(PKLeagueNonPunishUserListInnerFragment::class.java)
            mTabLayoutManager.setTabMode("scale")
            mTabLayoutManager.setTabSize(14f, 14f)
            // Uses childFragmentManager so the pages are children of this dialog and are removed
            // with it.
            mTabLayoutManager.setupWithViewPager(childFragmentManager, viewPager, tabLayout, dp2px(4))
            mTabLayoutManager.setPageListener(object : UiKitTabLayoutManager.PageListener {
                override fun onPageSelected(position: Int) {

                }

                override fun onFragmentInit(fragment: Fragment, position: Int) {
                    when (position) {
                        0 -> {
                            mCpUserListFragment = fragment as? PKLeagueNonPunishUserListInnerFragment
                        }

                        1 -> {
                            mZenraRioUserListFragment = fragment as? PKLeagueNonPunishUserListInnerFragment
                        }
                    }
                }
            })

            textView1.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    val roomId = DranoLorRoomStore.currentRoom?.id
                    // Submission is refused without a room id or at least one selected member, so
                    // the request below never carries an empty member list.
                    if (roomId.isNullOrEmpty()) {
                        ToastUtils.showText("无效直播间")
                        return
                    }
                    val members = PkState.members
                    if (members.isEmpty()) {
                        ToastUtils.showText("请先选择免惩用户")
                        return
                    }

                    // The member ids are sent in the map's key order.
                    viewModel.submitNonPunish(DranoLorRoomStore.currentRoom?.id ?: "", pkId, members.keys.toList())
                }
            })
        }
    }

    private fun loadData() {
        LogFacade.info(TAG, "loadData::pkId::${pkId}")
        // An empty room id is sent when there is no current room, and pkId may be null.
        viewModel.requestFriendsCP(DranoLorRoomStore.currentRoom?.id ?: "", pkId)
    }

    /**
     * 切换状态：主页面/搜索页面
     * @param searchMode Boolean 是否是搜索模式
     */
    private fun changeUIMode(searchMode: Boolean) {
        mBinding?.apply {
            if (searchMode) {
                contentLayout.isVisible = false
                frameLayout.isVisible = true

                // The search fragment is created and attached once. Later switches only toggle the
                // two containers' visibility, so its state is kept between searches.
                if (mSearchFragment == null) {
                    mSearchFragment = PKLeagueNonPunishSearchUserInnerFragment().also {
                        childFragmentManager.beginTransaction().apply {
                            replace(DranoLorApiConstants.searchContainer, it)
                            commit()
                        }
                    }
                }
            } else {
                contentLayout.isVisible = true
                frameLayout.isVisible = false
            }
        }
    }

    /**
     * 设置剩余的免惩次数
     */
    private fun notifyNonPunishTimesChanged(count: Int) {
        mBinding?.textView4?.text = "免罚惩余\n${count}次"
    }

    /**
     * 通知选中的人数变化
     * @param count Int
     */
    private fun notifySelectCountChanged(count: Int) {
        mBinding?.textView3?.text = "已选\n${count}人"
    }

    // region Event
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveActionEvents(actions: EventLeagueNonPunishActions?) {
        // Any other action value, or a null event, is ignored.
        if (actions?.action == "exit_search") {
            changeUIMode(false)
        }
    }

    /**
     * 接收选择事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveSelectMemberChanged(select: EventLeagueNonPunishUserSelect?) {
        LogFacade.info(TAG, "onReceiveSelectMemberChanged::isChecked::${select?.isSelect},member:${select?.member?.nickname},${select?.member?.id}")
        // A selected member is stored under its id, and a null id becomes the key "", so all such
        // members share one slot. For example, selecting ids "7" and "9" gives size 2, and
        // deselecting "7" leaves 1.
        if (select?.isSelect == true) {
            select.member?.apply {
                PkState.members[id ?: ""] = this
            }
        } else {
            PkState.members.remove(select?.member?.id ?: "")
        }

        // The count label is refreshed after every event, even when a repeated select or remove
        // leaves the map unchanged.
        notifySelectCountChanged(PkState.members.size)
    }
    // endregion
}
