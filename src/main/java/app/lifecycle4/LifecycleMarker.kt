package app.lifecycle4

/**
 * 标记接口，不含方法
 */
interface LifecycleMarker
