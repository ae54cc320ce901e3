/*
 * Pairs an optional MomentTheme with an optional RecommendEntity holding shared topic data. Both
 * start null and are set independently of each other.
 */
package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean
import com.daltavia.feature.moment.common.bean.MomentTheme
import com.daltavia.feature.moment.common.bean.RecommendEntity

class PublishMoment : BaseBean() {
    var mMomentTheme: MomentTheme? = null

    var mShareTopicData: RecommendEntity? = null
}
