package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean
import com.daltavia.feature.moment.common.bean.MoodBean

/**
 * The member's recent moods (MomentApi getRecentMoods): the moods recorded, the mood labels to
 * draw them with, and the most frequent one.
 */
class MomentRecentMoodWrapper : BaseBean() {

    var mood_list: List<MoodBean>? = null

    var label_ids: List<MoodBean>? = null

    var most_mood_id: Int? = null

    var most_mood_text: String? = null
}
