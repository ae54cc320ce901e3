package app.pay.model

/**
 * 处理阶段枚举
 */
enum class ProcessStage {
    /**
     * Constants have no explicit values, so reordering them changes their ordinals.
     */
    PENDING,        // 等待处理
    PARSING,        // 解析中
    EXECUTION,      // 执行中
    CLEANUP         // 清理中
}
