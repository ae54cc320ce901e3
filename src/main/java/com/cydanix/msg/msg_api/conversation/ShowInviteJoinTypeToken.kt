/*
 * Gson TypeToken that carries the Boolean type for the show_invite_join route variable.
 */
package com.cydanix.msg.msg_api.conversation

import com.google.gson.reflect.TypeToken

class ShowInviteJoinTypeToken : TypeToken<Boolean>()
