package cn.com.elradex.mine.base.model

/** Marks what a tag update sends: a single tag, or a list of them. */
interface TagItem
