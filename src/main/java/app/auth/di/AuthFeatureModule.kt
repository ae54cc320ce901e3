package app.auth.di

import app.auth.di2.authModule

/**
 * The auth feature's bindings (analytics service, logger, identity marker, auth presenter), handed
 * to Koin beside [AuthModule] through AuthManager.initializers.
 */
internal object AuthFeatureModule {
  val module = authModule
}
