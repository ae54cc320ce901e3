/*
 * Shows a three-tab pager of friend lists with a row of invite buttons, and queues recommendation
 * dialogs built from server events. onCreate fills the route fields and registers on the event
 * bus. onCreateView inflates the binding and creates the presenter once, then initView wires the
 * tabs and clicks and asks the presenter for the invite code, and for recommendation events on
 * push entries. The presenter answers through notifySecondRecommendDialog, which refills the
 * shared DialogQueueManager, and a bus event from the apply dialog resumes that queue.
 */
package com.daltavia.feature.moment.friend.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import callback.InviteCodeCallback
import com.google.gson.Gson
import com.cydanix.feature.common.bean.bean.DialogEventBean
import com.cydanix.feature.common.bean.event.RecommendPopData
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.DialogController.DialogQueueManager
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.common.adapter.CommonSimplePagerAdapter
import com.daltavia.feature.moment.friend.databinding.MomentFragmentZenraRioInviteBinding
import com.daltavia.feature.moment.friend.ui.dialog.BecomeZenraRioDialog
import com.daltavia.feature.moment.friend.ui.dialog.ReceiveRecommendApplyDialog
import com.daltavia.feature.moment.friend.ui.dialog.RecommendFriendToOtherDialog
import app.event2.ActivityResultEvent
import app.event2.DialogEventParams
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder as Navigator
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.zenrario.FriendSharePresenter
import app.router.config.Router
import router.addParameter
import app.session.AuthSession
import app.storage2.StorageManager
import app.tracking3.AnalyticsTracker
import com.cydanix.dp2px

class FragmentZenraRioInvite : BaseFragment(false), InviteCodeCallback {
    /**
     * These three fields are set by FragmentZenraRioInviteInjection when Router.inject runs in
     * onCreate, so they hold route values before initView reads them.
     */
    var mComeFrom: String? = null
    /**
     * Index of the tab shown first, counted in the page order built in initView.
     */
    var mEnterIndex = 0
    var mJumpId: Int? = 0
    private var TAG = FragmentZenraRioInvite::class.java.simpleName
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a recreated
     * view reuses the same root.
     */
    private var mBinding: MomentFragmentZenraRioInviteBinding? = null
    private var mPresenter: FriendSharePresenter? = null

    /**
     * Parses the map saved under "save_second_recommend" in storage that is not cleared, from
     * event type to a saved id, and returns the entry for eventType, or null when the map or the
     * entry is absent.
     */
    private fun filterSecondRecommendDialogFromIM(eventType: Int?): String? {
        val result = StorageManager.notClearStorage.getString("save_second_recommend")
        val fromJson: HashMap<Int?, String>? =
            Gson().fromJson(result, SecondRecommendMapType().getType())
        Log.i(TAG, "filterSecondRecommendDialogFromIM result =$result, fromJson =$fromJson")
        return fromJson?.get(eventType)
    }

    /**
     * Turns one event into at most one queued dialog. Type 1 with no friends queues
     * BecomeZenraRioDialog, but only if without_recommend_friends is non-null. Type 1 with friends
     * queues RecommendFriendToOtherDialog. Type 2 queues ReceiveRecommendApplyDialog. Any other
     * type is ignored.
     */
    private fun handleSingleSecondDegreeDialog(bean: DialogEventBean?) {
        Log.i(TAG, "onReceiveIMSecondRecommendEvent bean =$bean")
        // Skip events whose id is already saved for this event type
        if (bean != null && bean.id != filterSecondRecommendDialogFromIM(bean.event_type)) {
            if (bean.event_type == 1) {
                if (bean.friends.isNullOrEmpty()) {
                    bean.without_recommend_friends?.let {
                        DialogQueueManager
                            .enqueue(BecomeZenraRioDialog(it) {})
                    }
                } else {
                    val bundle = Bundle().apply {
                        putSerializable("member_recommended", bean.member_recommended)
                        // The friends are copied into an ArrayList, so the Bundle holds a
                        // serializable list.
                        putSerializable("friendList", bean.friends?.let { ArrayList(it) })
                    }
                    DialogQueueManager
                        .enqueue(RecommendFriendToOtherDialog(bundle))
                }
            } else if (bean.event_type == 2) {
                val bundle = Bundle().apply {
                    putSerializable("recomend_member", bean.member)
                    putSerializable("member_recommended", bean.member_recommended)
                    // This marker lets onReceiveIMSecondRecommendEvent recognise bus events that
                    // come from this dialog.
                    putString("from_page", FragmentZenraRioInvite::class.java.simpleName)
                }
                DialogQueueManager
                    .enqueue(ReceiveRecommendApplyDialog(bundle))
            }
        }
    }

    private fun initView() {
        mBinding?.let { viewBinding ->
            viewBinding.titleBar?.setMiddleTitle("邀请密友")?.setBottomDivideWithVisibility(View.GONE)
                ?.getLeftImg()?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        Navigator.popBack()
                    }

                })
        }
        // The page order must match the title order below: index 0 is the friend list, 1 the
        // followed list and 2 the follower list.
        val list: MutableList<Fragment> = ArrayList()
        list.add(MyZenraRioListFragment.create())
        val followedRoomFragment = FollowedFriendsAndRoomFragment.newInstance()
        val followFriendListFragment =
            FollowFriendListFragment.newInstance(1)

        list.add(followedRoomFragment)
        list.add(followFriendListFragment)

        val strings: MutableList<String> = ArrayList()
        strings.add("我的密友")
        strings.add("我的关注")
        strings.add("被关注")

        mBinding?.viewPager?.adapter = CommonSimplePagerAdapter(childFragmentManager, list)
        mBinding?.viewPager?.setCurrentItem(mEnterIndex, false)
        mBinding?.tabLayout?.setTabSize(14f, 14f)
        mBinding?.tabLayout?.setViewPager(
            requireContext(),
            mBinding?.viewPager,
            strings,
            dp2px(4)
        )
        mBinding?.tabLayout?.setTabLayoutMode("scale")

        // Each invite button reports its click, runs one presenter action and then calls
        // subscribeBindFriendEvent.
        mBinding?.fourthLinearLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                AnalyticsTracker.reportAppClick("invite_friends", "weixin_invite")
                mPresenter?.shareTo("weixin")
                mPresenter?.subscribeBindFriendEvent()
            }
        })

        // The second button is hidden, but its listener is still attached.
        mBinding?.secondLinearLayout?.visibility = View.GONE
        mBinding?.secondLinearLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                AnalyticsTracker.reportAppClick("invite_friends", "qq_invite")
                mPresenter?.shareTo("qq")
                mPresenter?.subscribeBindFriendEvent()
            }
        })
        mBinding?.thirdLinearLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                AnalyticsTracker.reportAppClick("invite_friends", "copy_link")
                mPresenter?.showAddFriendPage()
                mPresenter?.subscribeBindFriendEvent()
            }
        })
        mBinding?.firstLinearLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                AnalyticsTracker.reportAppClick("invite_friends", "copy_code")
                mPresenter?.shareTo("copy_link")
                mPresenter?.subscribeBindFriendEvent()
            }
        })
        initWidgetView()
        // The empty callback and notifyInviteCode both drop the loaded code.
        mPresenter?.loadInviteCode {}
        // Only push entries load recommendation events, and they use mJumpId from the route.
        if (mComeFrom == "push") {
            mPresenter?.loadSecondRecommendDialog(mJumpId)
        }
    }

    /**
     * Also called from onWidgetUpdateSettingChanged, which hides the container again.
     */
    private fun initWidgetView() {
        mBinding?.relativeContainer?.visibility = View.GONE
    }

    override fun notifyInviteCode(code: String?) {}

    override fun notifySecondRecommendDialog(response: ResponseBaseBean<RecommendPopData>) {
        "handleSecondDegreeDialog = " + response.isSuccess + ", , size = " + response.data?.events?.size
        // On failure or null data the queue is left untouched. Otherwise pending dialogs are
        // dropped before the new events are queued in their order.
        if (response.isSuccess && response.data != null) {
            DialogQueueManager.clearQueue()
            response.data!!.events?.forEach { bean ->
                handleSingleSecondDegreeDialog(bean)
            }
        }
    }

    /**
     * Router.inject must run before onCreateView so that initView sees the injected fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        EventBusProxy.register(this)
        NetPageUtil.observePage(this, "friend_invite_page")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = MomentFragmentZenraRioInviteBinding.inflate(inflater, container, false)
            // The presenter is created together with the binding, so both live until the fragment
            // is destroyed.
            mPresenter = FriendSharePresenter(context, this)
        }
        // This runs on every onCreateView, so the adapter, the listeners and the presenter loads
        // are set up again each time.
        initView()
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        EventBusProxy.unregister(this)
    }

    /**
     * Resumes the dialog queue only when from_page names this fragment and the member's
     * apply_friend_status is not 1. A null event fails the first check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveIMSecondRecommendEvent(event: DialogEventParams?) {
        Log.i(TAG, "onReceiveIMSecondRecommendEvent, type = " + event?.getEventType())
        if (event?.getFromPage() == FragmentZenraRioInvite::class.java.simpleName && event.getMember()?.apply_friend_status != 1) {
            DialogQueueManager.resumeQueue()
        }
    }

    /**
     * Each resume reports a page view and builds two routes.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.reportPageView("invite_friends", AuthSession.isLoggedIn())
        Router.buildRoute("/widget/sensor/install").build()
        Router.buildRoute("/moment/show_update_widget_guide_by_config")
            .addParameter("title", "invite_friends").build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            AnalyticsTracker.reportPermissionStates(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWidgetUpdateSettingChanged(event: ActivityResultEvent?) {
        Log.i(TAG, "onWidgetUpdateSettingChanged::")
        // Only this request code refreshes the widget container. Other results are ignored.
        if (event?.requestCode == 12312) {
            initWidgetView()
        }
    }

    /**
     * Carries the generic map type to Gson, which it could not learn from a plain class.
     */
    private class SecondRecommendMapType : TypeToken<HashMap<Int?, String?>?>()
}
