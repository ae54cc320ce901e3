package com.cydanix.feature.member.tags

import app.log6.Logger

/** The tags module's logger, under the name its adapters use. */
val logger: Logger get() = MaleTagsLog.logger
