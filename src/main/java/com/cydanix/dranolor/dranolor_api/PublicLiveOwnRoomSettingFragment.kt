/*
 * Shows the room owner's settings screen for the current room. Each resume fetches the room
 * config, which fills in unlock levels, the current background and decoration ids, and which
 * controls are visible. The background row, the decoration row, the mute row and the mute switch
 * are all gated on the config's permission flags. Flipping the switch posts a JSON body. On
 * success the local muted flag is updated, the switch is resynced and the config is fetched again.
 * On error or failure a toast is shown and the switch is put back to the stored state.
 * mOwnRoomConfig is the shared state read by every permission check and handed to the route
 * targets.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.api.room.DranoLorApi
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveOwnRoomConfigBean
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveOwnRoomSettingBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitSwitchButton
import http.enqueue
import app.dranolor.dialog.NavigatorHolder
import app.api4.RetrofitProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody
import org.json.JSONObject
import router.Router
import app.dranolor.state.DranoLorState
import app.common3.ToastUtils

class PublicLiveOwnRoomSettingFragment : BaseFragment() {

    /**
     * The binding is kept when the view is recreated and is inflated only once, so the listeners
     * in initView are attached a single time per fragment instance.
     */
    private var mBinding: FragmentPublicLiveOwnRoomSettingBinding? = null
    /**
     * This is null until the first successful config response, so until then every can* check
     * returns false and taps only show the level toast.
     */
    private var mOwnRoomConfig: PublicLiveOwnRoomConfigBean? = null
    private var mIgnoreSwitchCallback: Boolean = false // 是否忽略 switch 回调

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentPublicLiveOwnRoomSettingBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // The config is fetched again on every resume, so returning from the background or
        // decoration pages shows the updated ids.
        requestOwnRoomConfig()
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.setMiddleTitle("房间设置")
        mBinding?.titleBar?.leftImg?.setOnClickListener {
            NavigatorHolder.popBack()
        }
    }

    private fun initView() {
        initTitleBar()
        initListeners()
    }

    private fun initListeners() {
        // 修改背景规则判断点击
        mBinding?.thirdLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // When canChangeBg is true, mOwnRoomConfig is non-null, so the route always
                // receives a loaded config.
                if (canChangeBg()) {
                    Router.buildRoute("/public/live/own_room_background_setting")
                        .addParameter("own_room_config", mOwnRoomConfig)
                        .build()
                } else {
                    ToastUtils.showToast("未达到该等级")
                }
            }
        })
        // 修改新皮肤规则判断点击
        mBinding?.firstLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (canChangeGameDress()) {
                    Router.buildRoute("/public/live/own_room_table_game_background_setting")
                        .addParameter("own_room_config", mOwnRoomConfig)
                        .build()
                } else {
                    ToastUtils.showToast("未达到该等级")
                }
            }
        })
        // 修改禁言规则判断点击
        mBinding?.secondLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // This row never changes the setting itself; muting is done only through the
                // switch.
                if (!canMuteChat()) {
                    ToastUtils.showToast("未达到该等级")
                }
            }
        })

        mBinding?.switchButton?.setOnStateChangedListener(object :
            UiKitSwitchButton.OnStateChangedListener {
            override fun onSwitchClosed(switchButton: UiKitSwitchButton?) {
                // Programmatic toggles from updateSwitchState land here, and returning early keeps
                // them from sending a request in a loop.
                if (mIgnoreSwitchCallback) return
                if (canMuteChat()) {
                    requestSetRoomSetting(2) // 关闭开关表示解除房间禁言
                } else {
                    handleNoPermission()
                }
            }

            override fun onSwitchOpened(switchButton: UiKitSwitchButton?) {
                if (mIgnoreSwitchCallback) return
                if (canMuteChat()) {
                    requestSetRoomSetting(1) // 打开开关表示开启房间禁言
                } else {
                    handleNoPermission()
                }
            }
        })
    }

    private fun handleNoPermission() {
        ToastUtils.showToast("未达到该等级")
    }

    /**
     * Resyncs the switch from the stored is_chat_muted, which undoes the user's visual toggle
     * after a failed request.
     */
    private fun handleSettingFailed(message: String) {
        ToastUtils.showToast(message)
        updateSwitchState()
    }

    private fun requestOwnRoomConfig() {
        RetrofitProvider.getApi(DranoLorApi::class.java)
            .getRoomConfig(DranoLorState.getCurrentRoom()?.id ?: "")
            .enqueue {
                onSuccess { _, config ->
                    bindPermissionConfig(config)
                }
            }
    }

    private fun bindPermissionConfig(ownRoomConfig: PublicLiveOwnRoomConfigBean?) {
        // A null response is replaced with a default-constructed bean, so the screen binds that
        // bean's values.
        mOwnRoomConfig = ownRoomConfig ?: PublicLiveOwnRoomConfigBean()
        val config = mOwnRoomConfig ?: return

        val bgLevel = config.background_required_level
        val chatMuteLevel = config.chat_mute_required_level
        val bgId = config.bg_id
        val tableDecorationLevel = config.table_decoration_required_level
        val tableDecorationId = config.table_decoration_id
        val unsetText = "未设置"

        mBinding?.text8?.text = "Lv.$bgLevel 可解锁"

        mBinding?.text1?.text = "Lv.$tableDecorationLevel 可解锁"

        mBinding?.text5?.text = "Lv.$chatMuteLevel 可解锁"

        // For example, bgId 3 shows "背景3", while 0 or a negative id shows the unset text; the
        // decoration line works the same way.
        mBinding?.text11?.text = if (bgId > 0) "背景$bgId" else unsetText
        mBinding?.text4?.text = if (tableDecorationId > 0) "装扮$tableDecorationId" else unsetText
        mBinding?.thirdLayout?.setItemEnabled(config.can_change_background)
        mBinding?.firstLayout?.setItemEnabled(config.can_change_table_decoration)
        mBinding?.secondLayout?.setItemEnabled(config.can_mute_chat)
        bindRightStatus(config)
        // The switch is enabled, and shown in bindRightStatus, only when can_mute_chat is true.
        mBinding?.switchButton?.isEnabled = config.can_mute_chat
        updateSwitchState()
    }

    private fun bindRightStatus(bean: PublicLiveOwnRoomConfigBean) {

        val canChangeBackground = bean.can_change_background
        val canChangeTableDecoration = bean.can_change_table_decoration
        val canMuteChat = bean.can_mute_chat

        // Each pair works the same way: when permitted, the current value and arrow are shown;
        // otherwise the locked label is shown instead.
        mBinding?.text11?.isVisible = canChangeBackground
        mBinding?.rightImage?.isVisible = canChangeBackground
        mBinding?.text9?.isVisible = !canChangeBackground

        mBinding?.text4?.isVisible = canChangeTableDecoration
        mBinding?.leftImage?.isVisible = canChangeTableDecoration
        mBinding?.text2?.isVisible = !canChangeTableDecoration

        mBinding?.switchButton?.isVisible = canMuteChat
        mBinding?.text6?.isVisible = !canMuteChat
    }

    private fun updateSwitchState() {
        // 同步开关状态时忽略开关回调
        mIgnoreSwitchCallback = true
        // A muted value of true turns the switch on, while false or a null config turns it off.
        mBinding?.switchButton?.toggleSwitch(mOwnRoomConfig?.is_chat_muted == true)
        mIgnoreSwitchCallback = false
    }

    private fun requestSetRoomSetting(chatMuted: Int? = null) {
        // The room id must parse as an Int. A missing or non-numeric id shows the failure toast
        // and resets the switch without sending a request.
        val roomId = DranoLorState.getCurrentRoom()?.id?.toIntOrNull() ?: run {
            handleSettingFailed("操作失败，请稍后重试")
            return
        }
        RetrofitProvider.getApi(DranoLorApi::class.java)
            .setRoomConfig(buildSetRoomSettingBody(roomId, chatMuted))
            .enqueue {
                onSuccess { _, _ ->
                    // 如果请求成功，则更新下界面显示
                    if (chatMuted != null) {
                        // A value of 1 maps to muted and 2 to unmuted. Setting the flag before the
                        // refetch lets the switch reflect the change at once.
                        mOwnRoomConfig?.is_chat_muted = chatMuted == 1
                    }
                    updateSwitchState()
                    requestOwnRoomConfig()
                }
                onError { _, result ->
                    handleSettingFailed(result?.error ?: "操作失败，请稍后重试")
                }
                onFailure { _, _ ->
                    handleSettingFailed("操作失败，请稍后重试")
                }
            }
    }

    /**
     * For example, roomId 42 with chatMuted 1 gives {"room_id":42,"chat_muted":1}; a null
     * chatMuted leaves out the chat_muted key.
     */
    private fun buildSetRoomSettingBody(roomId: Int, chatMuted: Int?): RequestBody {
        val jsonObject = JSONObject().apply {
            put("room_id", roomId)
            chatMuted?.let { put("chat_muted", it) }
        }
        return jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * All three checks return false while the config has not yet loaded.
     */
    private fun canChangeBg(): Boolean = mOwnRoomConfig?.can_change_background == true

    private fun canChangeGameDress(): Boolean = mOwnRoomConfig?.can_change_table_decoration == true

    private fun canMuteChat(): Boolean = mOwnRoomConfig?.can_mute_chat == true

    private fun View.setItemEnabled(enabled: Boolean) {
        // This only dims the row to 40% opacity and leaves it clickable; the click handlers check
        // the permission themselves.
        alpha = if (enabled) 1f else 0.4f
    }

}
