package shared.core.common.member.enums

/** The kinds of base-info label a member card shows, each with the number the label beans carry. */
enum class LabelType(val type: Int) {
    LOCATION(1),
    EDUCATION(2),
    INDUSTRY(3),
    HOUSE(4),
    MARRY(5)
}
