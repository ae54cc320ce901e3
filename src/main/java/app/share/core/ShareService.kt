package app.share.core

/**
 * 分享业务接口的标记接口
 */
interface ShareService
