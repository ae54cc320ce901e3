package com.cydanix.dranolor.dranolor_api.bean

/** One rank level a convene can ask for; selected marks the picked one. */
data class ConveneLevelBean(var level: String?, var selected: Boolean)
