/*
 * Shows a dialog listing the requirements for creating a family and lets the user create one only
 * when they are all met. onCreateView builds the view once, wires the buttons and asks the
 * presenter to load the conditions. The presenter answers through showCreateCondition, which
 * stores the condition, fills each requirement row and turns the create button on or off. The
 * create button then reads the stored condition to pass the price and league to the creation
 * screen.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import app.util.StringUtils
import app.analytics3.AnalyticsSdk
import analytics.event2.AnalyticsEvent
import analytics.AnalyticsTracker
import core.app.common.base.navigation.AnalyticsUtil as Navigator
import app.router.config.Router
import app.family.presenter.FamilyCreateConditionPresenter
import app.family.view.CreateConditionView

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DialogNewCreateFamilyBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

import kotlin.math.roundToInt

/**
 * Acts as the CreateConditionView for its presenter, so the presenter's results arrive in
 * showCreateCondition.
 */
class NewFamilyCreateConditionDialog : BaseDialogFragment(), CreateConditionView {
    /**
     * Null until the first onCreateView; every later view access goes through it null-safely.
     */
    private var mBinding: DialogNewCreateFamilyBinding? = null
    private var mPresenter: FamilyCreateConditionPresenter? = null

    /**
     * Latest condition from the presenter, read by the create click handler to build the next
     * screen's arguments.
     */
    private var mCondition: FamilyCreateCondition? = null


    private fun initView() {
        // Dismisses first, then opens the creation screen, so the dialog is closing before the new
        // fragment appears; analytics is sent last.
        mBinding?.imageBtnCreate?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                Navigator.startFragment(
                    NewFamilyCreateFragment().apply {
                        arguments = Bundle().apply {
                            // The button is clickable only once a condition has arrived.
                            putInt("pay_price", mCondition?.cond_pay?.need_rose ?: 0)
                            putString("league", mCondition?.league?.name ?: "")
                        }
                    }
                )
                sensorsCreateClick()
            }
        })
        // Setting a click listener makes an Android view clickable, so this must come after it to
        // keep the button off until showCreateCondition allows it.
        mBinding?.imageBtnCreate?.isClickable = false

        mBinding?.tvBuyRose?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                Router.open("/pay/buy_rose_dialog")
            }
        })

        mBinding?.ivClose?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    private fun sensorsCreateClick() {
        val data = AnalyticsEvent("common_popup_click").put("\$title", " create_family")
            .put("popup_type", " create_family_coin")
            .put("popup_button_content", "yes")
        // If the tracker service is not available the event is simply not sent.
        val sense = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        sense?.track(data)
    }

    /**
     * Below 1000 the number is shown as is; otherwise it is scaled to thousands (k) or
     * ten-thousands (w) and rounded to one decimal. Examples: 999 gives "999", 1250 gives 1.25 ×
     * 10 = 12.5, rounded to 13, so "1.3k", 9999 gives "10.0k", and 25000 gives "2.5w".
     */
    fun getPriceStr(price: Int): String {
        return if (price < 1000) {
            "$price"
        } else if (1000 <= price && price <= 9999) {
            val p = (price / 1000.0f * 10).roundToInt() / 10.0f
            "${p}k"
        } else if (price >= 10000) {
            val p = (price / 10000.0f * 10).roundToInt() / 10.0f
            "${p}w"
        } else ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The guard keeps binding, presenter, listeners and the load request to one time per
        // fragment instance, and later calls return the same root view.
        if (mBinding == null) {
            mBinding = DialogNewCreateFamilyBinding.inflate(inflater, container, false)
            mPresenter = FamilyCreateConditionPresenter(this)
            initView()
            mPresenter?.loadCreateCondition()
        }

        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Applied after super.onStart, when the dialog window exists: centred, full width, content
        // height and a transparent window background, so only the inflated layout draws anything.
        dialog?.window?.let { window ->
            window.setGravity(Gravity.CENTER)
            window.decorView?.setPadding(0, 0, 0, 0)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Each requirement row is only made visible here, never hidden, so a row whose part is null
     * keeps its initial state. Passing rows get the selected icon and the dark text colour, and
     * failing rows get the red cross and red text.
     */
    override fun showCreateCondition(condition: FamilyCreateCondition?) {
        mCondition = condition
        mBinding?.tvDesc?.text = condition?.descriptions ?: ""

        if (condition?.cond_risk != null) {
            mBinding?.rlCondRisk?.visibility = View.VISIBLE
            mBinding?.tvCondRisk?.text = condition.cond_risk?.desc
            if (condition.cond_risk?.is_pass == true) {
                mBinding?.ivCondRisk?.setImageResource(R.drawable.family_ic_selected)
                mBinding?.tvCondRisk?.setTextColor(Color.parseColor("#78331F"))
                mBinding?.tvAuth?.visibility = View.GONE
            } else {
                mBinding?.ivCondRisk?.setImageResource(R.drawable.family_ic_cross_red)
                mBinding?.tvCondRisk?.setTextColor(Color.parseColor("#FF284E"))
                // The verification link shows only when the risk check fails, and tapping it
                // closes the dialog and opens the bio-only auth flow.
                mBinding?.tvAuth?.visibility = View.VISIBLE
            }

            mBinding?.tvAuth?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                    Router.open("/auth/start?scene=RPBioOnly")
                }
            })
        }

        if (condition?.cond_join != null) {
            mBinding?.rlCondJoin?.visibility = View.VISIBLE
            mBinding?.tvCondJoin?.text = condition.cond_join?.desc
            if (condition.cond_join?.is_pass == true) {
                mBinding?.ivCondJoin?.setImageResource(R.drawable.family_ic_selected)
                mBinding?.tvCondJoin?.setTextColor(Color.parseColor("#78331F"))
            } else {
                mBinding?.ivCondJoin?.setImageResource(R.drawable.family_ic_cross_red)
                mBinding?.tvCondJoin?.setTextColor(Color.parseColor("#FF284E"))
            }
        }


        if (condition?.cond_live != null || condition?.cond_game != null) {
            mBinding?.rlCondLiveOrGame?.visibility = View.VISIBLE
            // Each part gets its progress counter in brackets, and an empty description drops that
            // part entirely. For example, a live description "A" with cur_val 5 and no game
            // description gives "A(当前累计时长:5)".
            val liveDesc = if (StringUtils.isEmpty(condition?.cond_live?.desc)) ""
            else "${condition?.cond_live?.desc}(当前累计时长:${condition?.cond_live?.cur_val})"
            val gameDesc = if (StringUtils.isEmpty(condition?.cond_game?.desc)) ""
            else "${condition?.cond_game?.desc}(当前累计局数:${condition?.cond_game?.cur_ct_val})"


            // Both parts are joined with "或者" only when each of them is present
            var desc = gameDesc
            if (!StringUtils.isEmpty(liveDesc)) {
                desc = "$liveDesc${if (StringUtils.isEmpty(gameDesc)) "" else "或者"}$gameDesc"
            }
            mBinding?.tvCondLiveOrGame?.text = desc

            // This row passes if either live or game passes.
            if (condition?.cond_live?.is_pass == true || condition?.cond_game?.is_pass == true) {
                mBinding?.ivCondLiveOrGame?.setImageResource(R.drawable.family_ic_selected)
                mBinding?.tvCondLiveOrGame?.setTextColor(Color.parseColor("#78331F"))
            } else {
                mBinding?.ivCondLiveOrGame?.setImageResource(R.drawable.family_ic_cross_red)
                mBinding?.tvCondLiveOrGame?.setTextColor(Color.parseColor("#FF284E"))
            }
        }

        if (condition?.cond_pay != null) {
            mBinding?.rlCondPay?.visibility = View.VISIBLE
            mBinding?.tvPayPrice?.text = "${condition.cond_pay?.need_rose ?: 0}"
            if (condition.cond_pay?.is_pass == true) {
                mBinding?.ivCondPay?.setImageResource(R.drawable.family_ic_selected)
                mBinding?.tvConsume?.setTextColor(Color.parseColor("#78331F"))
                mBinding?.tvPayPrice?.setTextColor(Color.parseColor("#78331F"))
            } else {
                mBinding?.ivCondPay?.setImageResource(R.drawable.family_ic_cross_red)
                mBinding?.tvConsume?.setTextColor(Color.parseColor("#FF284E"))
                mBinding?.tvPayPrice?.setTextColor(Color.parseColor("#FF284E"))
            }

            // The buy link and balance are hidden only when the balance is strictly greater than
            // the price. With total_rose 1500 and need_rose 1500 they stay visible and the balance
            // reads "余额：1.5k", while 1501 hides them.
            if ((condition.cond_pay?.total_rose
                    ?: 0) > (condition.cond_pay?.need_rose ?: 0)
            ) {
                mBinding?.tvBuyRose?.visibility = View.GONE
                mBinding?.tvNeedAndTotal?.visibility = View.GONE
            } else {
                mBinding?.tvBuyRose?.visibility = View.VISIBLE
                mBinding?.tvNeedAndTotal?.visibility = View.VISIBLE
                mBinding?.tvNeedAndTotal?.text =
                    "余额：${getPriceStr(condition.cond_pay?.total_rose ?: 0)}"
            }
        }


        // Live/game condition only counts when at least one of them is present
        if (((condition?.cond_risk != null && condition?.cond_risk?.is_pass == true) ||
                    !(condition?.cond_risk?.is_pass == false &&
                            true))
            && condition?.cond_join?.is_pass == true
            && condition.cond_pay?.is_pass == true
            && ((condition.cond_live == null && condition.cond_game == null)
                    || condition.cond_live?.is_pass == true || condition.cond_game?.is_pass == true)
        ) {
            // This runs when the risk flag is not explicitly false (a null risk counts as
            // passing), join and pay both pass, and either both live and game are null or one of
            // them passes. Every other case greys the button out and makes it unclickable.
            mBinding?.imageBtnCreate?.setImageResource(R.drawable.family_ic_btn_create_able)
            mBinding?.imageBtnCreate?.isClickable = true
        } else {
            mBinding?.imageBtnCreate?.setImageResource(R.drawable.family_ic_btn_create_unable)
            mBinding?.imageBtnCreate?.isClickable = false
        }

    }
}
