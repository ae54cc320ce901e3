/*
 * Shows emoticon categories as a row of tabs over a view pager, with one PublicEmojiFragment page
 * per category. onCreateView sets up the view model and binding, then initData observes the view
 * model and requests the emoticons. Each delivered list is sorted by rank and handed to
 * initLayoutManager, which builds the tabs and attaches them to the pager. The header images
 * either pop back or open the invite route.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.util.isNullish
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.log6.LogFacade
import app.router.config.Router
import app.tracking3.AnalyticsTracker
import app.util7.dp2px
import com.daltavia.business.moment.publish.databinding.MomentPublicEmojiItemBinding
import com.daltavia.business.moment.publish.ui.publish.bean.EmoticonBean
import com.daltavia.business.moment.publish.ui.publish.viewmodel.PublicEmojiModel
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.tablayout.UiKitTabLayoutManager
import java.util.Collections

class PublicEmojiTypeFragment : BaseFragment(true) {
    private var mBinding: MomentPublicEmojiItemBinding? = null
    private var mViewModel: PublicEmojiModel? = null
    private var mTabLayoutManager: UiKitTabLayoutManager? = null
    private val TAG = PublicEmojiTypeFragment::class.java.simpleName
    private var mStatusType = arrayListOf<EmoticonBean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model and binding are kept across onCreateView calls, so the click listeners
        // are attached only once, while initData runs on every call so observers bind to the
        // current viewLifecycleOwner and the load is requested again.
        if (mViewModel == null) {
            mViewModel = ViewModelProvider(this)[PublicEmojiModel::class.java]
        }
        if (mBinding == null) {
            mBinding = MomentPublicEmojiItemBinding.inflate(inflater, container, false)
            initListener()
        }
        initData()
        LogFacade.info(TAG, "onCreateView")
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initData() {
        mViewModel?.emoticonsLiveData?.observeSelectively(false, viewLifecycleOwner, { list ->
            initLayoutManager(list)
        })

        mViewModel?.errorLiveData?.observeSelectively(false, viewLifecycleOwner, {
            if (!it.isNullish()) ToastUtils.showText(it)
        })

        mViewModel?.loadEmoticons()
    }

    private fun initLayoutManager(list: ArrayList<EmoticonBean>?) {
        // A new tab manager is built for every delivered list, and the list is sorted in place,
        // highest rank first.
        mTabLayoutManager = UiKitTabLayoutManager(context)
        if (list != null) Collections.sort(list, RankComparator())
        list?.forEach {
            // Entries with a null or empty name get no tab, and each added tab passes the entry's
            // id to its PublicEmojiFragment under "publicEmoji_id", using the index looked up by
            // that name.
            if (!TextUtils.isEmpty(it.name)) {
                mTabLayoutManager?.addTab(it.name ?: "")
                mTabLayoutManager?.addFragment(PublicEmojiFragment::class.java)
                mTabLayoutManager?.putTabArgument(
                    mTabLayoutManager?.indexOfTab(it.name ?: "") ?: -1,
                    "publicEmoji_id",
                    it.id
                )
            }
        }

        // 默认字体颜色
        mTabLayoutManager?.setDefaultTextColor("#b3ffffff")
        // 选中字体颜色
        mTabLayoutManager?.setSelectedTextColor("#ffffff")

        mBinding?.viewPager?.setCurrentItem(0, true)

        mBinding?.tabLayout?.setCustomTabView(null)
        mTabLayoutManager?.setTabMode("scale")

        mTabLayoutManager?.setTabSize(14f, 18f)
        mTabLayoutManager?.setPageListener(TabPageListener())
        mTabLayoutManager?.setupWithViewPager(
            childFragmentManager,
            mBinding?.viewPager,
            mBinding?.tabLayout,
            7.dp2px()
        )
    }

    private fun initListener() {
        // The first image closes this screen through NavigatorHolder.
        mBinding?.firstImage?.setOnClickListener {
            NavigatorHolder.popBack()
        }

        mBinding?.secondImage?.setOnClickListener {
            // 邀请好友
            AnalyticsTracker.reportAppClick("sticker", "invite")
            Router.buildRoute("/moment/close_friend/invite")
                .navigate()
        }
    }

    private class RankComparator : Comparator<EmoticonBean> {
        override fun compare(o1: EmoticonBean?, o2: EmoticonBean?): Int {
            // Orders by rank, highest first, with a null bean or null rank counted as 0; for ranks
            // 3 and 7, compare(3, 7) gives 7 - 3 = 4, so the rank-7 entry sorts first.
            return (o2?.rank ?: 0) - (o1?.rank ?: 0)
        }
    }

    private class TabPageListener : UiKitTabLayoutManager.PageListener {
        override fun onFragmentInit(fragment: Fragment, position: Int) {

        }

        /**
         * Every page change reports the same tag-click event, and onFragmentInit leaves pages as
         * they are.
         */
        override fun onPageSelected(position: Int) {
            // 点击标签
            AnalyticsTracker.reportAppClick("sticker", "sticker_tag")
        }
    }
}
