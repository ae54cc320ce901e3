/*
 * Shows recommendation cards in a RecyclerView, where each item is either a Member (a suggested
 * contact with block and apply actions) or a FriendNotifyBean whose state picks a poke card or an
 * add-widget card. setData swaps in the whole list, and onBindViewHolder looks up the card's views
 * on every bind and sets click listeners. Those listeners call MomentApi through RetrofitProvider,
 * send analytics events, or hand off to the MomentActionListener. Block and cancel actions remove
 * entries from the shared items list, and once it is empty the listener's onDelete gets itemType
 * so the host can drop the section.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsSdk
import app.api4.RetrofitProvider
import app.common3.ToastUtils
import app.image2.ImageLoader
import app.router.config.Router
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import api.MomentApi
import app.event.bus.EventBusProxy
import event.AddWidgetCancelEvent
import com.cydanix.core.common.data.member.Member
import com.cydanix.disableWithAlpha
import com.cydanix.enableWithAlpha
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.FriendNotifyBean
import com.daltavia.mvvm.ApiObserver
import app.util7.ScreenUtils
import rxutil.SchedulersTransformer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

/**
 * The constructor arguments are copied into mutable properties in init, so a caller can later swap
 * the listener or the type on a live adapter.
 */
class FriendRecommendListAdapter(itemType: Int, listener: MomentActionListener?) : RecyclerView.Adapter<FriendRecommendListAdapter.FriendRecommendViewHolder>() {

    /**
     * itemType is only passed back through onDelete, so the host can tell which list ran out of
     * items.
     */
    var itemType: Int = 0
    var listener: MomentActionListener? = null

    init {
        this.itemType = itemType
        this.listener = listener
    }

    var tag = FriendRecommendListAdapter::class.java.simpleName

    /**
     * setData stores the caller's list itself, and the removal handlers below change it in place,
     * so the caller sees those removals too. A null list counts as empty.
     */
    var items: ArrayList<BaseBean>? = null

    fun setData(items: ArrayList<BaseBean>?) {
        this.items = items
        // Every setData does a full refresh with no per-item diffing.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendRecommendViewHolder {
        // Both item kinds use this one layout; onBindViewHolder shows or hides its child views for
        // each kind.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.recommend_item, parent, false)
        return FriendRecommendViewHolder(v)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: FriendRecommendViewHolder, position: Int) {
        // When items is null, getItemCount returns 0, so this is only reached with a list present.
        val data = items?.get(position)

        data?.run {
            val def = data is Member
            "FriendRecommendListAdapter data is Member =$def, data =$data".let { }
            // The holder caches no view references, so each bind looks up the views again and
            // replaces any listeners left from the item that was bound before.
            val cancelView = holder.itemView.findViewById<View>(R.id.cancelId)
            val avatarView = holder.itemView.findViewById<ImageView>(R.id.avatarId)
            val closeView = holder.itemView.findViewById<ImageView>(R.id.closeId)
            val descView = holder.itemView.findViewById<TextView>(R.id.descId)
            val applyView = holder.itemView.findViewById<TextView>(R.id.applyId)
            val tipView = holder.itemView.findViewById<View>(R.id.tipId)
            if (data is Member) {
                gone(closeView)
                makeVisible(cancelView)
                // show_recommend_tip_flag is nullable; only an explicit true shows the tip, and
                // both false and null hide it.
                if (data.show_recommend_tip_flag == true) {
                    makeVisible(tipView)
                } else {
                    gone(tipView)
                }
                makeVisible(avatarView)
                ImageLoader.loadUrlDefault(avatarView, data.avatar_url, isCircle = true)
                // The description embeds the same_friends count taken from the Member.
                descView.text = "你们有${data.same_friends}个共同密友"
                cancelView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        tag?.let { }
                        "cancelView shieldUser t =${(data as Member).member_id}".let {
                        }
                        // Blocks the member by id; the SchedulersTransformer applies the
                        // threading, and only onSuccess is handled here.
                        RetrofitProvider.getInstanceForClass(MomentApi::class.java).blockMember((data).id)
                                .compose(SchedulersTransformer()).subscribe(object : ApiObserver<ResponseBaseBean<BaseBean>>(null) {
                                    override fun onSuccess(t: ResponseBaseBean<BaseBean>) {
                                        super.onSuccess(t)
                                        "onDelete t =${t.code}, position1 = ${holder.adapterPosition}".let { tag?.let { } }
                                        // The item is removed from the list before
                                        // notifyItemRemoved, so getItemCount already matches when
                                        // RecyclerView asks. The position is looked up from the
                                        // item itself, since the holder may be recycled by now.
                                        val removedPosition = items?.indexOfFirst { it === data } ?: -1
                                        // The lookup is by identity, so it returns -1 once setData
                                        // has replaced the list or another handler has already
                                        // removed this member. In that case nothing is removed,
                                        // but the toast still shows.
                                        if (removedPosition >= 0) {
                                            items?.removeAt(removedPosition)
                                            notifyItemRemoved(removedPosition)
                                        }
                                        ToastUtils.showText("将不会再为你推荐该用户")
                                        // This runs after every successful block, so removing the
                                        // last card reports onDelete exactly when the list turns
                                        // empty.
                                        if (items.isNullOrEmpty()) {
                                            listener?.onDelete(itemType)
                                        }
                                    }
                                })
                    }
                })
                // A status of 1 means a request was already sent, so the button is disabled. Any
                // other value, including null, leaves it enabled.
                if ((data as Member).apply_friend_status == 1) {
                    applyView.text = "已申请"
                    applyView.disableWithAlpha()
                } else {
                    applyView.text = "申请贴贴"
                    applyView.enableWithAlpha()
                }
                applyView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        // Sends a friend request for this member's id, with the fixed arguments
                        // "1" and "".
                        RetrofitProvider.getInstanceForClass(MomentApi::class.java).applyFriend((data as Member).id, "1", "")
                                .compose(SchedulersTransformer()).subscribe(object : ApiObserver<ResponseBaseBean<BaseBean>>(null) {
                                    override fun onNext(t: ResponseBaseBean<BaseBean>) {
                                        super.onNext(t)
                                        if (t.isSuccess) {
                                            "applyBeFriend t =${t}".let { tag?.let { } }
                                            (data as Member).apply_friend_status = 1
                                            // The views are updated only if the holder is still
                                            // bound to this same object. For example, if the user
                                            // has scrolled and the holder now shows another member
                                            // at position 5, the identity check fails and that
                                            // member's button stays as it is.
                                            if (items?.getOrNull(holder.adapterPosition) === data) {
                                                applyView.text = "已申请"
                                                applyView.disableWithAlpha()
                                            }
                                        }

                                        // The analytics event is sent on every response, success
                                        // or not, and records t.isSuccess as the outcome.
                                        val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
                                        tracker?.track(AnalyticsEvent("mutual_click_template")
                                                .put("\$title", "friends_moment")
                                                .put("\$element_content", "add_friend_recommend")
                                                .put("mutual_click_is_success", t.isSuccess)
                                                .put("mutual_object_id", (data as Member).id))
                                    }

                                    // A transport or parsing error sends the same event with the
                                    // success flag forced to false.
                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
                                        tracker?.track(AnalyticsEvent("mutual_click_template")
                                                .put("\$title", "friends_moment")
                                                .put("\$element_content", "add_friend_recommend")
                                                .put("mutual_click_is_success", false)
                                                .put("mutual_object_id", (data as Member).id))
                                    }
                                })
                    }
                })
                // The tip only forwards to the listener; the adapter keeps no tip state of its
                // own.
                tipView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        listener?.onShowTip()
                    }
                })
                // An avatar tap always logs the recommend_card event with the success flag false.
                // It then builds the member info route for this member's id.
                avatarView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
                        tracker?.track(AnalyticsEvent("mutual_click_template")
                                .put("\$title", "friends_moment")
                                .put("\$element_content", "recommend_card")
                                .put("mutual_click_is_success", false)
                                .put("mutual_object_id", (data as Member).id))
                        Router.buildRoute("/member/info").addParameter("id", (data as Member).id).build()
                    }
                })
            } else if (data is FriendNotifyBean) {
                "getDataObservable data state = ${data.state}".let {}
                // Only these two state strings set up the card; any other state leaves the views
                // exactly as this bind found them.
                when (data?.state) {
                    "state_not_notify" -> {
                        gone(cancelView)
                        gone(tipView)
                        gone(closeView)
                        makeVisible(avatarView)
                        // The avatar comes from the first entry in friendListBean's list.
                        ImageLoader.loadUrlDefault(avatarView, data?.friendListBean?.list?.get(0)?.avatar_url, isCircle = true)
                        descView.text = "还没有分享时刻哦"
                        applyView.text = "戳Ta提醒"
                        applyView.enableWithAlpha()
                        applyView.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View) {
                                // applyView is passed in so that a successful poke can relabel and
                                // disable this same button.
                                sendPoke(applyView)
                            }
                        })
                    }
                    "state_add_widget" -> {
                        // The add-widget card has no avatar or tip. It shows both the close and
                        // cancel views, and only cancel gets a listener here.
                        gone(tipView)
                        gone(avatarView)
                        makeVisible(cancelView)
                        makeVisible(closeView)
                        descView.text = "如何把密友贴到桌面"
                        applyView.text = "添加组件"
                        applyView.enableWithAlpha()
                        applyView.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View) {
                                // The holder's current adapter position is read at click time and
                                // passed to the listener through notifyAddWidget.
                                notifyAddWidget(holder.adapterPosition)
                            }
                        })
                        // Cancel removes this card at its current position and posts an
                        // AddWidgetCancelEvent on the event bus. If that leaves the list empty, it
                        // reports onDelete the same way a block does.
                        cancelView.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View) {
                                items?.removeAt(holder.adapterPosition)
                                notifyItemRemoved(holder.adapterPosition)
                                val result = AddWidgetCancelEvent()
                                EventBusProxy.post(result)
                                if (items.isNullOrEmpty()) {
                                    listener?.onDelete(itemType)
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Only forwards the position; the host decides what adding a widget involves.
     */
    fun notifyAddWidget(position: Int) {
        listener?.onAddWidget(position)
    }

    /**
     * Uses a plain Retrofit Call with enqueue instead of the Rx pipeline, and Retrofit on Android
     * delivers these callbacks on the main thread. The button changes only when the HTTP response
     * is successful and the body reports isSuccess; a null body counts as not successful. A
     * failure callback leaves the button unchanged.
     */
    fun sendPoke(view: TextView) {
        RetrofitProvider.getInstanceForClass(MomentApi::class.java).publishInvitation().enqueue(object : Callback<ResponseBaseBean<ApiResult>> {
            override fun onFailure(call: Call<ResponseBaseBean<ApiResult>>, t: Throwable) {
            }

            override fun onResponse(call: Call<ResponseBaseBean<ApiResult>>, response: Response<ResponseBaseBean<ApiResult>>) {
                if (response.isSuccessful) {
                    val isSuccess: Boolean = response.body()?.isSuccess ?: false
                    if (isSuccess) {
                        ToastUtils.showText("密友已收到你的戳一戳，分享时刻会通知你哦")
                        view.text = "已戳"
                        view.disableWithAlpha()
                    }
                }
            }
        })
    }


    /**
     * The holder keeps nothing besides itemView; all view lookups happen in onBindViewHolder.
     */
    class FriendRecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
