package ids

import com.daltavia.core.uikit.R

/**
 * The credit-level icons, one per level: healthy, abnormal and severely abnormal.
 */
object CreditLevels {
    @JvmField
    val HEALTHY: Int = R.drawable.ic_credit_healthy

    @JvmField
    val ABNORMAL: Int = R.drawable.ic_credit_exception

    @JvmField
    val SEVERE: Int = R.drawable.ic_credit_danger
}
