package com.cydanix.member.info.frament

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.core.base.utils.thread.DelayedRequestHelper
import app.core.common.account.MemberCache
import app.core.common.route.RouteHelper
import app.core.common.route.callback.ResultCallbackHolder
import app.ui.statusbar.DimensUtils
import app.uikit.common.utils.color.ColorGradient
import com.google.android.material.appbar.AppBarLayout
import com.luck.picture.lib.tools.ScreenUtils
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.info.R
import com.cydanix.member.info.databinding.FragmentMemberInfoTtNoclickBinding
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import kotlin.math.abs

open class TtNoClickMemberInfoFragment : BaseImmersiveFragment() {

    private var mBinding: FragmentMemberInfoTtNoclickBinding? = null

    private var mMemberId: String? = null

    private var mTargetMember: Member? = null
    private var mCurrentMember: Member? = null

    private var fromPage: String? = null

    companion object

    private fun initRelationButton() {
        // The relation button is only offered when opened from a three-person room
        if (fromPage != "three_p_room") return

        // No relation button on one's own profile. mCurrentMember is only filled in initView.
        if (mCurrentMember?.id != mMemberId) {
            getAllRelation {
                if (it?.normal_ship == 3) {
                    if (it.normal_ship == 3) {
                        val relationShipList = mutableListOf(1, 2, 3, 4)
                        // Intimacy relations 1 to 4 hide the say-hi area, and any other value,
                        // null included, shows it.
                        if (it.intimacy_ship?.intimacy_relation in relationShipList) {
                            mBinding?.llSayHi?.visibility = View.GONE
                        } else {
                            mBinding?.llSayHi?.visibility = View.VISIBLE
                            // State 101 gets the pending label with a no-op click.
                            if (it.state == 101) {
                                showApplyRelationButton(false, "组CP申请通过中", 0) {}
                            } else {
                                showApplyRelationButton(true, "组CP", 0) {
                                    getCpGiftInfo { gift ->
                                        val route = RouteHelper.build("/bind/cp/dialog")
                                        route.withParam("target_member", mTargetMember)
                                        route.withParam("gift_info", gift)
                                        route.withParam("is_free", false)
                                        (route.navigate() as? ResultCallbackHolder)?.setResultCallback {
                                            // Rebuild the button after the dialog returns so it
                                            // reflects the new relation state.
                                            initRelationButton()
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        mBinding?.llSayHi?.visibility = View.GONE
                    }
                } else {
                    if (it?.state == 100) {
                        showApplyRelationButton(false, "好友申请通过中", 0) {}
                    } else if (it?.state == 110) {
                        showApplyRelationButton(true, "加玩伴", 0) {
                            getPlaymateRelation(mTargetMember?.id) { _, relation ->
                                val route = RouteHelper.build("/bind/playmate/dialog")
                                route.withParam("target_member", mTargetMember)
                                route.withParam("original_price", relation?.original_gold_pay_pm)
                                route.withParam("discount_price", relation?.discount_gold_pay_pm)
                                // State 110 always opens the playmate dialog as free, unlike the
                                // branch below.
                                route.withParam("is_free", true)
                                (route.navigate() as? ResultCallbackHolder)?.setResultCallback {
                                    initRelationButton()
                                }
                            }
                        }
                    } else {
                        showApplyRelationButton(true, "加玩伴", 0) {
                            getPlaymateRelation(mTargetMember?.id) { _, relation ->
                                val isDual = relation?.isFree ?: false
                                val route = RouteHelper.build("/bind/playmate/dialog")
                                route.withParam("target_member", mTargetMember)
                                route.withParam("original_price", relation?.original_gold_pay_pm)
                                route.withParam("discount_price", relation?.discount_gold_pay_pm)
                                // A missing relation or flag counts as paid.
                                route.withParam("is_free", isDual)
                                (route.navigate() as? ResultCallbackHolder)?.setResultCallback {
                                    initRelationButton()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    private fun initView() {
        setOnBackListener { }

        mBinding?.run {
            context?.let {

                // Fall back to 24dp when the reported status bar height is zero or negative.
                val height = ScreenUtils.getStatusBarHeight(it).takeIf { i ->
                    i > 0
                } ?: DimensUtils.dp(24)
                toolbar.setPadding(0, height, 0, 0)

                (momentViewPager.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // Only other members' profiles reserve 84dp at the bottom. The params are
                    // reassigned afterwards so the new margins take effect.
                    if (mMemberId != MemberCache.currentMemberId()) {
                        setMargins(0, 0, 0, DimensUtils.dp(84))
                    } else {
                        setMargins(0, 0, 0, 0)
                    }
                }?.let { params ->
                    momentViewPager.layoutParams = params
                }
            }
        }

        DelayedRequestHelper.runDelayed { }
        mCurrentMember = MemberCache.getInstance().currentMember

        mBinding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            if (isAdded.not()) return@OnOffsetChangedListener
            // The fade covers the first 2/5 of the scroll range, using integer division. With a
            // range of 500 the threshold is 200, so an offset of -100 blends at 0.5. A range of 0
            // gives a threshold of 0, which falls through to the else branch and never divides by
            // zero.
            if (abs(offset) < appBarLayout.totalScrollRange * 2 / 5) {
                mBinding?.toolbar?.setBackgroundColor(
                    ColorGradient.blend(
                        ContextCompat.getColor(context as Activity, R.color.white),
                        ((abs(offset * 1.0f) / (appBarLayout.totalScrollRange * 2 / 5)))
                    )
                )
                mBinding?.tvTitleNickname?.visibility = View.GONE
                mBinding?.ivMemberBg?.setImageResource(R.drawable.icon_member_info_back_w)
                mBinding?.ivMemberMoreEmpty?.setImageResource(R.drawable.icon_member_info_more_w)
            } else {
                mBinding?.toolbar?.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white, context?.theme))
                mBinding?.tvTitleNickname?.visibility = View.VISIBLE
                mBinding?.ivMemberBg?.setImageResource(R.drawable.icon_member_info_back_b)
                mBinding?.ivMemberMoreEmpty?.setImageResource(R.drawable.icon_member_info_more_b)
            }
        })
    }

}
