package com.daltavia.feature.moment.friend.ui.fragment

import com.google.gson.reflect.TypeToken

/**
 * 描述: [Int]的类型token
 */
internal class EnterIndexTypeToken : TypeToken<Int>()
