/*
 * Shows transaction detail pages in a tabbed pager. The view binding is inflated once and kept. On
 * that first inflation the pager gets a fragment-pager adapter over a fixed list of child pages.
 * The custom tab layout is then attached to the pager with one label per page, and clicks on the
 * container go to a shared handler.
 */
package com.cydanix.pay.api.ui.piggy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cydanix.pay.api.databinding.PiggyTransactionTabFragmentBinding
import com.daltavia.core.uikit.containers.BaseFragment
import com.cydanix.dpToPx
import handler.ContainerClickHandler
import app.router.config.Router

class PiggyTransactionTabFragment : BaseFragment() {

    private var binding: PiggyTransactionTabFragmentBinding? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here in onCreate, before onCreateView builds or wires any views.
        Router.inject(this)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        
        // Because the binding is kept, initView runs only on the first inflation, and later calls
        // return the same root view.
        if (binding == null) {
            binding = PiggyTransactionTabFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        
        return binding?.root
    }
    
    private fun initView() {
        // Without an attached context nothing is wired, and the pager is left without an adapter.
        val context = context ?: return
        val binding = this.binding ?: return
        binding.fragmentContainer.setOnClickListener {
            ContainerClickHandler.onClick()
        }
        // Pages and indicatorList labels pair up by index, so both lists need the same length;
        // here there is one page with type 1.
        val childFragmentList = arrayListOf<Fragment>(
            PiggyTransactionDetailFragment.newInstance(1)
        )
        val indicatorList = arrayListOf("收到的")
        binding.viewPager2.adapter = SimplePagerAdapter(childFragmentManager, childFragmentList)
        binding.tabLayout.setTabLayoutMode("spread")
        binding.tabLayout.setTabSize(14f, 14f)
        binding.tabLayout.setViewPager(context, binding.viewPager2, indicatorList, 4.dpToPx())
        binding.viewPager2.currentItem = 0
    }
    
    /**
     * Only the visible page's fragment is resumed, and the others stop at started; page titles are
     * just the fragment class names.
     */
    class SimplePagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size

        /**
         * Returns the index of the fragment whose view equals the given object, otherwise -1,
         * which PagerAdapter treats as POSITION_UNCHANGED.
         */
        override fun getItemPosition(`object`: Any): Int {

            val fragment = fragments.find { it.view == `object` }

            return if (fragment != null) fragments.indexOf(fragment) else -1
        }

        override fun getPageTitle(position: Int): CharSequence = fragments[position].javaClass.simpleName
    }
}
