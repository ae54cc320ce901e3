package com.cydanix.msg.msg_api.conversation.adapter

import com.daltavia.core.uikit.view.UiKitAvatarView

/** 头像视图配置初始化：默认显示静态头像，stepTo 帧比例 0.5 */
internal val AvatarConfigInit: Function1<UiKitAvatarView.Config, Unit> = { config ->
    config.showStaticAvatarAsDefault = true
    config.useStepTo = true
    config.stepToFramePercent = 0.5
}
