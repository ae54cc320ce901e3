package com.cydanix.member.info.frament

import org.greenrobot.eventbus.Subscribe
import app.core.base.common.model.event.DelayedRequestHelper
import app.core.base.log.manager.LogManager
import kotlinx.coroutines.MainScope
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import org.greenrobot.eventbus.ThreadMode

class TtNoClickMemberInfoFragment: BaseImmersiveFragment() {
    private val fragments: MutableList<Fragment> = arrayListOf()

    var mainScope = MainScope()//主线程协程

    var mMemberId: String? = null//用户 ID
    var fromPage: String? = null//当前详情页面的入口，即从哪个页面跳转过来的
    var source: String? = null//当前详情页面的入口，即从哪个页面跳转过来的

    var initTabIndex = 0//要打开的 Tab 页签
    var hideSayHi = false//是否隐藏"打招呼"按钮

    private var mNeedRefreshRelation = false//是否需要刷新用户关系

    /**
     * Runs on the main thread and only sets a flag, so the relation refresh happens later and not
     * inside the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberRelation(mutual: DelayedRequestHelper) {
        //刷新用户关系
        mNeedRefreshRelation = true
    }

    /**
     * Any type other than 1 to 4 yields an empty string.
     */
    private fun getIntimacyType(type: Int): String {
        return when (type) {
            1 -> "CP"
            2 -> "闺蜜"
            3 -> "铁铁"
            4 -> "知己"
            else -> ""
        }
    }

    class SimplePagerAdapter(
        fm: FragmentManager,
        private val fragments: List<Fragment>,
    ) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val TAG: String = SimplePagerAdapter::class.java.simpleName

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            LogManager.getLogger().d(TAG, "getItem :: position = $position")
            // Returns the instance already in the list; a position outside 0 until size throws
            // IndexOutOfBoundsException.
            return fragments[position]
        }

        override fun getItemPosition(`object`: Any): Int {
            val fragment = fragments.find {
                it.view == `object`
            }
            if (fragment != null) {
                return fragments.indexOf(fragment)
            }
            return POSITION_UNCHANGED
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return fragments[position].javaClass.simpleName
        }
    }

    companion object {
    }
}
