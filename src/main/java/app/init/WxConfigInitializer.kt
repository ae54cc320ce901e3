/*
 * Fills a CoreRouter.Config with a fixed debug flag and app id, then adds the current member's
 * details read from AuthSession's store when they are present.
 */
package app.init

import app.common.util.isNullish
import app.session.AuthSession
import com.cydanix.core.common.data.member.Member
import core.share.CoreRouter

object WxConfigInitializer : Function1<CoreRouter.Config, Unit> {
    override fun invoke(config: CoreRouter.Config) = WxConfigInitializer.configure(config)

    fun configure(config: CoreRouter.Config) {
        config.debug = false
        config.wxAppId = "YOUR_WX_APP_ID"

        val member: Member = AuthSession.store.getMember()
        val memberId = member.id

        // If the id is nullish, memberId and inviteCode are left as the config already had them.
        if (!memberId.isNullish()) {
            config.memberId = memberId
            config.inviteCode = member.invite_code
        }
    }

}
