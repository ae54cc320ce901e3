/*
 * Wraps a list of KTV role entries; the list starts null.
 */
package com.fennevik.bean

import com.daltavia.core.common.bean.BaseBean

class KtvRoleListBean : BaseBean() {
    var list: ArrayList<RoleBean>? = null;
}
