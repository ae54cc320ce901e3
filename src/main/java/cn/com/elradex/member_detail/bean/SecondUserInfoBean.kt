/*
 * Holds a type label and its content text, which SecondUserInfoAdapter binds into one row.
 */
package cn.com.elradex.member_detail.bean

import com.daltavia.core.common.bean.BaseBean
class SecondUserInfoBean(var infoType: String?, var infoContent: String?) : BaseBean()
