package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The quick replies of the current user: texts and voices.
 */
class QuickWordsResponseBean : BaseBean() {
    var text_list: List<CommonUseTextBean>? = null
    var audio_list: List<CommonUseAudioBean>? = null
}
