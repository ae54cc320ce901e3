package com.cydanix.core.common.data.member

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

/** A family is a family room. */
typealias Family = DranoLorRoom
