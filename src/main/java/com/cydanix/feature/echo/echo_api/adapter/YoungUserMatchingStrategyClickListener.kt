/*
 * Forwards a tap on an echo item to YoungUserMatchingStrategy.handleItemClick with the strategy,
 * the item's data and the holder's context, then reports the click to Sensors analytics.
 */
package com.cydanix.feature.echo.echo_api.adapter

import app.power.echo.im.adapter.strategy.YoungUserMatchingStrategy

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.echo.echo_api.base.BaseViewHolder
import com.cydanix.feature.echo.echo_api.bean.IMBean

class YoungUserMatchingStrategyClickListener(
        private val outer: YoungUserMatchingStrategy,
        private val holder: BaseViewHolder,
        private val data: IMBean.EchoBean.Data
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // When the holder has no context, the strategy is not called, but the click is still
        // tracked.
        holder.context?.let { YoungUserMatchingStrategy.handleItemClick(outer, data, it) }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
