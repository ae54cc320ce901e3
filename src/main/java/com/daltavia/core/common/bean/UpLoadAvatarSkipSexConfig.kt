/*
 * Holds two integer settings, one per sex, both starting at 0.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class UpLoadAvatarSkipSexConfig : BaseBean() {

    var male = 0
    var female = 0

}
