/*
 * Member details shown beside a gift; the adapter loads avatar_url as a circle.
 */
package cn.com.elradex.live.businiss.bean

import com.daltavia.core.common.bean.BaseBean
data class GiftMember(var member_id: String?, var nickname: String?, var avatar_url: String?) : BaseBean()
