package com.daltavia.core.market.model

import androidx.annotation.Keep

/** The server's answer to an attribution report. */
@Keep
class ReportAttributionResult
