package com.cydanix.member.info.frament

import o0O0oOo.o0000O0O_2

/**
 * Gives the injector the declared String type of the "from" key.
 */
class FromTypeToken : o0000O0O_2<String>()
