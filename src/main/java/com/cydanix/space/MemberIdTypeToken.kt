package com.cydanix.space

import com.google.gson.reflect.TypeToken

// Carries the String type of the "member_id" argument for the injector.
class MemberIdTypeToken : TypeToken<String>(){
}
