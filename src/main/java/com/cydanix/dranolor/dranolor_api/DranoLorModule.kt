package com.cydanix.dranolor.dranolor_api

import callback.ApiCall
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveCreateRoomCheckBean
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.component.ButtonDialogApi
import app.dranolor.dialog.NavigatorHolder
import oOoOoo0.o0OO0O0_2
import app.common.request.ResponseCallbacks
import router.Router

object DranoLorModule {

    object RequestCheckConfigurer : (ResponseCallbacks<Any>) -> Unit {
        override fun invoke(x: ResponseCallbacks<Any>) {
            x.setOnSuccess(CheckLiveFragmentAction)
        }
    }

    object CheckLiveFragmentAction : (o0OO0O0_2<ResponseBaseBean<Any>>, Any?) -> Unit {
        override fun invoke(x: o0OO0O0_2<ResponseBaseBean<Any>>, y: Any?) {
            // Keeps the page only when it is PublicLiveFragment; any other current page is closed
            // once the check succeeds.
            if (NavigatorHolder.currentPage() !is PublicLiveFragment) {
                NavigatorHolder.closeCurrentPage()
            }
        }
    }

    class ResponseCallbackConfigurer(private val onSuccess: () -> Unit) : (ResponseCallbacks<Any>) -> Unit {
        override fun invoke(x: ResponseCallbacks<Any>) {
            // The same action runs on success, error and failure, so the caller always continues
            // after the request.
            x.setOnSuccess { y, z ->
                onSuccess()
            }
            x.setOnError { y, z ->
                onSuccess()
            }
            x.setOnFailure { y, z ->
                onSuccess()
            }
        }
    }

    class BooleanResultCallback(private val `$result`: ApiCall<Boolean>) :
        (Boolean, Any?) -> Unit {
        override fun invoke(p1: Boolean, p2: Any?) {
            handleResult(p1, p2)
        }

        fun handleResult(p1: Boolean, p2: Any?) {
            // Only the Boolean is forwarded; the second argument is ignored.
            `$result`.complete(p1)
        }
    }

    /**
     * 创建房间检查：有弹窗内容则提示，否则继续
     */

    class CheckRoomRequestConfigurer(private val onCreatePublicLive: () -> Unit) :
        (ResponseCallbacks<PublicLiveCreateRoomCheckBean>) -> Unit {
        override fun invoke(x: ResponseCallbacks<PublicLiveCreateRoomCheckBean>) {
            x.setOnSuccess { y, z ->
                showPopupOrProceed(y, z)
            }
            // An error or failure in the check does not block creation; only a successful response
            // carrying popup text stops it.
            x.setOnError { y, z ->
                onCreatePublicLive()
            }

            x.setOnFailure { y, z ->
                onCreatePublicLive()
            }
        }

        /**
         * A popup with a non-empty title or non-empty content shows the dialog; a popup whose
         * title and content are both null or empty creates the room, the same as no popup.
         */
        private fun showPopupOrProceed(y: o0OO0O0_2<ResponseBaseBean<PublicLiveCreateRoomCheckBean>>, z:  PublicLiveCreateRoomCheckBean?) {
            val popup= z?.popup
            // Show unpermission dialog or proceed
            if (popup != null) {
                val title = popup.title
                if (title != null && title.isNotEmpty()) {
                    DranoLorModule.showUnPermissionDialog(
                        popup.title, popup.content
                    )
                } else {
                    val content = popup.content
                    if (content != null && content.isNotEmpty()) {
                        DranoLorModule.showUnPermissionDialog(
                            popup.title, popup.content
                        )
                    } else {
                        onCreatePublicLive()
                    }
                }
            } else {
                onCreatePublicLive()
            }
        }
    }


    object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    class OpenDranoLorRoute(private val liveParams: LiveParamsBean?) : () -> Unit {
        override fun invoke() {
            Router.buildRoute("/friend/live").addParameter("live_params", liveParams).build()
        }
    }

    object CreatePublicLiveAction : () -> Unit {
        override fun invoke() {
            Router.buildRoute("/public/live/create").build()
        }
    }


    class SwitchRoomDialogBuilder(
        private val room: DranoLorRoom?,
        private val liveParams: LiveParamsBean?,
    ) : (ButtonDialogApi) -> Unit {
        override fun invoke(p1: ButtonDialogApi) {
            buildSwitchDialog(p1)
        }

        fun buildSwitchDialog(dialog: ButtonDialogApi) {
            dialog.setTitle("你当前在" + room?.title_theme + "房间，麦上有人，需要切换到陪你听双人房间吗？")
            dialog.setPositiveButton(
                "确认",
                {
                    DranoLorModule.requestRoomMode(
                        room?.id?.let {
                            // A missing or non-numeric id is passed on as null.
                            it.toIntOrNull()
                        },
                        liveParams?.mode,
                        OpenDranoLorRoute(liveParams)
                    )
                }
            )
            // Cancelling makes no request.
            dialog.setNegativeButton("取消", NoOpAction)
        }
    }
}
