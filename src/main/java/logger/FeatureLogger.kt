package logger

import app.log6.Logger
import app.log6.LoggerImpl

/** The logger that the feature screens write through, under the module name "feature". */
@JvmField
val feature: Logger = LoggerImpl().apply { setModuleName("feature") }
