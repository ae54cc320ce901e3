/*
 * Gson type token that captures Boolean for the vip variable lookup.
 */
package com.pay.api.ui

import com.google.gson.reflect.TypeToken

class VipFlagTypeToken : TypeToken<Boolean>()
