/*
 * Shows or hides the warning banner from a fetched WarningTipsBean, filling its title and
 * description and letting the close icon hide it.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.common.util.isNullish
import com.cydanix.core.common.data.live.WarningTipsBean
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

class WarningTipsCallback(
    private val container: PublicLiveThreeMicContainer
) : Function2<ApiCall<ResponseBaseBean<WarningTipsBean?>>, WarningTipsBean?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<WarningTipsBean?>>, bean: WarningTipsBean?) {
        // The banner appears only with a bean for which isNullish is false on both title and desc;
        // otherwise it stays hidden.
        if (bean != null && !isNullish(bean.title) && !isNullish(bean.desc)) {
            container.mBinding?.constraintLayout2?.visibility = android.view.View.VISIBLE
            container.mBinding?.textView27?.text = bean.title
            container.mBinding?.textView26?.text = bean.desc
            container.mBinding?.imageView28?.setOnClickListener {
                container.mBinding?.constraintLayout2?.visibility = android.view.View.GONE
                // Besides hiding the banner, records on the container that the user closed the
                // warning.
                container.mCloseWarning = true
            }
        } else {
            container.mBinding?.constraintLayout2?.visibility = android.view.View.GONE
        }
    }
}
