package com.cydanix.pay.api.ui.rose

import reflect.TypeToken

// Carries the String type of the "scene" argument for the injector.
class SceneTypeToken : TypeToken<String>() {
}
