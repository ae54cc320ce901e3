/*
 * Shows one top-of-feed notice row whose content and button action depend on the string state held
 * in a FriendNotifyBean, and reports what the user does to a listener or the server. onBindView
 * first resets the row to a shared baseline and then applies the branch for the current state.
 * That state changes at runtime: a successful nudge request calls markNotified, which switches to
 * HAS_NOTIFY and calls notifyDataChanged, and close switches to CLOSE before telling the listener.
 * Exposure and click analytics are each sent at most once for the lifetime of the instance,
 * guarded by two flags.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.MomentApi
import app.api4.RetrofitProvider
import com.daltavia.business.moment.databinding.MomentFriendTopNotifyBinding
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.FriendNotifyBean
import app.common3.ToastUtils
import analytics.event2.PopupClickEvent
import analytics.event2.PopupExposeEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.recycler.base.RecyclerItem
import app.resources3.AvatarResources
import app.router.config.Router
import app.analytics3.AnalyticsSdk

class FriendsTopNotifyType(
    private var context: Context,
    private var notifyBean: FriendNotifyBean?,
    private var listener: NotifyActionListener?
) : RecyclerItem<FriendNotifyBean?, RecyclerView.ViewHolder>(notifyBean) {

    /**
     * Returns the layout resource id as the view type, so every instance of this item shares one
     * view type.
     */
    override fun getItemViewType(): Int {
        return R.layout.friend_top_notify
    }

    /**
     * Holds the adapter position from the most recent bind and is handed to the listener by close
     * and notifyAddWidget. It stays -1 until the first bind.
     */
    private var position: Int? = -1

    // Lists at most three names; if more follow, appends "等" and stops
    private fun buildNameText(): String {
        // Trace for ["A","B","C","D"]: indexes 0 and 1 add a name and "、", and index 2 adds 「C」,
        // sees more follow and returns "「A」、「B」、「C」等". With exactly three names, index 2 is the
        // last, so no suffix is added. A null or empty list gives "".
        val builder = StringBuilder()
        notifyBean?.nameList?.forEachIndexed { index, s ->
            builder.append("「$s」")
            if (index < (notifyBean?.nameList?.size ?: 0) - 1) {
                if (index >= 2) {
                    builder.append("等")
                    return builder.toString()
                }
                builder.append("、")
            }
        }
        return builder.toString()
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Every view touched by any state branch is reset first. A rebind after a state change,
        // such as from ADD_WIDGET to NO_NOTIFY, would otherwise keep the tinted background, the
        // visible widget layout or the old drawable.
        val binding = MomentFriendTopNotifyBinding.bind(holder.itemView)
        holder.itemView.visibility = View.VISIBLE
        binding.backgroundView.setNormalBackgroundColor(Color.WHITE)
        binding.actionButton.setTextColor(Color.parseColor("#FFFFFF"))
        binding.actionButton.setNormalBackgroundColor(Color.parseColor("#008CFF"))
        binding.addWidgetLayout.visibility = View.GONE
        binding.actionButton.setCompoundDrawables(null, null, null, null)
        boundItemView = holder.itemView
        this.position = position
        // A null bean, a null state or an unknown string falls to the else branch, which hides the
        // row.
        when (notifyBean?.state) {
            CLOSE -> {
                holder.itemView.visibility = View.GONE
            }
            NO_NOTIFY -> {
                val pic = context.resources.getDrawable(AvatarResources.NUDGE_ICON, null)
                // The bounds are set by hand because setCompoundDrawables, unlike the
                // intrinsic-bounds variant, draws nothing without them.
                pic.setBounds(0, 0, pic.minimumWidth, pic.minimumHeight)
                binding.actionButton.setCompoundDrawables(pic, null, null, null)
                binding.titleText.text = context.getString(R.string.moment_notify_nudge_text, buildNameText())
                binding.actionButton.text = context.getString(R.string.moment_notify_nudge_button)
                binding.actionButton.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        sendNudge()
                        showPopupWithButton("nudge", "nudge")
                    }
                })
                // This runs on every bind, but only the first call per instance reports an
                // exposure.
                showPopup("nudge")
            }
            HAS_NOTIFY -> {
                binding.actionButton.setNormalBackgroundColor(Color.parseColor("#80078CFF"))
                val pic = context.resources.getDrawable(AvatarResources.NUDGE_ICON, null)
                pic.setBounds(0, 0, pic.minimumWidth, pic.minimumHeight)
                binding.actionButton.setCompoundDrawables(pic, null, null, null)
                binding.titleText.text = context.getString(R.string.moment_notify_nudge_text, buildNameText())
                binding.actionButton.text = context.getString(R.string.moment_notify_has_notify_button)
                binding.actionButton.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                    }
                })
            }
            NO_FRIEND -> {
                binding.titleText.text = context.getString(R.string.moment_notify_no_friend_text)
                binding.actionButton.text = context.getString(R.string.moment_notify_add_friend_button)
                binding.actionButton.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        openInviteZenraRio()
                        showPopupWithButton("add_moment", "add_friends")
                    }
                })
                showPopup("add_moment")
            }
            ADD_WIDGET -> {
                binding.backgroundView.setNormalBackgroundColor(Color.parseColor("#07078CFF"))
                binding.addWidgetLayout.visibility = View.VISIBLE
                binding.titleText.text = context.getString(R.string.moment_notify_add_widget_text)
                binding.actionButton.text = context.getString(R.string.moment_notify_add_widget_button)
                binding.actionButton.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        notifyAddWidget()
                        showPopupWithButton("add_widget", "add_widget")
                    }
                })
                // Clicking the widget layout closes the notice rather than adding the widget.
                binding.addWidgetLayout.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        close()
                    }
                })
                showPopup("add_widget")
            }
            else -> {
                holder.itemView.visibility = View.GONE
            }
        }
    }

    /**
     * This is called from the network callback after a successful nudge, so the row can be rebound
     * with the HAS_NOTIFY text and button.
     */
    fun markNotified() {
        notifyBean?.state = HAS_NOTIFY
        notifyDataChanged()
    }

    /**
     * The state is set before the listener runs, so a rebind triggered by the listener hides the
     * row.
     */
    fun close() {
        notifyBean?.state = CLOSE
        listener?.onClose(notifyBean, position)
    }

    private fun showPopup(popupType: String) {
        // The flag is set before the tracker lookup, so if the service is absent the event is
        // dropped and is never retried. The flag is shared by all states, so after the first state
        // is reported, a later state change on the same instance sends no exposure.
        if (popupShown) {
            return
        }
        popupShown = true
        val analyticsTracker = AnalyticsSdk.getService(AnalyticsTracker::class.java) ?: return
        val event = PopupExposeEvent()
        event.put("\$title", "friends_moment")
        event.put("common_popup_type", popupType)
        analyticsTracker.handleEvent(event)
    }

    private fun showPopupWithButton(popupType: String, buttonContent: String) {
        // This uses a separate one-shot flag from showPopup, so one click event is sent per
        // instance, whichever button fires first.
        if (buttonPopupShown) {
            return
        }
        buttonPopupShown = true
        val analyticsTracker = AnalyticsSdk.getService(AnalyticsTracker::class.java) ?: return
        val event = PopupClickEvent()
        event.put("\$title", "friends_moment")
        event.put("common_popup_type", popupType)
        event.put("common_popup_button_content", buttonContent)
        analyticsTracker.handleEvent(event)
    }

    private fun openInviteZenraRio() {
        Router.buildRoute("/moment/close_friend/invite").navigate()
    }

    private fun notifyAddWidget() {
        listener?.onAddWidget(notifyBean, position)
    }

    private fun sendNudge() {
        // The request is asynchronous. The row changes only when both the HTTP status and the
        // body's isSuccess flag indicate success; otherwise the state stays NO_NOTIFY and the
        // button can be pressed again.
        RetrofitProvider.get(MomentApi::class.java).publishInvitation().enqueue(object : Callback<ResponseBaseBean<ApiResult>> {
            override fun onFailure(call: Call<ResponseBaseBean<ApiResult>>, t: Throwable) {
            }

            override fun onResponse(call: Call<ResponseBaseBean<ApiResult>>, response: Response<ResponseBaseBean<ApiResult>>) {
                if (response.isSuccessful) {
                    if (response.body()?.isSuccess == true) {
                        ToastUtils.showToast("密友已收到你的戳一戳，分享时刻会通知你哦")
                        markNotified()
                    }
                }
            }
        })
    }

    /**
     * These two flags belong to the item instance, not the view, so recycling the view does not
     * reset them.
     */
    private var popupShown = false
    private var boundItemView: View? = null
    private var buttonPopupShown = false

    /**
     * Callbacks are passed the bean and the last bound position; the position may be -1 if the
     * item was never bound.
     */
    interface NotifyActionListener {
        fun onClose(notifyBean: FriendNotifyBean?, position: Int?)
        fun onAddWidget(notifyBean: FriendNotifyBean?, position: Int?)
    }


    /**
     * These values are compared to FriendNotifyBean.state in onBindView and are written back by
     * markNotified and close.
     */
    companion object {
        private const val NO_NOTIFY = "state_not_notify"
        private const val HAS_NOTIFY = "state_has_notify"
        private const val NO_FRIEND = "state_no_friend"
        private const val CLOSE = "state_close"
        private const val ADD_WIDGET = "state_add_widget"
    }
}
