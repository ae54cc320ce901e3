/*
 * Shows a picked mood on the publish screen: its label id, its AI text (empty when missing), its
 * big icon and, when a color is given, the imageView6 background.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.graphics.Color
import com.daltavia.feature.moment.common.bean.MoodBean
import app.image2.ImageLoader
import app.common.util.isNullish
class MoodSelectedCallback(
    val fragment: PublishMoodFragment
) : Function1<MoodBean?, Unit> {
    override fun invoke(bean: MoodBean?) {
        fragment.mCurrentMoodId = bean?.label_id

        fragment.mBinding?.textView2?.text = bean?.ai_text ?: ""
        ImageLoader.loadUrl(fragment.mBinding?.imageView5, bean?.label_big_icon)
        // Color.parseColor throws for an unparseable string.
        if (!isNullish(bean?.color)) {
            fragment.mBinding?.imageView6?.setBackgroundColor(Color.parseColor(bean?.color))
        }
    }
}
