/*
 * A screen for writing a single text entry or editing an existing one, capped at 200 characters,
 * which it saves through the bridge on CpSpaceModule. Router.inject in onCreate fills
 * mCommonUseText before onCreateView runs. When that value is present, the field is prefilled and
 * saving updates that message by its id; otherwise saving sends a new "text" message. Each text
 * change passes through checkCountsAfterTextChanged, which trims overlong input, refreshes the
 * counter and enables the done button only for non-empty text. Leaving with non-empty text opens a
 * confirm dialog first.
 */
package com.cydanix.msg.msg_api.conversation

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.common3.AppGlobals
import app.common3.TextLimiter
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.msg.cpspace.CpSpaceModule
import app.router.config.Router
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.msg.msg_api.databinding.MsgFragmentCommonUseTextEditBinding
import com.cydanix.msg.msg_common.bean.CommonUseTextBean
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseFragment

class CommonUseTextEditFragment : BaseFragment() {

    /**
     * Character cap shared by the trimming logic and the "n/200" counter text.
     */
    private val MAX_EDIT_COUNT = 200

    /**
     * Kept across view recreation: onCreateView inflates and wires it only on the first call, so
     * later calls return the same root without attaching the listeners again.
     */
    private var binding: MsgFragmentCommonUseTextEditBinding? = null

    /**
     * Set by the router injection; null means a new entry is being added rather than an existing
     * one edited.
     */
    var mCommonUseText: CommonUseTextBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run in onCreate so mCommonUseText is already set when initView reads it.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = MsgFragmentCommonUseTextEditBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        binding?.run {
            titleBar.setMiddleTitle("添加常用文案")
            titleBar.setRightText("完成")
            titleBar.leftImg.setOnClickListener {
                NavigatorHolder.popBack()
            }
            titleBar.rightTxt.setTextColor(Color.parseColor("#333333"))
            // NoDoubleClickListener keeps a rapid second tap from starting a second save request.
            titleBar.rightTxt.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    saveText()
                }
            })
            editText.maxEms = MAX_EDIT_COUNT
            mCommonUseText?.let {
                editText.setText(it.text)
            }
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Trimming inside this callback calls setText, which fires it again with text
                // already within the limit, so it recurses only once.
                override fun afterTextChanged(s: Editable?) {
                    checkCountsAfterTextChanged(binding?.editText, s?.toString())
                }

            })
            // Needed because the prefill above ran before the watcher was attached, so counter and
            // button state would otherwise stay unset.
            checkCountsAfterTextChanged(binding?.editText, mCommonUseText?.text)
            // Ask for confirmation before leaving with unsaved input
            setOnBackListener {
                var text = editText.text.toString()
                if (text.isNotEmpty()) {
                    NavigatorHolder.navigateTo(
                        DialogFactory.hintDialog {
                            setTitle("确认退出")
                            setMessage("还没有保存编辑内容，直接返回会丢失哦！")
                            setPositiveButton("确认") { NavigatorHolder.popBack() }
                            setNegativeButton("取消") {}
                        }
                    )
                } else {
                    NavigatorHolder.popBack()
                }
            }
        }
    }

    private fun saveText() {
        val content = binding?.editText?.text?.toString()
        // Rejects blank content even though the done button is normally disabled for empty text.
        if (content.isNullOrEmpty()) {
            ToastUtils.show("文案不能为空")
            return
        }
        // The loading view stays up until the callback, which hides it whatever the result.
        binding?.loadingView?.show()
        if (mCommonUseText == null) {
            CpSpaceModule.bridgeRef.sendFileMessage(
                "text",
                content,
                null,
                null,
                null,
            ) { success ->
                binding?.loadingView?.hide()
                // Toast and pop happen only on success while the app is in the foreground; on
                // failure the screen stays open with the text kept.
                if (success == true && AppGlobals.isForeground()) {
                    ToastUtils.show("添加成功")
                    NavigatorHolder.popBack()
                }
            }
        } else {
            // Edits the existing entry by its id instead of sending a new message.
            CpSpaceModule.bridgeRef.updateMessageContent(
                mCommonUseText?.id,
                1,
                content,
                null,
                "text",
            ) { success ->
                binding?.loadingView?.hide()
                if (success == true && AppGlobals.isForeground()) {
                    ToastUtils.show("修改成功")
                    NavigatorHolder.popBack()
                }
            }
        }
    }

    private fun checkCountsAfterTextChanged(et: EditText?, s: String?) {
        var maxCount = MAX_EDIT_COUNT
        val len = s?.length ?: 0
        var newStr = s
        // Cut the input down to the allowed length
        if (newStr != null && maxCount > 0 && len > maxCount) {
            // The cut length comes from TextLimiter rather than from maxCount directly, and the
            // substring uses that length.
            val newLen = TextLimiter.getLimitedLength(newStr, maxCount)
            newStr = newStr.substring(0, newLen)
            // Caret goes to the end after the replace; e.g. pasting 250 characters leaves the
            // field cut to the limited length and the counter showing that length.
            et?.setText(newStr)
            et?.setSelection(newStr.length)
        }
        binding?.text?.text = "${newStr?.length ?: 0}/${MAX_EDIT_COUNT}"
        // Enabled state and alpha are based on the untrimmed input s, so any non-empty text shows
        // the button fully opaque and clickable.
        binding?.titleBar?.rightTxt?.isEnabled = (!s.isNullOrEmpty())
        binding?.titleBar?.rightTxt?.alpha = if (s.isNullOrEmpty()) {
            0.5f
        } else {
            1.0f
        }
    }
}
