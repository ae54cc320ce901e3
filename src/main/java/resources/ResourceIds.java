package resources;

/**
 * Backgrounds of the agree button of the privacy-update dialog, one for each market package the
 * app is built as.
 */
public final class ResourceIds {
    private ResourceIds() {}

    public static final int agreeBackgroundSdk = R.drawable.com_privacy_agree_bg;
    public static final int agreeBackgroundChannel = R.drawable.com_privacy_agree_bg;
    public static final int agreeBackgroundPackage = R.drawable.com_privacy_agree_bg;
    public static final int agreeBackgroundApiUrl = R.drawable.com_privacy_agree_bg;
    public static final int agreeBackgroundCallbackScheme = R.drawable.com_privacy_agree_bg;
}
