/*
 * Groups system avatar strings into three nullable category lists, each empty by default, and
 * @Keep stops code shrinking from removing the class.
 */
package com.cydanix.feature.member.avatar.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class SysAvatarBean : BaseBean() {
    var celebrity: List<String?>? = emptyList()
    var comic: List<String?>? = emptyList()
    var sprout: List<String?>? = emptyList()
}
