package com.cydanix.dranolor.dranolor_api.family.ui

import com.google.gson.reflect.TypeToken

/**
* 为了获取 Type 对象
*/
class StringTypeToken : TypeToken<String>()
