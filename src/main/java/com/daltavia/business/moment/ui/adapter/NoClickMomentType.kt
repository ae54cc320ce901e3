/*
 * Extends the moment card with nested function objects that act as response callbacks and
 * listeners for delete, like, ignore, report and click actions, each holding the card and working
 * on its data, adapter, listener and canDelete flag. The delete path re-enables canDelete, and
 * while the context is alive it removes a moment that comes back hidden, then tracks and posts a
 * "deleteMoment" event. The like path records the returned like state. Menu item 2 sends an ignore
 * request whose success handler drops the card from the adapter and shows a toast.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import android.view.View
import app.common.request.ResponseCallbacks
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.router.config.Router
import app.session.AuthSession
import app.util7.AppUtils
import com.cydanix.core.common.data.member.Member
import cn.com.elradex.msg.common.bean.PopupMenuModel as PopupMenuEntry
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.Moment
import event.value.NullValue
import event.value.StringValue
import retrofit2.Call
import retrofit2.Response
/** The moment card without the card click: a MomentType with isMomentClickable false. */
class NoClickMomentType(
    context: Context,
    data: Moment,
    videoManagerKey: String,
    listener: MomentListener?
) : MomentType(context, data, videoManagerKey = videoManagerKey, isMomentClickable = false, listener = listener) {

    /**
     * Receives the delete call and the returned moment and passes both to onDeleteResponse.
     */
    class DeleteMomentCallback(
        private val type: NoClickMomentType
    ) :
        Function2<@ParameterName(name = "call") Call<ResponseBaseBean<Moment>>, @ParameterName(name = "source") Moment?,
                Unit> {
        /**
         * Passed to the session store's updateMember; it subtracts one from the member's
         * moment_count, so 5 becomes 4.
         */
        object MomentCountDecrement : Function1<Member, Unit> {
            fun decrementMomentCount(saveMember: Member) {
                saveMember.moment_count--
            }

            override fun invoke(member: Member): Unit = decrementMomentCount(saveMember = member)
        }

        /**
         * Sets canDelete back to true when the request succeeds, so the card accepts another
         * delete.
         */
        class ApiSuccessCallback(
            private val type: NoClickMomentType
        ) :
            Function2<@ParameterName(name = "call") Call<ResponseBaseBean<Moment>>, @ParameterName(name = "source") ApiResult,
                    Unit> {
            override fun invoke(call: Call<ResponseBaseBean<Moment>>, source: ApiResult) {
                type.canDelete = true
            }
        }

        /**
         * Also sets canDelete back to true when the request fails, so an error does not leave
         * deletion blocked.
         */
        class ApiFailureCallback(
            private val type: NoClickMomentType
        ) :
            Function2<@ParameterName(name = "call") Call<ResponseBaseBean<Moment>>, @ParameterName(name = "error") Throwable,
                    Unit> {
            override fun invoke(call: Call<ResponseBaseBean<Moment>>, error: Throwable) {
                type.canDelete = true
            }
        }

        override fun invoke(call: Call<ResponseBaseBean<Moment>>, source: Moment?) {
            onDeleteResponse(
                call,
                source
            )
        }

        fun onDeleteResponse(
            call: Call<ResponseBaseBean<Moment>>,
            source: Moment?
        ) {
            // Reset before the context check, so the flag is restored even when the screen is
            // gone.
            type.canDelete = true
            if (AppUtils.isContextAlive(
                    type.context
                )
            ) {
                // The constant is compared first, so a null source or status counts as not hidden
                // and skips the removal.
                if (Moment.MomentStatus.HIDE.value == source?.status) {
                    // The current member's own moment: decrement their moment count.
                    if (type.data.isCurrMemberMoment(AuthSession.getUserId()) == true) {
                        AuthSession.getStore().updateMember(MomentCountDecrement)
                    }
                    // The listener gets the returned moment and the card's position, so it can
                    // take the item out of the list.
                    type.listener?.onDeleteMoment(source, type.position)
                }
                // Tracking and the "deleteMoment" event run for every response that arrives while
                // the context is alive, whether or not the moment came back hidden.
                type.trackDeleteMoment()
                EventBusProxy.post(StringValue("deleteMoment"))
            }
        }
    }

    /**
     * Zero-argument action that calls deleteMoment5 on the card when invoked.
     */
    class RefreshMomentAction(private val type: NoClickMomentType) : Function0<Unit> {
        override fun invoke() {
            type.deleteMoment5()
        }
    }

    /**
     * Zero-argument action that does nothing when invoked.
     */
    object NoOpAction : Function0<Unit> {
        override fun invoke() {}
    }

    /**
     * Receives the like or unlike response and passes it to onLikeResponse.
     */
    class LikeMomentCallback(private val type: NoClickMomentType) :
        Function2<@ParameterName(name = "call") Call<ResponseBaseBean<Moment>>, @ParameterName(name = "source") Moment?,
                Unit> {
        override fun invoke(call: Call<ResponseBaseBean<Moment>>, source: Moment?) {
            onLikeResponse(call, source)
        }

        fun onLikeResponse(
            call: Call<ResponseBaseBean<Moment>>,
            source: Moment?
        ) {
            // A null moment skips tracking, reporting and the state update.
            source?.let { moment ->
                // track
                type.trackClick(if (moment.is_like) "like" else "unlike")

                // Reports the event with the returned is_like value, so the server's answer
                // decides like or unlike.
                type.reportMomentEvent(moment.is_like)

                // Called with true after each non-null response.
                type.updateLikeState(true)
            }
        }
    }

    /**
     * Waits 1000 ms between accepted clicks, and uses the position given when the listener was
     * built, not the card's current position.
     */
    class MomentClickListener(
        private val type: NoClickMomentType,
        private val position: Int
    ) :
        NoDoubleClickListener(1000L) {
        override fun onNoDoubleClick(v: View) {
            val moment = type.data
            // Redraws the item only when the card has data; a null adapter makes the click do
            // nothing.
            if (null != moment) {
                type.adapter?.notifyItemChanged(position)
            }
        }

    }

    class PopupMenuItemListener(private val type: NoClickMomentType) :
        PopupMenuListAdapter.OnMenuItemClickListener {
        /**
         * Receives the callbacks object of the ignore request and registers AddMomentCallback as
         * its success handler.
         */
        class UnlikeMomentRequestBlock(private val type: NoClickMomentType) :
            Function1<ResponseCallbacks<ApiResult>, Unit> {
            class AddMomentCallback(private val type: NoClickMomentType) :
                Function2<@ParameterName(name = "call") Call<ResponseBaseBean<ApiResult>>,
                        @ParameterName(name = "source") ApiResult?,
                        Unit> {
                override fun invoke(
                    call: Call<ResponseBaseBean<ApiResult>>,
                    source: ApiResult?
                ) {
                    // When the context is no longer alive, nothing is removed and no toast is
                    // shown.
                    if (!AppUtils.isContextAlive(type.context)) {
                        return
                    }

                    type.data?.let {
                        type.adapter?.removeItem(it)

                        // A null adapter counts as zero items, so NullValue is posted then too.
                        // Removing the last of one item also leaves zero and posts it.
                        if ((type.adapter?.itemCount ?: 0) == 0) {
                            EventBusProxy.post(NullValue())
                        }
                    }
                    // The toast is shown even when the card has no data to remove.
                    ToastUtils.showResMessage(moments.R.string.moment_ignore_recommend)
                }
            }

            override fun invoke(unlikeMoment: ResponseCallbacks<ApiResult>) {
                unlikeMoment.onSuccess(AddMomentCallback(type))
            }
        }

        /**
         * Item 1 opens the report center with the member id, matchmaker flag and moment id. Item 2
         * sends an ignore request. A null item or any other id does nothing.
         */
        override fun onMenuItemClick(position: Int, item: PopupMenuEntry?) {
            if (item?.itemId == 1) {
                Router.buildRoute("/feedback/report_center")
                    .addParameter("member_id", type.data?.member?.id)
                    .addParameter("report_source", "1")
                    .addParameter(
                        "is_cupid",
                        type.data?.member?.is_matchmaker
                    )
                    .addParameter("report_source_id", type.data?.moment_id)
                    .addParameter("report_content_category", "moment")
                    .addParameter("report_meta_id", type.data?.moment_id)
                    .build()
            } else if (item?.itemId == 2) {
                // Sends true with the moment id, and passes a block that attaches the success
                // handler to the request.
                type.postMomentIgnore(
                    true,
                    type.data?.moment_id,
                    UnlikeMomentRequestBlock(type)
                )
            }
        }
    }

    /**
     * Takes a response and discards it.
     */
    object IgnoredResponseCallback : Function1<@ParameterName(name = "response") Response<ResponseBaseBean<Moment?>?>,
            Unit> {
        override fun invoke(response: Response<ResponseBaseBean<Moment?>?>) {
            onIgnoredResponse(response)
        }

        fun onIgnoredResponse(response: Response<ResponseBaseBean<Moment?>?>) {}
    }

    /**
     * Takes an error and discards it.
     */
    object IgnoredErrorCallback : Function1<@ParameterName(name = "e") Throwable, Unit> {
        override fun invoke(e: Throwable) {
            onIgnoredError(e)
        }

        fun onIgnoredError(e: Throwable) {}
    }
}
