package com.daltavia.business.moment.tourist.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Typed String. Its getType() result accompanies the "delete_comment_from_page" lookup.
 */
class DeleteCommentFromPageType : TypeToken<String>()
