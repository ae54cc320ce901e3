package cn.com.elradex.character_test.bean

import app.core.common.model.bean.BaseBean

/**
 * character is nullable and defaults to null when no map is given.
 */
class CharacterTestRequestBody(var character: HashMap<String, String>? = null): BaseBean()
