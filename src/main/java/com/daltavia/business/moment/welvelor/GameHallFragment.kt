/*
 * Runs a game hall screen with three tabs, each backed by a list fragment that is created on the
 * first visit and afterwards hidden or shown in one shared container. An activity-scoped view
 * model is the shared state: it supplies the filter mode and the data for an "entering" overlay,
 * which are collected only while the fragment is started, and it receives mode changes from the
 * popup menu together with the current tab index. Tab images, tab heights and the list bound to
 * each tab come from GameHallConfig.extendedItems by position 0 to 2, and the "game_ty" argument
 * picks the first tab. Event-bus messages on the main thread can reset the view model's entering
 * state or build a route to a live room. onDestroy tears down in order: it unregisters from the
 * bus, stops the heartbeat, tells the active tab's list to exit the hall, and clears
 * FlagHolder.enabled.
 */
package com.daltavia.business.moment.welvelor


import com.daltavia.business.moment.R
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import app.welvelor.config.GameHallConfig
import app.welvelor.model.GameHallItem
import app.heartbeat.FlagHolder
import app.heartbeat.SessionHeartBeat
import app.log6.LogFacade
import app.router.config.Router
import app.session.AuthSession
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dpToPxInt
import com.daltavia.business.moment.databinding.FragmentGameHallBinding
import com.daltavia.business.moment.welvelor.vm.GameHallViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import kotlinx.coroutines.launch
import moment.event.MomentImEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Keeps at most one list fragment per tab in its three fields, and mTabIndex records which of them
 * is visible.
 */
class GameHallFragment : BaseImmersiveFragment() {

    companion object {
        /**
         * Each mode is sent to the view model by the popup options, and showPopupMenu compares
         * mCurrentMode against these strings to mark the active row.
         */
        const val MODE_ALL = "all"
        const val MODE_CAN_JOIN = "can_join"
        const val MODE_GAMING = "gaming"
    }

    private val TAG: String = GameHallFragment::class.java.simpleName
    /**
     * A getter, so the config is read again on every access; positions 0, 1 and 2 feed tabs 1, 2
     * and 3, and getOrNull leaves a tab's image unchanged when the list is shorter.
     */
    private val GAME_STYLE_LIST: List<GameHallItem> get() = GameHallConfig.extendedItems
    private var mBinding: FragmentGameHallBinding? = null
    /**
     * Stays null until the first selectTab call and holds 1 to 3 after it; the `?: 1` fallbacks
     * use tab 1 while it is null.
     */
    private var mTabIndex: Int? = null
    /**
     * Mirrors the view model's mode through the collector in onCreate and is only read when the
     * popup opens.
     */
    internal var mCurrentMode = MODE_ALL
    /**
     * Each field stays null until its tab is first selected; onCreate removes restored fragments
     * so that these fields and the child manager agree.
     */
    private var mGameHallListFragment1: GameHallListBaseFragment? = null
    private var mGameHallListFragment2: GameHallListBaseFragment? = null
    private var mGameHallListFragment3: GameHallListBaseFragment? = null

    /**
     * Scoped to the host activity, so other fragments in the same activity see the same mode and
     * entering state.
     */
    private val mViewModel: GameHallViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so messages are handled even while the
        // view is stopped or destroyed.
        EventBusProxy.register(this)

        // List fragments restored by the manager carry no bound data, so they are dropped here
        // and selectTab creates fresh ones.
        if (savedInstanceState != null) {
            val restoreTrans = childFragmentManager.beginTransaction()
            // These tags must match the ones selectTab passes to trans.add.
            listOf("game_hall_list_fragment1", "game_hall_list_fragment2", "game_hall_list_fragment3")
                .mapNotNull { childFragmentManager.findFragmentByTag(it) }
                .forEach { restoreTrans.remove(it) }
            restoreTrans.commit()
        }

        lifecycleScope.launch {
            // Both collectors are cancelled when the fragment falls below STARTED and are launched
            // again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mViewModel.mode.collect { mode ->
                        mCurrentMode = mode
                    }
                }

                launch {
                    mViewModel.enterData.collect { data ->
                        val isShow = data.is_show
                        // Looking up the overlay by tag keeps repeated is_show emissions from
                        // stacking a second entering fragment.
                        val fragment = childFragmentManager.findFragmentByTag(
                            "game_hall_entering_fragment"
                        )

                        if (isShow) {
                            // When the overlay already exists, a later emission with is_show set
                            // changes nothing, so its new data is not bound to the existing
                            // fragment.
                            if (fragment == null) {
                                val trans = childFragmentManager.beginTransaction()
                                trans.replace(
                                    R.id.enteringContainer,
                                    GameHallEnteringFragment().apply {
                                        bindData(
                                            data.session_id,
                                            data.game_try,
                                            data.bg_res,
                                            data.item
                                        )
                                    },
                                    "game_hall_entering_fragment"
                                ).commit()
                            }
                        } else {
                            if (fragment != null) {
                                childFragmentManager.beginTransaction().remove(fragment).commit()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives the view, so when the view is recreated the same root is returned
        // and initView, with its listeners and initial tab choice, runs only once per fragment
        // instance.
        if (mBinding == null) {
            mBinding = FragmentGameHallBinding.inflate(layoutInflater, container, false)
            initView()
        }

        return mBinding?.root
    }

    private fun initView() {
        mBinding?.apply {
            iconTwo.setOnClickListener {
                NavigatorHolder.popBack()
            }

            // NoDoubleClickListener filters out rapid repeated taps before the popup opens.
            ivMenu.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showPopupMenu(ivMenu)
                }
            })

            // setTabs always selects a tab, which sets mTabIndex, so the mode reset just below
            // reports the tab that is actually shown.
            setTabs()

            // Each time the view is first built, the filter is reset to MODE_ALL.
            mViewModel.changeSelectMode(MODE_ALL, mTabIndex ?: 1)
        }
    }

    private fun selectTab(iv: ImageView) {
        // tabTwo maps to 2 and tabThree to 3; any other id, including unknown ones, falls back to
        // 1.
        val selectIndex = when (iv.id) {
            R.id.tabTwo -> 2
            R.id.tabThree -> 3
            else -> 1
        }

        // Switching is blocked while the user is ready in another tab
        if (mTabIndex != null && selectIndex == mTabIndex) {
            return
        } else if ((mGameHallListFragment1?.isSelfReady() == true && selectIndex != 1)
            || (mGameHallListFragment2?.isSelfReady() == true && selectIndex != 2)
            || (mGameHallListFragment3?.isSelfReady() == true && selectIndex != 3)
        ) {
            ToastUtils.showToast("您已准备，无法切换游戏")
            return
        }

        // Every existing list is hidden in the same transaction that adds or shows the chosen one,
        // so after commit only the chosen list among the three is visible.
        val trans = childFragmentManager.beginTransaction()
        mGameHallListFragment1?.let { trans.hide(it) }
        mGameHallListFragment2?.let { trans.hide(it) }
        mGameHallListFragment3?.let { trans.hide(it) }

        when (iv.id) {
            R.id.tabTwo -> {
                // The pattern repeats in each branch: the selected tab uses its item's getPriority
                // image at 90dp, the other two use getColumns at 50dp, and iconOne shows the
                // selected item's getMode image.
                mTabIndex = 2

                val icon = GAME_STYLE_LIST.getOrNull(1)
                icon?.let { mBinding?.iconOne?.setImageResource(it.getMode()) }
                val weightIcon = GAME_STYLE_LIST.getOrNull(0)
                weightIcon?.let {
                    mBinding?.ivTab1?.setImageResource(it.getColumns())
                }
                val containIcon = GAME_STYLE_LIST.getOrNull(1)
                containIcon?.let {
                    mBinding?.ivTab2?.setImageResource(it.getPriority())
                }
                val centerIcon = GAME_STYLE_LIST.getOrNull(2)
                centerIcon?.let {
                    mBinding?.ivTab3?.setImageResource(it.getColumns())
                }
                (mBinding?.ivTab1?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    height = 50.dpToPxInt()
                }
                (mBinding?.ivTab2?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    height = 90.dpToPxInt()
                }
                (mBinding?.ivTab3?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    height = 50.dpToPxInt()
                }

                if (mGameHallListFragment2 == null) {
                    // Example: with game_ty 5 and need_show_guide true, only the tab whose item
                    // reports game type 5 gets the guide. A missing game_ty reads as 0 through
                    // Bundle.getInt.
                    val needGuide = arguments?.getInt("game_ty") == icon?.getGameType()
                            && arguments?.getBoolean("need_show_guide") == true
                    // Follows the same matching rule as needGuide, but reads the auto_sit flag.
                    val autoExtra = arguments?.getInt("game_ty") == icon?.getGameType()
                            && arguments?.getBoolean("auto_sit") == true
                    val fragment = GameHallListBaseFragment().apply {
                        bindData(icon, needGuide, autoExtra)
                    }
                    mGameHallListFragment2 = fragment
                    trans.add(
                        R.id.fragmentContainer,
                        fragment,
                        "game_hall_list_fragment2"
                    )
                } else {
                    // Only a list that already exists is refreshed; a new one gets its data only
                    // through bindData.
                    mGameHallListFragment2?.refresh()
                }
                mGameHallListFragment2?.let { trans.show(it) }
            }

            R.id.tabThree -> {
                mTabIndex = 3

                val icon = GAME_STYLE_LIST.getOrNull(2)
                icon?.let { mBinding?.iconOne?.setImageResource(it.getMode()) }
                val weightIcon = GAME_STYLE_LIST.getOrNull(0)
                weightIcon?.let {
                    mBinding?.ivTab1?.setImageResource(it.getColumns())
                }
                val containIcon = GAME_STYLE_LIST.getOrNull(1)
                containIcon?.let {
                    mBinding?.ivTab2?.setImageResource(it.getColumns())
                }
                val centerIcon = GAME_STYLE_LIST.getOrNull(2)
                centerIcon?.let {
                    mBinding?.ivTab3?.setImageResource(it.getPriority())
                }
                (mBinding?.ivTab1?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    height = 50.dpToPxInt()
                }
                (mBinding?.ivTab2?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    height = 50.dpToPxInt()
                }
                (mBinding?.ivTab3?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    height = 90.dpToPxInt()
                }

                if (mGameHallListFragment3 == null) {
                    val needGuide = arguments?.getInt("game_ty") == icon?.getGameType()
                            && arguments?.getBoolean("need_show_guide") == true
                    val autoExtra = arguments?.getInt("game_ty") == icon?.getGameType()
                            && arguments?.getBoolean("auto_sit") == true
                    val fragment = GameHallListBaseFragment().apply {
                        bindData(icon, needGuide, autoExtra)
                    }
                    mGameHallListFragment3 = fragment
                    trans.add(
                        R.id.fragmentContainer,
                        fragment,
                        "game_hall_list_fragment3"
                    )
                } else {
                    mGameHallListFragment3?.refresh()
                }
                mGameHallListFragment3?.let { trans.show(it) }
            }

            else -> {
                mTabIndex = 1

                val icon = GAME_STYLE_LIST.getOrNull(0)
                icon?.let { mBinding?.iconOne?.setImageResource(it.getMode()) }
                val weightIcon = GAME_STYLE_LIST.getOrNull(0)
                weightIcon?.let {
                    mBinding?.ivTab1?.setImageResource(it.getPriority())
                }
                val containIcon = GAME_STYLE_LIST.getOrNull(1)
                containIcon?.let {
                    mBinding?.ivTab2?.setImageResource(it.getColumns())
                }
                val centerIcon = GAME_STYLE_LIST.getOrNull(2)
                centerIcon?.let {
                    mBinding?.ivTab3?.setImageResource(it.getColumns())
                }
                (mBinding?.ivTab1?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    height = 90.dpToPxInt()
                }
                (mBinding?.ivTab2?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    height = 50.dpToPxInt()
                }
                (mBinding?.ivTab3?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    height = 50.dpToPxInt()
                }

                if (mGameHallListFragment1 == null) {
                    val needGuide = arguments?.getInt("game_ty") == icon?.getGameType()
                            && arguments?.getBoolean("need_show_guide") == true
                    val autoExtra = arguments?.getInt("game_ty") == icon?.getGameType()
                            && arguments?.getBoolean("auto_sit") == true
                    val fragment = GameHallListBaseFragment().apply {
                        bindData(icon, needGuide, autoExtra)
                    }
                    mGameHallListFragment1 = fragment
                    trans.add(
                        R.id.fragmentContainer,
                        fragment,
                        "game_hall_list_fragment1"
                    )
                } else {
                    mGameHallListFragment1?.refresh()
                }
                mGameHallListFragment1?.let { trans.show(it) }
            }
        }

        // The commit is asynchronous, so the add or show takes effect on a later main-thread pass.
        trans.commit()
    }

    private fun setTabs() {
        mBinding?.apply {
            ivTab1.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    selectTab(ivTab1)
                }
            })

            ivTab2.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    selectTab(ivTab2)
                }
            })

            ivTab3.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    selectTab(ivTab3)
                }
            })

            // The first item whose game type equals game_ty decides the tab, and item 1 is checked
            // before item 2. No match, or a missing argument that matches neither item, opens tab
            // 1.
            when (arguments?.getInt("game_ty")) {
                GAME_STYLE_LIST.getOrNull(1)?.getGameType() -> {
                    selectTab(ivTab2)
                }

                GAME_STYLE_LIST.getOrNull(2)?.getGameType() -> {
                    selectTab(ivTab3)
                }

                else -> {
                    selectTab(ivTab1)
                }
            }
        }
    }

    private fun showPopupMenu(view: View) {
        val popUpView =
            LayoutInflater.from(context)
                .inflate(R.layout.game_hall_popup_menu, null)
        // The window has a fixed size of 108 by 161 dp, and the true flag makes it focusable, so a
        // touch outside dismisses it.
        val popupWindow = PopupWindow(
            popUpView,
            108.dpToPxInt(),
            161.dpToPxInt(), true
        )
        val popupAll: TextView = popUpView.findViewById(R.id.popupAll)
        val popupCanJoin: TextView = popUpView.findViewById(R.id.popupCanJoin)
        val popupGaming: TextView = popUpView.findViewById(R.id.popupGaming)
        val popupAllIcon: ImageView = popUpView.findViewById(R.id.popupAllIcon)
        val popupCanJoinIcon: ImageView = popUpView.findViewById(R.id.popupCanJoinIcon)
        val popupGamingIcon: ImageView = popUpView.findViewById(R.id.popupGamingIcon)

        // The active mode's row gets a translucent background and a visible icon, and the other
        // rows get a fully transparent background. A mode string that matches none of the
        // constants leaves every row as the layout inflated it.
        when (mCurrentMode) {
            MODE_ALL -> {
                popupAll.setBackgroundColor(Color.parseColor("#1AFFFFFF"))
                popupCanJoin.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                popupGaming.setBackgroundColor(Color.parseColor("#00FFFFFF"))

                popupAllIcon.visibility = View.VISIBLE
                popupCanJoinIcon.visibility = View.GONE
                popupGamingIcon.visibility = View.GONE
            }

            MODE_CAN_JOIN -> {
                popupAll.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                popupCanJoin.setBackgroundColor(Color.parseColor("#1AFFFFFF"))
                popupGaming.setBackgroundColor(Color.parseColor("#00FFFFFF"))

                popupAllIcon.visibility = View.GONE
                popupCanJoinIcon.visibility = View.VISIBLE
                popupGamingIcon.visibility = View.GONE
            }

            MODE_GAMING -> {
                popupAll.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                popupCanJoin.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                popupGaming.setBackgroundColor(Color.parseColor("#1AFFFFFF"))

                popupAllIcon.visibility = View.GONE
                popupCanJoinIcon.visibility = View.GONE
                popupGamingIcon.visibility = View.VISIBLE
            }
        }

        popupAll.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // mCurrentMode is not set here; it changes only when the view model's mode flow
                // emits to the collector started in onCreate.
                mViewModel.changeSelectMode(MODE_ALL, mTabIndex ?: 1)
                popupWindow.dismiss()
            }
        })

        popupCanJoin.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mViewModel.changeSelectMode(MODE_CAN_JOIN, mTabIndex ?: 1)
                popupWindow.dismiss()
            }
        })

        popupGaming.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mViewModel.changeSelectMode(MODE_GAMING, mTabIndex ?: 1)
                popupWindow.dismiss()
            }
        })

        // The negative x offset moves the popup to the left of the menu anchor.
        popupWindow.showAsDropDown(view, -75.dpToPxInt(), 0, 80)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
        SessionHeartBeat.stop()

        // Only the list of the active tab is told to exit; when mTabIndex is null, no list is
        // called.
        when (mTabIndex) {
            1 -> {
                mGameHallListFragment1?.exitGameHall()
            }

            2 -> {
                mGameHallListFragment2?.exitGameHall()
            }

            3 -> {
                mGameHallListFragment3?.exitGameHall()
            }
        }

        // Cleared last, after the heartbeat has stopped and the exit call has been made.
        FlagHolder.enabled = false
    }

    /**
     * Delivered on the main thread, so the view model can be called directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(e: MomentImEvent) {
        val message = e.msg
        LogFacade.info(TAG, "onMessageReceived:${message?.msgType},$message")

        when (message?.msgType) {
            "LOBBY_MODIFIED" -> {
                // A lobby change without lobby data is ignored.
                val lobby = message?.lobby ?: return

                // Example: if the current user is in the lobby and the statuses are [2, 2],
                // nothing happens; with [2, 1], the entering state is reset because one player is
                // not at status 2.
                val isSelfInLobby = lobby.players?.any { it?.user_id == AuthSession.userId } == true
                if (isSelfInLobby && lobby.players?.any { it?.status != 2 } == true) {
                    mViewModel.setSelfEnterGaming(false, null, null, 0, null)
                }
            }

            "LOBBY_ENTER_GAME" -> {
                // The route is built only while the app is in the foreground, but the reset below
                // runs in both cases.
                if (AppGlobals.isForeground()) {
                    Router.buildRoute("/friend/live")
                        .addParameter(
                            "live_params", LiveParamsBean().apply {
                                room_id = message?.lobby_game?.room_id
                                n_type = 1
                                enter_type = "game_hall"
                            }
                        ).build()
                }

                // Uses the same arguments as the reset in the lobby-modified case.
                mViewModel.setSelfEnterGaming(false, null, null, 0, null)
            }
        }
    }
}
