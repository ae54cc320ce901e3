/*
 * Gson TypeToken whose type describes Int for the "from_love_space" injected value.
 */
package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken

class FromLoveSpaceTypeToken : TypeToken<Int>()
