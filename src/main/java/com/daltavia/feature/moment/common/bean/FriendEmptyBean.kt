/*
 * Carries one nullable flag telling whether the user has any friends.
 */
package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

class FriendEmptyBean : BaseBean() {
    var has_friends: Boolean? = null
}
