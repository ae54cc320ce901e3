package cn.com.elradex.msg.api.bean

import com.daltavia.core.common.bean.BaseBean

/** One first-chat hint; desc is shown in the message list. */
class FirstChatBean : BaseBean() {
    var desc: String? = null
}
