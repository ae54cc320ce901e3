package feature.app.client.mine.setting.contract

import cn.com.elradex.mine.commom.base.ChatCountBean

/** The chat-count page: a page of daily counts (page numbers start at 1). */
interface ChatCountView {
    fun onChatCountLoaded(pageNumber: Int, list: List<ChatCountBean>?)
}
