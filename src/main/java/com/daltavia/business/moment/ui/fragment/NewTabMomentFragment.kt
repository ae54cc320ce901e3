/*
 * Hosts two pages in a ViewPager: a play-together page at index 0 and a recommend page at index 1.
 * A horizontal tab strip is kept in step with the pager in both directions. Selecting the moment
 * page shows a take-photo entry and asks a routed service whether a publish reward guide should
 * appear; the playmate page hides the entry. The fragment listens on the event bus from onCreate
 * to onDestroy, showing or hiding a mood guide and refreshing a teen-mode cover, which is also set
 * when the view is first built.
 */
package com.daltavia.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import moment.event.ShowFlagEvent
import app.resources3.MomentRouteActions
import app.router.config.Router
import com.daltavia.feature.moment.common.bean.MomentRewardBean
import result.LiveResult
import events.TeenModeEvent
import app.event.bus.EventBusProxy as EventBusHelper
import app.session.AuthSession as UserManager
import com.daltavia.business.moment.databinding.MomentNewTabFragmentBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.adapter.UikitListTabAdapter
import com.daltavia.core.uikit.bean.UikitTabItem
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.common.adapter.CommonSimplePagerAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewTabMomentFragment : BaseFragment(true) {
    private val TAG:String=NewTabMomentFragment::class.java.simpleName

    private var mBinding: MomentNewTabFragmentBinding? = null

    /**
     * The tab names and indices must match the order of tabList and fragmentList in initTabLayout.
     * The page fragments are created once, together with this fragment.
     */
    private var TAB_NAME_PLAYMATE = "一起玩"
    private var INDEX_PLAYMATE=0

    private var playmateFragment:Fragment =MomentPlayTogetherFragment()

    private var TAB_NAME_MOMENT = "动态"
    private var INDEX_MOMENT=1
    private var momentFragment:Fragment =RecommendFragment.newInstance()


    /**
     * Looks up a LiveResult service by route path. If none is registered, or it has another type,
     * the cast yields null and nothing is shown. The guide appears only when can_show_pop is 1,
     * and tapping it opens the reward preview with the reward fields passed as string parameters.
     */
    private fun checkPublishEnterGuide(){
        @Suppress("UNCHECKED_CAST")
        val  resultCallback=Router.findService("/publish/check/reward_guide") as? LiveResult<MomentRewardBean?>
        resultCallback?.observe {
            if (it!=null&&it.can_show_pop==1){
                mBinding?.enterGuideView?.visibility=View.VISIBLE
                mBinding?.enterGuideView?.bindData(it.pop_promote)
                mBinding?.enterGuideView?.setGuideListener {
                    Router.route("/publish/moment/reward_preview").apply {
                        withParam("preview_url", it.award_pic)
                        withParam("reward_name", it.award_name)
                        withParam("reward_time", it.time_promote.toString())
                        withParam("reward_desc", it.promote)
                    }.navigate()
                }
            }else{
                mBinding?.enterGuideView?.visibility=View.GONE
            }
        }
    }

    private fun initTabLayout() {
        // The pager starts on the playmate page, so the first tab is pre-selected to match.
        var currentItem:Int=INDEX_PLAYMATE
        val binding:MomentNewTabFragmentBinding = mBinding ?: return
        val tabList: MutableList<UikitTabItem> = mutableListOf()

        UikitTabItem().apply {
            name = TAB_NAME_PLAYMATE
            tab_selected = true
        }.let {
            tabList.add(it)
        }

        UikitTabItem().apply {
            name = TAB_NAME_MOMENT
            tab_selected = false
        }.let {
            tabList.add(it)
        }

        val fragmentList=listOf(playmateFragment,momentFragment)

        // Without an attached context the adapter stays null, so the strip is empty and tapping a
        // tab cannot move the pager.
        val adapter = context?.let { UikitListTabAdapter(it, tabList) }
        binding.tabRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.tabRecyclerView.adapter = adapter

        adapter?.setOnTabSelectedListener { index, _ ->
            binding.viewPager.currentItem = index
        }


        binding.viewPager.adapter =
            CommonSimplePagerAdapter(childFragmentManager, fragmentList)

        // The page listener is added after the start page is set, so the entry visibility for the
        // start page comes from the explicit call at the end of this method.
        binding.viewPager.setCurrentItem(currentItem, false)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (position==INDEX_PLAYMATE){
                    showMomentEnterAndGuide(false)
                }else if (position==INDEX_MOMENT){
                    showMomentEnterAndGuide(true)
                }
                (mBinding?.tabRecyclerView?.adapter as?UikitListTabAdapter)?.selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        showMomentEnterAndGuide(currentItem==INDEX_MOMENT)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so initView runs once per fragment instance
        // and later calls return the same root.
        if (mBinding == null) {
            mBinding = MomentNewTabFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveShowMoodGuide(state: ShowFlagEvent?) {
        // A null event, or one with show set to false, hides the guide.
        if (state != null && state.show) {
            mBinding?.moodGuideView?.showMoodGuide()
        } else {
            mBinding?.moodGuideView?.hideMoodGuide()
        }
    }

    private fun initView() {
        initTabLayout()
        initTeenModelLayoutVisible()
    }

    private fun initTeenModelLayoutVisible() {
        val member = UserManager.getInstance().currentMember
        val teenCoverLayout = mBinding?.teenCoverLayout
        // A null is_young counts as not young. The floating-view route is triggered before the
        // cover is shown.
        if (member.is_young == true) {
            Router.route("/destroy/float/view").navigate()
            teenCoverLayout?.visibility = View.VISIBLE
        } else {
            teenCoverLayout?.visibility = View.GONE
        }
        mBinding?.closeTeenModelText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                Router.route("/member/setting/teen/password").apply {
                    withParam("page_mode", "mode_close_teen")
                }.navigate()
            }
        })
    }

    /**
     * Re-evaluates the cover from the current member each time the teen mode state changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelStateAlert(event: TeenModeEvent) {
        initTeenModelLayoutVisible()
    }

    /**
     * Each call with true sets a new click listener and runs the guide check again, so the service
     * is observed again every time the moment page is selected.
     */
    fun showMomentEnterAndGuide(any:Boolean){
        mBinding?.apply {
            if (any){
                takePhotoEnterImage.visibility=View.VISIBLE
                takePhotoEnterImage.setOnClickListener ( object :com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener(){
                    override fun onNoDoubleClick(v: View?) {
                        MomentRouteActions.openAddMoment()
                    }

                })
                checkPublishEnterGuide()
            }else{
                takePhotoEnterImage.visibility=View.GONE
            }
        }
    }
}
