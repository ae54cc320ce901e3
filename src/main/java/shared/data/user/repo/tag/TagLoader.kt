/*
 * load asks the conversation API for one member and reduces HttpLauncher's three outcomes to a
 * success flag plus the member.
 */
package shared.data.user.repo.tag

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.main.modules.msg.api.conversation.presenter.ConversationPresenter
import cn.com.elradex.member.bean.Member

/** Loads a member's profile, with the interest tags in it. */
class TagLoader {
    fun load(memberId: String?, callback: (Boolean, Member?) -> Unit) {
        val api = RetrofitProvider.getInstanceForClass(ConversationPresenter.Api::class.java)
        HttpLauncher.enqueue(api.getMember(memberId)) {
            onSuccess { _, member -> callback(true, member) }
            // onError and onFailure both give false and null, so the caller cannot tell them
            // apart.
            onError { _, _ -> callback(false, null) }
            onFailure { _, _ -> callback(false, null) }
        }
    }
}
