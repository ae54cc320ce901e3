/*
 * Shows a family promotion dialog that lists progress toward each upgrade requirement and enables
 * the upgrade button only when the server says the family can upgrade. Callers pass the family and
 * condition beans through bindData before the view is created. onCreateView inflates the binding
 * once and runs initView, which fills the badge, title and grade, then calls showConditions.
 * showConditions builds one read-only checkbox row for each requirement whose target is nonzero.
 * The beans are only stored in fields, so data bound after the first onCreateView does not refresh
 * views already shown.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import app.common3.ToastUtils
import app.family2.FamilyServiceProvider
import app.image2.ImageLoader
import com.cydanix.dpToPxInt
import com.cydanix.feature.common.bean.bean.dranolor.FamilyGrade
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogUpgradeBinding
import com.cydanix.dranolor.dranolor_api.family.bean.EventProcessBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyUpgradeConditionBean
import com.daltavia.core.uikit.containers.BaseDialogFragment

// 家族晋级弹框
class FamilyUpgradeDialog : BaseDialogFragment() {

    /**
     * A non-null value means the views are already built and wired, so onCreateView skips initView
     * and reuses them.
     */
    private var mBinding:FamilyDialogUpgradeBinding?=null
    private var mFamilyInfoBean:FamilyInfoBean?=null
    private var mFamilyUpgradeConditionBean:FamilyUpgradeConditionBean?=null
    private var mPositiveAction: (() -> Unit)? = null

    /**
     * Only stores the beans, and must run before the view is created because initView reads them
     * once. Null beans are accepted: showConditions then adds no rows and the button stays
     * disabled.
     */
    fun bindData(familyInfoBean: FamilyInfoBean?, familyUpgradeConditionBean: FamilyUpgradeConditionBean?) {
        mFamilyInfoBean = familyInfoBean
        mFamilyUpgradeConditionBean = familyUpgradeConditionBean
    }


    /**
     * Every access here is null-safe, so missing room or condition data leaves the related views
     * unset instead of throwing.
     */
    fun initView() {
        // 点击关闭按钮
        mBinding?.iconImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // 点击立即晋级
        mBinding?.upgradeButton?.setOnClickListener {
            FamilyServiceProvider.getFamilyService().dismissFamily(mFamilyInfoBean?.room?.id) { success, message ->
                if (success) ToastUtils.show("申请升级成功")
            }
            // The dialog closes at once without waiting for the service callback, so the toast can
            // appear after the dialog is gone.
            dismissAllowingStateLoss()
        }
        var url=mFamilyInfoBean?.room?.family_avatar_url
        ImageLoader.load(mBinding?.badgeImage,url)
        mBinding?.nextLevelText?.setText(mFamilyInfoBean?.room?.title_theme)
        val grade: FamilyGrade? =mFamilyInfoBean?.room?.ext?.family_grade
        mBinding?.levelView?.bindData(grade)
        showConditions(mFamilyUpgradeConditionBean)
    }

    private fun showConditions(conditionBean: FamilyUpgradeConditionBean?) {
        // Clears earlier rows so a repeated call does not stack duplicate checkboxes.
        mBinding?.rewardLayout?.removeAllViews()
        // A missing or zero target means the requirement does not apply and gets no row. For
        // example, up_count 5 with cur_count 3 adds the row "(3/5)", while a null up_count adds
        // nothing. The same check repeats for the five conditions, in this fixed order.
        if ((conditionBean?.active_cps?.up_count ?: 0) != 0) {//cp
            val checkBox = CheckBox(context)
            setCheckBoxStyle(checkBox, conditionBean?.active_cps)
            checkBox.text = " cp对数（${conditionBean?.active_cps?.cur_count ?: 0}/${conditionBean?.active_cps?.up_count ?: 0})"
            mBinding?.rewardLayout?.addView(checkBox)
        }
        if ((conditionBean?.family_members?.up_count ?: 0) != 0) {//家族成员
            val checkBox = CheckBox(context)
            setCheckBoxStyle(checkBox, conditionBean?.family_members)
            checkBox.text = " 家族成员（${conditionBean?.family_members?.cur_count ?: 0}/${conditionBean?.family_members?.up_count ?: 0})"
            mBinding?.rewardLayout?.addView(checkBox)
        }
        if ((conditionBean?.family_hosts?.up_count ?: 0) != 0) {//主持人
            val checkBox = CheckBox(context)
            setCheckBoxStyle(checkBox, conditionBean?.family_hosts)
            checkBox.text = " 主持人（${conditionBean?.family_hosts?.cur_count ?: 0}/${conditionBean?.family_hosts?.up_count ?: 0})"
            mBinding?.rewardLayout?.addView(checkBox)
        }
        if ((conditionBean?.anchors?.up_count ?: 0) != 0) {//头号玩家
            val checkBox = CheckBox(context)
            setCheckBoxStyle(checkBox, conditionBean?.anchors)
            checkBox.text = " 头号玩家（${conditionBean?.anchors?.cur_count ?: 0}/${conditionBean?.anchors?.up_count ?: 0})"
            mBinding?.rewardLayout?.addView(checkBox)
        }
        if ((conditionBean?.week_flows?.up_count ?: 0) != 0) {//周流水
            val checkBox = CheckBox(context)
            setCheckBoxStyle(checkBox, conditionBean?.week_flows)
            checkBox.text = " 周流水（${conditionBean?.week_flows?.cur_count ?: 0}/${conditionBean?.week_flows?.up_count ?: 0})"
            mBinding?.rewardLayout?.addView(checkBox)
        }
        // Only an exact true enables the button, so null counts as false; currentLevelText is
        // shown in exactly the opposite case.
        mBinding?.upgradeButton?.isEnabled = conditionBean?.is_can_upgrade==true
        mBinding?.currentLevelText?.visibility = if (conditionBean?.is_can_upgrade==true) View.GONE else View.VISIBLE
    }

    /**
     * Styles a row as a status display. It is checked when cur_count is at least up_count, with
     * nulls read as 0, so 3/5 is unchecked and 5/5 is checked. It is disabled so the user cannot
     * toggle it.
     */
    private fun setCheckBoxStyle(checkBox:CheckBox?,eventProcessBean: EventProcessBean?) {
        checkBox?.setButtonDrawable(ResourceIds.checkBoxButton)
        checkBox?.setTextColor(Color.parseColor("#d9000000"))
        checkBox?.setTextSize(12f)
        checkBox?.setCompoundDrawablePadding(dpToPxInt(10))
        checkBox?.apply {
            isChecked = ((eventProcessBean?.cur_count?:0) >= (eventProcessBean?.up_count?:0))
        }
        checkBox?.isEnabled = false
        // 设置上下间距 (10dp -> px)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The top and bottom margins of adjacent rows add up in the LinearLayout, leaving 20dp
        // between rows.
        layoutParams.topMargin = dpToPxInt(10)
        layoutParams.bottomMargin = dpToPxInt(10)
        checkBox?.layoutParams = layoutParams
    }

    private val TAG = FamilyUpgradeDialog::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Creating the view again reuses the existing binding and listeners rather than inflating
        // and wiring them twice.
        if (mBinding==null){
            mBinding = FamilyDialogUpgradeBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
