package com.daltavia.core.common.event

import framework.app.core.base.bean.BaseBean

/**
 * “喜欢我”计数视图隐藏事件
 */
class LikeMeCountViewGoneEven : BaseBean()
