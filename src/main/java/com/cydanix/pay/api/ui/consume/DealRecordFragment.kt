/*
 * Shows a transaction-record screen: three fragments in a ViewPager linked to a tab strip. The
 * binding is inflated once and kept, so later onCreateView calls return the same root without
 * rebuilding the pager. Resume and pause set the "SCENE_PAY" status in SceneManager, and destroy
 * removes that scene.
 */
package com.cydanix.pay.api.ui.consume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager.widget.PagerAdapter
import app.common3.SceneManager
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.spine.PayModule2
import com.cydanix.dpToPx
import com.cydanix.pay.api.databinding.DealRecordFragmentBinding
import com.daltavia.core.uikit.containers.BaseFragment

class DealRecordFragment : BaseFragment() {

    /**
     * Kept across view recreation; onCreateView inflates and wires it only while it is null.
     */
    private var binding: DealRecordFragmentBinding? = null
    /**
     * Serves a fixed list of fragments passed in by the caller; with
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed state.
     */
    class SimplePagerAdapter(fm: FragmentManager, private val fragments: List<Fragment> ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val tag: String = SimplePagerAdapter::class.java.simpleName

        override fun getItem(position: Int): Fragment {
            PayModule2.logger.d(tag,"getItem :: position = $position")
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Compares the given object with each fragment's view; a match returns that fragment's
         * index, otherwise POSITION_UNCHANGED is returned.
         */
        override fun getItemPosition(obj: Any): Int {
            val frame = fragments.find {
                it.view == obj
            }
            return frame?.let {
                fragments.indexOf(frame)
            } ?: PagerAdapter.POSITION_UNCHANGED
        }

        /**
         * Uses the fragment's class name, so position 0 yields "DealRecordRechargeFragment".
         */
        override fun getPageTitle(position: Int): CharSequence {
            return  fragments[position].javaClass.simpleName
        }
    }

    private fun initView() {
        binding?.container?.setOnClickListener {
            NavigatorHolder.popBack()
        }

        binding?.icon?.setOnClickListener {
            Router.buildRoute("/goto/online/customer")
                .withParam("source", "bill_right_corner")
                .navigate()
        }

        // Order must line up with pageTitleList: index 0 is recharge, 1 is coin rewards, 2 is sent
        // gifts.
        val fragmentList = arrayListOf<Fragment>(DealRecordRechargeFragment(),DealRecordReceiveGiftFragment(),DealRecordSendGiftFragment())
        val pageTitleList = arrayListOf("充值","金币奖励","赠送礼物")
        binding?.viewPager?.apply {
            this.adapter = SimplePagerAdapter(childFragmentManager,fragmentList)
        }

        binding?.tabLayout?.setTabLayoutMode("spread")
        binding?.tabLayout?.setTabSize(14f,14f)
        // The adapter is set above before the tab strip is linked to the pager; dpToPx(4) converts
        // 4 dp to pixels.
        binding?.tabLayout?.setViewPager(requireContext() , binding?.viewPager, pageTitleList ,dpToPx(4))
        binding?.viewPager?.currentItem = 0
    }

    /**
     * Empty extras mean default ViewModel creation gets no arguments or saved state from this
     * fragment.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DealRecordFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        SceneManager.removeScene("SCENE_PAY")
    }

    override fun onPause() {
        super.onPause()
        // Marks the pay scene inactive while the screen is paused; onResume sets it active again.
        SceneManager.setSceneStatus("SCENE_PAY", false)
    }

    override fun onResume() {
        super.onResume()
        SceneManager.setSceneStatus("SCENE_PAY", true)
    }
}
