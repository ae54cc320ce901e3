package app.resourceids

import res.R

/** Layouts of the skill screens. */
object LayoutIds {
    val itemViewSkillReleaseCount: Int get() = R.layout.item_view_skill_release_count
}
