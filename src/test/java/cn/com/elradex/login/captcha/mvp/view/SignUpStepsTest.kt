package cn.com.elradex.login.captcha.mvp.view

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.com.elradex.login.captcha.R
import com.cydanix.start.ProgramStart
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.daltavia.core.router.apt.modules.PartRouteOpener
import com.daltavia.feature.login.register.ui.RegisterFragmentV2
import com.elradex.login.common.view.CPnowSecureCodeEditText
import login.model.LoginAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The sign-up steps, each shown as the flow shows it, send their answers to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
    instrumentedPackages = ["com.core.log.loglib.service.xlog", "retrofit2"])
class SignUpStepsTest {

    /** The age step's next saves the picked birthday (the default one) in the member's info. */
    @Test
    fun ageStepSavesTheBirthday() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val page = CaptchaFragmentAge()
        PartRouteOpener.record {} // the router and navigator, as the app's start sets them up
        PartRouteOpener.show(PartRouteOpener.Opened(page, null))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's double-tap guard
        page.requireView().findViewById<View>(R.id.buttonNext).performClick()
        val saved = server.lastRequest("POST /members/v1/update_info", 10_000)
        assertNotNull(saved)
        assertEquals("1999-01-31", saved!!.fields.get("birthday").asString)
    }

    /** The registration page's next button shows its word, and pressing it sends the typed name to the stand-in. */
    @Test
    fun registrationNextSendsTheName() = StandIn.run { server ->
        val page = RegisterFragmentV2.newInstance("auth-1", null, null)
        PartRouteOpener.record {} // the router and navigator, as the app's start sets them up
        PartRouteOpener.show(PartRouteOpener.Opened(page, null))
        page.requireView().findViewById<EditText>(R.id.inputEditText).setText("新朋友")
        val next = page.requireView().findViewById<TextView>(R.id.titleText)
        assertTrue(next.text.isNotEmpty() && next.width > 0 && next.isEnabled)
        next.performClick()
        assertEquals("新朋友", server.lastRequest("POST /auth/v1/members/create", 10_000)!!.query["nickname"])
    }

    /** The code step takes a code that arrives in one change (pasted, or filled in by the keyboard) and logs in with it. */
    @Test
    fun codeStepSendsACodeEnteredInOneGo() = StandIn.run { server ->
        ProgramStart.networkUp()
        val page = VerifyCaptchaFragment.newInstance(null, "13900000009", LoginAction.LOGIN, "", null, null)
        PartRouteOpener.record {} // the router and navigator, as the app's start sets them up
        PartRouteOpener.show(PartRouteOpener.Opened(page, null))
        page.requireView().findViewById<CPnowSecureCodeEditText>(R.id.et_secure_code).editText!!.setText("1234")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the page sends the code half a second after it is complete
        assertTrue(server.awaitRequest("POST /auth/v3/phone_bind", 10_000))
    }

    /** The album step uploads the picked life photo, and its skip sends the gathered profile. */
    @Test
    fun albumStepUploadsThePhotoAndSendsTheProfile() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val page = LoginUploadAlbumFragment()
        PartRouteOpener.record {} // the router and navigator, as the app's start sets them up
        PartRouteOpener.show(PartRouteOpener.Opened(page, null))
        val photo = File.createTempFile("life", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        page.onActivityResult(16, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("photo_picker_paths", arrayListOf(photo.absolutePath)))
        assertTrue(server.awaitRequest("POST /members/v1/upload_pictures", 10_000))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's double-tap guard
        page.requireView().findViewById<View>(R.id.textSkip).performClick()
        assertTrue(server.awaitRequest("POST /members/v1/update_info", 10_000))
    }
}
