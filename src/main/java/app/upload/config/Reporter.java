/*
 * Declares an empty abstract base type for the reporter that an upload config carries.
 */
package app.upload.config;

public abstract class Reporter {
}
