/*
 * Captures String as a Type for the url lookup in AiFriendH5FragmentInjection.
 */
package com.fennevik.ai.friend.fragment

import com.google.gson.reflect.TypeToken

internal class UrlTypeToken : TypeToken<String>() {}
