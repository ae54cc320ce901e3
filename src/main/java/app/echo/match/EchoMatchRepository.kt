/*
 * Exposes two echo API requests as RxJava Observables whose subscribers get either the response
 * bean or an ApiResultException. Each public method creates an Observable whose subscribe callback
 * passes its emitter to a private companion helper, so a request is sent only on subscription, and
 * again for every new subscriber. The match path checks the HTTP status and the body code itself,
 * while the play-together path maps the request extension's callbacks onto the emitter.
 */
package app.echo.match

import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.request
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.error.ApiResultException
import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import com.cydanix.feature.echo.echo_api.bean.PlayTogetherBean
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean
import com.daltavia.core.common.api.ApiResult
import echo.api.EchoApi

class EchoMatchRepository() {
    companion object {
        /**
         * execute() is synchronous and blocks whichever thread runs the Observable callback.
         */
        private fun requestYoungUserMatch(dialogEvent: ObservableEmitter<YoungUserMatchMainBean>) {
            val response = RetrofitProvider.getInstanceForClass(EchoApi::class.java)
                .getEchoMessageList().execute()
            // A 2xx status only means the HTTP call succeeded; the body's own code then decides
            // between data and error.
            if (response.isSuccessful()) {
                response.body()?.apply {
                    // A code of 0 counts as success; any other code copies the body's error into a
                    // new ApiResult so the subscriber sees the server's error.
                    if (this.code == 0) {
                        // When data is null nothing is emitted, and the subscriber only gets
                        // completion.
                        this.data?.apply {
                            dialogEvent.onNext(this)
                        }
                    } else {
                        val apiResult = ApiResult()
                        apiResult.error = this.error
                        dialogEvent.onError(ApiResultException(apiResult))
                    }
                }
            } else {
                // The error body is parsed for non-2xx responses; a null parse result is replaced
                // by an empty ApiResult, so the exception always carries one.
                val apiResult = ApiErrorHandler.parseApiResult(response)
                dialogEvent.onError(
                    ApiResultException(
                        apiResult ?: ApiResult()
                    )
                )
            }
            // This line is also reached when the body is null, which likewise ends the stream
            // without a value.
            dialogEvent.onComplete()
        }

        private fun requestPlayTogether(
            tagId: Int,
            page: Int,
            dialogEvent: ObservableEmitter<PlayTogetherBean>
        ) {
            RetrofitProvider.getInstanceForClass(EchoApi::class.java)
                .getIntimateRoomList(tagId, page, 0)
                .request {
                    onSuccess { _, bean ->
                        if (bean == null) {
                            // A null bean is replaced with an empty PlayTogetherBean, so subscribers
                            // always get a value.
                            dialogEvent.onNext(PlayTogetherBean())
                        } else {
                            dialogEvent.onNext(bean)
                        }
                    }
                    // A business error reaches the subscriber as an ApiResultException holding an
                    // empty ApiResult.
                    onError { _, resultTips ->
                        dialogEvent.onError(
                            ApiResultException(ApiResult())
                        )
                        dialogEvent.onComplete()
                    }
                    // A failure shows a toast only if a non-null exception yields a non-nullish
                    // message, and then signals the subscriber in the same way as the error
                    // branch.
                    onFailure { _, exception ->
                        if (exception != null) {
                            val message =
                                ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, exception)
                            if (!message.isNullish()) {
                                ToastUtils.showToast(message)
                            }
                        }
                        dialogEvent.onError(
                            ApiResultException(ApiResult())
                        )
                        dialogEvent.onComplete()
                    }
                }
        }
    }

    /**
     * The request runs synchronously on the subscribing thread, so the caller picks that thread
     * with subscribeOn.
     */
    fun youngUserMatchObservable(): Observable<YoungUserMatchMainBean> = Observable.create<YoungUserMatchMainBean> {
        requestYoungUserMatch(it)
    }

    fun playTogetherObservable(tagId: Int, page: Int): Observable<PlayTogetherBean> = Observable.create<PlayTogetherBean> {
        requestPlayTogether(tagId, page, it)
    }
}
