/*
 * Models one card of a member's card wall as a data class whose fields are all nullable, so a card
 * may carry a game card, a tt card, both or neither.
 */
package com.cydanix.core.common.data.member

/** One card of a member's card wall: a game card, or an old tt card. */
data class GameCard(
    var game_card: GameCardInfo? = null,
    var tag_type_id: Int? = null,
    var id: String? = null,
    var tt_card: TtCardBean? = null,
    var tag_id: Int? = null
)

/**
 * The game card's content: nickname, pictures, description, personal colour, icon and logo, and
 * its fixed choices; the area is one string, while each other fixed choice is a list of strings.
 */
class GameCardInfo {
    var card_id: Int? = null
    var nickname: String? = null
    var pictures: List<com.cydanix.member.icard.bean.Picture>? = null
    var desc: String? = null
    var personal_bak_color: String? = null
    var personal_icon: String? = null
    var personal_logo: String? = null
    var fixed_area: String? = null
    var fixed_grading: List<String>? = null
    var fixed_use_goal: List<String>? = null
    var fixed_route: List<String>? = null
    var fixed_style: List<String>? = null
    var fixed_theme: List<String>? = null
    var fixed_role: List<String>? = null
}
