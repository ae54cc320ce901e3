package prefs;

/**
 * Supplies the ids that the monitor attaches to its reports: the device id and the user id.
 */
public interface IdentityProvider {

    String getDid();

    String getUserId();
}
