/*
 * Shows one image by embedding a preview fragment supplied by the router. On the first
 * onCreateView it inflates the binding and runs initPreview, initData and initListener in that
 * order. Later calls reuse the same view. initPreview routes image_url as a one-item "imgList"
 * into mediaPreviewFrame and logs a "photo_view" page view with the current login state. Each
 * resume passes 0 to setNavbarColor and false to setLightStatus.
 */
package com.cydanix.msg.msg_api.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydanix.msg.msg_api.databinding.MsgFragmentMediaPreviewItemBinding
import com.daltavia.core.uikit.containers.BaseFragment
import app.router.config.Router
import app.session.AuthSession
import app.tracking.TrackingHelper

class MsgMediaPreviewFragment(
    var image_url: String? = null,
    var userId: String? = null,
    var isFriend: Boolean = false,
    var avatar_url: String? = null,
    var nick_name: String? = null
) : BaseFragment(true) {
    /**
     * Read once when the instance is built, so a later change of the signed-in member is not seen.
     */
    private val currentMember = AuthSession.store.currentMember
    private var mBinding: MsgFragmentMediaPreviewItemBinding? = null
    private val imageList = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = MsgFragmentMediaPreviewItemBinding.inflate(inflater, container, false)
            initPreview()
            initData()
            initListener()
        }
        return mBinding?.root
    }

    private fun initData() {
        if (userId == currentMember?.id) {
        }
    }

    private fun initListener() {
        // Runs only for a non-null image_url, and clearing first leaves exactly that one entry.
        image_url?.let {
            imageList.clear()
            imageList.add(it)
        }
    }

    private fun initPreview() {
        // arrayListOf always yields one element, which is null if image_url is null.
        val route = Router.buildRoute("route://media/preview").addParameter("imgList", arrayListOf(image_url)).build() as? Fragment

        // When the router result is not a Fragment, no transaction runs, but the page view below
        // is still tracked.
        if (route != null) {
            childFragmentManager.beginTransaction().replace(
                com.cydanix.msg.msg_api.R.id.mediaPreviewFrame, route
            ).commit()
        }

        TrackingHelper.trackPageView("photo_view", AuthSession.isLoggedIn())
    }

    override fun onResume() {
        super.onResume()
        setNavbarColor(0)
        setLightStatus(false)
    }
}
