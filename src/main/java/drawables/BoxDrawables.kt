package drawables

import res.R

/** Backgrounds of one box of the secure-code input: empty and not focused, or filled / current. */
object BoxDrawables {
    val boxIdle: Int get() = R.drawable.com_secure_code_box_idle
    val boxActive: Int get() = R.drawable.com_secure_code_box_active
}
