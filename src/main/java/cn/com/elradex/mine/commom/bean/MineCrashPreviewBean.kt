/*
 * Holds three nullable integer amounts and a nullable alipay_login string.
 */
package cn.com.elradex.mine.commom.bean

import com.daltavia.core.common.bean.BaseBean

data class MineCrashPreviewBean(var money: Int?, var money_arrival: Int?, var processing_money: Int?, var alipay_login: String?) : BaseBean()
