package sud.loading;

/**
 * Receives the results that the loading stages report.
 */
public interface LoadingCallback {
}
