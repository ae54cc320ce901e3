package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** An IM push for the moment pages (MomentImEvent, MomentImMessageEvent). */
class MomentIMBean : BaseBean()
