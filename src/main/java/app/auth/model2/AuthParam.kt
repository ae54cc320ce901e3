/*
 * Auth scene with optional identity fields; face defaults true, source zero.
 */
package app.auth.model2

import room.AuthScene

data class AuthParam(
    val scene: AuthScene,
    val realName: String? = null,
    val idCardNo: String? = null,
    val source: Int = 0,
    val face: Boolean = true,
    val meta_info: String? = null,
)
