/*
 * Builds pager fragments from a FragmentPagerItems list and reports each newly created fragment,
 * with its position, to one registered listener before handing it to the pager; page positions are
 * read back from each view's tag.
 */
package com.cydanix.feature.echo.echo_api.other.tablayout

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

class CustomFragmentPagerAdapter(private val context: Context?, fm: FragmentManager, private val pages: FragmentPagerItems) :
    FragmentPagerItemAdapter(fm, pages) {

    private var initFragmentListener: FragmentInitListener? = null

    interface FragmentInitListener {
        fun onFragmentInit(fragment: Fragment, pos: Int)
    }

    /**
     * The base adapter calls this when the pager needs a fragment it has not created yet, and the
     * listener is notified synchronously, before the fragment is returned.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = getPagerItem(position).instantiate(pages.context, position)
        initFragmentListener?.onFragmentInit(fragment, position)
        return fragment
    }

    fun setInitFragmentListener(initFragment: FragmentInitListener) {
        this.initFragmentListener = initFragment
    }

    override fun getItemPosition(any: Any): Int {
        return if (any is View && any.tag != null) {
            any.tag as Int
        } else {
            throw NullPointerException("")
        }
    }
}
