package com.cydanix.feature.report

import token.TypeToken

/**
 * Carries the String type for the "report_source" injection lookup.
 */
class ReportSourceType : TypeToken<String>()
