/*
 * Fills the extra reward section of a PublicLiveHeartQuickMatchView from a reward-detail API
 * result. A null bean or level 0 hides the section. For type 1, it shows the coupon row when
 * piglet is positive, and the points row when points is positive and its icon URL is not nullish.
 * It shows the divider only when both rows are visible and hides the whole section when neither
 * is. Other types leave the section's visibility as it was, and tapping the section hides it.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.cydanix.dranolor.dranolor_api.bean.RewardDetailBean
import com.daltavia.core.common.api.ResponseBaseBean
import app.image2.ImageLoader
import network.ApiCall
import app.common.util.isNullish

internal class RewardDetailCallback(
    private val view: PublicLiveHeartQuickMatchView,
    private val type: Int,
) : Function2<ApiCall<ResponseBaseBean<RewardDetailBean>>, RewardDetailBean?, Unit> {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<RewardDetailBean>>,
        bean: RewardDetailBean?
    ) {
        if (bean == null || bean.level == 0) {
            view.mBinding?.extraLayout?.visibility = GONE
            return
        }

        if (type == 1) {
            view.mBinding?.extraLayout?.visibility = VISIBLE
            view.mBinding?.fifthLinearLayout?.visibility = VISIBLE

            if (bean.piglet > 0) {
                view.mBinding?.fourthLinearLayout?.visibility = VISIBLE
                view.mBinding?.fifthTextView?.text = "小猪券x${bean.piglet}"
            } else {
                view.mBinding?.fourthLinearLayout?.visibility = GONE
            }
            if (bean.points > 0 && !bean.points_url.isNullish()) {
                view.mBinding?.secondLinearLayout?.visibility = VISIBLE
                ImageLoader.load(view.mBinding?.ninthImage, bean.points_url)
                view.mBinding?.sixthTextView?.text = "${bean.points}积分"
            } else {
                view.mBinding?.secondLinearLayout?.visibility = GONE
            }
            // Example: with piglet=2 and points=0, only the coupon row is visible, so the divider
            // stays hidden and the section remains shown.
            if (view.mBinding?.fourthLinearLayout?.isVisible == true && view.mBinding?.secondLinearLayout?.isVisible == true) {
                view.mBinding?.secondView?.visibility = VISIBLE
            } else {
                view.mBinding?.secondView?.visibility = GONE
            }

            if (view.mBinding?.fourthLinearLayout?.isGone == true && view.mBinding?.secondLinearLayout?.isGone == true) {
                view.mBinding?.extraLayout?.visibility = GONE
            }
        }

        // Set for every result that passes the null and level check, whatever the type.
        view.mBinding?.extraLayout?.setOnClickListener {
            view.mBinding?.extraLayout?.visibility = GONE
        }
    }
}
