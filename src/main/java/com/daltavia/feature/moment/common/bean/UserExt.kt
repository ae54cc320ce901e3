package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The moment extras of a friend in the state list: the news of their emoticons.
 */
class UserExt : BaseBean() {
    var emoticon: Emoticon? = null
}
