package app.apm

import app.log6.Logger

/** The APM logger, for callers that fetch it with a call rather than read [apm]. */
fun getApm(): Logger = apm
