/*
 * Shows a centered dialog in which a user who was kicked out of a live room picks a reason and
 * sends it as feedback. The reason list comes from the app configuration, or from
 * DefaultReasonsProvider when that is null, and an "other" row with a free-text input is kept
 * mutually exclusive with the list selection. bindData must supply a nonzero request id before
 * confirm does anything. Confirm then builds the reason text, hides the keyboard and, 100 ms
 * later, dismisses the dialog and calls kickOutFeedback.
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
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.ReasonBean
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.adapter.ReasonListAdapter
import com.cydanix.dranolor.dranolor_api.databinding.DialogKickoutedWithReasonBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.config6.ConfigManager
import app.util7.KeyboardUtils
import app.common.util.isNullish
import app.api4.RetrofitProvider
import app.api.room.DranoLorApi
import http.request
import app.task3.Threads
import app.common3.showToast
import app.util7.ScreenUtils
import app.spine.dp as dpToPx

class PublicLiveKickoutedWithReasonDialog : BaseDialogFragment() {

    private var binding: DialogKickoutedWithReasonBinding? = null

    /**
     * Built on first access from DefaultReasonsProvider and read only when the configuration
     * yields no kicked-out reason list.
     */
    private val mReasonList by lazy(DefaultReasonsProvider)

    private var mReasonAdapter: ReasonListAdapter? = null

    /**
     * True while the "other" row is chosen; reportFeedback uses it to decide whether the reason
     * comes from the text input or from the adapter.
     */
    private var mSelectedOther = false

    /**
     * Set through bindData; null or 0 makes the confirm button do nothing.
     */
    private var mRequestId: Int? = null

    /**
     * 初始化监听
     */
    private fun initListener() {
        // Confirm leaves the dialog open when there is no request id or no reason has been chosen.
        binding?.confirmButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                reportFeedback()
            }
        })

        binding?.closeIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * 是否选中其他原因
     */
    private fun initOtherReason(selected: Boolean) {
        // Keeps mSelectedOther, the icon, the bold title and the input's visibility in step, so
        // the flag always matches what the user sees.
        mSelectedOther = selected
        if (selected) {
            binding?.iconImage?.setImageResource(ResourceIds.ic_other_reason_checked)
            binding?.titleText?.typeface =
                Typeface.defaultFromStyle(Typeface.BOLD)
            binding?.reasonInput?.visibility = View.VISIBLE
        } else {
            binding?.iconImage?.setImageResource(ResourceIds.ic_other_reason_unchecked)
            binding?.titleText?.typeface =
                Typeface.defaultFromStyle(Typeface.NORMAL)
            binding?.reasonInput?.visibility = View.GONE
        }

        // Tapping the "other" row selects it, clears any list selection so only one reason is
        // active, and then opens the keyboard for the custom text.
        binding?.containerLayout?.setOnClickListener {
            initOtherReason(true)
            mReasonAdapter?.clearSelection()
            showKeyBoard()
        }
    }

    /**
     * 初始化数据
     */
    private fun initView() {
        binding?.reasonList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        mReasonAdapter = ReasonListAdapter()

        binding?.reasonList?.adapter = mReasonAdapter

        // apply clears selected on each configured item in place before the list is shown, so
        // nothing starts preselected.
        val reasonList = (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.live_room_reasons_config?.kickouted_reasons?.apply {
            forEach {
                it.selected = false
            }
        }
        // Falls back to the built-in list only when the configuration, its reasons config or the
        // kicked-out list is null; an empty configured list is shown as is.
        mReasonAdapter?.setData(reasonList ?: mReasonList)
        // Picking a list item turns off the "other" row and hides the keyboard, which mirrors the
        // container click in initOtherReason.
        mReasonAdapter?.itemSelectedListener = {
            initOtherReason(false)
            KeyboardUtils.hideKeyboard(binding?.reasonInput)
        }
        /**
         * 默认不选中其他原因
         */
        initOtherReason(false)
    }

    /**
     * 点击反馈
     */
    private fun reportFeedback() {
        if (mRequestId == null || mRequestId == 0) return

        // Example: with "other" chosen and "abc" typed, the reason is the fixed prefix, a
        // full-width colon and "abc". With nothing typed, as judged by isNullish, it is the prefix
        // alone.
        val reason: String? = if (mSelectedOther) {
            val customerReason = binding?.reasonInput?.text?.toString()

            if (isNullish(customerReason)) {
                "其他原因"
            } else {
                "其他原因：${customerReason}"
            }
        } else {
            mReasonAdapter?.getSelectedReason()

        }

        // Reached when no list item is selected; a toast is shown and the dialog stays open.
        if (isNullish(reason)) {
            showToast("还未选择理由")
            return
        }

        KeyboardUtils.hideKeyboard(binding?.reasonInput)

        // Dismissal and the request both wait 100 ms after the keyboard is hidden. The request
        // callback is empty, so success or failure shows nothing to the user.
        Threads.runOnMainDelayed(100L) {
            dismissAllowingStateLoss()

            /** 踢被踢反馈 */
            RetrofitProvider.ApiHolder.getInstance(DranoLorApi::class.java)
                .kickOutFeedback(mRequestId, reason)
                .request { }
        }
    }

    /** 弹出键盘并获取键盘输入 */
    private fun showKeyBoard() {
        binding?.reasonInput?.apply {
            // Runs 100 ms later on the input view, after initOtherReason has made it visible;
            // focus, the soft keyboard and the caret are then set in that order.
            postDelayed({
                binding?.reasonInput?.isFocusable = true
                binding?.reasonInput?.isFocusableInTouchMode = true
                binding?.reasonInput?.requestFocus()
                val imm = this@PublicLiveKickoutedWithReasonDialog.context
                    ?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(binding?.reasonInput, 0)
                // Puts the caret after any text already typed, so new input is appended.
                val length = binding?.reasonInput?.text?.length ?: 0
                binding?.reasonInput?.setSelection(length)

            }, 100)
        }
    }

    /**
     * Must be called before the user confirms; the id is read only in reportFeedback.
     */
    fun bindData(requestId: Int?) {
        this.mRequestId = requestId
    }

    /**
     * Serves as the lazy initializer for mReasonList; each invoke builds two new ReasonBean
     * objects, both unselected.
     */
    object DefaultReasonsProvider : Function0<List<ReasonBean>> {
        override fun invoke(): List<ReasonBean> {
            return listOf(
                ReasonBean().apply {
                    reason = "房主索要礼物不成踢人"
                    selected = false
                },
                ReasonBean().apply {
                    reason = "刚进房就被踢出不了解原因"
                    selected = false
                })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept when the view is created again, so views and listeners are set up
        // only on the first call.
        if (binding == null) {
            binding = DialogKickoutedWithReasonBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return binding?.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER

        dialog?.window?.setBackgroundDrawable(null)

        // Leaves a 36 dp margin on each side, converted by dpToPx. Example: a 1080 px screen at 3
        // px per dp gives 1080 − 108 × 2 = 864 px.
        dialog?.window?.attributes?.width = ScreenUtils.getScreenWidth(context) - (36).dpToPx() * 2

        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        // Touching outside does not close the dialog; the close icon and a confirmed reason do.
        dialog?.setCanceledOnTouchOutside(false)

        super.onStart()
    }
}
