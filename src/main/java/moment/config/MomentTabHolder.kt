package moment.config

import com.daltavia.business.moment.bean.MomentSecondTab

object MomentTabHolder {

    /** The holder itself, for callers that read MomentTabHolder.instance.selectedTab. */
    val instance: MomentTabHolder get() = this

    var selectedTab : MomentSecondTab? = null

}
