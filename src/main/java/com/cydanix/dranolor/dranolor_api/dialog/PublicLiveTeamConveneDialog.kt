/*
 * Shows a full-screen dialog where a room member writes a short call-out text, picks who sees it
 * and, depending on the current room, a level range or match options, then sends it for that room
 * through DranoLorApi.sendInviteRoomMsg. The current room from DranoLorState and the remote module
 * config decide which sections appear, which presets the text gets and which option lists are
 * offered, falling back to built-in lists when the config has none. Drop-down popups for levels,
 * modes and maps write their picks into the binding's text views, into minLevel and maxLevel, or
 * into the two option adapters. convene later reads those same views and fields back to build the
 * game label and message text. initView must run once per binding, after arguments are read in
 * onCreate, because it sets up every listener and adapter.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.adapter.HpjyOptionAdapter
import com.cydanix.dranolor.dranolor_api.adapter.HpjyPopMenuAdapter
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveConveneLevelAdapter
import com.cydanix.dranolor.dranolor_api.adapter.SendLocationListAdapter
import com.cydanix.dranolor.dranolor_api.bean.ConveneLevelBean
import com.cydanix.dranolor.dranolor_api.bean.ConveneOption
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogTeamConveneBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.common.request.ApiErrorHandler
import http.request
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.router.config.Router
import app.dranolor.state.DranoLorState
import util.isNullish
import app.util7.ScreenUtils
import app.display.dpToPx as dp2px

class PublicLiveTeamConveneDialog : BaseDialogFragment() {

    private val TAG = "PublicLiveTeamConveneDialog"

    companion object {
        const val BUNDLE_KEY_NEED_CHOICE_LEVEL = "need_choice_level"
        /**
         * The flag goes into the fragment arguments, so it is still there when the system
         * re-creates the fragment, and onCreate reads it back.
         */
        fun newInstance(needChoiceLevel: Boolean): PublicLiveTeamConveneDialog {
            val dialog = PublicLiveTeamConveneDialog()
            val bundle = Bundle()
            bundle.putBoolean(BUNDLE_KEY_NEED_CHOICE_LEVEL, needChoiceLevel)
            dialog.arguments = bundle
            return dialog
        }

        /**
         * 最多输入字符数
         */
        const val MAX_LENGTH_CONTENT = 20

        /**
         * 发送法位
         * 从左至右，依次为：世界、联盟大厅、家族大厅
         */
        const val SEND_SCOPE_WORLD = 1
        const val SEND_SCOPE_FAMILY = 2
        const val SEND_SCOPE_LEAGUE = 3
    }

    /**
     * Kept across view re-creation: onCreateView inflates and calls initView only while this is
     * null, so listeners, adapters and preset text are set up once per binding.
     */
    var mBinding: PublicLiveDialogTeamConveneBinding? = null

    private var mNeedChoiceLevel: Boolean = false

    private val mSendOptions: List<ConveneOption> by lazy {
        listOf(
            ConveneOption("世界", true),
            ConveneOption("联盟大厅", false),
            ConveneOption("家族大厅", false)
        )
    }

    /**
     * 发送法位，
     * 默认为[SEND_SCOPE_WORLD]
     */
    private var mSendScope = SEND_SCOPE_WORLD

    var minLevel: String = ""
    var maxLevel: String = ""

    /**
     * Kept so convene can read the currently selected count and view options. initHpjyOptions
     * replaces both adapters whenever the mode changes.
     */
    private var mMemberCountAdapter: HpjyOptionAdapter? = null
    private var mMemberViewAdapter: HpjyOptionAdapter? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // ADJUST_PAN on the host window makes the window pan rather than resize when the keyboard
        // opens over the text field.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        mNeedChoiceLevel = arguments?.getBoolean(BUNDLE_KEY_NEED_CHOICE_LEVEL, false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        if (mBinding == null) {
            mBinding = PublicLiveDialogTeamConveneBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun dismissAllowingStateLoss() {
        // Dismisses only when a fragment manager is attached, so a call made after the dialog is
        // already gone does nothing.
        if (fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // 组队召集令
        if (mNeedChoiceLevel) {
            mBinding?.secondTextView?.visibility = View.GONE
            mBinding?.fourthRelativeLayout?.visibility = View.GONE
        }
        mBinding?.frameLayout?.setOnClickListener(object : com.daltavia.core.common.listeners.NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })

        // 防穿透
        mBinding?.panelLayout?.setOnClickListener(object : com.daltavia.core.common.listeners.NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
            }
        })

        // 输入召集令标题
        mBinding?.inputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Over-long input, for example 25 pasted characters, is replaced by its first 20.
                // setText fires this watcher again with length 20, and that second pass takes the
                // else branch and shows "20/20".
                if ((p0?.length ?: 0) > MAX_LENGTH_CONTENT) {
                    val substring = p0?.toString()?.substring(0, MAX_LENGTH_CONTENT) ?: ""
                    mBinding?.inputText?.setText(substring)
                } else {
                    mBinding?.firstTextView?.text = "${p0?.length ?: 0}/${MAX_LENGTH_CONTENT}"
                }
            }
        })
        // Initial counter value. The preset setText further down fires the watcher and replaces it
        // with the real length.
        mBinding?.firstTextView?.text = "0/${MAX_LENGTH_CONTENT}"

        // 段位
        if (mNeedChoiceLevel) {
            mBinding?.fourthTextView?.visibility = View.VISIBLE
            mBinding?.thirdRelativeLayout?.visibility = View.VISIBLE
            // Shows the no-limit label until a range is picked. minLevel and maxLevel stay empty
            // until then, so convene does not send a range.
            mBinding?.fifthTextView?.text = "不限段位"
            mBinding?.thirdRelativeLayout?.setOnClickListener {
                choiceConveneLevel()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            mBinding?.fourthTextView?.visibility = View.GONE
            mBinding?.thirdRelativeLayout?.visibility = View.GONE
        }

        // 发送
        mBinding?.actionButton?.setOnClickListener(object : com.daltavia.core.common.listeners.NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                convene()
            }
        })

        // 编辑框文案
        val currentRoom = DranoLorState.getCurrentRoom()
        // Preset text precedence: a non-zero sud_game_id wins, then a non-zero numeric zego game
        // id, then show_type 10, then game_ty -5, then music playing, else a generic text. A game
        // id with no config entry gives an empty preset.
        val sud_game_id = currentRoom?.ext?.sud_info?.sud_game_id
        val share_content: String = if (sud_game_id != null && sud_game_id != 0L) {
            getSudGameShareContent(sud_game_id)
        } else {
            val id = currentRoom?.ext?.zego_game_info?.id?.toLongOrNull()
            if (id != null && id != 0L) {
                getSudGameShareContent(id)
            } else if (DranoLorState.getCurrentRoom()?.show_type == 10) {
                "想一起K歌的人快来～"
            } else if (DranoLorState.getCurrentRoom()?.ext?.game_card?.game_ty == -5) {
                "想加玩伴的快来～"
            } else if (DranoLorState.getCurrentRoom()?.isPlayingMusic() == true) {
                "想一起听歌的人快来～"
            } else {
                "不限"
            }
        }
        mBinding?.inputText?.setText(share_content)

        // 和平精英
        initHpjyOptions()

        // 发送位置
        initSendLocation()

        sensorsCommonPopupExpose()
    }

    private fun choiceConveneLevel() {
        // Arrow shows expanded while the popup is open. The dismiss listener restores it.
        mBinding?.firstImage?.setImageResource(R.drawable.public_live_icon_expanded)
        val layoutInflater = LayoutInflater.from(context)
        val popUpWindow = layoutInflater.inflate(R.layout.public_live_menu_convene_pop_up_window, null)
        // The popup is as wide as the anchor row. A null binding falls back to -1, the
        // MATCH_PARENT value.
        val popupWindow = PopupWindow(
            popUpWindow,
            mBinding?.thirdRelativeLayout?.width ?: -1,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        popupWindow.contentView = popUpWindow
        val firstList: RecyclerView = popupWindow.contentView.findViewById(R.id.level_list)
        firstList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Two separately generated lists, so picking a minimum in the left list does not mark the
        // same bean in the right list.
        val firstData = generateLevelList()
        val secondData = generateLevelList()
        val adapter = context?.let { PublicLiveConveneLevelAdapter(it, firstData) }
        firstList.adapter = adapter

        val secondList: RecyclerView = popupWindow.contentView.findViewById(R.id.second_level_list)
        secondList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val secondAdapter = context?.let { PublicLiveConveneLevelAdapter(it, secondData) }
        secondList.adapter = secondAdapter
        secondAdapter?.setListener(object: PublicLiveConveneLevelAdapter.LevelSelectListener {
            // The right list accepts a pick only after the left list has a selection. Otherwise it
            // toasts a prompt and refuses.
            override fun isSelectionEnabled(): Boolean {
                val selectedLevel = adapter?.getSelectedLevel()
                val b: Boolean = if (selectedLevel == null) {
                    ToastUtils.showText("请先选择最低段位")
                    false
                } else {
                    true
                }
                return b
            }

            // Both ends are stored as plain level names, for example "黄金" and "王者" show as "黄金 -
            // 王者". convene sends them as the share text only outside game_ty -3 rooms.
            override fun onLevelSelected(bean: ConveneLevelBean?) {
                mBinding?.fifthTextView?.text = "${adapter?.getSelectedLevel()?.level} - ${bean?.level}"
                popupWindow.dismiss()
                minLevel = adapter?.getSelectedLevel()?.level ?: ""
                maxLevel = bean?.level ?: ""
            }
        })
        secondList.adapter = secondAdapter
        // A transparent background together with outside-touchable and focusable lets a tap
        // outside close the popup, which in turn resets the arrow icon.
        popupWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setOnDismissListener {
            mBinding?.firstImage?.setImageResource(R.drawable.public_live_icon_collapsed)
        }
        popupWindow.showAsDropDown(mBinding?.thirdRelativeLayout, 0, dp2px(3).toInt())
    }

    @SuppressLint("MissingInflatedId")
    private fun choiceHpjyMap() {
        mBinding?.secondImage?.setImageResource(R.drawable.public_live_icon_expanded)
        val layoutInflater = LayoutInflater.from(context)
        val popUpWindow = layoutInflater.inflate(R.layout.public_live_menu_convene_pop_up_window_2, null)
        val popupWindow = PopupWindow(
            popUpWindow,
            mBinding?.firstRelativeLayout?.width ?: -1,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        popupWindow.contentView = popUpWindow
        val mapList: RecyclerView = popupWindow.contentView.findViewById(R.id.pop_menu_list)
        mapList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Map choices come from the config mode whose mode_name equals the mode text currently
        // shown. If no mode matches or it lists no maps, the built-in map names are used.
        val data = generateHpjyOptions(
            ConfigManager.getModuleConfigHolder().get()?.room_convene_config?.modes_hpjy?.find {
                it.mode_name == mBinding?.seventhTextView?.text
            }?.mode_maps, listOf(
                "度假岛", "山谷", "沙漠", "雨林", "雪地", "黄金岛", "经典海岛"
            )
        )
        val adapter = context?.let { HpjyPopMenuAdapter(it, data) }
        adapter?.setListener(object: HpjyPopMenuAdapter.PopMenuListener {
            override fun isCancelable(): Boolean {
                return true
            }

            override fun onSelected(option: ConveneOption?) {
                popupWindow.dismiss()
                // Only the displayed map text changes. convene reads this text when it builds the
                // match message.
                mBinding?.sixthTextView?.text = option?.option
            }
        })
        mapList.adapter = adapter
        popupWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setOnDismissListener {
            mBinding?.secondImage?.setImageResource(R.drawable.public_live_icon_collapsed)
        }
        popupWindow.showAsDropDown(mBinding?.firstRelativeLayout, 0, dp2px(3).toInt())
    }

    @SuppressLint("MissingInflatedId")
    private fun choiceHpjyMode() {
        mBinding?.thirdImage?.setImageResource(R.drawable.public_live_icon_expanded)
        val layoutInflater = LayoutInflater.from(context)
        val popUpWindow = layoutInflater.inflate(R.layout.public_live_menu_convene_pop_up_window_2, null)
        val popupWindow = PopupWindow(
            popUpWindow,
            mBinding?.secondRelativeLayout?.width ?: -1,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        popupWindow.contentView = popUpWindow
        val modeList: RecyclerView = popupWindow.contentView.findViewById(R.id.pop_menu_list)
        modeList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Mode choices are every config mode name. A config mode with a null name becomes an empty
        // entry, and with no config modes the built-in names are used.
        val data = generateHpjyOptions(
            ConfigManager.getModuleConfigHolder().get()?.room_convene_config?.modes_hpjy?.map {
                it.mode_name ?: ""
            }, listOf(
                "经典模式", "创意工坊", "娱乐模式", "团竞模式"
            )
        )
        val adapter = context?.let { HpjyPopMenuAdapter(it, data) }
        adapter?.setListener(object: HpjyPopMenuAdapter.PopMenuListener {
            override fun isCancelable(): Boolean {
                return true
            }

            override fun onSelected(option: ConveneOption?) {
                popupWindow.dismiss()
                // Re-picking the current mode does nothing. A new mode makes initHpjyOptions reset
                // the map to that mode's first map and rebuild the count and view adapters.
                if (option?.option != mBinding?.seventhTextView?.text) {
                    mBinding?.seventhTextView?.text = option?.option
                    initHpjyOptions()
                }
            }
        })
        modeList.adapter = adapter
        popupWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setOnDismissListener {
            mBinding?.thirdImage?.setImageResource(R.drawable.public_live_icon_collapsed)
        }
        popupWindow.showAsDropDown(mBinding?.secondRelativeLayout, 0, dp2px(3).toInt())
    }

    private fun convene() {
        // The click is logged before any check, so it is recorded even when sending is refused.
        sensorsCommonPopupClick()

        val currentRoom = DranoLorState.getCurrentRoom()
        if (currentRoom == null) {
            ToastUtils.showText("您当前不在房间中，无法召集")
            return
        }
        // Starts from the typed text. The branches below may replace it with the match summary or
        // the level range, discarding what was typed.
        var shareContent = "${mBinding?.inputText?.text}"
        // The empty-text check exists only in this playing-game branch, so other rooms may send an
        // empty text.
        val gameName: String = if (currentRoom.isPlayingGame()) {
            val gameId = currentRoom.ext?.sud_info?.sud_game_id
            // Looks the game name up by sud_game_id first, then by the numeric zego game id. When
            // isNullish reports the result as absent, the generic label is used.
            var game = getSudGameName(gameId)
            if (game == null) {
                game = getSudGameName(currentRoom.ext?.zego_game_info?.id?.toLongOrNull())
            }
            game = if (!isNullish(game)) {
                game ?: ""
            } else "扩列聊天"
            if (shareContent.isEmpty()) {
                ToastUtils.showText("请输入召集文案")
                return
            }
            game
        } else {
            // Later assignments override earlier ones. For example, a show_type 10 room that is
            // also playing music ends up labelled "听歌".
            var game = "扩列聊天"
            game = if (DranoLorState.getCurrentRoom()?.show_type == 10) "KTV" else game
            game = if (DranoLorState.getCurrentRoom()?.isPlayingMusic() == true) "听歌" else game
            game = if (DranoLorState.getCurrentRoom()?.ext?.game_card?.game_ty == -4) "王者开黑" else game
            if (DranoLorState.getCurrentRoom()?.ext?.game_card?.game_ty == -3) {
                val mode = mBinding?.seventhTextView?.text
                val viewChoice = mMemberViewAdapter?.getSelectedOption()?.option
                val number = mBinding?.sixthTextView?.text
                val people = mMemberCountAdapter?.getSelectedOption()?.option
                // Builds mode-view-map_count, where the count is only the first character of the
                // count option. For example, "经典模式", "第三人称", "沙漠" and "4人" give "经典模式-第三人称-沙漠_4".
                shareContent = "$mode-$viewChoice-${number}_${people?.firstOrNull()}"
                game = "和平精英"
            }
            if (DranoLorState.getCurrentRoom()?.ext?.game_card?.game_ty != -3) {
                // The range replaces the text only when both ends were picked. A dialog without
                // the level picker always has both empty here.
                if (minLevel.isNotEmpty() && maxLevel.isNotEmpty()) {
                    shareContent = "$minLevel-$maxLevel"
                }
            }
            game
        }
        // Sends the room id, the chosen game label, the final text and the send scope.
        val api = RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
            .sendInviteRoomMsg(currentRoom.id, gameName, shareContent, mSendScope)
        api.request {
            // On success it toasts and closes the dialog. Error results are ignored and the dialog
            // stays open, while transport failures show an exception toast.
            setOnSuccess { _, _ ->
                ToastUtils.showText("已召集")
                dismissAllowingStateLoss()
            }

            setOnError { call, result ->
            }

            setOnFailure { call, throwable ->
                ApiErrorHandler.showExceptionToast(AppGlobals.appContext, throwable)
            }
        }
    }

    private fun initSendLocation() {
        val context = context ?: return
        mBinding?.thirdRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = SendLocationListAdapter(context, mSendOptions)
        mBinding?.thirdRecyclerView?.adapter = adapter
        // Maps the value passed by the adapter to a scope: 1 gives SEND_SCOPE_LEAGUE (3), 2 gives
        // SEND_SCOPE_FAMILY (2), and anything else, including 0, gives SEND_SCOPE_WORLD (1).
        adapter.onOptionSelectedListener = {
            mSendScope = when (it) {
                1 -> SEND_SCOPE_LEAGUE
                2 -> SEND_SCOPE_FAMILY
                else -> SEND_SCOPE_WORLD
            }
        }
    }

    /**
     * Called from initView and again after a mode change. It shows the match sections only in
     * game_ty -3 rooms.
     */
    internal fun initHpjyOptions() {
        val isHpjyRoom = DranoLorState.getCurrentRoom()?.ext?.game_card?.game_ty == -3
        if (isHpjyRoom) {
            mBinding?.firstLayout?.visibility = View.VISIBLE
            mBinding?.linearLayout?.visibility = View.VISIBLE
            mBinding?.firstRecyclerView?.visibility = View.VISIBLE
            mBinding?.secondRecyclerView?.visibility = View.VISIBLE
            val context = context
            if (context != null) {
                // Width for two items side by side. Screen width minus two 36dp margins, two 16dp
                // paddings and an 8dp gap, halved. For example, 1080px at 3x density gives
                // (1080-216-96-24)/2 = 372px.
                val itemWidth = (ScreenUtils.getScreenWidth(context) -
                        dp2px(36) * 2 -
                        dp2px(16) * 2 -
                        dp2px(8)
                        ) / 2

                // 人数
                mBinding?.firstRecyclerView?.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val modesHpjy = ConfigManager.getModuleConfigHolder().get()?.room_convene_config?.modes_hpjy
                // Keeps the shown mode if the config still has it, else the first config mode.
                // With no config modes, both texts are set to null and the built-in count and view
                // lists are used.
                val modeBean = modesHpjy?.find {
                    it.mode_name == mBinding?.seventhTextView?.text
                } ?: modesHpjy?.firstOrNull()
                mBinding?.seventhTextView?.text = modeBean?.mode_name
                mBinding?.sixthTextView?.text = modeBean?.mode_maps?.firstOrNull()
                val countOptions = generateHpjyOptions(modeBean?.mode_count, listOf("2人", "4人"))
                val countAdapter = HpjyOptionAdapter(context, countOptions, itemWidth, false)
                mMemberCountAdapter = countAdapter
                mBinding?.firstRecyclerView?.adapter = countAdapter

                // 视角
                mBinding?.secondRecyclerView?.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val viewOptions = generateHpjyOptions(modeBean?.mode_view, listOf("第一人称", "第三人称"))
                val viewAdapter = HpjyOptionAdapter(context, viewOptions, itemWidth, false)
                mMemberViewAdapter = viewAdapter
                mBinding?.secondRecyclerView?.adapter = viewAdapter
            }

            // Listeners are set again on every call. Each call replaces the previous one, so only
            // one stays attached per row.
            mBinding?.secondRelativeLayout?.setOnClickListener(object : com.daltavia.core.common.listeners.NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    choiceHpjyMode()
                }
            })

            mBinding?.firstRelativeLayout?.setOnClickListener(object : com.daltavia.core.common.listeners.NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    choiceHpjyMap()
                }
            })
        } else {
            mBinding?.firstLayout?.visibility = View.GONE
            mBinding?.linearLayout?.visibility = View.GONE
            mBinding?.firstRecyclerView?.visibility = View.GONE
            mBinding?.secondRecyclerView?.visibility = View.GONE
        }
    }

    /**
     * Every option starts unselected, then the first is marked selected. A null or empty config
     * list falls back to the default list. The defaults passed here are never empty, so first()
     * has an element.
     */
    private fun generateHpjyOptions(list: List<String>?, default: List<String>): List<ConveneOption> {
        val list2 = mutableListOf<ConveneOption>()
        if (list.isNullOrEmpty()) {
            default.forEach {
                list2.add(ConveneOption(it, false))
            }
        } else {
            list.forEach {
                list2.add(ConveneOption(it, false))
            }
        }
        list2.first().selected = true
        return list2
    }

    /**
     * Builds a fresh list on every call: the config levels_hpjy or levels when present, else
     * built-in names. game_ty -3 rooms use a separate built-in list and config key.
     */
    private fun generateLevelList(): MutableList<ConveneLevelBean> {
        val currentRoom = DranoLorState.getCurrentRoom()
        if (currentRoom?.ext?.game_card?.game_ty == -3) {
            val list = mutableListOf(
                ConveneLevelBean("青铜", false),
                ConveneLevelBean("白银", false),
                ConveneLevelBean("黄金", false),
                ConveneLevelBean("白金", false),
                ConveneLevelBean("星钻", false),
                ConveneLevelBean("皇冠", false),
                ConveneLevelBean("王牌", false),
                ConveneLevelBean("战神", false)
            )
            val levelList = ConfigManager.getModuleConfigHolder().get()?.room_convene_config?.levels_hpjy
            if (!levelList.isNullOrEmpty()) {
                list.clear()
                levelList.forEach {
                    list.add(ConveneLevelBean(it, false))
                }
            }
            return list
        }

        val list = mutableListOf(
            ConveneLevelBean("青铜", false),
            ConveneLevelBean("白银", false),
            ConveneLevelBean("黄金", false),
            ConveneLevelBean("铂金", false),
            ConveneLevelBean("钻石", false),
            ConveneLevelBean("星耀", false),
            ConveneLevelBean("王者", false)
        )
        val levelList = ConfigManager.getModuleConfigHolder().get()?.room_convene_config?.levels
        if (!levelList.isNullOrEmpty()) {
            list.clear()
            levelList.forEach {
                list.add(ConveneLevelBean(it, false))
            }
        }
        return list
    }

    /**
     * Matches config entries by numeric game_id. A null id matches the first entry whose game_id
     * is null or not numeric, and no match gives null.
     */
    private fun getSudGameName(id: Long?): String? {
        return ConfigManager.getModuleConfigHolder().get()?.live_game_config?.game_list?.find {
            it.game_id?.toLongOrNull() == id
        }?.name
    }

    /**
     * Same lookup as getSudGameName but returns the entry's share text. It gives an empty string
     * when there is no entry or no share text.
     */
    private fun getSudGameShareContent(id: Long?): String {
        return ConfigManager.getModuleConfigHolder().get()?.live_game_config?.game_list?.find {
            it.game_id?.toLongOrNull() == id
        }?.share_content ?: ""
    }

    override fun onStart() {
        // Makes the dialog window full-screen, centered and unpadded with no background, so the
        // layout's own backdrop fills the screen and the outer frame's click can close it.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    /**
     * Logged on each send attempt, with the room type and room id of the current room, or an empty
     * title and a null id when there is no room.
     */
    private fun sensorsCommonPopupClick() {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)
            ?.handleEvent(
                AnalyticsEvent("common_popup_click")
                    .put("popup_type", 2)
                    .put("popup_button_content", "send")
                    .put("\$title", DranoLorState.getCurrentRoom()?.sensorRoomType?.toString() ?: "")
                    .put("attachment_id", DranoLorState.getCurrentRoom()?.id)
            )
    }

    /**
     * Logged once per binding, from initView, when the dialog content is first built.
     */
    private fun sensorsCommonPopupExpose() {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)
            ?.handleEvent(
                AnalyticsEvent("common_popup_expose")
                    .put("popup_type", 2)
                    .put("\$title", DranoLorState.getCurrentRoom()?.sensorRoomType?.toString() ?: "")
                    .put("attachment_id", DranoLorState.getCurrentRoom()?.id)
            )
    }
}
