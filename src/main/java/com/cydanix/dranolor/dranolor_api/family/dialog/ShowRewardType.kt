/*
 * Captures the Boolean type used to read the show_reward parameter.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import com.google.gson.reflect.TypeToken

class ShowRewardType : TypeToken<Boolean>()
