package cn.com.elradex.mine.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.setting.databinding.FragmentAccountSafeBinding

/**
 * Account-safety settings screen. The top bar's end text goes back, and the password row opens the
 * account security page.
 */
class AccountSafeFragment : MineBaseFragment<FragmentAccountSafeBinding>() {

    companion object {
        fun newInstance(): AccountSafeFragment {
            return AccountSafeFragment()
        }
    }

    override fun setListener()
    {
        // With a null binding no listeners are attached.
        getBinding()?.apply {

            mineAmendPasswordTv.setOnClickListener(OpenSecurityClickListener)
            AccountSafeTopBar.mEndTextTv.setOnClickListener(LogoutClickListener)

        }
    }

    override fun setView()
    {
        getBinding()?.apply {
            AccountSafeTopBar.tvTitle.text = this@AccountSafeFragment.getString(R.string.mine_account_safe)
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAccountSafeBinding {
        return FragmentAccountSafeBinding.inflate(inflater, container, false)
    }

}
