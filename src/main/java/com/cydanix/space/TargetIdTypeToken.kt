package com.cydanix.space

import com.google.gson.reflect.TypeToken

// Carries the String type of the "target_id" argument for the injector.
class TargetIdTypeToken : TypeToken<String>(){
}
