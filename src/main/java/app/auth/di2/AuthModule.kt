package app.auth.di2

import analytics.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import app.auth.AuthManager
import app.auth.base.AuthMarker
import app.marker2.Marker
import app.marker2.Placeholder
import android.app.Activity
import com.daltavia.feature.auth.ui.AuthLauncher
import com.daltavia.feature.auth.ui.AuthPresenter
import com.daltavia.feature.auth.ui.AuthView
import member.identity.IdentityValidatorBinding
import org.koin.dsl.module

val authModule = module {
    // Resolved lazily, so a missing service throws on first injection, not when the module loads.
    single { AnalyticsSdk.getService(AnalyticsTracker::class.java) ?: throw RuntimeException("analysis service not initialized") }
    // The logger is read from AuthManager once and then reused.
    single { AuthManager.logger }
    // Each injection gets a new instance.
    factory<AuthMarker> { IdentityValidatorBinding() }
    // The activity and view are passed in as definition parameters.
    factory<AuthLauncher> { (activity: Activity, view: AuthView) ->
        AuthPresenter(activity, view, get(), get(), get(), get())
    }
    factory<Marker> { Placeholder() }
}
