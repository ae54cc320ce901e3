package app.core.modules.mine.editinfo.constants

/** The steps of the love test in the profile editor, each with the subtitle its page shows (placeholder wording). */
enum class LoveTestType(val subTitle: String) {
    LOVES_TEST_HEIGHT("loves test height"),
    LOVES_TEST_EDUCATION("loves test education"),
    LOVES_TEST_SALARY("loves test salary"),
    LOVES_TEST_HOMETOWN("loves test hometown"),
    LOVES_TEST_WORK("loves test work"),
    LOVES_TEST_FEELING("loves test feeling"),
    LOVES_TEST_INNER("loves test inner"),
    LOVES_TEST_THINGS_WHIT_PARTNER("loves test things with partner"),
    LOVES_TEST_HOBBY("loves test hobby")
}
