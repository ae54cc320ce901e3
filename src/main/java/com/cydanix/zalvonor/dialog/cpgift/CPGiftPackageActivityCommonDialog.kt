/*
 * Abstract base for CP gift-package activity dialogs: subclasses receive a DialogData through
 * bindData and render it. Default view models get empty CreationExtras.
 */
package com.cydanix.zalvonor.dialog.cpgift

import androidx.lifecycle.viewmodel.CreationExtras
import com.cydanix.feature.common.bean.bean.ActivityGift
import com.daltavia.core.uikit.containers.BaseDialogFragment

abstract class CPGiftPackageActivityCommonDialog : BaseDialogFragment() {
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    /**
     * 绑定数据
     */
    abstract fun bindData(dialogData: DialogData)

    /**
     * Holds up to three titles and four gifts plus pricing. Every field except deadLineTime is
     * nullable, so subclasses must handle absent values.
     */
    data class DialogData(
        val title1: String?,
        val title2: String?,
        val title3: String?,
        /**
         * 活动结束时间
         */
        val deadLineTime: Long,
        val gift1: ActivityGift?,
        val gift2: ActivityGift?,
        val gift3: ActivityGift?,
        val gift4: ActivityGift?,

        /**
         * 价格
         */
        val price: Int?,
        /**
         * 原价
         */
        val original_price: Int?,
        /**
         * 折扣
         */
        val discount: String?,


        /**
         * 商品id/礼包id
         */
        val product_id: String?
    )
}
