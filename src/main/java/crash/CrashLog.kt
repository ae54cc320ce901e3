package crash

import app.crash2.CrashManager
import app.log6.Logger

/** The crash module's logger. */
fun crashLogger(): Logger = CrashManager.logger
