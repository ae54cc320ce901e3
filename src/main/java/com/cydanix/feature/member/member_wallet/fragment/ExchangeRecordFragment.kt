/*
 * Hosts three record lists in a ViewPager under a tab strip, one page each for the balance, score
 * and coin record types, with a title bar whose back arrow pops the navigator. All pages are
 * ExchangeRecordListFragment instances built up front in initView and handed to
 * SimplePagerAdapter, which serves them by position through the child fragment manager. The tab
 * strip gets its labels from a separate title list, so pages and labels line up only by index.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.dranolor.dialog.NavigatorHolder
import app.spine.PayModule2
import app.display.dpToPx
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentBillDetailsBinding
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment

internal class ExchangeRecordFragment : BaseFragment() {
    //-----------------------------view-----------------------//
    private var mBinding: MemberWalletFragmentBillDetailsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.observePage(this, "exchange_record")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation and setup run only on the first call, and later calls return the kept root, so
        // the pager and its child fragments are never built twice for one instance.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentBillDetailsBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle("兑换记录")?.setBottomDivideWithVisibility(View.GONE)?.getLeftImg()
            ?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigatorHolder.popBack()
                }
            })
        mBinding?.titleBar?.middleTxt?.paint?.isFakeBoldText = true
        val fragmentList = arrayListOf<Fragment>(
            ExchangeRecordListFragment.newInstance(ExchangeRecordListFragment.TYPE_BALANCE),
            ExchangeRecordListFragment.newInstance(ExchangeRecordListFragment.TYPE_SCORE),
            ExchangeRecordListFragment.newInstance(ExchangeRecordListFragment.TYPE_COIN)
        )
        // Index i labels page i, so this order must match fragmentList: balance, score, coin.
        val titleList = arrayListOf("积分提现", "兑换积分", "兑换金币")
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        mBinding?.viewPager?.adapter = SimplePagerAdapter(getChildFragmentManager(), fragmentList)
        mBinding?.tabLayout?.setTabLayoutMode("spread")
        mBinding?.tabLayout?.setTabSize(14f, 14f)
        mBinding?.tabLayout?.setViewPager(requireContext(), mBinding?.viewPager, titleList, dpToPx(4))
        mBinding?.viewPager?.currentItem = 0
    }

    /**
     * Serves prebuilt fragments by position; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
     * visible page reaches RESUMED, while the others stay at most STARTED.
     */
    internal class SimplePagerAdapter(
        fm: FragmentManager,
        private val fragmentList: List<Fragment>
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val TAG: String = SimplePagerAdapter::class.java.getSimpleName()

        /**
         * FragmentPagerAdapter calls this only when no fragment for position i is already
         * attached, so each prebuilt list instance is handed over at most once per manager.
         */
        override fun getItem(i: Int): Fragment {
            PayModule2.logger.d(TAG, "getItem :: position = $i")
            return fragmentList[i]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItemPosition(`object`: Any): Int {
            val fragment = fragmentList.firstOrNull { it.view == `object` }
            return if (fragment != null) fragmentList.indexOf(fragment) else -1
        }

        /**
         * Returns the class name, e.g. ExchangeRecordListFragment for every page; the tab labels
         * are supplied separately as titleList.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return fragmentList[position].javaClass.getSimpleName()
        }
    }
}
