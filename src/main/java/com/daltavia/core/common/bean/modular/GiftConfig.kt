package com.daltavia.core.common.bean.modular

/**
 * 礼物相关配置
 */
class GiftConfig : BaseModuleConfig()
