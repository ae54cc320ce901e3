/*
 * Shows a family-level dialog that either previews the next grade's benefits with a paid upgrade
 * button or only informs the user. Callers pass data through bindData before the view is created.
 * onCreateView inflates once, and initView reads those fields to fill images, texts and click
 * handlers. In upgrade mode the button opens a confirmation hint dialog, whose positive action
 * calls FamilyServiceProvider, reports success through the stored callback and closes this dialog.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config6.ConfigManager
import app.common3.ToastUtils
import app.family2.FamilyServiceProvider
import app.dranolor.dialog.NavigatorHolder
import app.image2.ImageLoader
import app.display.dpToPx
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogFamilyUpgradeNewBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyUpgradeConditionBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseDialogFragment

class FamilyDialogUpgradeNew : BaseDialogFragment() {

    /**
     * Kept across view recreations, so the inflate and initView below run only once per fragment
     * instance.
     */
    private var mBinding: DialogFamilyUpgradeNewBinding? = null
    private var mIsUpgrade = false
    private var mFamilyInfoBean: FamilyInfoBean? = null
    private var mUpgradeConditionBean: FamilyUpgradeConditionBean? = null
    private var mUpgradeCallback: ((isSuccess: Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Because of this null check, values passed to bindData after the first onCreateView are
        // never shown.
        if (mBinding == null) {
            mBinding =
                DialogFamilyUpgradeNewBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        // The level shown is the current grade, plus one in upgrade mode. For example, grade 3
        // with mIsUpgrade true gives 4, which selects background key "4" and text_lv4. A missing
        // grade counts as 0.
        var familyLevel = mFamilyInfoBean?.room?.ext?.family_grade?.grade ?: 0
        if (mIsUpgrade) {
            familyLevel++
        }

        // The background config is keyed by the level as a string, and a missing entry falls back
        // to the fixed image URL.
        ImageLoader.loadUrl(
            mBinding?.imageThree, ConfigManager.getActiveConfigRef().get()?.new_family_config?.family_update_bg_level_res?.get(familyLevel.toString()) ?: "https://img.example/upload/files/20250708/mark_family_updatebg_lv12.png"
        )

        // Levels outside 2..12, such as 13 after upgrading from 12, have no map entry, so resource
        // 0 is set.
        mBinding?.imageTwo?.setImageResource(mLevelTextResMap.get(familyLevel)?: 0)

        if (mIsUpgrade) {
            mBinding?.text5?.visibility = View.GONE
            mBinding?.titleText?.text = "立即升级家族·${mUpgradeConditionBean?.cost_coin?.up_count}金币"

        } else {
            mBinding?.text5?.visibility = View.VISIBLE
            mBinding?.titleText?.text = "我知道了"
        }
        // The grade bonus defaults to 1 when absent, while the other bonuses below default to 0.
        val familyGradeAdd = mUpgradeConditionBean?.benefit?.grade_add ?: 1
        mBinding?.text3?.text = "+${familyGradeAdd}"
        val adminAdd = mUpgradeConditionBean?.benefit?.group_deputy_add ?: 0
        mBinding?.text4?.text = "+${adminAdd}"
        val countAdd = mUpgradeConditionBean?.benefit?.room_member_count_add ?: 0
        mBinding?.text1?.text = "+${countAdd}"
        val assetAdd = mUpgradeConditionBean?.benefit?.family_asset_add ?: 0
        mBinding?.text2?.text = "+${assetAdd}"

        mBinding?.imageOne?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 立即升级家族
        mBinding?.titleText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // In info mode the button only closes the dialog.
                if (!mIsUpgrade) {
                    dismissAllowingStateLoss()
                    return
                }
                NavigatorHolder.showDialog(hintDialog {
                    setTitle("升级确认")
                    setMessage("确定要花费${mUpgradeConditionBean?.cost_coin?.up_count}金币进行升级吗")
                    setPositiveButton("确定") {
                        // The room id may be null here, and the cost type defaults to 0. The
                        // callback only ever receives true, on success. This dialog is dismissed
                        // whether or not the request succeeded.
                        FamilyServiceProvider.instance.setMemberState(mFamilyInfoBean?.room?.id, mUpgradeConditionBean?.default_cost_type ?: 0){ success, _ ->
                            if (success) {
                                ToastUtils.showText("升级成功")
                                mUpgradeCallback?.invoke(true)
                            }
                            dismissAllowingStateLoss()
                        }
                    }
                    setNegativeButton("取消")
                })
            }
        })
    }

    // 家族等级对应的等级文字图片
    private var mLevelTextResMap = mapOf(
        2 to ResourceIds.text_lv2,
        3 to ResourceIds.text_lv3,
        4 to ResourceIds.text_lv4,
        5 to ResourceIds.text_lv5,
        6 to ResourceIds.text_lv6,
        7 to ResourceIds.text_lv7,
        8 to ResourceIds.text_lv8,
        9 to ResourceIds.text_lv9,
        10 to ResourceIds.text_lv10,
        11 to ResourceIds.text_lv11,
        12 to ResourceIds.text_lv12
    )

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        // Removes the window's default background and decor padding, so only the layout's own
        // drawing shows inside the 312dp-wide window.
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val width = dpToPx(312)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Touching outside does not close the dialog, so it ends through imageOne or the button.
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Must be called before the view is first created, since initView reads these fields only
     * once.
     */
    fun bindData(
        mIsUpgrade: Boolean,
        mFamilyInfoBean: FamilyInfoBean?,
        mUpgradeConditionBean: FamilyUpgradeConditionBean?,
        mUpgradeCallback: ((isSuccess: Boolean) -> Unit)? = null
    ) {
        this.mFamilyInfoBean = mFamilyInfoBean
        this.mIsUpgrade = mIsUpgrade
        this.mUpgradeConditionBean = mUpgradeConditionBean
        this.mUpgradeCallback = mUpgradeCallback
    }
}
