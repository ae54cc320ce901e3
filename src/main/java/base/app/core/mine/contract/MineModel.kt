package base.app.core.mine.contract

import app.api4.RetrofitProvider
import app.main.modules.msg.api.conversation.presenter.ConversationPresenter
import app.member.avatar.AvatarRepository

/** The member's profile (the chat module's members/v1/info) and the avatar upload of the member module. */
class MineModel {
    val memberApi: ConversationPresenter.Api get() = RetrofitProvider.getInstanceForClass(ConversationPresenter.Api::class.java)
    val avatarRepository = AvatarRepository()
}
