package app.resourceids

import res.R

/** Drawables of the skill screens. */
object DrawableIds {
    /** Background of the selected count in the skill release count list. */
    val countSelectedBackground: Int get() = R.drawable.skill_release_count_selected_bg
}
