package com.cydanix.dranolor.dranolor_api.bean

/** One choice of a convene option list (where to send, which mode); selected marks the picked one. */
data class ConveneOption(var option: String?, var selected: Boolean)
