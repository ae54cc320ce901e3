/*
 * Shows the tourist-mode "more" settings screen. Its one item pushes the privacy settings fragment
 * through NavigatorHolder. onCreateView inflates the binding once, then sets up the title bar and
 * the item click. onResume hides the soft keyboard every time the screen becomes active.
 */
package com.cydanix.member.setting.tourist

import com.cydanix.member.setting.tourist.R

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.member.setting.databinding.FragmentTouristMemberSettingBinding
import com.daltavia.core.uikit.containers.BaseFragment
class TouristMemberSettingFragment : BaseFragment() {

    /**
     * Reused across onCreateView calls rather than inflated again, so listeners are attached again
     * to the same views.
     */
    private var mBinding: FragmentTouristMemberSettingBinding? = null

    private fun initItems() {
        mBinding?.apply {
            moreItem.setOnClickListener {
                NavigatorHolder.navigateTo(TouristMemberPrivacySettingFragment.newInstance())
            }
        }
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.getMiddleTitle()?.text = "更多"
        mBinding?.titleBar?.getLeftImage()?.setImageResource(R.drawable.back_icon)
        mBinding?.titleBar?.getLeftImage()?.setOnClickListener {
            NavigatorHolder.popBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentTouristMemberSettingBinding.inflate(inflater, container, false)
        }
        initTitleBar()
        // Both setup steps use safe calls on mBinding, so they only run their bodies once the
        // binding exists.
        initItems()
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // 强制隐藏键盘
        activity?.let { act ->
            (act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                act.window.decorView.windowToken, 0
            )
        }
    }

    companion object {
    }
}
