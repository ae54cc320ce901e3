/*
 * Shows a bottom-anchored dialog for editing the current live room's topic, with two text fields
 * filled in from DranoLorState.getCurrentRoom(): contentEditText holds title_slogan and
 * titleEditText holds slogan. onCreateView builds the binding once and then runs initView, which
 * fills the fields, shows a character counter and raises the keyboard, followed by initListeners,
 * which wires up close, clear, save and the counter. Saving sends both trimmed texts and the room
 * id through editSlogan, then closes the dialog when the request succeeds.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditTopicBody
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogEditTopicBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.UiKitTextHintDialog
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.common3.ToastUtils
import app.dranolor.state.DranoLorState
import router.Router

class PublicLiveEditTopicDialog : BaseDialogFragment() {
    private var mBinding: PublicLiveDialogEditTopicBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 32 = SOFT_INPUT_ADJUST_PAN
        this.activity?.window?.setSoftInputMode(32)
    }

    companion object {
        fun newInstance(): com.cydanix.dranolor.dranolor_api.dialog.PublicLiveEditTopicDialog {
            return PublicLiveEditTopicDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject(this)
        // The binding is created only once, so if the view is requested again the same root is
        // returned, and initView and initListeners do not run a second time or add duplicate
        // listeners.
        if (this.mBinding == null) {
            this.mBinding = PublicLiveDialogEditTopicBinding.inflate(inflater, container, false)
            this.initView()
            this.initListeners()
        }
        return this.mBinding?.root
    }

    /**
     * 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog is a full-width sheet at the
     * bottom of the screen; these window changes are made before super.onStart, which shows the
     * dialog.
     */
    override  fun onStart() {
        val lp = dialog?.window?.attributes
        lp?.gravity = 80
        dialog?.window?.setBackgroundDrawable(null)
        val lp2 = dialog?.window?.attributes
        lp2?.width = -1
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
        super.onStart()
    }

    private fun initListeners() {
        // Ask for confirmation before closing when either text differs from the current room's
        this.mBinding?.rightIcon?.setOnClickListener {
            // Each field is compared with the matching room field, and a missing room value counts
            // as "". For example, if title_slogan is null and the box is blank, nothing has
            // changed and the dialog closes without asking.
            val slogan = this.mBinding?.contentEditText?.text.toString().trim()
            val slogan2 = this.mBinding?.titleEditText?.text.toString().trim()
            if (slogan != (DranoLorState.getCurrentRoom()?.title_slogan ?: "") || slogan2 != (DranoLorState.getCurrentRoom()?.slogan
                    ?: "")
            ) {
                UiKitTextHintDialog(this.requireContext()).setTitleText("确认放弃编辑话题").setNegativeText("取消").setPositiveText("确定")
                    .setOnClickListener(ConfirmDismissListener(this)).show()
            } else {
                this.dismissAllowingStateLoss()
            }
        }
        this.mBinding?.confirmButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(it: View?) {
                this@PublicLiveEditTopicDialog?.saveTopic()
            }
        })

        mBinding?.contentEditText?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    @SuppressLint("SetTextI18n")
                    override fun afterTextChanged(s: Editable?) {
                        // The counter uses the untrimmed length, so "abc " shows "4/15"; this code
                        // only displays the count and does not stop longer input.
                        mBinding?.countText?.text="${mBinding?.contentEditText?.text?.length?:0}/15"
                    }
                })
        mBinding?.leftIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(it: View?) {
             // Setting the text to empty fires afterTextChanged, so the counter resets to "0/15"
             // without extra code.
             mBinding?.contentEditText?.setText("")
            }

        })
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The topic box is filled only when title_theme is not nullish, and the cursor is then
        // placed at the end of the filled text.
        if (!isNullish(DranoLorState.getCurrentRoom()?.title_theme)) {
            this.mBinding?.contentEditText?.setText(DranoLorState.getCurrentRoom()?.title_slogan)
            mBinding?.contentEditText?.setSelection(DranoLorState.getCurrentRoom()?.title_slogan?.length?:0)
            mBinding?.countText?.text="${mBinding?.contentEditText?.text?.length?:0}/15"
        }


        // Focus and the keyboard request are delayed by 150 ms on the view's queue, so they run
        // after the dialog has been laid out rather than during onCreateView.
        this.mBinding?.contentEditText?.postDelayed({
            this.mBinding?.contentEditText?.setFocusable(true)
            this.mBinding?.contentEditText?.setFocusableInTouchMode(true)
            this.mBinding?.contentEditText?.requestFocus()
            (this.getContext()?.getSystemService("input_method") as? InputMethodManager)?.showSoftInput(
                this.mBinding?.contentEditText,
                0
            )
        }, 150)
        if (!isNullish(DranoLorState.getCurrentRoom()?.slogan)) {
            this.mBinding?.titleEditText?.setText(DranoLorState.getCurrentRoom()?.slogan)
        }

    }

    /**
     * A positive click closes the editor and throws away the edits, while a negative click does
     * nothing and leaves the editor open.
     */
    private class ConfirmDismissListener(private val dialog: PublicLiveEditTopicDialog) :
        UiKitTextHintDialog.ButtonClickListener {
        override fun onPositiveClick(customTextHintDialog: UiKitTextHintDialog) {
            dialog.dismissAllowingStateLoss()
        }

        override fun onNegativeClick(customTextHintDialog: UiKitTextHintDialog) {}
    }

    private fun saveTopic() {
        val slogan = this.mBinding?.contentEditText?.text.toString().trim()
        // Only the topic is required, so an empty titleEditText is sent as an empty slogan.
        if (isNullish(slogan)) {
            ToastUtils.showToastMessage("请添加话题标题")
            return
        }
        val title = this.mBinding?.titleEditText?.text.toString().trim()
        HttpLauncher.request(RetrofitProvider.ApiHolder.getInstanceForClass(
            DranoLorApi::class.java).editSlogan(PublicLiveEditTopicBody().apply {
            // The room id is stored as a string and sent as an Int; a value that is not numeric,
            // or a missing room, sends null.
            room_id = DranoLorState.getCurrentRoom()?.id?.toIntOrNull()
            title_slogan = slogan
            this.slogan = title
        })){
            // Only success is handled here, so on failure the dialog stays open with the user's
            // text still in place.
            onSuccess={ _, _ ->
                ToastUtils.showToastMessage("审核中，审核通过后可见")
                dismissAllowingStateLoss()
            }
        }

    }

}
