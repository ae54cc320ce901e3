package com.cydanix.member.info.frament

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.luck.picture.lib.tools.ScreenUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.info.databinding.FragmentMemberInfoBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import member.util.ArgbEvaluator
import member.route.ColorRes2
import member.route.DrawableRes2
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.common3.AppGlobals
import app.session.AuthSession
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.spine.dpToPx
import app.analytics3.AnalyticsSdk
import app.config6.ConfigManager
import app.task3.Threads

class MemberInfoFragment : BaseImmersiveFragment() {
    private var mBinding: FragmentMemberInfoBinding? = null
    private var hasInitMoment = false
    private var mPosition = 0
    internal var mTargetMember: Member? = null
    internal var mCurrentMember: Member? = null
    private var initTabIndex = 0
    private var fromPage: String? = null
    internal var mInfoViewModel: MemberInfoViewModel? = null
    private var mMemberId: String? = null

    private fun drawableBg(targetMember: Member?): Drawable {
        return try {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.cornerRadius = 16.dpToPx().toFloat()
            // Color.parseColor throws on a null or unparseable string. The catch then builds the
            // same shape with a fixed translucent fill.
            val color = targetMember?.current_state?.color
            gradientDrawable.setColor(Color.parseColor(color))
            gradientDrawable
        } catch (exception: Exception) {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.cornerRadius = 16.dpToPx().toFloat()
            gradientDrawable.setColor(Color.parseColor("#0f000000"))
            gradientDrawable
        }
    }

    private fun fromRecommendPeopleListSendMsg() {
        mInfoViewModel?.fetchChatIdForMember(mMemberId)
    }

    private fun getIntimacyType(intimacyType: Int): String? {
        // Codes outside 1 to 4 map to an empty string rather than null.
        return when (intimacyType) {
            1 -> {
                "CP"
            }

            2 -> {
                "闺蜜"
            }

            3 -> {
                "铁铁"
            }

            4 -> {
                "知己"
            }

            else -> {
                ""
            }
        }
    }

    private fun getShowNickname(targetMember: Member): String {
        return targetMember.nickname + if (targetMember.is_logout) "（已注销）" else ""
    }

    private fun gotoRalrirelFriendDetailPage() {
        // Navigation needs both a target member and its id. The host depends on whether the test
        // environment is enabled.
        mTargetMember?.let { targetMember ->
            targetMember.id?.let { target_id ->
                val url =
                    if (AppGlobals.isTestEnabled()) "https://h5-test.app.example/webview/page/social/view/close_friend/index.html?target_id=$target_id"
                    else "https://h5.app.example/webview/page/social/view/close_friend/index.html?target_id=$target_id"

                Router.buildRoute("/webview")
                    .addParameter("url", url)
                    .addParameter("show_title_bar", false).build()
            }
        }
    }

    private fun hideEmptyView() {
        mBinding?.emptyLayout?.visibility = View.GONE
    }

    private fun <T : View?> inflateFromViewStub(viewStub: ViewStub?): T? {
        return try {
            // ViewStub.inflate throws once the stub has already been inflated, since it then has
            // no parent. That case, or a null stub, yields null.
            val inflate = viewStub?.inflate()
            @Suppress("UNCHECKED_CAST")
            inflate as T?
        } catch (exception: Exception) {
            null
        }
    }

    private fun initClickListeners() {
        mBinding?.backButton?.setOnClickListener { view: View? ->
            NavigatorHolder.goBack()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mBinding?.moreButton?.setOnClickListener { view: View ->
            openPopupMenu(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun initMemberLogoutStatus() {
        // A logged-out member gets a single status page with no tabs.
        mBinding?.tabLayout?.visibility = View.GONE
        mBinding?.viewPager?.adapter =
            SimplePagerAdapter(childFragmentManager, listOf(MemberLogoutStatusFragment()))
    }

    private fun initMoments() {
        // Runs at most once per instance. Each further call would add another page-change listener
        // and replace the adapter.
        if (hasInitMoment) {
            return
        }
        hasInitMoment = true
        mBinding?.tabLayout?.visibility = View.VISIBLE

        val momentFragment =
            Router.buildRoute("route://moment/moment_fragment").addParameter("target_id", mMemberId)
                .addParameter("create_momentbtn_visible", false)
                .addParameter("member_detail_moment", true)
                .addParameter("from", fromPage)
                .build() as? Fragment
        val ralrirelFriendFragment =
            Router.buildRoute("route://moment/ralrirel_friend_fragment").addParameter("target_id", mMemberId)
                .addParameter("intimacy_num", mTargetMember?.intimacy_score)
                .addParameter("target_member", mTargetMember)
                .addParameter("from", fromPage)
                .build() as? Fragment
        val skillListFragment =
            Router.buildRoute("route://skill/list").addParameter("target_id", mMemberId)
                .build() as? Fragment


        val fragments = mutableListOf<Fragment>()
        val tabTexts = mutableListOf<String>()

        // Fragments and tab titles are added in pairs so that each tab index matches its page. A
        // route that yields no Fragment drops its tab entirely.
        momentFragment?.let {
            fragments.add(it)
            tabTexts.add("动态")
        }
        ralrirelFriendFragment?.let {
            fragments.add(it)
            tabTexts.add("密友墙")
        }

        val moduleConfig =
            (ConfigManager.getConfig().get() as AppConfiguration?)?.skill_cfg?.is_switch_android == true

        skillListFragment?.takeIf { moduleConfig }?.let {
            fragments.add(it)
            tabTexts.add("技能")
        }


        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        /**指定tab切换*/
        mBinding?.viewPager?.setCurrentItem(initTabIndex, false)
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(i: Int) {
                mPosition = i
                // The intimacy bar stays hidden on the first page and on your own profile. On
                // other pages of someone else's profile, it is refreshed.
                when (mPosition) {
                    0 -> {
                        mBinding?.intimacyLayout?.run { visibility = View.GONE }
                    }

                    else ->
                        if (mTargetMember?.id == mCurrentMember?.id) mBinding?.intimacyLayout?.run {
                            visibility = View.GONE
                        } else
                            updateIntimacyScore()
                }

                // Analytics treats position 1 as the intimate-wall tab. That holds only when both
                // the moment and ralrirel-friend routes produced fragments.
                if (i == 1) { //密友墙
                    AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
                        AnalyticsEvent("app_click").apply {
                            put("\$title", "personal_page")
                            put("\$element_content", "intimate_wall")
                        }
                    )
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
        // Comparison is by id. Two null ids count as the same member, so no intimacy UI is wired.
        if (mTargetMember?.id != mCurrentMember?.id) {
            updateIntimacyScore()

            mBinding?.ralrirelFriendLayout?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    gotoRalrirelFriendDetailPage()
                }
            })
            mBinding?.ralrirelFriendButton?.setOnClickListener {
                gotoRalrirelFriendDetailPage()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        mBinding?.tabLayout?.setTabLayoutMode("scale")
        mBinding?.tabLayout?.setTabSize(14f, 16f)
        mBinding?.tabLayout?.setViewPager(
            requireContext(),
            mBinding?.viewPager,
            tabTexts,
            4.dpToPx()
        )
    }

    private fun initView() {
        mBinding?.emptyHint?.text = "TA还没有创建" + AppGlobals.appName + "卡哦"
        setOnBackListener {
            DismissAllAction
        }
        mBinding?.let { binding ->
            context?.let {
                val statusBarHeight = ScreenUtils.getStatusBarHeight(it)
                // A status bar height of zero or less means it could not be read, so 24dp is used
                // instead.
                var statusHeight =
                    if (statusBarHeight <= 0) 24.dpToPx() else statusBarHeight
                binding.toolbar.setPadding(0, statusHeight, 0, 0)

                val layoutParams = binding.viewPager.layoutParams
                val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
                // The 84dp bottom margin applies only when the profile is not the signed-in
                // user's.
                if (mMemberId != AuthSession.getUserId()) {
                    marginParams?.setMargins(0, 0, 0, 84.dpToPx())
                } else {
                    marginParams?.setMargins(0, 0, 0, 0)
                }
                // Assigning layoutParams back requests a layout. Changing the margins alone does
                // not.
                marginParams?.run {
                    binding.viewPager.layoutParams = this
                }
            }
        }
        Threads.post { PostPlaytimeFalseEvent() }


        /**获取当前用户/会员信息 针对最新用户状态*/
        mCurrentMember = AuthSession.getStore().getMember()

        mBinding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (!isAdded) return@OnOffsetChangedListener
            val args = Math.abs(verticalOffset)
            // Fade threshold is two fifths of the scroll range, using integer math: a range of 500
            // gives 200. An offset of -100 then gives alpha 100 / 200 = 0.5. If the range is under
            // 3, the threshold is 0, so the opaque branch always runs and the division below is
            // never reached.
            val totalScrollRange = (appBarLayout.totalScrollRange * 2) / 5
            if (args < totalScrollRange) {
                mBinding?.toolbar?.setBackgroundColor(
                    ArgbEvaluator.colorWithAlpha(
                        ContextCompat.getColor(context as Activity, ColorRes2.toolbarColor),
                        Math.abs(verticalOffset * 1.0f) / ((appBarLayout.totalScrollRange * 2) / 5)
                    )
                )
                mBinding?.toolbarTitle?.visibility = View.GONE
                mBinding?.backButton?.setImageResource(DrawableRes2.backIconExpanded)
                mBinding?.moreButton?.setImageResource(DrawableRes2.moreIconExpanded)
            } else {
                mBinding?.toolbar?.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        ColorRes2.toolbarColor,
                        context?.theme
                    )
                )
                mBinding?.toolbarTitle?.visibility = View.VISIBLE
                mBinding?.backButton?.setImageResource(DrawableRes2.backIconCollapsed)
                mBinding?.moreButton?.setImageResource(DrawableRes2.moreIconCollapsed)
            }
        })
    }

    companion object
}
