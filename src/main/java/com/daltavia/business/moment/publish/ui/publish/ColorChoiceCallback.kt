/*
 * Handles a picked colour swatch: it logs a colour click under photo_create, then parses the
 * bean's colorStr as a colour string and applies it as the text colour of the binding's editText.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.graphics.Color
import app.tracking3.AnalyticsTracker
import com.daltavia.business.moment.publish.databinding.FragmentShotPublishBinding
import com.daltavia.business.moment.publish.ui.publish.bean.ChoiceColorsBean

internal class ColorChoiceCallback(private val binding: FragmentShotPublishBinding) : (ChoiceColorsBean?) -> Unit {
    override fun invoke(bean: ChoiceColorsBean?) {
        AnalyticsTracker.reportAppClick("photo_create", "color")
        binding.editText.setTextColor(Color.parseColor(bean?.colorStr))
    }
}
