/*
 * Keeps one AppContextHolder, created on first access of this object.
 */
package app.route.family.core.group.holder

import security.util.AppContextHolder

/**
 * 全局唯一的持有者实例
 */
object FamilyHolderProvider {
    val holder: AppContextHolder = AppContextHolder()
}
