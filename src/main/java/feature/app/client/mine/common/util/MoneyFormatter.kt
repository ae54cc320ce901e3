package feature.app.client.mine.common.util

import java.text.DecimalFormat

/** Formats the wallet's yuan amounts for display, with thousands separators ("12,345"). */
object MoneyFormatter {
    @JvmStatic
    fun format(amount: Int): String = DecimalFormat("#,##0").format(amount)
}
