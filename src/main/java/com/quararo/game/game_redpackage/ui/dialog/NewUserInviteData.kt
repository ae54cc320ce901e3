/*
 * Holds the title, description, image, page URL and copy link for an invite. Every field defaults
 * to null.
 */
package com.quararo.game.game_redpackage.ui.dialog

data class NewUserInviteData(var title: String? = null, var desc: String? = null, var img: String? = null, var url: String? = null, var copyLink: String? = null)
