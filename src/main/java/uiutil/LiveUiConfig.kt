package uiutil

import util.ToastUtil

/** The room's display switches for the boss fight. */
object LiveUiConfig {
    /** The boss's effects play only where they can be seen (see ToastUtil.canPlayEffect). */
    fun isEffectEnabled(): Boolean = ToastUtil.canPlayEffect()

    /** What goes before the boss-defeated tip; the tip stands alone. */
    fun getDefeatTipPrefix(): String = ""
}
