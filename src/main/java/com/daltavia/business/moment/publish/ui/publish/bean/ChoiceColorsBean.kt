/*
 * Pairs a color string with a mutable selection flag. Data-class equality compares both.
 */
package com.daltavia.business.moment.publish.ui.publish.bean

import com.daltavia.core.common.bean.BaseBean

data class ChoiceColorsBean(val colorStr: String, var isSelected: Boolean) : BaseBean()
