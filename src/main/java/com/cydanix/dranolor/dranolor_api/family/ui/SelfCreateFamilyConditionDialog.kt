/*
 * Shows the conditions for creating a family as rows of pass or fail marks and turns a create
 * button on or off from them. onCreateView builds the binding and presenter once, wires the
 * buttons in initView, then asks the presenter for the conditions. showCreateCondition stores the
 * result in condition, fills each row and sets the button's look and clickability. The create
 * click later reads the same stored condition to fill the arguments for NewFamilyCreateFragment.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import analytics.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import app.family.view.CreateConditionView
import analytics.event2.AnalyticsEvent
import kotlin.math.round
import app.dranolor.dialog.NavigatorHolder
import app.family.presenter.FamilyCreateConditionPresenter
import router.Router
import app.common.util.isNullish
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DialogSelfCreateFamilySubmitBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class SelfCreateFamilyConditionDialog : BaseDialogFragment(),
    CreateConditionView {

    /**
     * Stays null until onCreateView inflates it, so every view access goes through a safe call.
     */
    private var binding: DialogSelfCreateFamilySubmitBinding? = null
    private var presenter: FamilyCreateConditionPresenter? = null

    /**
     * Written only by showCreateCondition and read by the create click. It stays null until the
     * conditions arrive.
     */
    private var condition: FamilyCreateCondition? = null

    private fun initView() {
        // condition is read at click time; the button stays unclickable until
        // showCreateCondition runs.
        binding?.contentLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                // Absent values fall back to 0 and an empty string, so the next screen always gets
                // pay_price and league. For example, a null cond_pay gives pay_price 0.
                NavigatorHolder.navigate(NewFamilyCreateFragment().apply {
                    arguments = Bundle().apply {
                        putInt("pay_price", condition?.cond_pay?.need_rose ?: 0)
                        putString("league", condition?.league?.name ?: "")
                        // desc is passed only when cond_garden passed, which matches the label
                        // text that showCreateCondition chose for the button.
                        if (condition?.cond_garden?.is_pass == true) {
                            putString("desc", condition?.cond_garden?.desc ?: "")
                        }
                    }
                })
                sensorsCreateClick()
            }
        })
        // setOnClickListener makes a view clickable, so this reset has to come after the listener
        // is set. Otherwise the button could be pressed before any condition is loaded.
        binding?.contentLayout?.isClickable = false

        // Link for buying more balance. showCreateCondition shows it only when the balance is not
        // above the required amount.
        binding?.labelText9?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                Router.navigate("/pay/buy_rose_dialog")
            }
        })

        binding?.iconView1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Below 1000 the number is printed as is. From 1000 it is scaled by 1000 with a k suffix, and
     * from 10000 by 10000 with a w suffix, rounded to one decimal. For example, 1234 becomes
     * 12.34, rounds to 12, and prints "1.2k"; 15000 prints "1.5w"; 10000 prints "1.0w".
     */
    fun getPriceStr(price: Int): String {
        return if (price < 1000) {
            price.toString()
        } else if (1000 <= price && price < 10000) {
            "${round(price / 1000f * 10) / 10f}k"
        } else if (price >= 10000) {
            "${round(price / 10000f * 10) / 10f}w"
        } else ""
    }

    private fun sensorsCreateClick() {
        // The escaped dollar sign keeps "$title" as a literal key instead of a string template.
        val event = AnalyticsEvent("common_popup_click").put("\$title", " create_family")
            .put("popup_type", " create_family_coin")
            .put("popup_button_content", "yes")
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The guard makes a recreated view reuse the old binding and presenter, so the conditions
        // are loaded only once per dialog instance.
        if (binding == null) {
            binding = DialogSelfCreateFamilySubmitBinding.inflate(inflater, container, false)
            presenter = FamilyCreateConditionPresenter(this)
            initView()
            presenter?.loadCreateCondition()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.CENTER)
        // Removing the decor padding lets the MATCH_PARENT width reach the screen edges. The
        // transparent background leaves only the layout's own drawables visible.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Each row is shown only when its condition exists. A null condition leaves every row as the
     * layout set it but still runs the button logic below, where null conditions count as passed.
     */
    override fun showCreateCondition(condition: FamilyCreateCondition?) {
        this.condition = condition
        if (condition?.cond_risk != null) {
            binding?.rowLayout4?.visibility = View.VISIBLE
            binding?.labelText4?.text = condition.cond_risk?.desc
            if (condition.cond_risk?.is_pass == true) {
                binding?.iconView5?.setImageResource(R.drawable.self_create_family_pass)
                binding?.labelText4?.setTextColor(Color.parseColor("#333333"))
                binding?.labelText1?.visibility = View.GONE
            } else {
                binding?.iconView5?.setImageResource(R.drawable.self_create_family_fail)
                binding?.labelText4?.setTextColor(Color.parseColor("#999999"))
                binding?.labelText1?.visibility = View.VISIBLE
            }
            // The listener is set whether or not the check passed, but labelText1 is visible only
            // on failure, so in practice it can be tapped only then.
            binding?.labelText1?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                    Router.navigate("/auth/start?scene=RPBioOnly")
                }
            })
        }

        if (condition?.cond_join != null) {
            binding?.rowLayout1?.visibility = View.VISIBLE
            binding?.labelText2?.text = condition.cond_join?.desc
            if (condition.cond_join?.is_pass == true) {
                binding?.iconView2?.setImageResource(R.drawable.self_create_family_pass)
                binding?.labelText2?.setTextColor(Color.parseColor("#333333"))
            } else {
                binding?.iconView2?.setImageResource(R.drawable.self_create_family_fail)
                binding?.labelText2?.setTextColor(Color.parseColor("#999999"))
            }
        }

        // Live and game share one row. Either one passing marks the row as passed.
        if (condition?.cond_live != null || condition?.cond_game != null) {
            binding?.rowLayout2?.visibility = View.VISIBLE

            // Each part is built only when its desc is not nullish. The two parts are then joined
            // by a connector only when both are non-empty, so a single condition shows without the
            // connector.
            val liveChildText = if (!condition?.cond_live?.desc.isNullish()) {
                "${condition?.cond_live?.desc}(当前累计时长:${condition?.cond_live?.cur_val})"
            } else ""
            val gameChildText = if (!condition?.cond_game?.desc.isNullish()) {
                "${condition?.cond_game?.desc}(当前累计局数:${condition?.cond_game?.cur_ct_val})"
            } else ""

            val labelText =
                "$liveChildText${if (!liveChildText.isNullish() && !gameChildText.isNullish()) "或者" else ""}$gameChildText"

            binding?.labelText3?.text = labelText

            if ((condition?.cond_live?.is_pass ?: false)
                || (condition?.cond_game?.is_pass ?: false)
            ) {
                binding?.iconView3?.setImageResource(R.drawable.self_create_family_pass)
                binding?.labelText3?.setTextColor(Color.parseColor("#333333"))
            } else {
                binding?.iconView3?.setImageResource(R.drawable.self_create_family_fail)
                binding?.labelText3?.setTextColor(Color.parseColor("#999999"))
            }
        }

        // The pass mark follows cond_pay.is_pass, while the buy link and balance below follow a
        // separate total_rose against need_rose comparison.
        if (condition?.cond_pay != null) {
            binding?.rowLayout3?.visibility = View.VISIBLE
            binding?.labelText8?.text = "${condition?.cond_pay?.need_rose ?: 0}"
            if (condition?.cond_pay?.is_pass == true) {
                binding?.iconView4?.setImageResource(R.drawable.self_create_family_pass)
                binding?.labelText5?.setTextColor(Color.parseColor("#333333"))
                binding?.labelText8?.setTextColor(Color.parseColor("#333333"))
            } else {
                binding?.iconView4?.setImageResource(R.drawable.self_create_family_fail)
                binding?.labelText5?.setTextColor(Color.parseColor("#999999"))
                binding?.labelText8?.setTextColor(Color.parseColor("#999999"))
            }
            // The comparison is strict. With total_rose 100 and need_rose 100, the balance and the
            // buy link are still shown.
            if ((condition?.cond_pay?.total_rose ?: 0) > (condition?.cond_pay?.need_rose ?: 0)) {
                binding?.labelText9?.visibility = View.GONE
                binding?.labelText6?.visibility = View.GONE
            } else {
                binding?.labelText9?.visibility = View.VISIBLE
                binding?.labelText6?.visibility = View.VISIBLE
                binding?.labelText6?.text =
                    "余额：${getPriceStr(condition?.cond_pay?.total_rose ?: 0)}"
            }
        }

        // canCreateGroup decides only the button's label and styling. Whether the button can be
        // clicked comes from canCreateFamily.
        val canCreateGroup = condition?.cond_garden?.is_pass == true
        if (canCreateGroup && !condition?.cond_garden?.desc.isNullish()) {
            binding?.labelText7?.text = condition?.cond_garden?.desc.toString()
            binding?.iconView7?.visibility = View.VISIBLE
        } else {
            binding?.iconView7?.visibility = View.GONE
            binding?.labelText7?.text = "创建家族"
        }
        // Each condition that is missing counts as passed. With every field null, canCreateFamily
        // is true.
        val canCreateFamily =
            (condition?.cond_risk == null || condition?.cond_risk?.is_pass == true) // 风控验证
                    && (condition?.cond_join == null || condition?.cond_join?.is_pass == true)
                    && (condition?.cond_pay == null || condition?.cond_pay?.is_pass == true) // 余额足够
                    && ((condition?.cond_live == null && condition?.cond_game == null) || condition?.cond_live?.is_pass == true || condition?.cond_game?.is_pass == true) // 在播时长/在玩局数
                    && (condition?.cond_garden == null || condition?.cond_garden?.is_pass == true)
        // Clickability is set here last, overriding the false set in initView, so the create click
        // runs only when all present conditions pass.
        if (canCreateFamily) {
            binding?.contentLayout?.isClickable = true
            if (canCreateGroup) {
                binding?.contentLayout?.setBackgroundResource(R.drawable.bg_self_create_btn_highlight)
                binding?.labelText7?.setTextColor(Color.parseColor("#FFDD29"))
            } else {
                // Alpha is set in both non-group branches because a dimmed 0.5 from a disabled
                // state would otherwise stay when the button becomes enabled.
                binding?.contentLayout?.alpha = 1f
                binding?.contentLayout?.setBackgroundResource(R.drawable.bg_self_create_btn_normal)
                binding?.labelText7?.setTextColor(Color.WHITE)
            }
        } else {
            binding?.contentLayout?.isClickable = false
            if (canCreateGroup) {
                binding?.contentLayout?.setBackgroundResource(R.drawable.bg_self_create_btn_disabled)
                binding?.labelText7?.setTextColor(Color.parseColor("#999999"))
            } else {
                binding?.contentLayout?.alpha = 0.5f
                binding?.contentLayout?.setBackgroundResource(R.drawable.bg_self_create_btn_normal)
                binding?.labelText7?.setTextColor(Color.WHITE)
            }
        }
    }
}
