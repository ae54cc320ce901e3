package com.daltavia.business.moment.tourist.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Typed String. Its getType() result accompanies the detail "comment_id" lookup.
 */
class CommentIdType : TypeToken<String>()
