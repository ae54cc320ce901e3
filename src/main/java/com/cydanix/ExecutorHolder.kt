package com.cydanix

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One background thread for work that must run in order off the main thread (the live service's
 * silent player is started and stopped on it).
 */
object ExecutorHolder {
    @JvmStatic
    val exe: ExecutorService = Executors.newSingleThreadExecutor()
}
