package moment.config

import com.daltavia.business.moment.bean.MomentSecondTab

object MomentTabHolder {

    var selectedTab : MomentSecondTab? = null

}
