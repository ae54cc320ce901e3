package app.power.echo.im.adapter.strategy

import android.content.Context
import app.router.config.Router
import com.cydanix.feature.echo.echo_api.bean.IMBean

/**
 * The chat rows of young-user match echoes: a reply row's tap opens the replier's profile (its long
 * press reports the reply).
 */
class YoungUserMatchingStrategy {

    companion object {
        @JvmStatic
        fun handleItemClick(strategy: YoungUserMatchingStrategy, data: IMBean.EchoBean.Data, context: Context) {
            val postcard = Router.build("/detail/member_detail")
            postcard.put("id", data.reply_user_id)
            postcard.navigate()
        }
    }
}
