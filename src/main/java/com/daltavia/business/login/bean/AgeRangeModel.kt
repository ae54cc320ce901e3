/*
 * Age model that keeps a range string and passes 2 to BaseAgeModel.
 */
package com.daltavia.business.login.bean

class AgeRangeModel (var range:String): BaseAgeModel(2)
