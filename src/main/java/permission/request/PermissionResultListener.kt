package permission.request

/**
 * 权限申请监听结果
 */
interface PermissionResultListener {
    /**
     * 拒绝(何细项被拒绝)
     */
    fun onDenied(deniedPerms: List<String>?):Boolean
    /**
     * 允许(全部已允许)
     */
    fun onGranted(grantedPerms: List<String>?):Boolean
}
