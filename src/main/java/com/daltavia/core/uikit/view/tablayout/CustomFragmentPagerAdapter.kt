/*
 * Creates each pager page's fragment from a FragmentPagerItems list, and hands every fragment it
 * creates, with its position, to an optional listener before returning it.
 */
package com.daltavia.core.uikit.view.tablayout

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

class CustomFragmentPagerAdapter(private val context: Context?, fm: FragmentManager, private val pages: FragmentPagerItems) :
    FragmentPagerItemAdapter(fm, pages) {

    private var fragmentInitListener: FragmentInitListener? = null

    override fun getItemPosition(any: Any): Int {
        // every page view is expected to carry its position as tag
        val tag = (any as? View)?.tag ?: throw NullPointerException("")
        return tag as Int
    }

    override fun getItem(position: Int): Fragment {
        val fragment = getPagerItem(position).instantiate(pages.context, position)
        // The listener hears only about fragments created here, because FragmentPagerAdapter calls
        // getItem only when the FragmentManager holds no fragment for that page yet.
        fragmentInitListener?.onFragmentInit(fragment, position)
        return fragment
    }

    fun setFragmentInitListener(listener: FragmentInitListener) {
        fragmentInitListener = listener
    }

    interface FragmentInitListener {
        fun onFragmentInit(fragment: Fragment, position: Int)
    }
}
