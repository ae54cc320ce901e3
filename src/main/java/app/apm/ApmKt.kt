/*
 * The top-level apm property reads ApmSdk's shared logger on each access.
 */
package app.apm

import app.log6.Logger

val apm : Logger get() = ApmSdk.logger
