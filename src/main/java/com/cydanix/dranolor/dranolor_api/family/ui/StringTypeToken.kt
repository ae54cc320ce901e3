package com.cydanix.dranolor.dranolor_api.family.ui

import reflect.TypeToken

/**
* 为了获取 Type 对象
*/
class StringTypeToken : TypeToken<String>()
