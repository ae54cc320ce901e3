/*
 * Inflates the moment_topic_item_view layout into this frame and shows a recommended entry's name
 * in its single text view.
 */
package com.daltavia.business.moment.view


import com.daltavia.business.moment.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import com.daltavia.feature.moment.common.bean.RecommendEntity
class MomentTopicItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val tv_topic_item_content: TextView

    init {
        View.inflate(context, R.layout.moment_topic_item_view, this)
        tv_topic_item_content = findViewById(R.id.tv_topic_item_content)
    }

    fun bindData(entity: RecommendEntity?) {
        // A null entity or name shows empty text, which clears the text from an earlier bind.
        tv_topic_item_content.text = entity?.name ?: ""
    }

}
