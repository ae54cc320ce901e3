/*
 * Pairs an identifier with an integer KTV singing role that defaults to zero.
 */
package com.fennevik.bean

import com.daltavia.core.common.bean.BaseBean

class RoleBean : BaseBean() {
    var id: String? = null;
    var ktv_sing_role: Int = 0;
}
