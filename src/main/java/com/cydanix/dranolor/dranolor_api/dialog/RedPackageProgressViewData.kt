/*
 * Holds the member, texts, progress value and flags for a red-package progress view, with every
 * field optional and mutable.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.Member

data class RedPackageProgressViewData(
    var member: Member? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var progressText: String? = null,
    var minValueText: String? = null,
    var maxValueText: String? = null,
    var progress: Float? = 0f,
    var isUseOut: Boolean? = false,
    var rulesContent: String? = null,
)
