/*
 * Runs a game lobby screen with three tabs, each backed by its own list child fragment, plus a
 * filter popup and an overlay for entering a game. onCreate registers for event-bus messages and,
 * while the fragment is started, collects three flows from the activity-shared view model: the
 * filter mode, the overlay data and the seat state. onCreateView inflates the layout once, and
 * initView wires the clicks and then lets setTabs pick the first tab from the "game_ty" argument.
 * selectTab swaps tab images and heights using config entries 0 to 2, creates the chosen list once
 * and refreshes it after that, and restarts the heartbeat for that tab's game type. onDestroy
 * undoes the registration and stops the heartbeat.
 */
package com.daltavia.business.moment.welvelor

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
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
import androidx.lifecycle.viewmodel.CreationExtras
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dpToPxInt
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.LobbyGameItem
import com.daltavia.business.moment.R
import com.daltavia.business.moment.databinding.FragmentGameHallBinding
import com.daltavia.business.moment.welvelor.bean.GameRoomEnterViewData
import com.daltavia.business.moment.welvelor.vm.GameRoomViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.click.NeedClick
import app.config6.ConfigManager
import app.common3.AppGlobals
import app.event.bus.EventBusProxy
import app.heartbeat.FlagHolder
import app.heartbeat.GameHeartBeat
import app.image2.ImageLoader
import app.log6.LogFacade
import app.router.config.Router
import app.session.AuthSession
import moment.event.MomentImEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.launch

class GameRoomFragment : BaseImmersiveFragment() {

    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a later
     * onCreateView returns the same root and skips initView.
     */
    private var mBinding: FragmentGameHallBinding? = null
    /**
     * One list fragment per tab (1 to 3). Each is created lazily the first time its tab is
     * selected, so any of them can still be null when applyRandomEnterState runs.
     */
    var mGameHallListFragment1: GameRoomListBaseFragment? = null
    var mGameHallListFragment2: GameRoomListBaseFragment? = null
    var mGameHallListFragment3: GameRoomListBaseFragment? = null

    /**
     * Holds the selected tab as 1, 2 or 3, or null before the first selectTab. Null lets that
     * first call through the same-tab check, and callers fall back to 1 while it is unset.
     */
    private var mTabIndex: Int? = null
    private val TAG: String = GameRoomFragment::class.java.simpleName

    /**
     * Mirrors the view model's selectMode flow. showPopupMenu only reads it to mark the checked
     * row; clicking a menu row does not write it directly.
     */
    var mCurrentMode: String = MODE_ALL

    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance and
     * its flows.
     */
    private val mViewModel: GameRoomViewModel by activityViewModels()

    /**
     * Remembered so that list fragments created after a seat-state emission still start with the
     * current value.
     */
    private var mShowRandomEnter = true

    /**
     * Reads the lobby game list from config on every call, so tabs reflect the config as it is
     * now. It yields an empty list when the config or its games are null. Indexes 0, 1 and 2 map
     * to tabs 1, 2 and 3.
     */
    private fun getGAME_STYLE_LIST() : List<LobbyGameItem> {
        return (ConfigManager.configurationHolder.get() as AppConfiguration?)?.lobby_games_cfg?.games?:emptyList()
    }

    /**
     * Filter mode keys sent to changeSelectMode and compared in showPopupMenu.
     */
    companion object {
        const val MODE_ALL = "all"
        const val MODE_CAN_JOIN = "can_join"
        const val MODE_GAMING = "gaming"
    }


    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return super.getDefaultViewModelCreationExtras()
    }

    /**
     * The event-bus registration here is paired with unregister in onDestroy, not in a view
     * callback, so messages still arrive while the view is gone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusProxy.register(this)
        lifecycleScope.launch {
            // All three collectors are cancelled when the fragment stops and relaunched on each
            // start, so emissions are handled only while it is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mViewModel.selectMode.collect {
                        mCurrentMode = it
                    }
                }
                launch {
                    mViewModel.enterFlow.collect {
                        handleEnterViewData(it)
                    }
                }
                launch {
                    mViewModel.quickOpeFlow.collect {
                        applyRandomEnterState(it)
                    }
                }
            }
        }

    }

    /**
     * Adds the overlay under a fixed tag only when none exists, so repeated is_show=true emissions
     * do not stack overlays. Data from those later emissions is not applied to the existing one.
     * is_show=false removes the overlay if it is present.
     */
    private suspend fun handleEnterViewData(data: GameRoomEnterViewData) {
        val isShow = data.is_show
        val enterFragment = childFragmentManager.findFragmentByTag("game_hall_entering_fragment")
        if (isShow) {
            if (enterFragment == null) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.game_hall_entering_container, GameRoomEnteringFragment().apply {
                        bindData(data.game_try, data.bg_url, data.item)
                    }, "game_hall_entering_fragment")
                    .commit()
            }
        } else {
            if (enterFragment != null) {
                childFragmentManager.beginTransaction().remove(enterFragment).commit()
            }
        }
    }

    /**
     * Inverts the seat state: isInSeat=true gives mShowRandomEnter=false, which hides random enter
     * on every list that already exists. Lists created later read the stored field in selectTab.
     */
    private suspend fun applyRandomEnterState(isInSeat: Boolean) {
        LogFacade.info(TAG, "isInGameSeat:$isInSeat")
        mShowRandomEnter = !isInSeat
        mGameHallListFragment1?.showOrHideRandomEnter(mShowRandomEnter)
        mGameHallListFragment2?.showOrHideRandomEnter(mShowRandomEnter)
        mGameHallListFragment3?.showOrHideRandomEnter(mShowRandomEnter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Guards against re-inflating and re-wiring listeners when the view is recreated, because
        // the binding outlives the view.
        if (mBinding == null) {
            mBinding = FragmentGameHallBinding.inflate(layoutInflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * Wires the quick-room button, the filter menu and the tabs, then sends the initial "all" mode
     * for the selected tab.
     */
    private fun initView() {
        mBinding?.apply {
            iconTwo.setOnClickListener {
                NeedClick.track()
                // Hands the click to the view model with zero and empty arguments; the result
                // reaches this fragment only through the flows collected in onCreate.
                mViewModel.quickRoomOpe(0, "", 0, 0)
            }

            ivMenu.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showPopupMenu(ivMenu)
                }
            })

            // Must run before the changeSelectMode call below, because setTabs sets mTabIndex
            // through selectTab and that call passes mTabIndex.
            setTabs()
            //默认选中全部筛选
            mViewModel.changeSelectMode(MODE_ALL, mTabIndex?:1)

        }
    }

    /**
     * Sets click listeners on the three tabs, then chooses the starting tab by matching the
     * "game_ty" argument against the config entries.
     */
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

            val arguments = this@GameRoomFragment.arguments
            // With no arguments the value is -1. A Bundle without the key returns 0 from getInt.
            val type = arguments?.getInt("game_ty")?:-1
            // Entry 1 is checked before entry 2, and anything else falls to tab 1, including a
            // match on entry 0, no match, or a config with fewer entries. Example: if game_ty
            // matches only entry 2, tab 3 is selected.
            if(getGAME_STYLE_LIST().getOrNull(1)?.match(type) == true){
                selectTab(ivTab2)
            }else if(getGAME_STYLE_LIST().getOrNull(2)?.match(type) == true){
                selectTab(ivTab3)
            }else{
                selectTab(ivTab1)
            }
        }
    }
    /**
     * Switches the visible list in one child transaction. Unknown view ids count as tab 1, both
     * here and in the else branch below.
     */
    private fun selectTab(view: ImageView) {
        // This index is used only for the same-tab check; the when below sets mTabIndex itself.
        val newIndex = when (view.id) {
            R.id.iv_tab1 -> 1
            R.id.iv_tab2 -> 2
            R.id.iv_tab3 -> 3
            else -> 1
        }
        // Reselecting the current tab does nothing, so no refresh and no heartbeat restart happen.
        if (this@GameRoomFragment.mTabIndex != null && newIndex == this@GameRoomFragment.mTabIndex) {
            // 已是当前 tab，不做切换
        } else {

            // Every existing list is hidden first, so exactly the chosen one is shown when this
            // transaction commits.
            val ft = childFragmentManager.beginTransaction()
            mGameHallListFragment1?.let { ft.hide(it) }
            mGameHallListFragment2?.let { ft.hide(it) }
            mGameHallListFragment3?.let { ft.hide(it) }
            when (view.id) {
                R.id.iv_tab2 -> {
                    this@GameRoomFragment.mTabIndex = 2
                    // Tab 2 uses config entry 1 for the main background and its selected image,
                    // and entries 0 and 2 for the unselected images.
                    val item = getGAME_STYLE_LIST().getOrNull(1)
                    item?.main_bg_img?.let {
                        ImageLoader.loadUrl(mBinding?.iconOne, it)
                    }
                    getGAME_STYLE_LIST().getOrNull(0)?.bottom_unselect_img?.let {
                        ImageLoader.loadUrl(mBinding?.ivTab1, it)
                    }
                    getGAME_STYLE_LIST().getOrNull(1)?.bottom_select_img?.let {
                        ImageLoader.loadUrl(mBinding?.ivTab2, it)
                    }
                    getGAME_STYLE_LIST().getOrNull(2)?.bottom_unselect_img?.let {
                        ImageLoader.loadUrl(mBinding?.ivTab3, it)
                    }

                    // 更新 LayoutParams，设置目标的高度
                    val params = mBinding?.ivTab1?.layoutParams as? ConstraintLayout.LayoutParams
                    // The selected tab is drawn at 90dp and the other two at 50dp. Each branch
                    // sets all three heights so the previous selection shrinks back.
                    params?.height = 50.dpToPxInt()

                    val params2 = mBinding?.ivTab2?.layoutParams as? ConstraintLayout.LayoutParams
                    params2?.height = 90.dpToPxInt()

                    val params3 = mBinding?.ivTab3?.layoutParams as? ConstraintLayout.LayoutParams
                    params3?.height = 50.dpToPxInt()


                    // Created only on the first visit; later visits call refresh on the existing
                    // instance instead.
                    if (mGameHallListFragment2 == null) {

                        // The guide and auto-sit flags are passed as true only when this tab's
                        // game type equals the requested "game_ty" and the matching boolean
                        // argument is true.
                        val specifyGame = this@GameRoomFragment.arguments?.getInt("game_ty") == item?.game_type

                        mGameHallListFragment2 = GameRoomListBaseFragment().apply {
                            bindData(item,specifyGame&&this@GameRoomFragment.arguments?.getBoolean("need_show_guide")==true,
                                specifyGame&&this@GameRoomFragment.arguments?.getBoolean("auto_sit")==true
                            )
                        }
                        // Applies the current random-enter state before adding, since the seat
                        // flow may have emitted before this list existed.
                        mGameHallListFragment2?.showOrHideRandomEnter(this@GameRoomFragment.mShowRandomEnter)
                        // Removes any fragment already registered under this tag, for example one
                        // restored by the fragment manager, so the container does not hold two
                        // lists for one tab.
                        childFragmentManager.findFragmentByTag("game_hall_list_fragment2")?.let { ft.remove(it) }
                        mGameHallListFragment2?.let { ft.add(R.id.game_hall_container, it, "game_hall_list_fragment2") }
                    } else {
                        mGameHallListFragment2?.refresh()
                    }

                    mGameHallListFragment2?.let { ft.show(it) }
                    // Restarted for the shown tab's game type on every real tab change.
                    GameHeartBeat.start(item?.game_type.toString())
                }

                R.id.iv_tab3 -> {
                    // Tab 3 mirrors tab 2 using config entry 2 as the selected item.
                    this@GameRoomFragment.mTabIndex = 3
                    val item = getGAME_STYLE_LIST().getOrNull(2)
                    item?.main_bg_img?.let {
                        ImageLoader.loadUrl(mBinding?.iconOne, it)
                    }
                    getGAME_STYLE_LIST().getOrNull(0)?.bottom_unselect_img?.let {
                        ImageLoader.loadUrl(mBinding?.ivTab1, it)
                    }
                    getGAME_STYLE_LIST().getOrNull(1)?.bottom_unselect_img?.let {
                        ImageLoader.loadUrl(mBinding?.ivTab2, it)
                    }
                    getGAME_STYLE_LIST().getOrNull(2)?.bottom_select_img?.let {
                        ImageLoader.loadUrl(mBinding?.ivTab3, it)
                    }

                    // 更新 LayoutParams，设置目标的高度
                    val params = mBinding?.ivTab1?.layoutParams as? ConstraintLayout.LayoutParams
                    params?.height = 50.dpToPxInt()

                    val params2 = mBinding?.ivTab2?.layoutParams as? ConstraintLayout.LayoutParams
                    params2?.height = 50.dpToPxInt()

                    val params3 = mBinding?.ivTab3?.layoutParams as? ConstraintLayout.LayoutParams
                    params3?.height = 90.dpToPxInt()

                    if (mGameHallListFragment3 == null) {
                        val specifyGame = this@GameRoomFragment.arguments?.getInt("game_ty") == item?.game_type
                        mGameHallListFragment3 = GameRoomListBaseFragment().apply {
                            bindData(item,specifyGame&&this@GameRoomFragment.arguments?.getBoolean("need_show_guide")==true,
                                specifyGame&&this@GameRoomFragment.arguments?.getBoolean("auto_sit")==true
                            )
                        }
                        mGameHallListFragment3?.showOrHideRandomEnter(this@GameRoomFragment.mShowRandomEnter)

                        childFragmentManager.findFragmentByTag("game_hall_list_fragment3")?.let { ft.remove(it) }
                        mGameHallListFragment3?.let { ft.add(R.id.game_hall_container, it, "game_hall_list_fragment3") }
                    } else {
                        mGameHallListFragment3?.refresh()
                    }

                    mGameHallListFragment3?.let { ft.show(it) }
                    GameHeartBeat.start(item?.game_type.toString())
                }

                else -> {
                    // Tab 1 and any unknown id use config entry 0.
                    this@GameRoomFragment.mTabIndex = 1
                    val item = getGAME_STYLE_LIST().getOrNull(0)
                    item?.main_bg_img?.let {
                        ImageLoader.loadUrl(mBinding?.iconOne, it)
                    }
                    getGAME_STYLE_LIST().getOrNull(0)?.bottom_select_img?.let {
                        ImageLoader.loadUrl(mBinding?.ivTab1, it)
                    }
                    getGAME_STYLE_LIST().getOrNull(1)?.bottom_unselect_img?.let {
                        ImageLoader.loadUrl(mBinding?.ivTab2, it)
                    }
                    getGAME_STYLE_LIST().getOrNull(2)?.bottom_unselect_img?.let {
                        ImageLoader.loadUrl(mBinding?.ivTab3, it)
                    }
                    // 更新 LayoutParams，设置目标的高度
                    val params = mBinding?.ivTab1?.layoutParams as? ConstraintLayout.LayoutParams
                    params?.height = 90.dpToPxInt()

                    val params2 = mBinding?.ivTab2?.layoutParams as? ConstraintLayout.LayoutParams
                    params2?.height = 50.dpToPxInt()

                    val params3 = mBinding?.ivTab3?.layoutParams as? ConstraintLayout.LayoutParams
                    params3?.height = 50.dpToPxInt()

                    if (mGameHallListFragment1 == null) {
                        val specifyGame = this@GameRoomFragment.arguments?.getInt("game_ty") == item?.game_type
                        mGameHallListFragment1 = GameRoomListBaseFragment().apply {
                            bindData(item,specifyGame&&this@GameRoomFragment.arguments?.getBoolean("need_show_guide")==true,
                                specifyGame&&this@GameRoomFragment.arguments?.getBoolean("auto_sit")==true)
                        }
                        mGameHallListFragment1?.showOrHideRandomEnter(this@GameRoomFragment.mShowRandomEnter)
                        childFragmentManager.findFragmentByTag("game_hall_list_fragment1")?.let { ft.remove(it) }
                        mGameHallListFragment1?.let { ft.add(R.id.game_hall_container, it, "game_hall_list_fragment1") }
                    } else {
                        mGameHallListFragment1?.refresh()
                    }

                    mGameHallListFragment1?.let { ft.show(it) }
                    GameHeartBeat.start(item?.game_type.toString())
                }
            }
            // Hide, add and show are applied together when this commit runs.
            ft.commit()
        }
    }

    /**
     * Inflates a new focusable popup on each call, so touching outside dismisses it. It marks the
     * row for mCurrentMode and drops down from the anchor, shifted 75dp to the left.
     */
    private fun showPopupMenu(anchor: View) {

        // 创建一个自定义布局作为 PopupWindow 的内容
        val inflater = LayoutInflater.from(context)

        // Passing a null parent means the popup's own width and height set its size, not the
        // layout root's params.
        val popupView = inflater.inflate(R.layout.popup_game_room_menu, null)

// 创建 PopupWindow 实例
        val popupWindow = PopupWindow(
            popupView,
            108.dpToPxInt(),  // 宽度
            161.dpToPxInt(),  // 高度
            true                     // 获得焦点，使得 outside touch 可以关闭 Popup
        )

        // 1. 查找布局中的所有视图 ID
        val menuAllText: TextView = popupView.findViewById(R.id.menu_all_text)
        val menuCanJoinText: TextView = popupView.findViewById(R.id.menu_can_join_text)
        val menuGamingText: TextView = popupView.findViewById(R.id.menu_gaming_text)

        val menuAllCheck: ImageView = popupView.findViewById(R.id.menu_all_check)
        val menuCanJoinCheck: ImageView = popupView.findViewById(R.id.menu_can_join_check)
        val menuGamingCheck: ImageView = popupView.findViewById(R.id.menu_gaming_check)


        // 2. 初始设置背景和勾选状态
        when (mCurrentMode) {
            // The current row gets a faint white background and a visible check; the others get a
            // fully transparent background. A mode outside these three changes nothing and keeps
            // the layout defaults.
            MODE_ALL -> {
                menuAllText.setBackgroundColor(Color.parseColor("#1AFFFFFF"))
                menuCanJoinText.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                menuGamingText.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                menuAllCheck.visibility = View.VISIBLE
                menuCanJoinCheck.visibility = View.GONE
                menuGamingCheck.visibility = View.GONE
            }
            MODE_CAN_JOIN -> {
                menuAllText.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                menuCanJoinText.setBackgroundColor(Color.parseColor("#1AFFFFFF"))
                menuGamingText.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                menuAllCheck.visibility = View.GONE
                menuCanJoinCheck.visibility = View.VISIBLE
                menuGamingCheck.visibility = View.GONE
            }
            MODE_GAMING -> {
                menuAllText.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                menuCanJoinText.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                menuGamingText.setBackgroundColor(Color.parseColor("#1AFFFFFF"))
                menuAllCheck.visibility = View.GONE
                menuCanJoinCheck.visibility = View.GONE
                menuGamingCheck.visibility = View.VISIBLE
            }
        }

        menuAllText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Sends the mode with the current tab, or tab 1 if none is set yet, then closes
                // the popup. mCurrentMode changes only when selectMode emits.
                mViewModel.changeSelectMode(MODE_ALL, mTabIndex?:1)
                popupWindow.dismiss()
            }
        })

        menuCanJoinText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mViewModel.changeSelectMode(MODE_CAN_JOIN, mTabIndex?:1)
                popupWindow.dismiss()
            }
        })

        menuGamingText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mViewModel.changeSelectMode(MODE_GAMING, mTabIndex?:1)
                popupWindow.dismiss()
            }
        })

        // 3. 显示 PopupWindow
        // showAsDropDown 参数: 相对于锚点视图的 X, Y 偏移量
        popupWindow.showAsDropDown(
            anchor,
            -75.dpToPxInt(),  // X 偏移
            0,  // Y 偏移
            Gravity.BOTTOM // 重力
        )

    }

    /**
     * Stops the heartbeat and clears FlagHolder.enabled when the fragment itself is destroyed, not
     * just its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
        GameHeartBeat.stop()
        FlagHolder.enabled = false

    }


    /**
     * Delivered on the main thread, so views and navigation may be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(e: MomentImEvent) {
        val msg = e.msg
        LogFacade.info(TAG, "onMessageReceived:${msg?.msgType},${msg}")
        when (msg?.msgType) {
            "LOBBY_MODIFIED" -> {
                // Events without lobby data end handling here.
                val item = msg.lobby ?: return
                // True when any listed player has the signed-in user's id. Null players or a null
                // list give false.
                val isInSeat = item.players?.any { it?.user_id == AuthSession.getUserId() } == true
                if (isInSeat) {
                    // 当前用户在座位上时检查玩家状态
                    item.players?.forEach {
                        if(it?.status == 2){
                            return
                        }
                    }
                }
            }
            "LOBBY_ENTER_GAME" -> {
                // Navigation is built only while the app is in the foreground, and it carries the
                // game's room id with n_type 1 and the enter type "game_hall".
                if (AppGlobals.isForeground()) {
                    Router.buildRoute("/friend/live")
                        .addParameter("live_params", LiveParamsBean().apply {
                            room_id = msg?.lobby_game?.room_id
                            n_type = 1
                            enter_type = "game_hall"
                        }).build()
                }
            }
        }
    }

}
