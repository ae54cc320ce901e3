/*
 * Dialog data that carries an optional room detail, null by default.
 */
package cn.com.bririrel.view.dialog.bean

import cn.com.lorlalor.bean.InterestBallRoomDetail
import com.daltavia.core.common.bean.BaseBean as BaseDialogData

class ApplyMicDialogData(
    var room: InterestBallRoomDetail? = null
) : BaseDialogData()
