/*
 * Maps Alipay resultStatus codes to Chinese messages for success, processing, failure, user cancel
 * and network error; other codes give an empty string.
 */
package pay.alisdk

internal object PayStatusMessages {
    fun messageForCode(code: String?): String {
        return when (code) {
            "9000" -> "订单支付成功"
            "8000" -> "正在处理中"
            "4000" -> "订单支付失败"
            "6001" -> "用户中途取消"
            "6002" -> "网络连接出错"
            else -> ""
        }
    }
}
