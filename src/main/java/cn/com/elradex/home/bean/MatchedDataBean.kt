package cn.com.elradex.home.bean

import com.daltavia.core.common.bean.BaseBean
/**
 * @property conversationId String? 会话id
 * @property targetName String? 对方名字
 * @property targetAvatar String? 对方头像
 */
class MatchedDataBean(
    var conversationId: String?,
    var targetName: String?,
    var targetAvatar: String?
) : BaseBean()
