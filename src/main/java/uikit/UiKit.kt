package uikit

import app.log6.Logger
import app.refresh.LoggerProvider

/**
 * The UI kit module: its logger.
 */
object UiKit {
    val logger: Logger
        get() = LoggerProvider.logger
}
