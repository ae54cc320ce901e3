package cn.com.elradex.live.businiss.view.scaletablayout

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.com.elradex.live.businiss.R
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

class CustomFragmentPagerAdapter(private val context: Context?, fm: FragmentManager, private val pagerItems: FragmentPagerItems) : FragmentPagerItemAdapter(fm, pagerItems) {

    private lateinit var fragmentInitListener: OnFragmentInitListener

    fun setInitFragmentListener(initFragment: OnFragmentInitListener) {
        this.fragmentInitListener = initFragment
    }

    override fun getItemPosition(any: Any): Int {
        // A View page object must carry an Int page index as its tag. An untagged View throws, and a
        // non-Int tag fails the cast. Other page objects, such as Fragments, use the default position.
        val view = any as? View ?: return super.getItemPosition(any)
        val tag = view.tag ?: throw NullPointerException(context?.getString(R.string.string_hint_no_tag))
        return tag as Int
    }

    override fun getItem(position: Int): Fragment {
        // Every call builds a new fragment instance from the pager item.
        val fragment = getPagerItem(position).instantiate(pagerItems.context, position)
        // The listener is optional, so this check avoids reading an unset lateinit.
        if (::fragmentInitListener.isInitialized) {
            fragmentInitListener.onFragmentInit(fragment, position)
        }
        return fragment
    }

    /**
     * 对fragment进行初始化的接口
     */
    interface OnFragmentInitListener {
        fun onFragmentInit(fragment: Fragment, position: Int)
    }
}
