/*
 * Holds end-of-live statistics for the leader's closed screen; live_duration counts seconds.
 */
package cn.com.bririrel.bean

import com.daltavia.core.common.bean.BaseModel

class CloseInterestBallResponse : BaseModel() {

    var live_duration: Long = 0L
    var live_mic_count: Int = 0
    var match: Int = 0
    var liked: Int = 0
    var total_audience: Int = 0

}
