package com.daltavia.business.moment.tourist.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Typed String. Its getType() result accompanies the preview "comment_id" lookup.
 */
class PreviewCommentIdType : TypeToken<String>()
