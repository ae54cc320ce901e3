/*
 * Gson token that fixes Any as its type argument, for decoding without a concrete target class.
 */
package com.velneto.game.mining.component.subcomponent

import com.google.gson.reflect.TypeToken
class AnyObjectTypeToken : TypeToken<Any>()
