package com.cydanix

import java.util.Locale

/**
 * 价格格式化工具
 */
object PriceFormatter {
    /**
     * 移除字符串尾部的零和小数点
     */
    fun stripTrailingZeros(result: String): String {
        var temp = result
        while (temp.endsWith("0")) {
            temp = temp.dropLast(1)
        }
        // The point is dropped only when every fraction digit was zero, so "100.00" becomes "100."
        // and then "100".
        if (temp.endsWith(".")) {
            temp = temp.dropLast(1)
        }
        return temp
    }

    /**
     * 格式化金额
     * @param money 金额（分）
     */
    fun formatMoney(money: Long): String {
        // 1050 fen gives "10.50" and then "10.5"; 10000 gives "100.00" and then "100".
        val result = String.format(Locale.ROOT, "%.2f", money.toDouble() / 100)
        return stripTrailingZeros(result)
    }

    /** The same as formatMoney, under the name some callers use. */
    fun format(money: Long): String = formatMoney(money)

    /**
     * 格式化金额(元)
     * @param money 金额（分）
     */
    fun formatMoneyWithUnit(money: Long): String {
        return "${formatMoney(money)}元"
    }
}
