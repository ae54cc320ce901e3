/*
 * Gson TypeToken capturing String for the invite-list family_id injection.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import com.google.gson.reflect.TypeToken

class InviteListStringTypeToken : TypeToken<String>()
