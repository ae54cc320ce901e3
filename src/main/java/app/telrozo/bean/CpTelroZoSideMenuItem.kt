/*
 * A plain value for a side menu entry holding an id, a name and a drawable icon.
 */
package app.telrozo.bean

import androidx.annotation.DrawableRes

data class CpTelroZoSideMenuItem(
    val id: String,
    val name: String,
    @DrawableRes val iconRes: Int
) {
    companion object
}
