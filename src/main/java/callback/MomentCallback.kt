/*
 * Delivers recommended-moment pages as refresh or append results, and reports a moment after it is
 * praised.
 */
package callback

import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.RecommendMoment

interface MomentCallback {
    fun notifyMomentsChanged(success: Boolean, isRefresh: Boolean, recommendMoment: RecommendMoment?)
    fun onMomentPraised(moment: Moment?)
}
