package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Its getType() result is passed for the "comment_id" route key.
 */
class CommentIdType : TypeToken<String>()
