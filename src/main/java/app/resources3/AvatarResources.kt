/*
 * Holds drawable ids of the moment module, each copied into a static Java field once when the
 * object is first used, so Java reads AvatarResources.X with no getter. Several names share one
 * drawable while near-identical names point to different ones, so a changed name or file can
 * change images in pages that use another name. Most ids use the res3_ prefix; defaultAvatar,
 * femaleBackground, maleBackground, normalBackground and placeholder do not.
 */
package app.resources3

import com.daltavia.business.moment.R

/**
 * The drawables that the moment, gift and game pages show as avatars, placeholders, icons and
 * backgrounds, each under the name its callers read.
 */
object AvatarResources {

    /**
     * A different drawable from defaultPlaceholder, emptyMomentPlaceholder and placeholder.
     */
    @JvmField
    val DEFAULT_IMAGE: Int = R.drawable.res3_default_image

    /**
     * Not the same drawable as defaultAvatar, fallbackAvatar or img_defaut_avatar.
     */
    @JvmField
    val DEFAULT_USER: Int = R.drawable.res3_default_user

    /**
     * res3_female_bg, a different drawable from femaleBackground.
     */
    @JvmField
    val FEMALE_BG: Int = R.drawable.res3_female_bg

    /**
     * Same drawable as femaleIcon; replacing the file changes both names.
     */
    @JvmField
    val FEMALE_ICON: Int = R.drawable.res3_female_icon

    /**
     * Distinct from sexOtherIcon, genderOtherIcon and userSexIconOther, which each have their own
     * file.
     */
    @JvmField
    val ICON_SEX_OTHER: Int = R.drawable.res3_icon_sex_other

    /**
     * Distinct from sexZeroIcon, genderZeroIcon and userSexIconZero.
     */
    @JvmField
    val ICON_SEX_ZERO: Int = R.drawable.res3_icon_sex_zero

    /**
     * res3_male_bg, a different drawable from maleBackground.
     */
    @JvmField
    val MALE_BG: Int = R.drawable.res3_male_bg

    /**
     * Same drawable as maleIcon.
     */
    @JvmField
    val MALE_ICON: Int = R.drawable.res3_male_icon

    /**
     * Three numbered member backgrounds, each its own drawable.
     */
    @JvmField
    val MEMBER_BG_1: Int = R.drawable.res3_member_bg_1

    @JvmField
    val MEMBER_BG_2: Int = R.drawable.res3_member_bg_2

    @JvmField
    val MEMBER_BG_3: Int = R.drawable.res3_member_bg_3

    @JvmField
    val NUDGE_ICON: Int = R.drawable.res3_nudge_icon

    @JvmField
    val backgroundRes: Int = R.drawable.res3_background_res

    @JvmField
    val barBackground: Int = R.drawable.res3_bar_background

    /**
     * Names in snake case keep the spelling of their drawables after the res3_ prefix.
     */
    @JvmField
    val bg_chat_normal: Int = R.drawable.res3_bg_chat_normal

    @JvmField
    val bg_comment_emojin_highlight: Int = R.drawable.res3_bg_comment_emojin_highlight

    @JvmField
    val bg_comment_emojin_normal: Int = R.drawable.res3_bg_comment_emojin_normal

    @JvmField
    val bg_newmsg: Int = R.drawable.res3_bg_newmsg

    @JvmField
    val bg_relation_bestie: Int = R.drawable.res3_bg_relation_bestie

    @JvmField
    val bg_relation_buddy: Int = R.drawable.res3_bg_relation_buddy

    @JvmField
    val bg_relation_confidant: Int = R.drawable.res3_bg_relation_confidant

    @JvmField
    val bg_relation_cp: Int = R.drawable.res3_bg_relation_cp

    @JvmField
    val bg_relation_friend: Int = R.drawable.res3_bg_relation_friend

    /**
     * A separate drawable from BILLIARDS_RANK and BILLIARDS_LAYOUT.
     */
    @JvmField
    val billiardsIcon: Int = R.drawable.res3_billiards_icon

    @JvmField
    val buttonBackgroundNormal: Int = R.drawable.res3_button_background_normal

    @JvmField
    val buttonBackgroundUsing: Int = R.drawable.res3_button_background_using

    @JvmField
    val chatButtonBackground: Int = R.drawable.res3_chat_button_background

    @JvmField
    val commentBackground: Int = R.drawable.res3_comment_background

    @JvmField
    val commentHighlightBackground: Int = R.drawable.res3_comment_highlight_background

    /**
     * Points to default_avatar without the res3_ prefix, unlike most ids here.
     */
    @JvmField
    val defaultAvatar: Int = R.drawable.default_avatar

    @JvmField
    val defaultButtonBackground: Int = R.drawable.res3_default_button_background

    @JvmField
    val defaultEmojiIcon: Int = R.drawable.res3_default_emoji_icon

    @JvmField
    val defaultFriendCpBg: Int = R.drawable.res3_default_friend_cp_bg

    @JvmField
    val defaultGameIcon: Int = R.drawable.res3_default_game_icon

    @JvmField
    val defaultHeartBg: Int = R.drawable.res3_default_heart_bg

    @JvmField
    val defaultInviteIcon: Int = R.drawable.res3_default_invite_icon

    @JvmField
    val defaultLaudIcon: Int = R.drawable.res3_default_laud_icon

    @JvmField
    val defaultPlaceholder: Int = R.drawable.res3_default_placeholder

    @JvmField
    val defaultStateIcon: Int = R.drawable.res3_default_state_icon

    @JvmField
    val emojiIcon: Int = R.drawable.res3_emoji_icon

    @JvmField
    val emojiPlaceholder: Int = R.drawable.res3_emoji_placeholder

    @JvmField
    val emptyMomentPlaceholder: Int = R.drawable.res3_empty_moment_placeholder

    @JvmField
    val empty_data_placeholder: Int = R.drawable.res3_empty_data_placeholder

    @JvmField
    val fallbackAvatar: Int = R.drawable.res3_fallback_avatar

    /**
     * female_background, without the prefix; FEMALE_BG is another drawable.
     */
    @JvmField
    val femaleBackground: Int = R.drawable.female_background

    /**
     * Shares res3_female_icon with FEMALE_ICON.
     */
    @JvmField
    val femaleIcon: Int = R.drawable.res3_female_icon

    @JvmField
    val gamingIcon: Int = R.drawable.res3_gaming_icon

    @JvmField
    val genderOtherIcon: Int = R.drawable.res3_gender_other_icon

    @JvmField
    val genderZeroIcon: Int = R.drawable.res3_gender_zero_icon

    /**
     * gifLoadError and imageLoadError are separate drawables.
     */
    @JvmField
    val gifLoadError: Int = R.drawable.res3_gif_load_error

    @JvmField
    val highlightBackground: Int = R.drawable.res3_highlight_background

    @JvmField
    val imageLoadError: Int = R.drawable.res3_image_load_error

    @JvmField
    val img_defaut_avatar: Int = R.drawable.res3_img_defaut_avatar

    @JvmField
    val keyboardIcon: Int = R.drawable.res3_keyboard_icon

    @JvmField
    val laudIcon: Int = R.drawable.res3_laud_icon

    /**
     * laudIcon, laudIconNormal and laudIconPraised are three separate drawables.
     */
    @JvmField
    val laudIconNormal: Int = R.drawable.res3_laud_icon_normal

    @JvmField
    val laudIconPraised: Int = R.drawable.res3_laud_icon_praised

    @JvmField
    val likeButtonBackground: Int = R.drawable.res3_like_button_background

    /**
     * likedIcon, unlikedIcon and the moment_ic_ pair are separate drawables.
     */
    @JvmField
    val likedIcon: Int = R.drawable.res3_liked_icon

    /**
     * male_background, without the prefix; MALE_BG is another drawable.
     */
    @JvmField
    val maleBackground: Int = R.drawable.male_background

    /**
     * Shares res3_male_icon with MALE_ICON.
     */
    @JvmField
    val maleIcon: Int = R.drawable.res3_male_icon

    @JvmField
    val matchGameButtonBackground: Int = R.drawable.res3_match_game_button_background

    @JvmField
    val matchGameIcon: Int = R.drawable.res3_match_game_icon

    @JvmField
    val moment_ic_like_default: Int = R.drawable.res3_moment_ic_like_default

    @JvmField
    val moment_ic_liked: Int = R.drawable.res3_moment_ic_liked

    @JvmField
    val noWatchImage: Int = R.drawable.res3_no_watch_image

    /**
     * normal_background, one of the five unprefixed drawables.
     */
    @JvmField
    val normalBackground: Int = R.drawable.normal_background

    @JvmField
    val notGamingIcon: Int = R.drawable.res3_not_gaming_icon

    /**
     * placeholder, unprefixed; distinct from defaultPlaceholder.
     */
    @JvmField
    val placeholder: Int = R.drawable.placeholder

    /**
     * readBackground and unreadBackground are separate drawables.
     */
    @JvmField
    val readBackground: Int = R.drawable.res3_read_background

    @JvmField
    val roomCoverPlaceholder: Int = R.drawable.res3_room_cover_placeholder

    @JvmField
    val sexNonZeroIcon: Int = R.drawable.res3_sex_non_zero_icon

    @JvmField
    val sexOtherIcon: Int = R.drawable.res3_sex_other_icon

    @JvmField
    val sexZeroIcon: Int = R.drawable.res3_sex_zero_icon

    @JvmField
    val smallImageBackground: Int = R.drawable.res3_small_image_background

    @JvmField
    val tabBg: Int = R.drawable.res3_tab_bg

    /**
     * tabBg and tabSelectedBg are separate drawables.
     */
    @JvmField
    val tabSelectedBg: Int = R.drawable.res3_tab_selected_bg

    @JvmField
    val unlikedIcon: Int = R.drawable.res3_unliked_icon

    @JvmField
    val unreadBackground: Int = R.drawable.res3_unread_background

    @JvmField
    val userSexIconOther: Int = R.drawable.res3_user_sex_icon_other

    @JvmField
    val userSexIconZero: Int = R.drawable.res3_user_sex_icon_zero

    // The game hall images of each game (GameHallConfig): tab, selected tab, icon, rank and card.

    @JvmField
    val BLACK_8_COLUMNS: Int = R.drawable.res3_game_black_8_columns

    /**
     * BLACK_8, XIAOXIAOLE and CAT_BOMB each have a COLUMNS, PRIORITY and MODE image, listed in
     * that order per game.
     */
    @JvmField
    val BLACK_8_PRIORITY: Int = R.drawable.res3_game_black_8_priority

    @JvmField
    val BLACK_8_MODE: Int = R.drawable.res3_game_black_8_mode

    @JvmField
    val XIAOXIAOLE_COLUMNS: Int = R.drawable.res3_game_xiaoxiaole_columns

    @JvmField
    val XIAOXIAOLE_PRIORITY: Int = R.drawable.res3_game_xiaoxiaole_priority

    @JvmField
    val XIAOXIAOLE_MODE: Int = R.drawable.res3_game_xiaoxiaole_mode

    @JvmField
    val CAT_BOMB_COLUMNS: Int = R.drawable.res3_game_cat_bomb_columns

    @JvmField
    val CAT_BOMB_PRIORITY: Int = R.drawable.res3_game_cat_bomb_priority

    @JvmField
    val CAT_BOMB_MODE: Int = R.drawable.res3_game_cat_bomb_mode

    /**
     * RANK and LAYOUT pairs follow for billiards, XIAOXIAOLE and CAT_BOMB; billiards has no
     * COLUMNS, PRIORITY or MODE image here, and BLACK_8 no RANK or LAYOUT.
     */
    @JvmField
    val BILLIARDS_RANK: Int = R.drawable.res3_game_billiards_rank

    @JvmField
    val BILLIARDS_LAYOUT: Int = R.drawable.res3_game_billiards_layout

    @JvmField
    val XIAOXIAOLE_RANK: Int = R.drawable.res3_game_xiaoxiaole_rank

    @JvmField
    val XIAOXIAOLE_LAYOUT: Int = R.drawable.res3_game_xiaoxiaole_layout

    @JvmField
    val CAT_BOMB_RANK: Int = R.drawable.res3_game_cat_bomb_rank

    @JvmField
    val CAT_BOMB_LAYOUT: Int = R.drawable.res3_game_cat_bomb_layout
}
