/*
 * Shortens counts for display with Chinese units. Values up to 9999 stay as they are, larger ones
 * become 万 (ten thousand) or 亿 (hundred million), with at most two decimals and no trailing zeros.
 */
package app.garden.ui

import java.util.Locale

object NumberFormatter {
    fun format4(digit: Long): String {
        return when {
            digit <= 9999 -> {
                digit.toString()
            }

            // Example: 123456 → 12.3456 → "12.35万", while 100000000 goes to the else branch and
            // becomes "1亿".
            digit <= 99999999 -> {
                val value = digit / 10000.0
                "${formatDecimal(value)}万"
            }

            else -> {
                val value = digit / 100000000.0
                "${formatDecimal(value)}亿"
            }
        }
    }

    fun formatDecimal(value: Double): String {
        // Locale.ENGLISH keeps '.' as the separator so the trimming below works. For example,
        // 12.50 becomes "12.5" and 3.00 becomes "3".
        var result = String.format(Locale.ENGLISH, "%.2f", value)
        // 去掉尾部的0
        while (result.endsWith("0")) {
            result = result.dropLast(1)
        }
        // 如果末尾是小数点，也去掉
        if (result.endsWith(".")) {
            result = result.dropLast(1)
        }
        return result
    }
}
