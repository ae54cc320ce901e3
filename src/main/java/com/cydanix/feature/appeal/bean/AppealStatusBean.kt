/*
 * Holds an appeal status response, mapped with Gson serialized names for the tagged fields. The
 * companion constants name the codes appealStatus can hold.
 */
package com.cydanix.feature.appeal.bean

import com.daltavia.core.common.bean.BaseBean

import com.google.gson.annotations.SerializedName

data class AppealStatusBean(
    /**
     * 申诉状态，可取值：

    0： 允许发起申诉
    1： 正在审核中
    3： 需要补充信息
    4   ：申述次数已经达到上限
     */
    @SerializedName("appeal_status")
    var appealStatus: Int = 0,
    @SerializedName("scene")
    var scene: String? = null,
    @SerializedName("source")
    var source: Int? = null,
    var title: String? = null,
    var content: String? = null,
    var needCTIDAuth: Boolean = false,
) : BaseBean() {
    /**
     * No constant is defined for code 2. appealStatus defaults to 0 (no appeal), not to
     * APPEAL_STATUS_UNKNOWN.
     */
    companion object {
        const val APPEAL_STATUS_UNKNOWN: Int = -1
        const val APPEAL_STATUS_NO_APPEAL: Int = 0
        const val APPEAL_STATUS_REVIEW: Int = 1
        const val APPEAL_STATUS_NEED_ADD_INFO: Int = 3
        const val APPEAL_STATUS_LIMIT_EXCEEDED: Int = 4
    }

}
