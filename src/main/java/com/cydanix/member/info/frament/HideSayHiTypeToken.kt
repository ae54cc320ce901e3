package com.cydanix.member.info.frament

import o0O0oOo.o0000O0O_2

/**
 * Gives the injector the declared Boolean type of "hide_say_hi".
 */
class HideSayHiTypeToken : o0000O0O_2<Boolean>()
