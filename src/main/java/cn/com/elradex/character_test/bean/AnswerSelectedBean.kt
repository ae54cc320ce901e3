/*
 * Holds a page number, defaulting to 1, and a string-to-string answers map.
 */
package cn.com.elradex.character_test.bean

import com.daltavia.core.common.bean.BaseBean
class AnswerSelectedBean(var page: Int = 1, var answersMap: HashMap<String, String> = HashMap()) : BaseBean()
