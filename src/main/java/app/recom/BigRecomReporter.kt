/*
 * Sends a recommendation exposure report through the Retrofit service and HttpLauncher, without
 * acting on the result.
 */
package app.recom

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common.request.ResponseCallbacks
import com.daltavia.core.common.repo.BigRecomBody

object BigRecomReporter {
    // 曝光 大推推荐
    fun reportBigRecom(body: BigRecomBody) {
        val request = RetrofitProvider.getInstanceForClass(BigRecomApi::class.java).report(body)
        HttpLauncher.enqueue(request, false, ReportConfig)
    }

    /**
     * An empty callback configuration: it registers no handlers on ResponseCallbacks, so neither
     * success nor failure is observed.
     */
    private object ReportConfig : Function1<ResponseCallbacks<Any>, Unit> {
        override fun invoke(p1: ResponseCallbacks<Any>) {

        }
    }
}
