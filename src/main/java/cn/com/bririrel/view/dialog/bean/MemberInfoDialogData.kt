package cn.com.bririrel.view.dialog.bean

import cn.com.lorlalor.bean.InterestBallRoomDetail
import cn.com.lorlalor.bean.LiveMember
import com.daltavia.core.common.bean.BaseBean as BaseDialogData

/**
 * 麦位成员详情
 */
class MemberInfoDialogData(
        var target: LiveMember? = null,
        var room: InterestBallRoomDetail? = null
) : BaseDialogData()
