package com.cydanix.member.info.frament

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.base.lib.analytics.AnalyticsService
import app.base.lib.analytics.event.TrackEvent
import app.base.lib.analytics.tracker.sensors.SensorsTracker
import app.base.lib.config.env.AppContextHolder
import app.base.lib.router.Router
import app.ui.statusbar.DimensUtils
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.info.databinding.FragmentMemberInfoTtBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.core.uikit.adapter.UikitListTabAdapter
import com.daltavia.core.uikit.bean.UikitTabItem
import com.daltavia.core.uikit.containers.BaseImmersiveFragment

/**
 * 资料卡Fragment
 *
 */
class TtMemberInfoFragment : BaseImmersiveFragment() {



    companion object


    private var mBinding: FragmentMemberInfoTtBinding? = null

    var mInfoViewModel: MemberInfoViewModel? = null

    private var mPosition = 0

    var mCurrentMember: Member? = null
    var mTargetMember: Member? = null
    private var mMemberId: String? = null

    private var initTabIndex = 0
    private var fromPage: String? = null

    private val fragments: MutableList<Fragment> = ArrayList()


    /**
     * 只执行一次初始化
     */
    private var hasInitMoment = false




    private fun initClickListeners() {
        // Closes the screen only when the view's context is an Activity.
        mBinding?.imageView8?.setOnClickListener { view -> (view.context as? Activity)?.finish() }
        mBinding?.imageView10?.setOnClickListener { view -> openPopupMenu(view) }
    }


    private fun fromRecommendPeopleListSendMsg() {
        mInfoViewModel?.sendMessage(mMemberId)
    }

    private fun initMemberLogoutStatus() {
        mBinding?.recyclerView1?.visibility = View.GONE
        // A logged-out member gets no tab strip and a single status page.
        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, listOf(MemberLogoutStatusFragment()))
    }

    /**
     * 计算显示值
     * @param member Member
     * @return String
     */
    private fun getShowNickname(member: Member): String {
        // A null is_logout counts as not logged out; for example "Tom" with is_logout true becomes
        // "Tom（已注销）".
        return member.nickname + if (member.is_logout == true) "（已注销）" else ""
    }


    private fun drawableBg(member: Member?): Drawable {
        // parseColor throws on a missing or malformed color, which falls through to the same 16dp
        // rounded shape with a fixed translucent fill.
        return try {
            val mDrawable = GradientDrawable()
            mDrawable.shape = GradientDrawable.RECTANGLE
            mDrawable.cornerRadius = DimensUtils.dp2px(16).toFloat()
            mDrawable.setColor(Color.parseColor(member?.current_state?.color))
            mDrawable
        } catch (e: Exception) {
            val mDrawable = GradientDrawable()
            mDrawable.shape = GradientDrawable.RECTANGLE
            mDrawable.cornerRadius = DimensUtils.dp2px(16).toFloat()
            mDrawable.setColor(Color.parseColor("#0f000000"))
            mDrawable
        }
    }



    /**
     * Guarded so the tab strip, pager pages and listeners are built only once, even if this is
     * called again.
     */
    private fun initMoments() {
        if (hasInitMoment) return
        hasInitMoment = true
        mBinding?.recyclerView1?.visibility = View.VISIBLE
        val momentRequest = Router.build("route://moment/moment_fragment")
        momentRequest.withParam("target_id", mMemberId)
        momentRequest.withParam("create_momentbtn_visible", false)
        momentRequest.withParam("member_detail_moment", true)
        momentRequest.withParam("from", fromPage)
        val momentObj = momentRequest.navigate()
        val momentFragment = momentObj as? Fragment
        val ralrirelFriendRequest = Router.build("route://moment/ralrirel_friend_fragment")
        ralrirelFriendRequest.withParam("target_id", mMemberId)
        ralrirelFriendRequest.withParam("intimacy_num", mTargetMember?.intimacy_score)
        ralrirelFriendRequest.withParam("target_member", mTargetMember)
        ralrirelFriendRequest.withParam("from", fromPage)
        val ralrirelFriendObj = ralrirelFriendRequest.navigate()
        val ralrirelFriendFragment  =ralrirelFriendObj as? Fragment


        val tabItems = arrayListOf<UikitTabItem>()
        // fragments and tabItems must be added in the same order, because a tab's position is used
        // directly as the pager page index.
        fragments.clear()
        fragments.add(MemberOtherInfoCardFragment())
        tabItems.add(UikitTabItem().apply {
            name = "资料卡"
            tab_selected = true
        })
          momentFragment?.let {
                fragments.add(it)
                tabItems.add(UikitTabItem().apply {
                    name = "动态"
                    tab_selected = false
                })
            }
            // Official members get no 密友 tab, so there are two or three tabs, or fewer if a route
            // returns no Fragment.
            if (!isOfficialMember()) {
                ralrirelFriendFragment?.let {
                    fragments.add(it)
                    tabItems.add(UikitTabItem().apply {
                        name = "密友"
                        tab_selected = false
                    })
            }
        }
        // The adapter is null when there is no context, so the tab strip is left empty.
        val mAdapter = context?.let { context -> UikitListTabAdapter(context, tabItems) }
        mBinding?.recyclerView1?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.recyclerView1?.adapter = mAdapter
        mAdapter?.setOnTabClickListener { position, _ -> mBinding?.viewPager?.setCurrentItem(position) }
        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        // Jumps to the starting tab without animation.
        mBinding?.viewPager?.setCurrentItem(initTabIndex, false)


        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) { }
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { }
            override fun onPageSelected(position: Int) {
                mPosition = position
                // The bar in frameLayout3 is hidden on the first tab and on one's own profile; any
                // other tab refreshes the intimacy score.
                if (position == 0) {
                    mBinding?.frameLayout3?.visibility = View.GONE
                } else if (mTargetMember?.id == mCurrentMember?.id) {
                    mBinding?.frameLayout3?.visibility = View.GONE
                } else {
                    updateIntimacyScore()
                }

                // Index 1 is the 动态 tab only when the moment route returned a Fragment.
                if (position == 1) {
                    AnalyticsService.getService(SensorsTracker::class.java)?.track(TrackEvent("app_click").apply {
                        put("\$title", "personal_page")
                        put("\$element_content", "intimate_wall")
                    })
                }
                (mBinding?.recyclerView1?.adapter as? UikitListTabAdapter)?.setSelectedPosition(position)
            }
        })
        // Score refresh and the detail-page click targets are wired only when viewing someone
        // else's profile.
        if (mTargetMember?.id != mCurrentMember?.id) {
            updateIntimacyScore()
            mBinding?.linearLayout2?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    gotoRalrirelFriendDetailPage()
                }
            })
            mBinding?.imageView3?.setOnClickListener { view: View ->
                gotoRalrirelFriendDetailPage()
            }
        }
    }

    private fun gotoRalrirelFriendDetailPage() {
        // Without a target id no page is opened.
        if (mTargetMember == null || mTargetMember?.id == null) {
            return
        }
        val destination = mTargetMember?.id
        // The environment flag picks the test or production host; target_id carries the member id.
        val url = if (AppContextHolder.isTestEnv()) {
            "https://h5-test.app.example/webview/page/social/view/close_friend/index.html?target_id=$destination"
        } else {
            "https://h5.app.example/webview/page/social/view/close_friend/index.html?target_id=$destination"
        }

        val webviewRequest = Router.build("/webview")
        webviewRequest.withParam("url", url)
        webviewRequest.withParam("show_title_bar", false)
        webviewRequest.navigate()
    }

    private fun hideEmptyView() {
        mBinding?.linearLayoutTop?.visibility = View.GONE
    }


    /**
     * Yields null when the stub is null, inflate throws, or the inflated view is not a T.
     */
    private inline fun <reified T : View> ViewStub?.inflateFromViewStub(): T? {
        return try {
            this?.inflate() as? T
        } catch (e: Exception) {
            null
        }
    }

}
