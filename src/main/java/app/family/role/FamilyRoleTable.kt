/*
 * Holds fixed lookup tables for families: join-mode labels, role names and the permission numbers
 * each role holds, plus helpers that read them. roleNames and rolePermissions use different key
 * sets, so a role can have a name and no permissions, or the reverse.
 */
package app.family.role

import com.cydanix.dranolor.dranolor_api.R

/**
 * 家族角色权限配置表。
 */
object FamilyRoleTable {

    /** 家族加入模式：-1=无需审核，1=需要审核 */
    @get:JvmName("joinModesMap")
    val joinModes: Map<Int, String> = mapOf(
        -1 to "无需审核自动加入",
        1 to "审核后加入"
    )

    /** 家族角色名称映射 */
    val roleNames: Map<Int, String> = mapOf(
        4 to "族长",
        6 to "副族长",
        1 to "头号玩家",
        5 to "主持人",
        3 to "小姐姐",
        7 to "小哥哥",
        12 to "厅长",
        13 to "队长",
        8 to "成员"
    )

    /** 各家族角色拥有的权限列表 */
    val rolePermissions: Map<Int, List<Int>> = mapOf(
        4 to listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12),
        6 to listOf(2, 4, 6, 7, 8, 12),
        1 to listOf(2),
        5 to listOf(2),
        3 to listOf(2),
        7 to listOf(2),
        0 to emptyList<Int>(),
        12 to listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11),
        13 to emptyList<Int>()
    )

    /**
     * 检查某家族角色是否具备指定权限。
     */
    fun getJoinModes(): Map<Int, String> = joinModes

    /**
     * A null role is looked up as 0, whose list is empty. Roles missing from rolePermissions, such
     * as 8, also give false. For example, hasPermission(6, 4) finds the list [2, 4, 6, 7, 8, 12]
     * and returns true.
     */
    fun hasPermission(familyRole: Int?, permission: Int): Boolean {
        return rolePermissions[familyRole ?: 0]?.contains(permission) ?: false
    }

    /**
     * 根据等级返回对应的等级小图标资源。
     *
     * @param level 等级值
     * @return 资源 ID
     */
    fun getLevelIcon(level: Int): Int {
        // Levels 0 and 1 share the first icon. Any level above 11, and any negative level, falls
        // to the else branch, so -3 gives family_level_icon_12.
        return when (level) {
            0, 1 -> R.drawable.family_level_icon_1
            2 -> R.drawable.family_level_icon_2
            3 -> R.drawable.family_level_icon_3
            4 -> R.drawable.family_level_icon_4
            5 -> R.drawable.family_level_icon_5
            6 -> R.drawable.family_level_icon_6
            7 -> R.drawable.family_level_icon_7
            8 -> R.drawable.family_level_icon_8
            9 -> R.drawable.family_level_icon_9
            10 -> R.drawable.family_level_icon_10
            11 -> R.drawable.family_level_icon_11
            else -> R.drawable.family_level_icon_12
        }
    }

    /**
     * 根据角色值返回角色名称。
     */
    fun getRoleName(role: Int): String? {
        // Returns null for keys with no name, such as 0, even though 0 has a permission entry.
        return roleNames[role]
    }
}
