/*
 * Bean carrying a nullable black_list of strings, given through the constructor.
 */
package cn.com.elradex.msg.common.bean

import com.daltavia.core.common.bean.BaseBean
class MatchStatus(var black_list: List<String>?) : BaseBean()
