// Stand-in for PRDownloader (not on Maven Central): why a download failed.
package com.downloader;

public class Error {
    private int responseCode;
    private Exception connectionException;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Exception getConnectionException() {
        return connectionException;
    }

    public void setConnectionException(Exception connectionException) {
        this.connectionException = connectionException;
    }
}
