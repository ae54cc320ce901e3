package com.cydanix.feature.common.bean.bean.dranolor

/** The room bean of the same name. */
typealias FamilyGrade = com.quararo.cydanix.dranolor.common.bean.FamilyGrade
