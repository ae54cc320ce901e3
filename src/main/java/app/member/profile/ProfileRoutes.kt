package app.member.profile

import app.api4.RetrofitProvider
import app.dranolor.dialog.NavigatorHolder
import app.member.api.MemberApi
import app.route2.Route
import app.session.AuthSession
import com.cydanix.member.common.ui.BigPictureFragment

object ProfileRoutes {

    fun showBigPictures(requireRoute: Route) {
        // A missing image_urls value opens nothing; a value that is not an ArrayList still opens
        // the fragment, with an empty url list.
        val urls = requireRoute.getValue("image_urls")
        val pos = requireRoute.getInt("position")
        if (urls != null) {
            val f = BigPictureFragment.newInstance((urls as? ArrayList<String>) ?: arrayListOf(), pos)
            NavigatorHolder.navigateTo(f)
        }
    }

    fun fetchCurrentMemberInfo() {
        val api = RetrofitProvider.instance.getInstanceForClass(MemberApi::class.java)
        // With no user id, the request still goes out, with an empty member_id.
        val memberId = AuthSession.getUserId() ?: ""

        api.getMemberInfo(memberId).enqueue {
            onResponse { isSuccessful, t ->
                if (isSuccessful) {
                    // Save to Store
                    AuthSession.store.saveMember(t.data)
                }
            }
        }
    }

    /**
     * The route is not read.
     */
    fun refreshMemberInfo(requireRoute: Route) {
        fetchCurrentMemberInfo()
    }

}
