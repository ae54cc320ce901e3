package com.cydanix.pay.api.ui.rose

import reflect.TypeToken

// Carries the String type of the "title" argument for the injector.
class TitleTypeToken : TypeToken<String>() {
}
