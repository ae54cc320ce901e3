package app.convert

import oo0oOOo.o000O00O_2

enum class EncryptMode {
    @o000O00O_2("UNKNOW")
    UNKNOW,

    /**
     * The annotation string is "A", not the constant's name, and it stays the same if the constant
     * is renamed.
     */
    @o000O00O_2("A")
    AES
}
