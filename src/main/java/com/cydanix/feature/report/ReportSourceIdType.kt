/*
 * Gson type token for String, used when injecting report_source_id.
 */
package com.cydanix.feature.report

import com.google.gson.reflect.TypeToken

class ReportSourceIdType : TypeToken<String>()
