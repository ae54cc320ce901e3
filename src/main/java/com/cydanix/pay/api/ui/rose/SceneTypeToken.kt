package com.cydanix.pay.api.ui.rose

import com.google.gson.reflect.TypeToken

// Carries the String type of the "scene" argument for the injector.
class SceneTypeToken : TypeToken<String>() {
}
