package com.cydanix.feature.member.delete.bindwx

import reflect.TypeToken

/**
 * Fixes String as the type passed to getVariable for "action".
 */
class ActionTypeToken : TypeToken<String>() {}
