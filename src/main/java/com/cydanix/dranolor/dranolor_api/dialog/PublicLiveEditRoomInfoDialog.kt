/*
 * Shows a bottom-anchored dialog for editing the current room's name and lock state. It reads the
 * room from DranoLorState.currentRoom and sends changes through DranoLorApi calls queued on
 * HttpLauncher. onCreateView builds the binding once, prefills the name, fetches the random-name
 * list and wires the listeners, and onStart sizes the window. The random button steps through the
 * fetched names with mRandomIndex. The lock switch either posts a set_password event or clears the
 * password through lockRoom, and confirming trims, checks and submits the name.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.api.room.DranoLorApi
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogEditRoomNameBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.view.UiKitSwitchButton
import app.config6.ConfigManager
import app.event4.DialogEvent
import app.event.bus.EventBusProxy
import app.log6.LogFacade
import app.dranolor.dialog.NavigatorHolder
import app.api4.RetrofitProvider as ApiClient
import app.common.request.HttpLauncher
import app.dranolor.state.DranoLorState
import router.Router
import app.common3.ToastUtils
import app.dranolor.mic.LiveTrackReporter
import util.isNullish

class PublicLiveEditRoomInfoDialog : BaseDialogFragment() {

    private var mBinding: PublicLiveDialogEditRoomNameBinding? = null
    private val TAG = "PublicLiveEditRoomDialog"
    /**
     * Grows by one on each random-button click and is only used modulo the list size, so it never
     * needs resetting.
     */
    private var mRandomIndex: Int = 0
    /**
     * Stays null until getRandomName succeeds, and stays null if the response has no matching
     * entry.
     */
    private var mRandomNameList: List<String>? = null

    companion object {
        fun createInstance(): PublicLiveEditRoomInfoDialog {
            return PublicLiveEditRoomInfoDialog()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pan mode is set on the host activity's window, not on this dialog's window.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        LiveTrackReporter.trackAppClick("public_audio", "edit_room_information")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Router.inject(this)
        // The binding survives view recreation, so setup runs only on the first inflation and
        // later calls return the same root.
        if (mBinding == null) {
            mBinding = PublicLiveDialogEditRoomNameBinding.inflate(inflater, container, false)
            initView()
            getRandomName()
            // The switch starts on only when lock_state is exactly true; a null room or null state
            // leaves it off.
            mBinding?.switchButton?.toggleSwitch(DranoLorState.currentRoom?.lock_state == true)
            initListeners()
        }
        return mBinding?.root
    }

    private fun initListeners() {
        mBinding?.apply {
            // 监听左侧关闭按钮
            leftIcon?.setOnClickListener {
                val roomNameTrimmed = mBinding?.nameEditText?.text.toString().trim()

                // Only the trimmed text is compared, so a title "Chill" with text "Chill " closes
                // directly, while any real change opens the save prompt.
                if (roomNameTrimmed.toString() != DranoLorState.currentRoom?.title_theme) {
                    showTipDialog()
                } else {
                    dismissAllowingStateLoss()
                }
            }
            // 监听锁房开关状态
            switchButton?.setOnStateChangedListener(object :
                UiKitSwitchButton.OnStateChangedListener {
                override fun onSwitchClosed(uiKitSwitchButton: UiKitSwitchButton?) {
                    clearPassword()
                }

                override fun onSwitchOpened(uiKitSwitchButton: UiKitSwitchButton?) {
                    // This dialog is dismissed before the password step, so password entry happens
                    // elsewhere through the posted event.
                    dismissAllowingStateLoss()
                    showSetPassword()
                }
            })

            // 监听确定按钮
            confirmButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // 保存房间信息
                    createPublicLive()
                }
            })

            // 监听房名随机按钮
            rightIcon?.setOnClickListener {
                // With three names and mRandomIndex 4, 4 % 3 = 1 picks the second name. An empty
                // or missing list puts empty text in the field.
                var mRandomName = if (mRandomNameList?.isNotEmpty() == true) {
                    mRandomNameList?.getOrNull(
                        mRandomIndex % mRandomNameList!!.size
                    ) ?: ""
                } else {
                    ""
                }
                mBinding?.nameEditText?.setText(mRandomName)
                val roomNameLength: Int = mBinding?.nameEditText?.length() ?: 0
                // The cursor goes to the end of the name but never past position 15.
                mBinding?.nameEditText?.setSelection(roomNameLength.coerceAtMost(15))

                mRandomIndex++
            }

            //房间背景布局
            firstLayout?.setOnClickListener {
                Router.buildRoute("/friend/live/background_select").open()
            }
        }
    }

    private fun initView() {
        // The stored title is prefilled only when it is not nullish; otherwise the field keeps its
        // layout default.
        if (!DranoLorState.currentRoom?.title_theme.isNullish()) {
            mBinding?.nameEditText?.setText(DranoLorState.currentRoom?.title_theme)
            val roomNameLength: Int = mBinding?.nameEditText?.length() ?: 0
            val curNum = roomNameLength.coerceAtMost(15)
            mBinding?.nameEditText?.setSelection(curNum)
        }
        // After 150 ms the field is made focusable, focused, and the soft keyboard is asked to
        // show for it.
        mBinding?.nameEditText?.postDelayed({
            mBinding?.nameEditText?.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                mBinding?.nameEditText?.requestFocus()
            }

            val imm = (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            imm?.showSoftInput(mBinding?.nameEditText, 0)
        }, 150)

        // Modes 24, 20, 50 and 30 hide the first row, which opens background selection, together
        // with its separator.
        if (DranoLorState.currentRoom?.mode == 24
            || DranoLorState.currentRoom?.mode == 20
            || DranoLorState.currentRoom?.mode == 50
            || DranoLorState.currentRoom?.mode == 30
        ) {
            mBinding?.firstLayout?.visibility = View.GONE
            mBinding?.separatorView?.visibility = View.GONE
        }
        // The second row uses a different set: 22 and league rooms hide it, but mode 50 keeps it.
        if (DranoLorState.currentRoom?.mode == 24
            || DranoLorState.currentRoom?.mode == 20
            || DranoLorState.currentRoom?.mode == 22
            || (DranoLorState.currentRoom?.isLeagueRoom() == true)
            || DranoLorState.currentRoom?.mode == 30
        ) {
            mBinding?.secondLayout?.visibility = View.GONE
            mBinding?.dividerView?.visibility = View.GONE
        }

    }

    /**
     * 显示设置密码弹窗
     */
    private fun showSetPassword() {
        val isEnable =
            (ConfigManager.configurationHolder.get()?.tt_ab_switch?.enable_cp_room_strategy == true)
        // A confirmation dialog appears only for mode 50 with the config flag enabled. Its button
        // posts the same set_password event that other rooms post at once.
        if (DranoLorState.currentRoom?.mode == 50 && isEnable) {
            NavigatorHolder.showDialog(
                PublicLiveSingleBtnDialog.newInstance(
                    "开启锁房模式",
                    "锁房模式开启，房间将为锁定状态，别人无法进入。若非您的CP将会被踢出房间",
                    "确定开启锁房模式"
                ) {
                    EventBusProxy.post(DialogEvent("set_password"))
                }
            )
        } else {
            EventBusProxy.post(DialogEvent("set_password"))
        }
    }

    /**
     * 获取随机生成的房名
     */
    private fun getRandomName() {
        //标签为-2时取返回列表的第一个
        val tag = if (DranoLorState.currentRoom?.mode == 30) {
            -2
        } else {
            // Other modes use the game card's tag type, or 0 when the room has no card.
            DranoLorState.currentRoom?.ext?.game_card?.tag_type_id ?: 0
        }
        val call = ApiClient.instance.getInstanceForClass(DranoLorApi::class.java)
            .getFillCardCategories(tag)
        HttpLauncher.enqueue(call) {
            setOnSuccess { _, body ->
                mRandomNameList = if (tag == -2) {
                    // For tag -2 the names come from the first returned category, whatever its
                    // tag_id.
                    body?.firstOrNull()?.random_room_name
                } else {
                    // Otherwise the category whose tag_id equals the room's card tag_id is used;
                    // no match leaves the list null.
                    body?.find {
                        it.tag_id == DranoLorState.currentRoom?.ext?.game_card?.tag_id
                    }?.random_room_name
                }
                // The random button stays visible only while there are names to cycle through.
                if (mRandomNameList.isNullOrEmpty()) {
                    mBinding?.rightIcon?.visibility = View.GONE
                } else {
                    mBinding?.rightIcon?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 保存房间信息
     */
    private fun createPublicLive() {
        LiveTrackReporter.trackAppClick("public_audio", "save_room_information")
        val roomName = mBinding?.nameEditText?.text.toString().trim()
        // A name that is empty after trimming shows a toast and sends no request.
        if (roomName.isNullish()) {
            ToastUtils.showToast("房间名不能为空")
            return
        }

        // Because of the return above, roomName is known to be non-nullish at this point.
        submit(roomName!!)
    }

    private fun submit(roomName: String) {
        val api = ApiClient.instance.getInstanceForClass(DranoLorApi::class.java)
        val body = PublicLiveEditBody().apply {
            // The room id is stored as a string and sent as an Int; a non-numeric id becomes null.
            room_id = DranoLorState.currentRoom?.id?.let { it.toIntOrNull() }
            title_theme = roomName
            card_info = DranoLorState.currentRoom?.ext?.game_card
        }
        // Only success dismisses the dialog; no error or failure handler is set here, so the
        // dialog stays open on those paths.
        HttpLauncher.enqueue(api.editRoomInfo(body)) {
            setOnSuccess { _, body ->
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onStart() {
        // Bottom gravity, full width, no background and zero padding make the window a full-width
        // panel along the bottom edge.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    /**
     * 取消密码
     */
    private fun clearPassword() {
        // Unlocking sends lock state 0 with an empty password for the current room.
        val call = ApiClient.instance.getInstanceForClass(DranoLorApi::class.java).lockRoom(
            DranoLorState.currentRoom?.id?.let { it.toIntOrNull() },
            0,
            ""
        )
        // lockRoom may return null, in which case nothing is sent and the switch keeps its closed
        // state.
        call?.let {
            HttpLauncher.enqueue(it) {
                setOnSuccess { _, body ->
                    mBinding?.switchButton?.toggleSwitch(false)
                }
                // Both an error response and a transport failure go through restoreLockSwitch, so
                // the switch goes back on.
                setOnError { _, body ->
                    LogFacade.info(TAG, "sendChatMessage ::\n" + "result = $body")
                    restoreLockSwitch()
                }
                setOnFailure { _, _ ->
                    restoreLockSwitch()
                }
            }
        }
    }

    /**
     * The switch is turned back on because the lock was not removed, and a toast reports the
     * failed unlock.
     */
    private fun restoreLockSwitch() {
        mBinding?.switchButton?.toggleSwitch(true)
        ToastUtils.showToast("解除锁房失败")
    }

    /**
     * 显示tips弹窗
     */
    private fun showTipDialog() {
        val mTipDialog = DranoLorRoomCommonDialog.newInstance()
            .setContent("你已编辑房间信息，是否保存？")
            .setLeftText("不保存")
            .setRightText("保存")
            .setLeftListener(){
                // Don't save drops the edits and only closes this dialog.
                dismissAllowingStateLoss()
            }
            .setRightListener() {
                // Save closes this dialog first and then runs createPublicLive, which still reads
                // the name from the retained binding.
                dismissAllowingStateLoss()
                createPublicLive()
            }
        // The prompt is shown with this dialog's child fragment manager.
        mTipDialog.show(childFragmentManager, "DranoLorRoomCommonDialog")
    }

}
