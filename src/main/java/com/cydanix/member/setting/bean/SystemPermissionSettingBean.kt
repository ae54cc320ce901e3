/*
 * Describes one row for SystemPermissionSettingAdapter. Equality uses all four fields. The
 * non-null permissionIsOpen, false by default, picks the status label.
 */
package com.cydanix.member.setting.bean

import com.daltavia.core.common.bean.BaseBean

data class SystemPermissionSettingBean(
        var permissionId: String? = null,
        var permissionName: String? = null,
        var permissionDesc: String? = null,
        var permissionIsOpen: Boolean = false
) : BaseBean()
