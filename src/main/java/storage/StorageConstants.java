package storage;

/**
 * Constants shared by the storage classes.
 */
public final class StorageConstants {
    /** Log tag of the storage classes. */
    public static final String TAG = "Storage";

    private StorageConstants() {
    }
}
