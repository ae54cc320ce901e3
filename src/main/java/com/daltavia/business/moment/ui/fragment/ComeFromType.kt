package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Its getType() result is passed for the "come_from" route key.
 */
class ComeFromType : TypeToken<String>()
