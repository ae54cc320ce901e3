package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** The "no more data" row at the end of a list; [text] replaces the row's default words. */
class NoMoreDataBean(var text: String? = null) : BaseBean()
