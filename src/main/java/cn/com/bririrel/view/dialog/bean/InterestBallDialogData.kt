/*
 * Dialog data with an optional title, description and two button texts, all null by default.
 */
package cn.com.bririrel.view.dialog.bean

import com.daltavia.core.common.bean.BaseBean as BaseDialogData

class InterestBallDialogData(
        var title: String? = null,
        var desc: String? = null,
        var negative: String? = null,
        var positive: String? = null
) : BaseDialogData()
