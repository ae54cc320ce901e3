/*
 * Bottom-sheet dialog for phone login: tapping the logo image only dismisses it, while tapping the
 * arrow image dismisses it and then runs the callback stored through setNextAction, if one was
 * set.
 */
package cn.com.elradex.login.api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.login.api.databinding.DialogBottomPhoneLoginBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

class BottomPhoneLoginDialog : BaseBottomDialogFragment() {

    private var mBinding: DialogBottomPhoneLoginBinding? = null
    private var nextAction: (() -> Unit)? = null

    private fun initView() {
        mBinding?.logoImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.arrowImage?.setOnClickListener {
            dismissAllowingStateLoss()
            nextAction?.invoke()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is inflated once and kept, so later view creations return the same root and
        // the click listeners are attached only once.
        if (mBinding == null) {
            mBinding = DialogBottomPhoneLoginBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    fun setNextAction(action: () -> Unit) {
        nextAction = action
    }
}
