/*
 * Fixed moment layout sizes, computed by dp2px once when the object first loads.
 */
package moment.config

import app.spine.dp2px
object MomentLayoutConfig {
    val primarySize = dp2px(100)
    val secondarySize = dp2px(178)
}
