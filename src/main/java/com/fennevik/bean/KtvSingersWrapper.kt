/*
 * Wraps the KTV singer list, which stays null until assigned.
 */
package com.fennevik.bean

import com.daltavia.core.common.bean.BaseBean

class KtvSingersWrapper : BaseBean() {
    // 演唱歌手数据
    var singer_list: List<KtvSingerInfo>? = null
}
