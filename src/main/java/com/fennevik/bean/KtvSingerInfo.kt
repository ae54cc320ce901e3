package com.fennevik.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * One recommended singer of the quick singer list; name is the text of its bubble.
 */
class KtvSingerInfo : BaseBean() {
    var name: String? = null
}
