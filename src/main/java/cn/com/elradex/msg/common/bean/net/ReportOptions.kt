/*
 * Holds a key and value pair; both are non-null strings.
 */
package cn.com.elradex.msg.common.bean.net

import com.daltavia.core.common.bean.BaseBean
class ReportOptions(var key: String, var v: String) : BaseBean()
