/*
 * Shows a bottom dialog whose horizontal tab strip and ViewPager list rooms in fragments, one per
 * tab; the tab set depends on the current room. The first onCreateView inflates the binding once,
 * builds the tabs and fragments as two lists that must keep the same order, then asks the server
 * for the room count of the current league or family room and posts it as a FamilyCountEvent. From
 * onCreate to onDestroy the dialog is on the event bus, and any BaseState event closes it while it
 * is showing.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.base.BaseState
import app.common.request.ResponseCallback
import app.event.bus.EventBusProxy
import app.event.model.FamilyCountEvent
import app.dranolor.state.DranoLorState
import com.cydanix.core.common.data.live.PublicLiveRoomListBean
import com.cydanix.dranolor.dranolor_api.databinding.TtDialogPublicLiveLeagueRoomListBinding
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.adapter.UikitListTabAdapter
import com.daltavia.core.uikit.bean.UikitTabItem
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import org.greenrobot.eventbus.ThreadMode

class TtLeagueRoomListDialog : BaseBottomDialogFragment() {

    private var mBinding: TtDialogPublicLiveLeagueRoomListBinding? = null
    /**
     * Index i here must match tab i, because tab clicks and page swipes are passed between the two
     * views only by position.
     */
    private val fragments = mutableListOf<TtLeagueRoomListInnerFragment>()

    private fun initTabs() {
        val tabs = mutableListOf<UikitTabItem>()
        fragments.clear()
        // A null room or null ext counts as not self-created, so the first tab stays in.
        val isSelfCreateFamily = DranoLorState.currentRoom?.ext?.isSelfCreateFamily == true
        //自己创建的家族不显示组CP房
        if (!isSelfCreateFamily) {
            fragments.add(TtLeagueRoomListInnerFragment.newInstance(24))//组CP房
            val rldLeagueName = "组CP房"
            val rldLeagueTab = UikitTabItem().apply {
                name = rldLeagueName
                tab_selected = true
            }
            tabs.add(rldLeagueTab)
        }
        val fun_room = TtLeagueRoomListInnerFragment.newInstance(20)//娱乐房
        fragments.add(fun_room)
        //没有组CP房时娱乐房是第一个tab，默认选中
        val rlInteract = "娱乐房"
        val rlInteractTab = UikitTabItem().apply {
            name = rlInteract
            // For a self-created family this is tab 0, so it is preselected. The tabs are then
            // 娱乐房, KTV, 官宣CP房, and 家族派对 is added for a league room.
            tab_selected = isSelfCreateFamily
        }
        tabs.add(rlInteractTab)
        val ktv_room = TtLeagueRoomListInnerFragment.newInstance(30)//KTV
        fragments.add(ktv_room)
        val rmADName = "KTV"
        val rlKTVTab = UikitTabItem().apply {
            name = rmADName
            tab_selected = false
        }
        tabs.add(rlKTVTab)

        val orgName = "官宣CP房"
        val orgRoomRedDot = false
        val rldOrgTab = UikitTabItem().apply {
            name = orgName
            tab_selected = orgRoomRedDot
        }
        fragments.add(TtLeagueRoomListInnerFragment.newInstance(50))//官宣CP房
        tabs.add(rldOrgTab)
        // Added last, so its presence never shifts the positions of the earlier tabs.
        if (DranoLorState.currentRoom?.isLeagueRoom() == true) {
            fragments.add(TtLeagueRoomListInnerFragment.newInstance(22))//家族派对
            val old_fun_redDot = false
            val oldOrgName = "家族派对"
            val oldOrgTab = UikitTabItem().apply {
                name = oldOrgName
                tab_selected = old_fun_redDot
            }
            tabs.add(oldOrgTab)
        }
        val adapter =
            context?.let { UikitListTabAdapter(it, tabs) }
        mBinding?.recyclerView?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.recyclerView?.adapter = adapter
        adapter?.setOnTabSelectedListener { position, item ->
            mBinding?.viewPager?.currentItem = position
        }

        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        // Jumps to page 0 without animation, matching the tab preselected at index 0 in either
        // layout.
        mBinding?.viewPager?.setCurrentItem(0, false)
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the tab highlight in step when the user swipes pages.
            override fun onPageSelected(position: Int) {
                val adapterTmp = mBinding?.recyclerView?.adapter as? UikitListTabAdapter
                adapterTmp?.selectTab(position)
            }

        })
    }

    private fun initView() {
        initTabs()
    }

    private fun refreshMemberRoomCount() {
        // "0" means the room is not of that kind. If there is no current room, both ids are "0"
        // and the request is skipped.
        val leagueId =
            if (DranoLorState.currentRoom?.isLeagueRoom() == true) DranoLorState.currentRoom?.id else "0"
        val familyId =
            if (DranoLorState.currentRoom?.isFamilyRoom() == true) DranoLorState.currentRoom?.id else "0"

        if (leagueId == "0" && familyId == "0") {
            return
        }

        RetrofitProvider.instance.getInstanceForClass(
            DranoLorApi::class.java
        ).getLeagueMemberRoomList(null, leagueId ?: "0", familyId ?: "0", 1)
            .let {
                // The call is cast to the generic type RoomCountCallback expects. The cast is
                // unchecked because type arguments are erased at runtime.
                @Suppress("UNCHECKED_CAST")
                (it as Call<ResponseBaseBean<PublicLiveRoomListBean>>).enqueue(RoomCountCallback(familyId))
            }
    }

    /**
     * ViewModels made with the default factory get an empty extras set, not the fragment's
     * defaults.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscription lasts through view
        // recreation.
        EventBusProxy.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Once the binding exists, a later onCreateView reuses it and does not rebuild the tabs or
        // repeat the request.
        if (mBinding == null) {
            mBinding =
                TtDialogPublicLiveLeagueRoomListBinding.inflate(
                    inflater,
                    container,
                    false
                )
            initView()
            refreshMemberRoomCount()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCloseEvent(closeEvent: BaseState) {
        // A null dialog or one already hidden is left alone. dismissAllowingStateLoss lets the
        // dismiss happen even after state has been saved.
        dialog?.let {
            if (it.isShowing) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * A nested class, not inner, so a late response holds no reference to the dialog.
     */
    private class RoomCountCallback(private val familyId: String?) :
        ResponseCallback<PublicLiveRoomListBean>() {
        override fun onSuccess(
            call: Call<ResponseBaseBean<PublicLiveRoomListBean>>,
            bean: PublicLiveRoomListBean?
        ) {
            // A null body is reported as a count of 0.
            val count = bean?.count ?: 0
            // The flag is true only for a family room. Example: in family room "123", familyId is
            // "123", so true; in a league room familyId is "0", so false.
            EventBusProxy.post(FamilyCountEvent(count, familyId != "0"))
        }

        /**
         * On error or failure no event is posted, so subscribers keep whatever count they had.
         */
        override fun onError(
            call: Call<ResponseBaseBean<PublicLiveRoomListBean>>,
            result: ApiResult?
        ) {
            //do nothing
        }

        override fun onFail(
            call: Call<ResponseBaseBean<PublicLiveRoomListBean>>,
            t: Throwable
        ) {
            //do nothing
        }

    }
}
