package com.daltavia.feature.moment.friend.ui.fragment

import com.google.gson.reflect.TypeToken

/**
 * 描述: [String]的类型token
 */
internal class StringTypeToken : TypeToken<String>()
