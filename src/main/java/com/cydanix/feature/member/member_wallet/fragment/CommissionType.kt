/*
 * Lists the commission income categories, each with a display title and an optional source value,
 * and picks which categories a family role may see.
 */
package com.cydanix.feature.member.member_wallet.fragment

// 分成收益类型枚举
enum class CommissionType(val title: String, val sourceType: String?) {
    ALL("全部", null),
    PROMOTER("促成关系", "promoter"),
    HOST("房主分成", "host"),
    FAMILY("家族分成", "family");

    companion object {
        /**
         * Role 4 gets all four entries and role 5 gets every entry but FAMILY. A null role or any
         * other role gets an empty list.
         */
        fun getTypesForRole(familyRole: Int?): List<CommissionType> {
            return when (familyRole) {
                4 -> listOf(ALL, PROMOTER, HOST, FAMILY)
                5 -> listOf(ALL, PROMOTER, HOST)
                else -> emptyList()
            }
        }
    }
}
