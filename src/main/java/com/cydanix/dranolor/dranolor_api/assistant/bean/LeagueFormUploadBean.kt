package com.cydanix.dranolor.dranolor_api.assistant.bean

import android.net.Uri

/** A league message being written: its text, the pictures picked for it and the roles it goes to. */
class LeagueFormUploadBean {
    var title: String? = null
    var content: String? = null
    var fileList: List<Uri?>? = null
    var target_role: MutableList<Int>? = null
}
