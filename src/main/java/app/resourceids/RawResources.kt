package app.resourceids

import res.R

/** Raw resources of the skill screens. */
object RawResources {
    /** The effect video played when a skill is upgraded. */
    val skillUpgradeVideo: Int get() = R.raw.skill_upgrade_video
}
