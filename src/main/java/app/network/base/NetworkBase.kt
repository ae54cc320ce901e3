package app.network.base

import android.content.Context
import app.common3.AppGlobals
import app.config7.ClientConfig
import app.httpdns.HttpDnsManager
import app.log6.Logger

/**
 * The network module's shared state, as the interceptors read it: the client config, the
 * application context and the network logger.
 */
fun getConfig(): ClientConfig = HttpDnsManager.config

fun getContext(): Context = AppGlobals.appContext

fun getLogger(): Logger = HttpDnsManager.logger
