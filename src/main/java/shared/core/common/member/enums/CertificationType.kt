package shared.core.common.member.enums

/** The two checks a member can pass: real name (ID card) and real avatar (face matched to the photo). */
enum class CertificationType {
    REAL_NAME,
    REAL_AVATAR
}
