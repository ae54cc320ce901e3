/*
 * Shows a chat panel that embeds a conversation list inside this fragment. On the first
 * onCreateView it inflates the layout, makes taps on the close image and the chat layout remove
 * the fragment with hide animations, and registers the same removal as the back callback. It then
 * asks the router for a conversation-list fragment and places it in a child container with show
 * animations. The delegate is bound in onCreate, before the view exists, and it answers every
 * exposure-tracking query.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydanix.dranolor.dranolor_api.AnimationResources
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogChatBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.ExposeTrackable
import com.daltavia.core.uikit.containers.delegate.BaseDelegate
import router.Router
import router.addParameter

/**
 * 聊天面板弹窗
 */
class PublicLiveChatFragment @JvmOverloads constructor(val delegate: BaseDelegate = BaseDelegate()) : Fragment(), ExposeTrackable {

    /**
     * Survives view recreation: onCreateView inflates and wires the views only while this is null,
     * and later calls return the same root.
     */
    private var mBinding: PublicLiveDialogChatBinding? = null

    companion object {

        /**
         * Uses the constructor's default BaseDelegate.
         */
        fun create() = PublicLiveChatFragment()
    }

    override fun autoTrackExpose(): Boolean {
        return delegate.autoTrackExpose()
    }

    override fun autoTrackExposeDuration(): Boolean {
        return delegate.autoTrackExposeDuration()
    }

    override fun getName(): String? {
        return delegate.getName()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so the delegate is bound to this fragment before initView
        // registers the back callback on it.
        delegate.bind(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Because of this guard, initView and its child transaction run once per binding, not on
        // every view creation.
        if (mBinding == null) {
            mBinding = PublicLiveDialogChatBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun hidden() {
        // When the fragment is not added, nothing happens. A null fragmentManager also makes the
        // safe-call chain stop without removing anything.
        if (isAdded) {
            fragmentManager?.beginTransaction()
                    ?.setCustomAnimations(AnimationResources.hideEnterAnim, AnimationResources.hideExitAnim)
                    ?.remove(this)
                    ?.commit()
        }
    }

    private fun initView() {
        mBinding?.run {
            // Both the close image and the chat layout close the panel. Either view can be null in
            // the binding, and then it is simply not wired.
            closeImage?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    hidden()
                }
            })
            chatLayout?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    hidden()
                }
            })
        }

        // The delegate receives hidden() as the back handler through the public setOnBackListener
        // below.
        setOnBackListener {
            hidden()
        }

        // The safe cast yields null when the route does not build a Fragment. In that case no
        // child is added and the panel stays empty apart from its own views.
        val fragment = Router.buildRoute("route://msg/lite_conversation_list")
                .addParameter("from_page", "public_live")
                .build() as? Fragment

        fragment?.let {
            // Goes through childFragmentManager, so the list lives inside this fragment's view, in
            // containerFrameId, and replaces anything already there.
            childFragmentManager.beginTransaction()
                    .setCustomAnimations(AnimationResources.showEnterAnim, AnimationResources.showExitAnim)
                    .replace(DranoLorApiConstants.containerFrameId, it)
                    .commit()
        }
    }

    fun setOnBackListener(callback: () -> Unit) {
        delegate.setOnBackListener(callback)
    }
}
