/*
 * Shows a compact conversation panel inside the public live room and hosts one routed child page,
 * chosen by the action number in its arguments. newInstance packs a ConversationSyncEvent into a
 * Bundle, and onCreate unpacks it into fields. onCreateView inflates the binding once and calls
 * initView, which builds the child route and puts it into the container. Tapping the base frame
 * calls hidden, which removes this fragment with custom animations and posts a
 * ConversationSourceEvent. The arguments must be read in onCreate before the view exists, because
 * initView reads all four fields.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.chat.event.ConversationSourceEvent
import app.event2.ConversationSyncEvent
import app.event.bus.EventBusProxy
import router.Router
import com.cydanix.dranolor.dranolor_api.AnimRes
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogConversationBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment

/**
 * 公开直播间内缩略的会话框
 */
class PublicLiveConversationFragment : BaseFragment() {

    /**
     * Kept when the view is recreated, so onCreateView inflates and wires the views only on first
     * use and reuses this binding after that.
     */
    private var mBinding: PublicLiveDialogConversationBinding? = null

    /**
     * Sent as conversation_sync, and only by the default conversation-detail route.
     */
    private var mNeedSync: Boolean = false

    private var conversationId: String = ""

    /**
     * Any value other than 2, 3 or 4 falls to the conversation-detail route; for example, 3 opens
     * reply notifications.
     */
    private var action = -1

    /**
     * Read only by the action 3 route.
     */
    private var conversationTitle = ""

    companion object {

        const val KEY_CONVERSATION_ID = "KEY_CONVERSATION_ID"
        const val KEY_CONVERSATION_NEED_SYNC = "KEY_CONVERSATION_NEED_SYNC"
        const val KEY_ACTION = "KEY_ACTION"
        const val KEY_CONVERSATION_TITLE = "KEY_CONVERSATION_TITLE"

        /**
         * Stores the event fields in arguments so the fragment can be rebuilt from its Bundle.
         */
        fun newInstance(event: ConversationSyncEvent): PublicLiveConversationFragment {

            val fragment = PublicLiveConversationFragment()

            val args = Bundle()
            args.putString(KEY_CONVERSATION_ID, event.conversationId)
            args.putBoolean(KEY_CONVERSATION_NEED_SYNC, event.needSync)
            args.putInt(KEY_ACTION, event.action)
            args.putString(KEY_CONVERSATION_TITLE, event.conversationTitle)
            fragment.arguments = args

            return fragment
        }
    }

    private fun initView() {
        mBinding?.baseFrame?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                hidden()
            }
        })

        // Builds the child page only while the fragment is attached, since childFragmentManager
        // needs a host.
        if (isAdded) {
            // The as? Fragment cast gives null when the route does not build a Fragment.
            val fragment = when(action) {
                2 -> Router.buildRoute("route://member/visitors")
                    .addParameter("from_page", "public_live").build() as? Fragment
                3 -> Router.buildRoute("route://message/reply_notification")
                    .addParameter("conversation_title", conversationTitle)
                    .addParameter("from_page", "public_live").build() as? Fragment
                4 -> Router.buildRoute("route://moment/close_friend/new_apply_list")
                    .addParameter("from_page", "public_live").build() as? Fragment
                else -> Router.buildRoute("route://msg/conversation_detail")
                    .addParameter("conversation_id", conversationId)
                    .addParameter("from_page", "public_live")
                    .addParameter("conversation_sync", mNeedSync)
                    .addParameter("show_invite_join", true)
                    .build() as? Fragment
            }
            // On null the container stays empty and no transaction runs.
            if (fragment != null) {
                // The child manager ties the routed page's lifecycle to this fragment, and replace
                // swaps out any earlier page instead of stacking a second one.
                childFragmentManager.beginTransaction().replace(DranoLorApiConstants.containerId, fragment).commit()
            }
        }
    }

    /**
     * Removes the fragment through the manager that holds it; if that manager is null, nothing is
     * removed.
     */
    fun hidden() {
        fragmentManager?.beginTransaction()
            ?.setCustomAnimations(AnimRes.enterAnim, AnimRes.exitAnim)
            ?.remove(this)
            ?.commit()

        // The event is posted even when no removal was committed.
        EventBusProxy.post(ConversationSourceEvent())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Router.inject(this)

        conversationId = arguments?.getString(KEY_CONVERSATION_ID) ?: ""
        mNeedSync = arguments?.getBoolean(KEY_CONVERSATION_NEED_SYNC, false) ?: false
        // Bundle.getInt returns 0 for a missing key, so -1 comes only from null arguments, and
        // both values reach the default route.
        action = arguments?.getInt(KEY_ACTION) ?: -1
        conversationTitle = arguments?.getString(KEY_CONVERSATION_TITLE) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Binding and listeners are created only once per fragment instance.
        if (mBinding == null) {
            mBinding = PublicLiveDialogConversationBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Sets the host activity window to ADJUST_RESIZE on every resume so the keyboard shrinks
        // the layout; nothing here restores the earlier mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

}
