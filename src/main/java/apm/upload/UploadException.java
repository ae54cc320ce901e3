/*
 * Exception carrying a status code that LogUploadTask checks against 500 to 600 to pause
 * reporting.
 */
package apm.upload;

/**
 * 上传过程中出现的异常
 */
public class UploadException extends Exception {
    /**
     * 错误码
     */
    public int statusCode;

    public UploadException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
