/*
 * Holds one shared logger for this tags module, used by the presenter.
 */
package com.cydanix.feature.member.tags

import app.log6.LogFacade
import app.log6.Logger

object MaleTagsLog {
    val logger: Logger = LogFacade.newModule("feature:member:tags")
}
