/*
 * Declares a KTV match type with no fields beyond its BaseBean base.
 */
package com.fennevik.bean

import com.daltavia.core.common.bean.BaseBean

class MatchKtvBean : BaseBean() {

}
