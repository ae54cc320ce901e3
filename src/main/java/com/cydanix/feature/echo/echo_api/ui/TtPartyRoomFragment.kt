/*
 * Builds a two-page party screen: a horizontal tab strip above a ViewPager that holds two
 * room-list fragments, with the strip and pager kept in step in both directions. onCreateView
 * inflates the binding once. It then sets up the tabs, the ad banner, the teen-mode header and the
 * click routes. The binding is kept afterwards, so this setup runs only on the first view
 * creation. The fragment is registered on the event bus from onCreate to onDestroy, and a
 * teen-mode event re-runs the header check. onResume refreshes the create-room button after a
 * delay and restarts the top animation.
 */
package com.cydanix.feature.echo.echo_api.ui

import app.ads.AppAdManager
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.cydanix.ads.bean.AdsBean
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.adapter.CommonSimplePagerAdapter
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentTabPartyTtBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.adapter.UikitListTabAdapter
import com.daltavia.core.uikit.bean.UikitTabItem
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.config6.RewardUrlBuilder
import app.event.bus.EventBusProxy
import analytics.event2.AnalyticsEvent
import app.dranolor.dialog.NavigatorHolder
import org.greenrobot.eventbus.ThreadMode
import router.Router
import app.session.AuthSession
import app.analytics3.AnalyticsSdk
import org.greenrobot.eventbus.Subscribe
import app.task3.Threads
import app.event2.TeenEventNoneC
import app.event3.EventTracker

class TtPartyRoomFragment : BaseImmersiveFragment() {
    private val TAG = "TtPartyRoomFragment"
    private var binding: EchoFragmentTabPartyTtBinding? = null
    /**
     * Both list fragments are created with this fragment, so the pager always reuses the same two
     * instances. Their order in initTabLayout makes this one page 0 and partyFragment page 1.
     */
    private var familyFragment = TtPartyRoomListFragment.newInstance(22)
    private var partyFragment = TtPartyRoomListFragment.newInstance(25)


    private fun initView() {
        initTeenModelLayoutVisible()
    }

    private fun initListeners() {
        binding?.giftImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EventTracker.trackAppClick("public_tab", "search")
                NavigatorHolder.instance.navigateTo(
                    TogetherPlaySearchFragment.newInstance()
                )
            }

        })

        binding?.avatarImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // When no reward URL is available, the click does nothing.
                RewardUrlBuilder.getRewardUrl()?.let {
                    Router.buildRoute("/webview")
                        .withParameter(
                            "url",
                            it
                        )
                        .build()
                }
            }
        })

        binding?.svgaImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                var link = (ConfigManager.getInstance().get() as AppConfiguration?)?.ktv_score?.ktv_week_rank_link
                // Fall back to the built-in rank page when no link is configured
                if (link.isNullOrEmpty()) {
                    // The fallback page follows AppGlobals.isTestEnabled(), so test builds never
                    // open the production page.
                    link = if (AppGlobals.isTestEnabled()) {
                        "https://h5-test.partyapp.example/webview/page/social/view/rank/index.html"
                    } else {
                        "https://h5.partyapp.example/webview/page/social/view/rank/index.html"
                    }
                }
                Router.buildRoute("/webview")
                    .withParameter(
                        "url",
                        link
                    )
                    .build()
            }

        })


        // Opens the live-creation route with a preset LiveParamsBean after sending the analytics
        // click event.
        binding?.stateLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
                    AnalyticsEvent("app_click")
                        .put("\$title", "public_tab")
                        .put("\$element_content", "creat_room")
                )

                Router.buildRoute("/live/create")
                    .withParameter(
                        "live_params",
                        LiveParamsBean().also {
                            it.n_type = 1
                            it.room_type = 20001
                            it.enter_type = "self_create_home"
                        }
                    ).build()
            }
        })
    }

    private fun initBanner() {
        // The callback only touches views through binding?.let, so a result that arrives while
        // binding is null is dropped. The banner is shown only when partyPage is non-empty and is
        // hidden otherwise.
        AppAdManager.lunaWhisper { bean: AdsBean? ->
            binding?.let {
                if (!bean?.partyPage.isNullOrEmpty()) {
                    it.topBanner.visibility = View.VISIBLE
                    bean?.partyPage?.let { partyPage ->
                        it.topBanner.setData(partyPage)
                    }
                } else {
                    it.topBanner.visibility = View.GONE
                }
            }
        }
    }

    private fun initTabLayout() {

        binding?.also {
            // The current member read here is not used in the tab setup.
            val user = AuthSession.getStore().getCurrentMember()
            val tabArray = ArrayList<UikitTabItem>()
            // The tab_selected flags mark the second tab as selected, which matches
            // setCurrentItem(1) below, so the strip and pager agree on the first display.
            tabArray.add(UikitTabItem().also {
                it.name = "家族"
                it.tab_selected = false
            })
            tabArray.add(UikitTabItem().also {
                    it.name = "派对"
                    it.tab_selected = true
            })


            val fragmentList = mutableListOf(familyFragment, partyFragment)

            // Without a context the adapter is null, so neither the strip adapter nor the tab
            // listener gets set.
            val adapter = context?.let { UikitListTabAdapter(it, tabArray) }
            it.recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            it.recyclerView.adapter = adapter
            adapter?.setOnTabSelectedListener(TabSelectListener(it))

            val pagerAdapter = CommonSimplePagerAdapter(childFragmentManager, fragmentList)
            it.viewPager.adapter = pagerAdapter

            // Passing false jumps straight to page 1 without a scroll animation.
            it.viewPager.setCurrentItem(1, false)

            it.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Swiping the pager updates the strip, and TabSelectListener covers the other
                // direction, from a tab click to the pager.
                override fun onPageSelected(position: Int) {
                        val adapter = binding?.recyclerView?.adapter
                        if (adapter is UikitListTabAdapter) {
                            adapter.selectTab(position)
                        }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    /** Switches the pager to the tab that was clicked. */
    class TabSelectListener(private val binding: EchoFragmentTabPartyTtBinding) :
        Function2<Int, UikitTabItem?, Unit> {
        /**
         * Only the position is used, and the clicked item is ignored. Tab index and page index
         * must therefore line up one to one.
         */
        override fun invoke(position: Int, item: UikitTabItem?) {
            binding.viewPager.setCurrentItem(position)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusProxy.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation. This check stops a re-inflation and a second round
        // of listener and banner setup when onCreateView runs again, and the stored root is
        // returned instead.
        if (null == binding) {
            binding = EchoFragmentTabPartyTtBinding.inflate(inflater, container, false)
            initTabLayout()
            initBanner()
            initView()
            initListeners()
        }
        return binding?.root
    }



    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)

    }

    override fun onResume() {
        super.onResume()

        // The member is read only when the 500 ms delay has passed. The button is shown only when
        // can_create_room is exactly true, so a null member or a null flag hides it. binding?.
        // lets the update be skipped if the binding is null by then.
        Threads.runOnMainDelayed(500) {
            val user = AuthSession.getStore().getCurrentMember()
            binding?.stateLayout?.visibility =
                if (user?.can_create_room == true) View.VISIBLE else View.GONE
        }

        binding?.svgaImage?.let {
            // The loop count is set before showEffect starts the effect on every resume.
            it.setmLoops(-1)
        }

        binding?.svgaImage?.let {
            it.showEffect("echo_top_rank_enter.svga")
        }
    }

    private fun initTeenModelLayoutVisible() {
        val user = AuthSession.getStore().getCurrentMember()
        // When is_young is true, the float-view destroy route is built and the teen header is
        // shown. Any other value hides the header.
        if (user.is_young == true) {
            Router.buildRoute("/destroy/float/view").build()
            binding?.headerLayout?.visibility = View.VISIBLE
        } else {
            binding?.headerLayout?.visibility = View.GONE
        }

        // setOnClickListener replaces the earlier listener, so repeated calls from the event
        // handler leave exactly one listener on the title. A click opens the teen-password page in
        // close mode.
        binding?.titleText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.buildRoute("/member/setting/teen/password")
                    .withParameter(
                        "page_mode",
                        "mode_close_teen"
                    )
                    .build()
            }
        })
    }

    /**
     * Delivery is on the main thread, so the header visibility changes made by
     * initTeenModelLayoutVisible run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelStateAlert(event: TeenEventNoneC) {
        initTeenModelLayoutVisible()
    }

}
