package com.daltavia.business.gift.view.panel.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The reply of the consumed-gold query; callers only learn whether it succeeded.
 */
class ConsumeGoldResponse : BaseBean()
