/*
 * Gson type token for String, used when injecting report_source.
 */
package com.cydanix.feature.report

import com.google.gson.reflect.TypeToken

class ReportSourceType : TypeToken<String>()
