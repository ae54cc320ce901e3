package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** One mood label a member can publish with: its id, name, icons and text colour. */
class MoodBean : BaseBean() {

    var label_id: Int? = null

    var label_name: String = ""

    var label_icon: String? = null

    var label_big_icon: String? = null

    /** The label's colour as "#RRGGBB". */
    var color: String? = null

    /** The AI-written line shown with the mood on the publish page. */
    var ai_text: String? = null
}
