package app.bitmap.detect

class DetectConfig {
    // 启用功能
    var enabled = false
    // 调试模式
    var debug = false
    // 是否上报
    var reportEnabled = false
    // 允许的scale阈值，图片与view尺寸比值
    var scaleThreshold = 1.5f
    // 过度scale阈值
    var sizeThreshold = scaleThreshold + 1.0f
    // 危险scale阈值
    var dangerScale = sizeThreshold + 1.0f
    // 内存阈值(字节)
    var memoryLimit = 6589824f
    // 间隔(毫秒)
    var intervalMillis = 1000L
    // 上报周期(毫秒)
    var maxDurationMillis = 10 * 1000L
}
