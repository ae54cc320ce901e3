package com.elradex.login.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.login.common.databinding.DialogWechatLoginBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * Asks the user to sign in with WeChat (shown by the login screens when the server answers that a
 * phone number must go through WeChat). The description is set before showing; the button runs the
 * bound listener and closes the dialog.
 */
class WechatLoginDialog : BaseDialogFragment() {

    private var _binding: DialogWechatLoginBinding? = null

    private var desc: String? = null

    private var listener: (() -> Unit)? = null

    fun setDesc(desc: String?) {
        this.desc = desc
        _binding?.subtitleText?.text = desc ?: ""
    }

    fun bindListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogWechatLoginBinding.inflate(inflater, container, false)
        _binding?.subtitleText?.text = desc ?: ""
        _binding?.loginButton?.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.invoke()
        }
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
