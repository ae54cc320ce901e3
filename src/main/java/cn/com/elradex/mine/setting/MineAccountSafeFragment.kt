/*
 * Runs the account-safety settings page, whose three rows navigate through AnalyticsUtil. Back
 * calls trackDismiss. The cancel-account row jumps to MineAccountSecurityFragment. The
 * auto-renewal row jumps to MineManageAutoRenewalFragment. The first two listeners are shared
 * singleton objects. The auto-renewal listener is a new DebouncedClickListener instance each time
 * initData runs.
 */
package cn.com.elradex.mine.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.setting.databinding.FragmentAccountSafeBinding
import core.app.common.base.navigation.AnalyticsUtil
import app.view.click.DebouncedClickListener
class MineAccountSafeFragment: MineBaseFragment<FragmentAccountSafeBinding>() {
    companion object {
        fun newInstance(): MineAccountSafeFragment {
            return MineAccountSafeFragment()
        }
    }

    override fun initData() {
        binding?.toolbar?.ivBack?.setOnClickListener(DismissClickListener)
        // This row opens MineAccountSecurityFragment, not CancelAccountFragment directly.
        binding?.cancelAccount?.setOnClickListener(AccountSecurityClickListener)
        binding?.manageAutoRenewal?.setOnClickListener(AutoRenewalClickListener())
    }

    override fun initViews() {
        binding?.toolbar?.tvTitle?.text = getString(R.string.mine_account_safe)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAccountSafeBinding {
        return FragmentAccountSafeBinding.inflate(inflater, container, false)
    }


    /**
     * As an object, one instance is shared across fragments and holds no fragment.
     */
    object DismissClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            AnalyticsUtil.trackDismiss()
        }
    }



    object AccountSecurityClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            // A new target fragment is created on every click.
            AnalyticsUtil.trackJump(MineAccountSecurityFragment.create())
        }
    }

    /**
     * A fresh instance per initData call. It overrides onDebouncedClick rather than onClick.
     */
    class AutoRenewalClickListener : DebouncedClickListener(){
        override fun onDebouncedClick(v: View?) {
            AnalyticsUtil.trackJump(MineManageAutoRenewalFragment.newInstance())
        }
    }
}
