/*
 * Gson type token for String, used when injecting report_content_category.
 */
package com.cydanix.feature.report

import com.google.gson.reflect.TypeToken

class ReportContentCategoryType : TypeToken<String>()
