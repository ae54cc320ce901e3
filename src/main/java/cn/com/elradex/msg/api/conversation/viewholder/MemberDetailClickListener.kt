/*
 * A single shared click listener that opens the member detail route for the current session
 * member, with conversation set to true, whichever view was tapped.
 */
package cn.com.elradex.msg.api.conversation.viewholder

import android.view.View
import app.session.AuthSession as AppSession
import app.router.config.Router
/**
 * @desc 跳转到个人详情页面的OnClickListener
 **/
object MemberDetailClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        val postcard = Router.build("/detail/member_detail")
        postcard.withParam("id", AppSession.getInstance().getCurrentMember()?.id)
        postcard.withParam("conversation", true)
        postcard.navigate()
    }
}
