/*
 * Shows an income page with three tabs backed by a ViewPager. onCreate registers the page with
 * NetPageUtil under "account_detail_page". onCreateView builds the binding once and calls
 * initView, which sets up the title bar, creates the tab fragments and wires SimplePagerAdapter
 * and the tab layout to the pager. The binding is kept for the life of the fragment, so the pager
 * and listeners are set up only once.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentBillDetailsBinding
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.dranolor.dialog.NavigatorHolder
import app.spine.PayModule2
import app.display.dpToPx

class BillDetailFragment : BaseFragment() {

    private var mBinding: MemberWalletFragmentBillDetailsBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.observePage(this, "account_detail_page")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the first call inflates the layout and runs initView; later view recreations return
        // the same root, so listeners and the adapter are never attached twice.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentBillDetailsBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }


    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle("我的收益")
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.getLeftImg()?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    NavigatorHolder.popBack()
                }
            })
        mBinding?.titleBar?.getMiddleTxt()?.getPaint()?.setFakeBoldText(true)


        // Pages are paired with the titles in simpleStringList by index, so both lists must keep
        // the same order and length: newInstance(1) gets the first title, newInstance(0) the
        // second, and CrashHistoryListFragment the third.
        val fragmentList = arrayOf<Fragment>(
            IncomeListFragment.newInstance(1),
            IncomeListFragment.newInstance(0),
            CrashHistoryListFragment()
        )

        //创建 泛型为 fragment 的集合
        val list = arrayListOf(*fragmentList)

        val simpleStringList =
            arrayListOf(*arrayOf("积分收益", "余额收益","提现历史")) //创建 泛型为 string 的集合

        // childFragmentManager is used because the pages live inside this fragment.
        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, list) // 第一个参数是 fragment manager， 第二个是创建 view 的数据源

        mBinding?.tabLayout?.setTabLayoutMode("spread") // 设置 tabLayout 的模式
        mBinding?.tabLayout?.setTabSize(14f, 14f) // 设置 tabLayout 选中和 不选中的 字体大小
        mBinding?.tabLayout?.setViewPager(
            requireContext(),
            mBinding?.viewPager,
            simpleStringList,
            dpToPx(4)
        )

        mBinding?.viewPager?.currentItem = 0
    }


    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed, and the
     * other created pages stay at STARTED.
     */
    internal class SimplePagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val TAG = SimplePagerAdapter::class.java.simpleName
        override fun getItem(position: Int): Fragment {
            PayModule2.logger.d(TAG, "getItem :: position = $position")
            // Returns the instances created in initView rather than new ones, so the list owns
            // every page fragment.
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItemPosition(`object`: Any): Int {
            // Looks for a page whose view equals the given object and returns its index; with no
            // match the page is reported as POSITION_UNCHANGED.
            val fragment = fragments.firstOrNull { it.view == `object` }
            return fragment?.let { fragments.indexOf(it) } ?: POSITION_UNCHANGED
        }

        override fun getPageTitle(position: Int): CharSequence? {
            val currentFragment = fragments[position]
            // The title is the class simple name, so the first two tabs would both read
            // IncomeListFragment; the visible tab labels come from the string list given to the
            // tab layout.
            return currentFragment.javaClass.simpleName
        }
    }
}
