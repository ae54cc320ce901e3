/*
 * Hosts the tourist-mode tab pager: a wall tab always, plus a together-play tab only when the
 * config switch is on and the user is not a tourist, both wired through TabLayoutManager. initView
 * builds the tabs, applies the teen-mode header, then attaches the header click listeners, and it
 * runs only when the binding is first inflated. Page selection and onResume swap the filter and
 * search icons, record page views and refresh the together-play list if it was last shown over two
 * minutes earlier. The fragment registers on the event bus in onCreate and unregisters in
 * onDestroy; its subscribers lock paging, redo the teen-mode header and refresh the together-play
 * page.
 */
package com.cydanix.feature.echo.echo_api.tourist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.chat.message.EmptyImMessage
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.echo.EchoViewModel
import app.event.bus.EventBusProxy
import app.event.model.EventStubI
import app.event2.TeenEventNoneC
import app.event3.EventTracker
import app.dranolor.dialog.NavigatorHolder
import app.log6.LogFacade
import app.login2.TouristLoginCaptcha
import app.router.config.Router
import app.session.AuthSession
import app.util7.ScreenUtils
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentTabCydanixNewBinding
import com.cydanix.feature.echo.echo_api.other.tablayout.TabLayoutManager
import com.cydanix.feature.echo.echo_api.ui.TogetherPlayFragment
import com.cydanix.feature.echo.echo_api.ui.TogetherPlaySearchFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 游客模式
 * 贴贴Tab管理类Fragment
 */
class TouristNewCydanixTabFragment : BaseImmersiveFragment() {
    val TAG: String = "NewCydanixTabFragment"

    /**
     * Nothing in this class clears the binding, so a recreated view reuses the same root and
     * initView is not run again.
     */
    private var mBinding: EchoFragmentTabCydanixNewBinding? = null
    private var mTabLayoutManager: TabLayoutManager? = null
    private var mTogetherPlayFragment: TogetherPlayFragment? = null
    private var mTtWallFragment: TouristBoxAndCardFragment? = null

    /**
     * Both titles are the keys for indexOfTitle lookups, so they must stay distinct and match the
     * titles added to the manager.
     */
    private var mTogetherPlayTitle: String = "一起玩" // 一起玩
    private var mTtWallTitle: String = "${AppGlobals.getAppName()}墙"
    private val service = EchoViewModel()

    /**
     * A value of -1 means the tab was not added; pager positions start at 0, so comparisons
     * against -1 never match.
     */
    private var mTogetherPlayPosition: Int = -1
    private var mTtWallPosition: Int = -1

    /**
     * Records the page on screen, so that onResume and refreshRoomList know whether together-play
     * is showing.
     */
    private var mCurrentPosition: Int = -1
    /**
     * Zero means together-play has not been shown yet, which skips the auto refresh on its first
     * show.
     */
    private var lastShowTogetherPlayTime: Long = 0L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusProxy.register(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (mBinding == null) {
            mBinding = EchoFragmentTabCydanixNewBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        EventBusProxy.unregister(this)
        super.onDestroy()
    }

    private fun initListeners() {
        mBinding?.filterImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EventTracker.trackAppClick(
                    "public_tab", "search"
                )
                NavigatorHolder.navigateTo(
                    TogetherPlaySearchFragment.newInstance()
                )
            }
        })

        mBinding?.searchImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                TouristLoginCaptcha.showCaptchaIfTourist("登录后发现更多精彩")
            }
        })
    }

    private fun initTabView() {
        // Status bar height plus 8dp pushes the tabs below the status bar in the immersive layout;
        // the cast needs the tab layout's parent to be a ConstraintLayout.
        val marginTop = ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(8)
        val layoutParams = mBinding?.tabLayout?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, marginTop, 0, 0)

        val appConfig = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
        // 是否一起玩
        val isNewVersion = appConfig?.room_scene_tag_tabs?.new_switch2 ?: true
        mTabLayoutManager = TabLayoutManager(context)
        // 游客
        if (!isNewVersion || TouristLoginCaptcha.isTourist()) {
            mBinding?.filterImage?.visibility = View.GONE
            mBinding?.searchImage?.visibility = View.VISIBLE
        } else {
            mTabLayoutManager?.addTitle(mTogetherPlayTitle)
            mTabLayoutManager?.addFragment(TogetherPlayFragment::class.java)
            mBinding?.filterImage?.visibility = View.VISIBLE
            mBinding?.searchImage?.visibility = View.GONE
        }
        mTabLayoutManager?.addTitle(mTtWallTitle)
        mTabLayoutManager?.addFragment(TouristBoxAndCardFragment::class.java)

        mTogetherPlayPosition = mTabLayoutManager?.indexOfTitle(mTogetherPlayTitle) ?: -1
        mTtWallPosition = mTabLayoutManager?.indexOfTitle(mTtWallTitle) ?: -1

        // When isNewVersion holds and the together-play tab exists, the starting position is the
        // together-play index; otherwise it is the wall index.
        mCurrentPosition = if (isNewVersion && mTogetherPlayPosition != -1) mTogetherPlayPosition else mTtWallPosition

        mTabLayoutManager?.setPageListener(object : TabLayoutManager.PageEventListener {
            // Keeps references to the created child fragments by position so later refresh calls
            // can reach them; the safe cast leaves the field null on a type mismatch.
            override fun onFragmentInit(fragment: Fragment, position: Int) {
                if (position == mTogetherPlayPosition) {
                    mTogetherPlayFragment = fragment as? TogetherPlayFragment
                } else if (position == mTtWallPosition) {
                    mTtWallFragment = fragment as? TouristBoxAndCardFragment
                }
            }

            override fun onPageSelected(position: Int) {
                if (position == mTogetherPlayPosition) {
                    // 一起玩页面
                    mBinding?.searchImage?.visibility = View.GONE
                    mBinding?.filterImage?.visibility = View.VISIBLE
                    mCurrentPosition = mTogetherPlayPosition
                    EventTracker.trackPageView("public_tab", AuthSession.isLoggedIn())
                    onTogetherPlayShow()
                } else if (position == mTtWallPosition) {
                    // Turns paging back on after onDisableScrollEvent locked it; selecting
                    // together-play does not turn it back on.
                    mBinding?.viewPager?.isPagingEnabled = true
                    mBinding?.filterImage?.visibility = View.GONE
                    mBinding?.searchImage?.visibility = View.VISIBLE
                    mCurrentPosition = mTtWallPosition
                    EventTracker.trackPageView(
                        "cydanix_home",
                        AuthSession.isLoggedIn()
                    )
                }
            }
        })
        mTabLayoutManager?.setOffscreenLimit(2)
        mTabLayoutManager?.selectTab(mTogetherPlayPosition)
        mTabLayoutManager?.setTabMode("scale")
        mTabLayoutManager?.setTabLayoutResId(12)
        mTabLayoutManager?.setDefaultTextColor("#000000")
        mTabLayoutManager?.setTabSizes(16.0f, 18.0f)
        // Called last, so the listener and styling are in place before the manager binds the pager
        // and tab layout.
        mTabLayoutManager?.setup(childFragmentManager, mBinding?.viewPager, mBinding?.tabLayout)
    }


    private fun initTeenModelLayoutVisible() {
        val member = AuthSession.store.member
        // Comparing with true treats a null is_young as not young.
        when (member.is_young == true) {
            true -> {
                Router.buildRoute("/destroy/float/view").build()
                mBinding?.headerLayout?.visibility = View.VISIBLE
            }

            else -> {
                mBinding?.headerLayout?.visibility = View.GONE

            }
        }
        //监听用户防沉迷标题
        mBinding?.titleText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.buildRoute("/member/setting/teen/password").putExtra(
                    "page_mode",
                    "mode_close_teen"
                ).build()
            }
        })

        // 隐藏顶部入口
        mBinding?.shareImage?.visibility = View.GONE
        mBinding?.helpImage?.visibility = View.GONE
        mBinding?.filterImage?.visibility = View.GONE

        mBinding?.tabContainer?.visibility = View.GONE

        mBinding?.tabContainer?.visibility = View.GONE
    }


    /**
     * Order matters: the tab setup sets icon visibility first, then the teen-mode step hides the
     * filter icon, and only then are the click listeners attached.
     */
    private fun initView() {
        initTabView()
        initTeenModelLayoutVisible()
        initListeners()
    }

    /**
     * 一起玩页面展示，距上次展示超过两分钟时自动刷新
     */
    private fun onTogetherPlayShow() {
        val currentTime = System.currentTimeMillis()
        // For example, last shown at 1,000,000 ms and now 1,130,000 gives 130,000, which is over
        // 120,000, so the list refreshes.
        if (lastShowTogetherPlayTime != 0L
            && currentTime - lastShowTogetherPlayTime > 120000
        ) {
            // 刷新一起玩列表
            mTogetherPlayFragment?.autoRefreshCurrentPage()
        }
        // Updated on every show, so the two-minute gap is counted from the last show, not from the
        // last refresh.
        lastShowTogetherPlayTime = System.currentTimeMillis()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisableScrollEvent(disableParentScrollEvent: EmptyImMessage?) {
        LogFacade.debug(TAG, "onDisableScrollEvent::DisableParentScrollEvent::$disableParentScrollEvent")
        // The message is only logged; any such event stops swiping until the wall tab is selected
        // again.
        mBinding?.viewPager?.isPagingEnabled = false
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(false)
        // Repeats the page-view record and the refresh check, because returning to this fragment
        // does not call onPageSelected.
        if (mCurrentPosition == mTogetherPlayPosition) {
            // 一起玩页面
            EventTracker.trackPageView("public_tab", AuthSession.isLoggedIn())
            onTogetherPlayShow()
        } else {
            // 贴贴墙页面
            EventTracker.trackPageView(
                "cydanix_home",
                AuthSession.isLoggedIn()
            )
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelStateAlert(teenEvent: TeenEventNoneC) {
        initTeenModelLayoutVisible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshRoomList(refreshRoomEvent: EventStubI) {
        // The event is dropped when the wall tab is showing.
        if (mCurrentPosition == mTogetherPlayPosition) {
            mTogetherPlayFragment?.refreshCurrentPage()
        }
    }


}
