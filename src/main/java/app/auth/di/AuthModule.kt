/*
 * Registers the auth feature's Koin bindings: face verification, the Ali auth API, its presenter
 * and the controller that starts auth. Each binding is a factory, so every get() builds a fresh
 * instance, with logger and repository resolved from the container.
 */
package app.auth.di

import ali.auth.AliAuthController
import ali.auth.AuthStarter
import app.api4.RetrofitProvider
import app.auth.face.FaceAuthService
import app.auth.face.ZimFaceAuthService
import auth.AliAuthApi
import auth.AliAuthPresenter
import auth.AliAuthService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

internal object AuthModule {
  val module = module {
    factory<FaceAuthService> {
      ZimFaceAuthService(
        context = androidContext(),
        logger = get()
      )
    }
    factory<AliAuthApi> {
      // The API is obtained from RetrofitProvider's holder rather than constructed here.
      RetrofitProvider.ApiHolder.getInstanceForClass(AliAuthApi::class.java)
    }
    factory<AliAuthService> {
      AliAuthPresenter(
        context = androidContext(),
        authApi = get(),
        logger = get()
      )
    }
    factory<AuthStarter> {
      AliAuthController(
        repository = get(),
        aliAuth = get(),
        logger = get()
      )
    }
  }
}
