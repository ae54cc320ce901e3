/*
 * Callback pair: onRefresh takes no arguments, and onMomentChanged receives a non-null Moment and
 * a flag.
 */
package moment.listener

import com.daltavia.feature.moment.common.bean.Moment

/**
 * 动态监听
 *
 */
interface MomentListener {
    fun onRefresh()
    fun onMomentChanged(moment: Moment, flag: Boolean)
}
