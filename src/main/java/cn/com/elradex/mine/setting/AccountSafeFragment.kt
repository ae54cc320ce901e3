/*
 * Settings fragment that inflates its own binding, sets the toolbar title and wires two clicks.
 * The cancel-account row opens the security screen, and the toolbar's right text navigates back.
 * Both setup methods do nothing when getBinding() returns null.
 */
package cn.com.elradex.mine.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.setting.databinding.FragmentAccountSafeBinding

class AccountSafeFragment : MineBaseFragment<FragmentAccountSafeBinding>() {

    companion object {
        fun newInstance(): AccountSafeFragment {
            return AccountSafeFragment()
        }
    }

    override fun initData()
    {
        getBinding()?.apply {

            cancelAccount.setOnClickListener(OpenSecurityClickListener)
            toolbar.tvTitleRight.setOnClickListener(LogoutClickListener)

        }
    }

    override fun initViews()
    {
        getBinding()?.apply {
            toolbar.tvTitle.text = this@AccountSafeFragment.getString(R.string.mine_account_safe)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAccountSafeBinding {
        // Passing false means inflation does not add the view to container itself.
        return FragmentAccountSafeBinding.inflate(inflater, container, false)
    }

}
