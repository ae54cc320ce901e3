/*
 * Maps routes to moment fragment classes; each function ignores its Route and returns the Class
 * object, not an instance.
 */
package app.moment.route

import app.route2.Route
import com.daltavia.business.moment.ui.fragment.MemberDetailFragment
import com.daltavia.business.moment.ui.fragment.MomentCommentFragment
import com.daltavia.business.moment.ui.fragment.RecommendMomentFragment

object FragmentRouter {

    @JvmStatic
    fun commentFragment(route: Route): Any {
        return MomentCommentFragment::class.java
    }

    @JvmStatic
    fun memberDetailFragment(route: Route): Any {
        return MemberDetailFragment::class.java
    }

    @JvmStatic
    fun recommendMomentFragment(route: Route): Any {
        return RecommendMomentFragment::class.java
    }
}
