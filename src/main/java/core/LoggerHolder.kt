/*
 * Exposes CoreHolder's logger as a top-level property, read on each access.
 */
package core

import app.log6.Logger

val logger: Logger
    get() = CoreHolder.logger
