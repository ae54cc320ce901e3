package com.cydanix.member.info.frament

import o0O0oOo.o0000O0O_2

/**
 * Gives the injector the declared Int type of "tab_position".
 */
class TabPositionTypeToken : o0000O0O_2<Int>()
