/*
 * Holds a brand name with one clause's name and URL, all required at construction.
 */
package com.daltavia.business.login.bean

import com.daltavia.core.common.bean.BaseBean
class OperatorsBean(var brandName : String, var clauseName : String, var clauseUrl : String) : BaseBean()
