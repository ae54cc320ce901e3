/*
 * Shows a centered dialog where the user picks a scope, either all-platform or family group, and
 * then sends a request inviting people to join the current room's game. The mutable shakeType
 * field is shared by the tab click handlers, the request builder and the trackShake tracking
 * label, so each reads the latest choice. isHost decides whether the all-platform tab can be
 * selected. Create the dialog through newInstance so both fields are set before its view is built.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import http.request
import util.isNullish
import app.common3.ToastUtils
import app.dranolor.mic.LiveTrackReporter
import room.RoomRepository
import router.Router
import app.util7.ScreenUtils
import app.spine.dp as dpToPx
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogShakePeoplePlayGameBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PublicLiveShakePeopleDialog : BaseDialogFragment() {
    /**
     * Only gates the title tab's click. A non-host who opens with SHAKE_TYPE_ALL keeps that type
     * until the subtitle tab is tapped.
     */
    private var isHost: Boolean = false // 是否有全平台摇人权限 （主持人自己才能有）
    var shakeType = SHAKE_TYPE_ALL  //全平台 全平台是1，亲密团是2

    private fun bindData(shakeType : Int, isHost: Boolean){
        this.shakeType = shakeType
        this.isHost = isHost
    }

    companion object {
        const val SHAKE_TYPE_ALL = 1
        const val SHAKE_TYPE_FAMILY = 2

        /**
         * Sets the fields directly on the new instance rather than through arguments, so it must
         * be called before the dialog is shown.
         */
        fun newInstance(shakeType: Int, isHost: Boolean): PublicLiveShakePeopleDialog {
            val dialog = PublicLiveShakePeopleDialog()
            dialog.bindData(shakeType, isHost)
            return dialog
        }
    }

    /**
     * 初始化UI
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Sets the initial highlight from the shakeType passed in, with the title as the
        // all-platform tab and the subtitle as the family tab.
        if (shakeType == SHAKE_TYPE_ALL) {
            initTextView(binding?.titleText, binding?.subtitleText)
        } else {
            initTextView(binding?.subtitleText, binding?.titleText)
        }
        binding?.iconView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        // Switches to all-platform and repaints both tabs, or shows a toast without changing
        // anything if the user is not the host.
        binding?.titleText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (isHost) {
                    shakeType = SHAKE_TYPE_ALL
                    initTextView(binding?.titleText, binding?.subtitleText)
                } else {
                    ToastUtils.showToast("主持人才能全平台摇人")
                }
            }
        })
        binding?.subtitleText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                shakeType = SHAKE_TYPE_FAMILY
                initTextView(binding?.subtitleText, binding?.titleText)
            }
        })
        binding?.frameContainer?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                shakePeopleJoinGame()
            }
        })
    }

    /**
     * The first view gets the selected background and purple text, and the second gets the normal
     * background and dark semi-transparent text. Passing them in swapped order moves the
     * highlight.
     */
    private fun initTextView(selectedText: TextView?, normalText: TextView?) {
        selectedText?.setBackgroundResource(ResourceIds.selectedBackground)
        selectedText?.setTextColor(Color.parseColor("#8756FF"))
        normalText?.setBackgroundResource(ResourceIds.normalBackground)
        normalText?.setTextColor(Color.parseColor("#d9000000"))
    }
    /**
     * 摇人加入游戏
     */
    private fun shakePeopleJoinGame () {
        val roomId = RoomRepository.currentRoom?.id
        if (isNullish(roomId)){
            return
        }
        // The value sent is the reverse of the local constant: SHAKE_TYPE_ALL (1) is sent as 2,
        // and SHAKE_TYPE_FAMILY (2) is sent as 1.
        val shakeType : Int = if (this.shakeType == SHAKE_TYPE_ALL) {
            2
        } else {
            1
        }
        // A missing game card or game info falls back to 0, so the request is still sent.
        val gameType = RoomRepository.currentRoom?.ext?.game_card?.game_ty ?: 0
        val sudGameId = RoomRepository.currentRoom?.ext?.sud_info?.sud_game_id ?: 0L
        RetrofitProvider.getService(DranoLorApi::class.java)
            .shakePeople(roomId, gameType, sudGameId, shakeType)
            .request {
                // Success and error both record the click and close the dialog.
                onSuccess { _, _ ->
                    ToastUtils.showToast("请求成功")
                    LiveTrackReporter.trackMutualClick("game_invite","game_invite",trackShake, null, true)
                    dismissAllowingStateLoss()
                }
                onError { _, _ ->
                    LiveTrackReporter.trackMutualClick("game_invite","game_invite", trackShake,  null, false)
                    dismissAllowingStateLoss()
                }
                // On failure the click is recorded as unsuccessful, but the dialog stays open so
                // the user can tap again.
                onFailure { _, _ ->
                    LiveTrackReporter.trackMutualClick("game_invite","game_invite", trackShake, null, false)
                }
            }

    }

    /**
     * Computed on every read, so the label matches the tab selected when the callback runs.
     */
    private val trackShake:String
        get() {
            return if (shakeType == SHAKE_TYPE_ALL) {"full_platform"} else {"my_family"}
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    private var binding: DialogShakePeoplePlayGameBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject(this)
        // The binding is inflated only once and kept, so initView and its listeners are not
        // registered twice if the view is requested again.
        if (binding == null) {
            binding =  DialogShakePeoplePlayGameBinding.inflate(inflater, container, false)
            initView()
        }
        binding?.let { return it.root }
        return null
    }


    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        // The width is the screen width minus a 40dp margin on each side, and the height keeps a
        // 280:206 ratio. For example, a width of 1000px gives 1000 / 280 * 206 ≈ 735.7, which
        // becomes 735px.
        val width = ScreenUtils.getScreenWidth(context) - 40.dpToPx() * 2
        dialog?.window?.attributes?.width = width
        dialog?.window?.attributes?.height = (width / 280f * 206).toInt()
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
