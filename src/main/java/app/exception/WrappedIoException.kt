/*
 * IOException subclass carrying only a message and a cause.
 */
package app.exception

import java.io.IOException

class WrappedIoException(
        message: String?,
        cause: Throwable?
) : IOException(message, cause)
