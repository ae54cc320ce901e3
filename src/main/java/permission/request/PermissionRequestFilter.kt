package permission.request

/**
 * 申请权限的过滤器
 */
interface PermissionRequestFilter {
    /**
     * 申请权限前的检查
     */
    fun shouldRequestPermission(permission:String):Boolean

    /**
     * 权限有效性检测
     *
     * @param permission 权限
     * @return true有效
     */
    fun isPermissionValid(permission: String):Boolean
}
