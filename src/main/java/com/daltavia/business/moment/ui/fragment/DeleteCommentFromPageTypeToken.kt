/*
 * Gson TypeToken whose type describes String for the "delete_comment_from_page" injected value.
 */
package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken

class DeleteCommentFromPageTypeToken : TypeToken<String>()
