/*
 * content is a nullable String and stays null when the response omits it.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 退出家族的冷却提示文案。
 */
class QuitFamilyCdTimeBean : BaseBean() {
    var content: String? = null
}
