package com.daltavia.core.common.event

import com.daltavia.core.common.bean.BaseBean
/**
 * “喜欢我”计数视图隐藏事件
 */
class LikeMeCountViewGoneEven : BaseBean()
