package com.cydanix.risky.bean

import app.logging.LogManager

/**
 * Stays null until assigned, so readers must handle a missing umid.
 */
class UmidBean : LogManager() {
    var umid: String? = null
}
