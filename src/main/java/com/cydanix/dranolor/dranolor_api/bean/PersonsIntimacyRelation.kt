package com.cydanix.dranolor.dranolor_api.bean

/** The relation between two members on the mics, under the name the mic views use. */
typealias PersonsIntimacyRelation = PersonIntimacyRelationItem
