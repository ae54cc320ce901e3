/*
 * Gson type token that captures Int for the "from_love_space" injection lookup.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.google.gson.reflect.TypeToken
class LoveSpaceToken : TypeToken<Int>()
