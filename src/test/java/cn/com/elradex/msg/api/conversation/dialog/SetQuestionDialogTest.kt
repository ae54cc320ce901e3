package cn.com.elradex.msg.api.conversation.dialog

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.api2.ApiClient
import app.router.config.Router
import cn.com.elradex.msg.api.R
import com.cydanix.start.StandIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.core.log.loglib.service.xlog"]) // its native load a no-op
class SetQuestionDialogTest {

    /** A question sent just before the app goes to the background: its answer, come after, closes the sheet. */
    @Test
    fun aQuestionAnsweredWhileTheAppIsInTheBackgroundClosesTheSheet() = sendThen { it.pause().stop() }

    /** A question sent just before the screen is gone (turned, or closed): its answer, come after, is taken without a crash. */
    @Test
    fun aQuestionAnsweredAfterTheScreenIsGoneIsTaken() = sendThen { it.pause().stop().destroy() }

    /** Sends a question from the sheet, takes the screen through [step], then lets the send's answer come. */
    private fun sendThen(step: (ActivityController<FragmentActivity>) -> Unit) {
        val answer = CountDownLatch(1)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val send = chain.request().url.encodedPath.endsWith("/send")
            if (send) answer.await()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body((if (send) """{"code":0,"data":{"msg_id":"q1"}}""" else """{"code":0,"data":{}}""").toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        val main = Handler(Looper.getMainLooper())
        var taken = 0 // the answers the sheet has taken on the main thread: its two question lists, then the send
        val saved = ApiClient.retrofit
        ApiClient.retrofit = Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).callbackExecutor { main.post { it.run(); taken++ } }.build()
        try {
            Router.initialize(RuntimeEnvironment.getApplication(), null)
            val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            val dialog = SetQuestionDialog()
            dialog.show(controller.get().supportFragmentManager, "question")
            shadowOf(Looper.getMainLooper()).idle()
            dialog.requireView().findViewById<EditText>(R.id.editText).setText("周末一般喜欢怎么度过？")
            dialog.requireView().findViewById<View>(R.id.buttonSendQuestion).performClick()
            step(controller)
            answer.countDown()
            StandIn.until { taken == 3 && !dialog.isAdded }
        } finally {
            ApiClient.retrofit = saved
        }
    }
}
