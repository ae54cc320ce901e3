package base.aifriend.router.conversation

import androidx.fragment.app.Fragment
import app.dranolor.dialog.NavigatorHolder
import app.route2.Route
import app.router.config.Router

/** Serves "/ai/story/conversation": opens the AI friend chat with the route's parameters. */
object ConversationRouter {

    fun open(route: Route) {
        val page = Router.buildRoute("/ai/conversation/main")
            .addParameters(route.parameters)
            .build()
        (page as? Fragment)?.let { NavigatorHolder.navigateTo(it) }
    }
}
