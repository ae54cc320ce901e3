package com.daltavia.business.moment.ui.adapter

import android.view.View
import app.common.request.ResponseCallbacks
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import resources.MomentStrings
import app.router.config.Router
import app.session.AuthSession
import app.util7.AppUtils
import viewtype.BaseMomentViewType
import com.cydanix.core.common.data.member.Member
import cn.com.elradex.msg.common.bean.PopupMenuModel as PopupMenuEntry
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.Moment
import event.value.NullValue
import event.value.StringValue
import retrofit2.Call as ApiCall
import retrofit2.Response as Response2
class NoClickMomentType : BaseMomentViewType() {

    class DeleteMomentCallback(
        private val type: NoClickMomentType
    ) :
        Function2<@ParameterName(name = "call") ApiCall<ResponseBaseBean<Moment?>?>, @ParameterName(name = "source") Moment?,
                Unit> {
        /**
         * Applied through AuthSession.store.updateMember. It runs only for a hidden moment owned
         * by the current user, so each such delete response lowers moment_count by one.
         */
        object MomentCountDecrement : Function1<Member, Unit?> {
            fun decrementMomentCount(saveMember: Member) {
                saveMember.moment_count--
            }

            override fun invoke(member: Member): Unit = decrementMomentCount(saveMember = member)
        }

        class ApiSuccessCallback(
            private val type: NoClickMomentType
        ) :
            Function2<@ParameterName(name = "call") ApiCall<ResponseBaseBean<Moment?>?>, @ParameterName(name = "source") ApiResult,
                    Unit> {
            /**
             * Success and failure both turn deletion back on, so the delete action never stays
             * locked after a request ends.
             */
            override fun invoke(call: ApiCall<ResponseBaseBean<Moment?>?>, source: ApiResult) {
                type.setCanDelete(true)
            }
        }

        class ApiFailureCallback(
            private val type: NoClickMomentType
        ) :
            Function2<@ParameterName(name = "call") ApiCall<ResponseBaseBean<Moment?>?>, @ParameterName(name = "error") Throwable,
                    Unit> {
            override fun invoke(call: ApiCall<ResponseBaseBean<Moment?>?>, error: Throwable) {
                type.setCanDelete(true)
            }
        }

        override fun invoke(call: ApiCall<ResponseBaseBean<Moment?>?>, source: Moment?) {
            onDeleteResponse(
                call,
                source
            )
        }

        fun onDeleteResponse(
            call: ApiCall<ResponseBaseBean<Moment?>?>,
            source: Moment?
        ) {
            // Deletion is turned back on before the context check, so it is restored even when the
            // screen is already gone.
            type.setCanDelete(true)
            if (AppUtils.isContextAlive(
                    type.context
                )
            ) {
                // The constant is compared first, so a null source or status counts as not hidden
                // and skips the refresh.
                if (Moment.MomentState2.HIDE.getValue() == source?.status) {
                    // The current member's own moment: decrement their moment count.
                    if (type.moment?.isCurrMemberMoment(AuthSession.getUserId()) == true) {
                        AuthSession.store.updateMember(MomentCountDecrement)
                    }
                    type.refreshMomentView()
                }
                // Tracking and the "deleteMoment" event run for every response while the context
                // is alive, hidden or not.
                type.callTrackDeleteMoment()
                EventBusProxy.post(StringValue("deleteMoment"))
            }
        }
    }

    class RefreshMomentAction(private val type: NoClickMomentType) : Function0<Unit> {
        override fun invoke() {
            type.callDeleteMoment()
        }
    }

    object NoOpAction : Function0<Unit> {
        override fun invoke() {}
    }

    class LikeMomentCallback(private val type: NoClickMomentType) :
        Function2<@ParameterName(name = "call") ApiCall<ResponseBaseBean<Moment?>?>, @ParameterName(name = "source") Moment?,
                Unit> {
        override fun invoke(call: ApiCall<ResponseBaseBean<Moment?>?>, source: Moment?) {
            onLikeResponse(call, source)
        }

        fun onLikeResponse(
            call: ApiCall<ResponseBaseBean<Moment?>?>,
            source: Moment?
        ) {
            // A null moment in the response skips tracking, the request and the like-state update.
            source?.let { moment ->
                // track
                type.callTrackEvent(if (moment.is_like) "like" else "unlike")

                type.callLikeRequest(moment.is_like)

                type.updateLikeState(true)
            }
        }
    }

    class MomentClickListener(
        private val type: NoClickMomentType,
        private val position: Int
    ) :
        NoDoubleClickListener(1000L) {
        override fun onNoDoubleClick(v: View) {
            val moment = type.moment
            if (null != moment) {
                type.refreshMomentView()
            }
        }

    }

    class PopupMenuItemListener(private val type: NoClickMomentType) :
        PopupMenuListAdapter.OnMenuItemClickListener {
        class UnlikeMomentRequestBlock(private val type: NoClickMomentType) :
            Function1<ResponseCallbacks<ApiResult?>, Unit> {
            class AddMomentCallback(private val type: NoClickMomentType) :
                Function2<@ParameterName(name = "call") ApiCall<ResponseBaseBean<ApiResult>?>,
                        @ParameterName(name = "source") ApiResult,
                        Unit> {
                override fun invoke(
                    call: ApiCall<ResponseBaseBean<ApiResult>?>,
                    source: ApiResult
                ) {
                    if (!AppUtils.isContextAlive(type.context)) {
                        return
                    }

                    // The moment is removed from the list only while the context is alive.
                    type.moment?.let {
                        type.adapter?.removeItem(it)

                        // A null adapter counts as zero items, so NullValue is posted in that case
                        // too.
                        if ((type.adapter?.itemCount ?: 0) == 0) {
                            EventBusProxy.post(NullValue())
                        }
                    }
                    // The toast shows even when the moment is null, as long as the context is
                    // alive.
                    ToastUtils.showResToast(MomentStrings.momentIgnoredTip)
                }
            }

            override fun invoke(unlikeMoment: ResponseCallbacks<ApiResult?>) {
                // Only onSuccess is set here, and other callbacks on the block are left unchanged.
                unlikeMoment.onSuccess = AddMomentCallback(type)
            }
        }

        override fun onMenuItemClick(position: Int, item: PopupMenuEntry?) {
            // Item 1 opens the report center and item 2 ignores the moment. Any other id, or a
            // null item, does nothing.
            if (item?.itemId == 1) {
                Router.buildRoute("/feedback/report_center")
                    .addParameter("member_id", type.moment?.member?.id)
                    .addParameter("report_source", "1")
                    .addParameter(
                        "is_cupid",
                        type.moment?.member?.is_matchmaker
                    )
                    .addParameter("report_source_id", type.moment?.moment_id)
                    .addParameter("report_content_category", "moment")
                    .addParameter("report_meta_id", type.moment?.moment_id)
                    .build()
            } else if (item?.itemId == 2) {
                type.callIgnoreMoment(
                    true,
                    source = type.moment?.moment_id,
                    unlikeMoment = UnlikeMomentRequestBlock(type)
                )
            }
        }
    }

    object IgnoredResponseCallback : Function1<@ParameterName(name = "response") Response2<ResponseBaseBean<Moment?>?>,
            Unit> {
        override fun invoke(response: Response2<ResponseBaseBean<Moment?>?>) {
            onIgnoredResponse(response)
        }

        /**
         * The response is accepted and dropped.
         */
        fun onIgnoredResponse(response: Response2<ResponseBaseBean<Moment?>?>) {}
    }

    object IgnoredErrorCallback : Function1<@ParameterName(name = "e") Throwable, Unit> {
        override fun invoke(e: Throwable) {
            onIgnoredError(e)
        }

        fun onIgnoredError(e: Throwable) {}
    }
}
