package com.daltavia.business.moment.ui.fragment

import o0O0oOo.o0000O0O_2

/**
 * Its OooO0o() result is passed for the "comment_id" route key.
 */
class CommentIdType : o0000O0O_2<String>()
