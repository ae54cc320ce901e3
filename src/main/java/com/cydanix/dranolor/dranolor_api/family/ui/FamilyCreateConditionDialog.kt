/*
 * Shows the requirements for creating a family and lets the user continue only when all of them
 * pass. On first view creation the dialog inflates its binding, builds a presenter with itself as
 * the view, wires the click handlers and asks the presenter to load the condition. The presenter
 * answers through showCreateCondition, which stores the condition and fills the grade, join and
 * pay rows. The stored condition is read later by the create button, which passes the required
 * amount and league name on to the creation screen.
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
import androidx.core.view.isVisible
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogCreateFamilyBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.dranolor.dialog.NavigatorHolder
import app.family.presenter.FamilyCreateConditionPresenter
import router.Router
import kotlin.math.round
import app.family.view.CreateConditionView
import wealth.WealthLevelMapper

class FamilyCreateConditionDialog : BaseDialogFragment(), CreateConditionView {

    private var mBinding: DialogCreateFamilyBinding? = null
    private var mPresenter: FamilyCreateConditionPresenter? = null
    /**
     * Last condition delivered by the presenter. It stays null until showCreateCondition runs, and
     * in that case the create handler passes 0 and an empty league name.
     */
    private var mCondition: FamilyCreateCondition? = null

    private fun initView() {
        mBinding?.firstImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The dialog is dismissed before the creation fragment is pushed, so the two never
                // show at the same time.
                dismissAllowingStateLoss()
                NavigatorHolder.navigate(FamilyCreateFragment().apply {
                    arguments = Bundle().apply {
                        putInt("pay_price", mCondition?.cond_pay?.need_rose ?: 0)
                        putString("league", mCondition?.league?.name ?: "")
                    }
                })

            }
        })
        // Starts unclickable so a tap before the condition loads does nothing. showCreateCondition
        // turns it on only when every check passes.
        mBinding?.firstImage?.isClickable = false

        // Recharge link. It is visible only when the balance does not exceed the required amount.
        mBinding?.seventhText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                Router.navigate2("/pay/buy_rose_dialog")
            }
        })

        mBinding?.secondImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Under 1000 the number is returned as is. From 1000 to 9999 it is divided by 1000, rounded to
     * one decimal and suffixed "k": 1234 gives 12.34, which rounds to 12, giving "1.2k". From
     * 10000 up it is divided by 10000 and suffixed "w": 25678 gives "2.6w". Float formatting keeps
     * a trailing ".0", so 1000 gives "1.0k".
     */
    fun getPriceStr(price: Int): String {
        if (price < 1000) {
            return price.toString()
        } else if (price in 1000..9999) {
            return (round(price / 1000.0f * 10) / 10.0f).toString() + "k"
        } else if (price >= 10000) {
            return (round(price / 10000.0f * 10) / 10.0f).toString() + "w"
        }
        return ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the view is recreated, the existing binding is reused, so the presenter is created
        // and the load is requested only once per fragment instance.
        if (mBinding == null) {
            mBinding = DialogCreateFamilyBinding.inflate(inflater, container, false)
            mPresenter = FamilyCreateConditionPresenter(this)
            initView()
            mPresenter?.loadCreateCondition()
        }
        return mBinding?.root
    }


    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog window exists. It sets full width, content height, no
        // decor padding and a transparent window background.
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            decorView?.setPadding(0, 0, 0, 0)

            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun showCreateCondition(condition: FamilyCreateCondition?) {
        mCondition = condition
        mBinding?.fourthText?.text = condition?.descriptions ?: ""
        // Each row is only made visible when its condition is present. A missing condition leaves
        // that row at its layout default.
        if (condition?.cond_grade != null) {
            mBinding?.firstRelativeLayout?.isVisible = true
            mBinding?.secondText?.text = condition.cond_grade?.desc
            if (condition.cond_grade?.is_pass == true) {
                mBinding?.thirdImage?.setImageResource(ResourceIds.iconConditionPass)
                mBinding?.secondText?.setTextColor(Color.parseColor("#78331F"))
            } else {
                mBinding?.thirdImage?.setImageResource(ResourceIds.iconConditionFail)
                mBinding?.secondText?.setTextColor(Color.parseColor("#FF284E"))
            }

            if ((condition.cond_grade?.cur_grade ?: 0) > 0) {
                mBinding?.frameLayout?.isVisible = true
                // The icon index groups grades by tens: grade 25 gives 25 / 10 + 1 = 3, and grades
                // 1 to 9 give 1.
                mBinding?.seventhImage?.setImageResource(WealthLevelMapper.getLevelIcon((condition.cond_grade?.cur_grade ?: 0) / 10 + 1))
                mBinding?.eighthText?.text = "Lv.${condition.cond_grade?.cur_grade ?: 0}"
            } else {
                mBinding?.frameLayout?.isVisible = false
            }
        }


        if (condition?.cond_join != null) {
            mBinding?.secondRelativeLayout?.isVisible = true
            mBinding?.joinConditionText?.text = condition.cond_join?.desc
            if (condition.cond_join?.is_pass == true) {
                mBinding?.fourthImage?.setImageResource(ResourceIds.iconConditionPass)
                mBinding?.joinConditionText?.setTextColor(Color.parseColor("#78331F"))
            } else {
                mBinding?.fourthImage?.setImageResource(ResourceIds.iconConditionFail)
                mBinding?.joinConditionText?.setTextColor(Color.parseColor("#FF284E"))
            }

        }

        if (condition?.cond_pay != null) {
            mBinding?.thirdRelativeLayout?.isVisible = true
            mBinding?.sixthText?.text = "${condition.cond_pay?.need_rose ?: 0}"
            if (condition.cond_pay?.is_pass == true) {
                mBinding?.fifthImage?.setImageResource(ResourceIds.iconConditionPass)
                mBinding?.thirdText?.setTextColor(Color.parseColor("#78331F"))
                mBinding?.sixthText?.setTextColor(Color.parseColor("#78331F"))
            } else {
                mBinding?.fifthImage?.setImageResource(ResourceIds.iconConditionFail)
                mBinding?.thirdText?.setTextColor(Color.parseColor("#FF284E"))
                mBinding?.sixthText?.setTextColor(Color.parseColor("#FF284E"))
            }


            // The comparison is strict: with 500 held and 500 needed, the recharge link and the
            // balance line are still shown.
            if ((condition.cond_pay?.total_rose ?: 0) > (condition.cond_pay?.need_rose ?: 0)) {
                mBinding?.seventhText?.isVisible = false
                mBinding?.fifthText?.isVisible = false
            } else {
                mBinding?.seventhText?.isVisible = true
                mBinding?.fifthText?.isVisible = true
                // The balance is formatted by getPriceStr, so 12345 is shown as "1.2w" after the
                // prefix.
                mBinding?.fifthText?.text = "余额：" + getPriceStr(condition.cond_pay?.total_rose ?: 0)
            }
        }

        // The create button is only enabled when every condition is met
        if (condition?.cond_grade?.is_pass == true &&
            condition.cond_join?.is_pass == true &&
            condition.cond_pay?.is_pass == true) {
            mBinding?.firstImage?.setImageResource(ResourceIds.bgCreateEnabled)
            mBinding?.firstImage?.isClickable = true
        } else {
            // A missing condition counts as not passed, so if any of the three is null the button
            // stays disabled.
            mBinding?.firstImage?.setImageResource(ResourceIds.bgCreateDisabled)
            mBinding?.firstImage?.isClickable = false
        }
    }
}
