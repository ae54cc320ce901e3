/*
 * Binds a RecommendEntity to a MomentTopicItemView and reads the name back from the view's
 * tv_topic_item_content TextView.
 */
package com.daltavia.business.moment.view

import android.app.Application
import android.widget.TextView
import com.daltavia.business.moment.R
import com.daltavia.feature.moment.common.bean.RecommendEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MomentTopicItemViewTest {

    /** The feed's topic strip shows each topic's name. */
    @Test
    fun topicItemShowsTheTopicsName() {
        val view = MomentTopicItemView(RuntimeEnvironment.getApplication())
        // Only name is set on the entity. The text shown must equal it exactly, leading #
        // included.
        view.bindData(RecommendEntity().apply { name = "#周末去哪" })
        assertEquals("#周末去哪", view.findViewById<TextView>(R.id.tv_topic_item_content)!!.text.toString())
    }
}
