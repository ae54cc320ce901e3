package app.modules.shared.mine.common.constant

/**
 * Row titles of the base-info list on the edit-profile page, in row order. The page builds its
 * rows from these and matches taps by title, so index i always names the same field.
 */
object MineBaseInfoLabels {
    val titles: List<String> = listOf(
        "昵称",      // 0 nickname
        "生日",      // 1 birthday
        "工作地",    // 2 apartment (work province/city)
        "家乡",      // 3 hometown
        "身份",      // 4 identity
        "身高",      // 5 height
        "学历",      // 6 education
        "学校",      // 7 school
        "月收入",    // 8 salary
        "职业",      // 9 profession
        "公司",      // 10 company
        "住房",      // 11 house
        "购车",      // 12 car
        "恋爱目的",  // 13 love purpose
        "婚姻状况"   // 14 marriage
    )
}
