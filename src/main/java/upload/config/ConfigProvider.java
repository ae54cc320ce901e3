/*
 * Supplies the current UploadConfig to callers through a single getter.
 */
package upload.config;

public interface ConfigProvider {
     UploadConfig getConfig();
}
