package app.moment.route

import app.route2.Route2
import com.daltavia.business.moment.ui.fragment.MemberDetailFragment
import com.daltavia.business.moment.ui.fragment.MomentCommentFragment
import com.daltavia.business.moment.ui.fragment.RecommendMomentFragment

object FragmentRouter {

    @JvmStatic
    fun commentFragment(route: Route2): Any {
        return MomentCommentFragment::class.java
    }

    @JvmStatic
    fun memberDetailFragment(route: Route2): Any {
        return MemberDetailFragment::class.java
    }

    @JvmStatic
    fun recommendMomentFragment(route: Route2): Any {
        return RecommendMomentFragment::class.java
    }
}
