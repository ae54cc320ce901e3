package apputils

import android.content.Context
import app.util7.AppUtils

/** Whether this context can still show UI (its activity is neither finishing nor destroyed). */
fun Context.isContextAlive(): Boolean = AppUtils.isContextAlive(this)
