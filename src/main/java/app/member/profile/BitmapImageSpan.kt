package app.member.profile

import com.cydanix.member.api.adapter.R

/** The art of the relation cards on the facilitated-relations list: icon per relation, card background. */
object BitmapImageSpan {
    /** CP */
    @JvmField val relationIconOne: Int = R.drawable.friend_live_intimacy_cp
    /** 闺蜜 */
    @JvmField val relationIconTwo: Int = R.drawable.friend_live_intimacy_guimi
    /** 铁铁 */
    @JvmField val relationIconThree: Int = R.drawable.friend_live_intimacy_cydanix
    /** 知己 */
    @JvmField val relationIconFour: Int = R.drawable.friend_live_intimacy_zhiji

    @JvmField val relationBackgroundOne: Int = R.drawable.facilitate_relation_bg_cp
    @JvmField val relationBackgroundDefault: Int = R.drawable.facilitate_relation_bg_default
}
