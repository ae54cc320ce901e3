/*
 * Hosts a publish screen with three pages: mood, stickers and a shot page. The pages sit in a
 * ViewPager2 that changes page only when a tab in a horizontal RecyclerView is picked, not by
 * swiping. Router injection in onCreate fills fromRegister, enterTabIndex, selectedMoodId and
 * mScene, and only after that is currentItem seeded from enterTabIndex. initView then builds both
 * adapters and jumps to that page. Keyboard height changes go to the mood and sticker pages, and
 * selecting a page sets the shot page's visibility flag, reports a page view and starts location
 * lookups on the chosen page.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.daltavia.business.moment.publish.databinding.FragmentPublicTypeBinding
import com.daltavia.business.moment.publish.ui.publish.adapter.MomentPublishTabAdapter
import com.daltavia.business.moment.publish.ui.publish.bean.PublishTabBean
import com.daltavia.business.moment.publish.util.MomentDefaultConfig
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.log6.LogFacade
import app.moment.publish.MomentPublishUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.router.config.Router
import app.session.AuthSession
import app.tracking3.AnalyticsTracker
import app.tracking3.KeyboardHeightObserver

/**
 * @Description: 朋友圈编辑内容的Fragment
 */
class PublicTypeFragment : BaseFragment() {

    /**
     * Injected under "from_register". It is read only in onCreate, where it is passed to
     * TakeShotFragment.newInstance, so setting it after onCreate does not reach the shot page.
     */
    var fromRegister = false
    private val TAG = PublicTypeFragment::class.java.simpleName
    private var mBinding: FragmentPublicTypeBinding? = null

    /**
     * Holds the pager adapter built in initView.
     */
    private var adapter: FragmentStateAdapter? = null
    // 心情
    private var moodFragment: PublishMoodFragment = PublishMoodFragment()

    // 贴纸
    private var stickersFragment: PublicStickersFragment = PublicStickersFragment()

    // 拍一拍
    private var taskShotFragment: TakeShotFragment = TakeShotFragment()

    // 记录进入Fragment，初始化的ViewPager2的Item位置，默认给-1
    private var currentItem = -1
    /**
     * Injected tab to open on, where -1 means page 0. onCreate copies it to currentItem, so it
     * must be set before onCreate runs.
     */
    var enterTabIndex = -1
    /**
     * -1 means no preselected mood; any other value is passed to setCurrentMoodId when the pager
     * creates the mood page.
     */
    var selectedMoodId = -1

    /**
     * Keeps the keyboard observer built in initListener.
     */
    private var mKeyboardListener: KeyboardHeightObserver? = null
    var mScene: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the next lines, because they read fromRegister and
        // enterTabIndex.
        Router.inject(this@PublicTypeFragment)
        // Replaces the TakeShotFragment built at field initialisation with one that carries
        // fromRegister.
        taskShotFragment = TakeShotFragment.newInstance(fromRegister)

        currentItem = enterTabIndex

        LogFacade.info(TAG, "onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 修改窗口软键盘模式SOFT_INPUT_ADJUST_PAN：不改变activty的高度
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The binding outlives view recreation, so inflating and attaching listeners happen only
        // on the first call, and later calls return the same root.
        if (mBinding == null) {
            mBinding = FragmentPublicTypeBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        LogFacade.info(TAG, "onCreateView")
        setLightStatus(false)
        setLightNavbar(false)

        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // 19 = FLAG_ALLOW_LOCK_WHILE_SCREEN_ON | FLAG_DIM_BEHIND | FLAG_NOT_TOUCHABLE
        activity?.window?.clearFlags(19)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            // Fixed at three pages, matching tabList by position.
            override fun getItemCount(): Int = 3

            override fun createFragment(position: Int): Fragment {
                MomentPublishUtils.getLogger().i(TAG, "createFragment :: position = $position")
                return when (position) {
                    // 心情
                    0 -> moodFragment.apply {
                        if (selectedMoodId != -1) {
                            setCurrentMoodId(selectedMoodId)
                        }
                        setScene(mScene)
                    }
                    1 -> stickersFragment
                    2 -> taskShotFragment
                    else -> moodFragment.apply {
                        if (selectedMoodId != -1) {
                            setCurrentMoodId(selectedMoodId)
                        }
                        setScene(mScene)
                    }
                }
            }
        }
        this.adapter = adapter

        // 设置Adapter
        mBinding?.viewPager2?.adapter = adapter

        // 关闭 viewPager2 的内部缓存，以休克防止缓存多个 Fragment
        mBinding?.viewPager2?.isSaveEnabled = false

        // 禁用用户输入事件
        mBinding?.viewPager2?.isUserInputEnabled = false

        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // Tab order must match the page positions in createFragment: 0 is mood, 1 is stickers, 2
        // is the shot page.
        val tabList = mutableListOf(PublishTabBean().apply { name = "每日心情" }, PublishTabBean().apply { name = "贴纸" }, PublishTabBean().apply { name = "拍一拍" })
        val tabAdapter = context?.let { MomentPublishTabAdapter(it, tabList) }

        // Marks the starting tab. For example, enterTabIndex 2 selects the third tab and -1
        // selects the first. getOrNull leaves every tab unselected if the index is past the end of
        // the list.
        tabList.getOrNull(if (currentItem == -1) 0 else currentItem)?.selected = true

        mBinding?.recyclerView?.adapter = tabAdapter

        // A tab click jumps the pager without animation, and onPageSelected then records the new
        // position.
        tabAdapter?.listener = { position, bean ->
            mBinding?.viewPager2?.setCurrentItem(position, false)
        }

        // Preloads each default sticker image into Glide's disk cache. submit() starts the load
        // with no view target, and the returned futures are not kept.
        MomentDefaultConfig.createDefaultStickersConfig()?.stickers_list?.forEach { image ->
            Glide.with(this).asBitmap()
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .submit()
        }

        // Uses the same -1 rule as the tab highlight, so the page shown and the selected tab
        // agree.
        if (currentItem == -1) {
            mBinding?.viewPager2?.setCurrentItem(0, false)
        } else {
            mBinding?.viewPager2?.setCurrentItem(currentItem, false)
        }
    }

    private fun initListener() {
        // 键盘事件监听
        val observer = KeyboardHeightObserver(requireActivity())
        // Passes the keyboard height, with a shown or hidden flag, to the mood and sticker pages;
        // the shot page is not told.
        observer.attachListener(object : KeyboardHeightObserver.KeyboardHeightListener {
            override fun onKeyboardHidden(i: Int) {
                stickersFragment?.setOnChanged(false, i, 0)
                moodFragment?.setOnChanged(false, i, 0)
            }

            override fun onKeyboardShown(i: Int) {
                stickersFragment?.setOnChanged(true, i, 0)
                moodFragment?.setOnChanged(true, i, 0)
            }
        })
        this@PublicTypeFragment.mKeyboardListener = observer

        //添加viewPager2的页面滑动事件监听
        mBinding?.viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                LogFacade.info(TAG, "viewpage::onPageSelected::$position")
                currentItem = position
                // Each branch reports a page view named for its page, with the login state. Only
                // page 2 marks the shot page visible, and pages 0 and 1 also restart location
                // lookup in their own fragment.
                when (position) {
                    0 -> {
                        taskShotFragment?.isTaskVisible(false)
                        AnalyticsTracker.reportPageView("note", AuthSession.isLoggedIn())
                        moodFragment?.initLocation()
                        moodFragment?.locationCity()
                    }
                    1 -> {
                        taskShotFragment?.isTaskVisible(false)
                        AnalyticsTracker.reportPageView("sticker", AuthSession.isLoggedIn())
                        stickersFragment?.initLocation()
                        stickersFragment?.locationCity()
                    }
                    2 -> {
                        taskShotFragment?.isTaskVisible(true)
                        AnalyticsTracker.reportPageView("takephoto", AuthSession.isLoggedIn())
                    }
                    else -> {
                        taskShotFragment?.isTaskVisible(false)
                        AnalyticsTracker.reportPageView("sticker", AuthSession.isLoggedIn())
                    }
                }
            }
        })

        // A debounced click builds a route to "/moment/publish" with a refer page and type
        // "photo".
        mBinding?.textView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.buildRoute("/moment/publish")
                        .addParameter("creat_moment_refer_page", "member_moment")
                        .addParameter("type", "photo").build()
            }
        })
    }
}
