package com.cydanix.member.info.frament

import o0O0oOo.o0000O0O_2

/**
 * Gives the injector the declared String type of "source".
 */
class SourceTypeToken : o0000O0O_2<String>()
