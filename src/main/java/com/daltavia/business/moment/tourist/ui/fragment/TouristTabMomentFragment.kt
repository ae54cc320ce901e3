/*
 * A tourist-facing moments screen that stacks two tab-and-pager pairs and shows one of them
 * depending on whether the current member is flagged young. The normal pair holds a recommendation
 * list, and the teen pair holds a single close-friend list; tab selections and resumes report page
 * views to the analytics tracker. The fragment registers with the event bus in onCreate and
 * unregisters in onDestroy. Between those calls, bus events can switch the normal tab, re-evaluate
 * teen mode, refresh the first tab title, or show a one-time bubble guide. The binding is inflated
 * once and reused, so view setup runs once per instance.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.daltavia.business.moment.ui.fragment.NewZenraRioMomentListFragment
import androidx.viewpager.widget.ViewPager
import app.common3.ChannelManager
import app.event.bus.EventBusProxy
import app.event2.TeenEventNoneC
import app.login2.TouristLoginCaptcha
import app.resources3.LogHolder
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import app.task3.Threads
import app.tracking3.AnalyticsTracker
import app.util7.dp2px
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.databinding.TouristMomentTabFragmentBinding
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.common.adapter.CommonSimplePagerAdapter
import moment.event.TabIndexEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.value.FloatValue
import event.value.JsonValue

/**
 * Passes true to BaseFragment; what that flag controls is decided by the base class.
 */
class TouristTabMomentFragment : BaseFragment(true) {
    private val TAG = TouristTabMomentFragment::class.java.simpleName
    /**
     * Stays non-null after the first onCreateView and is never cleared here, so later view
     * creations reuse the same root and every access is null-safe.
     */
    private var mBinding: TouristMomentTabFragmentBinding? = null
    /**
     * True until the first onResume finishes, so the first resume sends no page view.
     */
    private var isFirst = true
    private var mCurrentMember: Member? = AuthSession.getStore().getCurrentMember()
    /**
     * Kept so the teen pager's listener can be removed before a new one is attached when teen mode
     * is set up again.
     */
    private var mTeenPageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * 添加监听
     */
    private fun initListener() {
        mBinding?.imageView1?.apply {
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    // When the captcha is shown for a tourist, the click ends here, so the invite
                    // tracking and navigation run only for non-tourists.
                    if (TouristLoginCaptcha.instance.showCaptchaIfTourist("登录后即可邀请密友")) {
                        return
                    }
                    AnalyticsTracker.instance.reportAppClick("friends_moment", "invite")
                    Router.buildRoute("/moment/close_friend/invite").navigate()
                }
            })
        }
    }

    /**
     * 普通模式 Tab
     *
     */
    private fun initNormalTabLayout() {
        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(TouristRecommendMomentFragment.newInstance(true))
        // Writes the value 1 for this key each time the normal tabs are built; updateTabLayoutText
        // writes the same value again on every call.
        StorageManager.notClearStorage.putInt("tourist_app_recommendation_switch", 1)

        val titleList = mutableListOf<String>()
        // The first tab title depends on the channel check, and updateTabLayoutText applies the
        // same rule so the title stays consistent after resumes.
        if (ChannelManager.instance.isHuaweiChannel()) {
            titleList.add("推荐")
        } else {
            titleList.add("广场")
        }

        mBinding?.viewPager?.apply {
            adapter = CommonSimplePagerAdapter(childFragmentManager, fragmentList)
        }
        mBinding?.viewPager?.setCurrentItem(0, false)
        mBinding?.tabLayout?.setViewPager(
            this@TouristTabMomentFragment.requireContext(),
            mBinding?.viewPager,
            titleList,
            dp2px(4)
        )
        mBinding?.tabLayout?.setTabLayoutMode("scale")

        // Position 0 reports moment_page and position 1 reports friends_moment, and both hide the
        // invite image; any other position does nothing.
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        mBinding?.imageView1?.visibility = View.GONE
                        AnalyticsTracker.instance.reportPageView(
                            "moment_page",
                            AuthSession.isLoggedIn()
                        )
                    }
                    1 -> {
                        mBinding?.imageView1?.visibility = View.GONE
                        AnalyticsTracker.instance.reportPageView(
                            "friends_moment",
                            AuthSession.isLoggedIn()
                        )
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        mBinding?.viewPager?.setCurrentItem(1)

        (mBinding?.viewPager?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // The safe cast skips this margin when the pager's parent is not a ConstraintLayout;
            // the second pager gets the same 40dp below.
            topMargin = dp2px(40)
        }

        (mBinding?.secondViewPager?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            topMargin = dp2px(40)
        }
    }

    /**
     * 添加Tab
     *
     */
    private fun initTabLayout() {
        // The normal pager is always built first; the visibility step then decides which pair
        // shows and builds the teen pager only in teen mode.
        initNormalTabLayout()
        initTabLayoutVisible()
    }

    private fun initTabLayoutVisible() {
        // A null or false is_young counts as normal mode; the member is read fresh here, not from
        // mCurrentMember, so bus events see the current state.
        if (AuthSession.getStore().getCurrentMember().is_young == true) {
            mBinding?.viewPager?.visibility = View.INVISIBLE
            mBinding?.tabLayout?.visibility = View.INVISIBLE
            mBinding?.secondViewPager?.visibility = View.VISIBLE
            mBinding?.secondTabLayout?.visibility = View.VISIBLE
            initTeenModelTabLayout()
        } else {
            mBinding?.viewPager?.visibility = View.VISIBLE
            mBinding?.tabLayout?.visibility = View.VISIBLE
            mBinding?.secondViewPager?.visibility = View.INVISIBLE
            mBinding?.secondTabLayout?.visibility = View.INVISIBLE
        }
    }

    /**
     * Can run many times, once per teen-state event, and each run installs a new adapter on the
     * second pager.
     */
    private fun initTeenModelTabLayout() {
        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(NewZenraRioMomentListFragment())

        val titleList = mutableListOf<String>()
        titleList.add("密友")

        mBinding?.secondViewPager?.apply {
            adapter = CommonSimplePagerAdapter(childFragmentManager, fragmentList)
        }
        mBinding?.secondViewPager?.setCurrentItem(0, false)
        mBinding?.secondTabLayout?.setViewPager(
            this@TouristTabMomentFragment.requireContext(),
            mBinding?.secondViewPager,
            titleList,
            dp2px(4)
        )
        mBinding?.secondTabLayout?.setTabLayoutMode("scale")

        // Removing the old listener first keeps repeated setups from stacking listeners and
        // sending duplicate page views.
        mTeenPageChangeListener?.let { mBinding?.secondViewPager?.removeOnPageChangeListener(it) }
        mTeenPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        mBinding?.imageView1?.visibility = View.GONE
                        AnalyticsTracker.instance.reportPageView(
                            "friends_moment",
                            AuthSession.isLoggedIn()
                        )
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        mTeenPageChangeListener?.let { mBinding?.secondViewPager?.addOnPageChangeListener(it) }
        mBinding?.secondViewPager?.setCurrentItem(0)
    }

    private fun initView() {
        initTabLayout()
        initListener()

        // imageView3 is hidden once during setup and is not shown again anywhere in this class.
        mBinding?.imageView3?.visibility = View.GONE
    }

    /**
     * 通知显示引导气泡
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyShowBubbleGuide(event: JsonValue) {
        // The flag is set before the bubble appears, so the bubble shows at most once for as long
        // as this storage keeps the key.
        if (!StorageManager.notClearStorage.getBoolean("widget_bubble_guide_show", false)) {
            LogHolder.logger.i(TAG, "onResume :: ")
            StorageManager.notClearStorage.putBoolean("widget_bubble_guide_show", true)
            mBinding?.imageView4?.visibility = View.VISIBLE

            // After 6000 ms the bubble is hidden through whatever binding exists at that time; if
            // the binding is null, the hide is skipped.
            Threads.runOnMainDelayed(6000) {
                mBinding?.imageView4?.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusProxy.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The null check makes the inflate and initView run only once per fragment instance; later
        // calls return the same root.
        if (mBinding == null) {
            mBinding = TouristMomentTabFragmentBinding.inflate(inflater, container, false)
            this.initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentTabChanged(event: TabIndexEvent?) {
        event?.let {
            // Only the normal pager moves; a null event is ignored, and the teen pager is not
            // affected.
            mBinding?.viewPager?.setCurrentItem(it.tabIndex)
        }
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(true)
        // On later resumes, the page view is re-sent for the normal pager's current item, using
        // the same names as the page listener.
        if (!isFirst) {
            when (mBinding?.viewPager?.currentItem) {
                0 -> {
                    AnalyticsTracker.instance.reportPageView(
                        "moment_page",
                        AuthSession.isLoggedIn()
                    )
                }
                1 -> {
                    AnalyticsTracker.instance.reportPageView(
                        "friends_moment",
                        AuthSession.isLoggedIn()
                    )
                }
            }
        }
        isFirst = false
        updateTabLayoutText()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelStateAlert(event: TeenEventNoneC) {
        // Recomputes which pair is visible; in teen mode this also rebuilds the teen pager and its
        // listener.
        initTabLayoutVisible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTabLayoutText(value: FloatValue? = null) {
        StorageManager.notClearStorage.putInt("tourist_app_recommendation_switch", 1)
        mBinding?.let {
            if (ChannelManager.instance.isHuaweiChannel()) {
                it.tabLayout?.setTabText(0, "推荐")
            } else {
                it.tabLayout?.setTabText(0, "广场")
            }
        }
    }
}
