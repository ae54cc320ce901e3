package com.cydanix.pay.api.ui.rose

import com.google.gson.reflect.TypeToken

// Carries the String type of the "title" argument for the injector.
class TitleTypeToken : TypeToken<String>() {
}
