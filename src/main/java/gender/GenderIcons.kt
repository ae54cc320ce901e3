package gender

import res.R

/** Small gender icons shown beside a member's age. */
object GenderIcons {
    val ICON_MALE: Int get() = R.drawable.echo_male_icon_small_size_icon
    val ICON_FEMALE: Int get() = R.drawable.echo_female_icon_small_size_icon
}
