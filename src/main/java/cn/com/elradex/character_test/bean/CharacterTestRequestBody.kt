/*
 * Carries one nullable string-to-string map named character, null by default.
 */
package cn.com.elradex.character_test.bean

import com.daltavia.core.common.bean.BaseBean
class CharacterTestRequestBody(var character: HashMap<String, String>? = null): BaseBean()
