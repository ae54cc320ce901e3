/*
 * A layout that shows a family level from a FamilyGrade. bindData picks an icon by grade, writes a
 * current/needed experience label and sets a progress bar percentage.
 */
package com.cydanix.dranolor.dranolor_api.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.family.role.FamilyRoleTable
import com.cydanix.feature.common.bean.bean.dranolor.FamilyGrade
import com.cydanix.dranolor.dranolor_api.databinding.ViewFamilyLevelBinding

/**
 * 家族等级视图
 *
 */
internal class FamilyLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Inflated with attach set to true, so the binding's views become children of this layout
     * during construction.
     */
    private var mBinding: ViewFamilyLevelBinding? =
        ViewFamilyLevelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 绑定数据
     */
    fun bindData(grade: FamilyGrade?) {
        // A null grade, or null fields, fall back to 0, which gives the level-0 icon and a "0/0"
        // label.
        mBinding?.iconImage?.setImageResource(FamilyRoleTable.getLevelIcon(grade?.grade ?: 0))
        mBinding?.levelText?.text =
            "${grade?.cur_empirical ?: 0}/${grade?.up_empirical ?: 0}"
        // The percentage is integer division of cur times 100 by up. For example, 45 of 200 gives
        // 4500/200 = 22. It is 0 when the needed amount is 0 or null, which avoids dividing by
        // zero.
        val percent = if ((grade?.up_empirical ?: 0) == 0) {
            0
        } else {
            (grade?.cur_empirical ?: 0) * 100 / grade?.up_empirical!!
        }
        mBinding?.progressBar?.progress = percent
    }
}
