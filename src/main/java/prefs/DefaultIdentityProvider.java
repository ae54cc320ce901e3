package prefs;

/**
 * The provider used until the app installs its own: it knows no ids and answers null for both.
 */
public class DefaultIdentityProvider implements IdentityProvider {

    @Override
    public String getDid() {
        return null;
    }

    @Override
    public String getUserId() {
        return null;
    }
}
