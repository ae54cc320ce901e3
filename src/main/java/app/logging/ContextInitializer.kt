/*
 * Contract for services that are initialized with a possibly null Android Context.
 */
package app.logging

import android.content.Context

interface ContextInitializer {
    fun initialize(context: Context?)
}
