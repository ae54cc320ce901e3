/*
 * Shows a centered dialog where the user picks a reason for removing a target user from the
 * current live room, then sends a kick-out request with that reason. onCreateView builds the view
 * once: initView fills the reason list from remote config or a fixed fallback, and initListener
 * wires the three buttons. Two selection sources are kept mutually exclusive: a list item in the
 * adapter, or the free-text "other" row tracked by mSelectedOther. bindData must supply a target
 * id before submitting does anything.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.feature.config.bean.ReasonBean
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.adapter.ReasonListAdapter
import com.cydanix.dranolor.dranolor_api.databinding.DialogKickoutWithReasonBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.common.util.isNullish
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.dranolor.repository.LiveRoomApi
import app.dranolor.state.DranoLorState
import app.invite.DranoLorRepository
import app.util7.ScreenUtils
import app.display.dpToPx
import app.task3.Threads
import app.util7.KeyboardUtils

class PublicLiveKickoutWithReasonDialog: BaseDialogFragment() {
    /**
     * Replaced with a new DranoLorRepository on first view creation, so a value assigned earlier
     * does not survive.
     */
    internal var mPublicLiveModel: LiveRoomApi? = null

    internal var mTargetId: String? = null

    private var binding: DialogKickoutWithReasonBinding? = null

    /**
     * Fallback reasons, built only when config yields a null or empty list.
     */
    private val mReasonList: List<ReasonBean> by lazy {
        listOf(
            ReasonBean().apply {
                reason = "未成年不良"
                selected = false
            },
            ReasonBean().apply {
                reason = "骚扰辱骂"
                selected = false
            },
            ReasonBean().apply {
                reason = "恶意挑衅"
                selected = false
            }
        )
    }

    private var mReasonAdapter: ReasonListAdapter? = null

    /**
     * When true, the submitted reason comes from the text input instead of the adapter selection.
     */
    private var mSelectedOther: Boolean = false

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation, repository creation and listener wiring run only on the first call; later
        // calls return the same root.
        if (binding == null) {
            binding = DialogKickoutWithReasonBinding.inflate(inflater, container, false)

            mPublicLiveModel = DranoLorRepository()

            initView()
            initListener()
        }

        return binding?.root
    }

    @Override
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        // Full screen width minus a 36dp margin on each side
        dialog?.window?.attributes?.width = ScreenUtils.getScreenWidth(context) - dpToPx(36) * 2
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Outside taps never close the dialog; only the buttons dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
        super.onStart()
    }

    private fun initListener() {
        // This button submits the kick-out; with no current room, or a nullish room id or target,
        // the tap is silently ignored.
        binding?.cancelButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                DranoLorState.getCurrentRoom()?.let { room ->
                    if (isNullish(room.id).not() && isNullish(mTargetId).not()) {
                        // With "other" chosen, the typed text "abc" yields the fixed label, a
                        // full-width colon and "abc"; blank text yields the label alone.
                        val reason = if (mSelectedOther) {
                            val otherReason = binding?.reasonInput?.text?.toString()
                            if (isNullish(otherReason)) {
                                "其他原因"
                            } else {
                                "其他原因：$otherReason"
                            }
                        } else {
                            mReasonAdapter?.getSelectedReason()
                        }

                        // Neither source has a selection, so a toast is shown and the dialog stays
                        // open.
                        if (isNullish(reason)) {
                            ToastUtils.show("还未选择理由")
                            return
                        }

                        KeyboardUtils.hideKeyboard(binding?.reasonInput)

                        // roomId is captured now, but mTargetId is read when the delayed block
                        // runs.
                        val roomId = room.id
                        // The keyboard hide is issued first; dismissal and the request follow
                        // 100ms later on the main thread.
                        Threads.runOnMainDelayed(100) {
                            dismissAllowingStateLoss()
                            mPublicLiveModel?.kickOutRoom(roomId, mTargetId, reason)
                        }
                    }
                }
            }

        })

        // This button and the close icon only dismiss; no request is sent.
        binding?.confirmButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
            }
        })

        binding?.closeIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
            }

        })
    }

    /**
     * Each call re-installs the same container listener, so repeated calls are harmless.
     */
    private fun initOtherReason(show: Boolean) {
        mSelectedOther = show
        if (show) {
            binding?.iconImage?.setImageResource(ResourceIds.iconSelected)
            binding?.subtitleText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding?.reasonInput?.visibility = View.VISIBLE
        } else {
            binding?.iconImage?.setImageResource(ResourceIds.iconUnselected)
            binding?.subtitleText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding?.reasonInput?.visibility = View.GONE
        }

        // Choosing "other" clears the adapter selection, keeping only one reason source active.
        binding?.containerLayout?.setOnClickListener {
            initOtherReason(true)
            mReasonAdapter?.clearSelection()
            showKeyBoard()
        }

    }

    private fun initView() {
        binding?.reasonList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val mAdapter = ReasonListAdapter().also {
            mReasonAdapter = it
        }
        binding?.reasonList?.adapter = mAdapter

        // A null anywhere along this config chain falls through to the fallback list.
        val kickoutReasons = ConfigManager.getModuleConfigHolder().get()?.live_room_reasons_config?.kickout_reasons

        // These configured reasons get their flags reset and are shown when present; otherwise
        // the adapter is given the fixed mReasonList.
        kickoutReasons?.forEach { it.selected = false }

        // An empty config list fails takeIf, so mReasonList is used.
        mReasonAdapter?.setData(kickoutReasons?.takeIf { it.isNotEmpty() } ?: mReasonList)

        // Picking a list item turns off "other" and hides its keyboard.
        mReasonAdapter?.itemSelectedListener = {
            initOtherReason(false)
            KeyboardUtils.hideKeyboard(binding?.reasonInput)
        }

        // The dialog opens with "other" unselected and the input hidden.
        initOtherReason(false)
    }

    private fun showKeyBoard() {
        binding?.reasonInput?.apply {
            // After 100ms the input is made focusable and focused, the soft keyboard is requested,
            // and the caret moves to the end of any existing text.
            postDelayed({
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                val inputManager = this@PublicLiveKickoutWithReasonDialog.context
                    ?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputManager?.showSoftInput(this, 0)
                setSelection(text?.length ?: 0)
            }, 100)
        }
    }

    /**
     * Call before the user submits; a nullish id makes the submit button do nothing.
     */
    fun bindData(targetId: String?) {
        mTargetId = targetId
    }

}
