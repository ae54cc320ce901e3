/*
 * Orders mic state entries by ascending mic_num, e.g. 2 before 5; any element that isn't a
 * PublicLiveMicStateInfo fails the cast.
 */
package com.fennevik.ktv

import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo

/**
 * 麦位比较器，比较麦位数字
 * @param T 比较对象类型，必须为 PublicLiveMicStateInfo 或其子类型
 */
class MicNumberComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as PublicLiveMicStateInfo).mic_num,
            (o2 as PublicLiveMicStateInfo).mic_num
        )
    }
}
