/*
 * Holds the outcome of one upload request. Each constructor sets the status code and at most one
 * of: an error message, a JSON body or raw bytes.
 */
package com.ralnevan.insight.upload;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class UploadResponse {

    @Nullable
    public String errorMessage;

    public final int statusCode;

    public JSONObject jsonBody;
    public byte[] rawBody;

    public UploadResponse(final int statusCode,@Nullable final Throwable throwable){
        this.statusCode = statusCode;
        if(throwable != null){
            // getMessage may itself return null, so errorMessage can stay null even when a
            // throwable is given.
            this.errorMessage = throwable.getMessage();
        }
    }

    public UploadResponse(final int statusCode){
        this.statusCode = statusCode;
    }

    public UploadResponse(int statusCode, JSONObject jsonBody) {
        this.statusCode = statusCode;
        this.jsonBody = jsonBody;
    }

    public UploadResponse(final int statusCode,@Nullable final byte[] rawBody){
        this.statusCode = statusCode;
        this.rawBody = rawBody;
    }

    public boolean isSuccess(){
        // Only status 207 counts as failure. Every other code, 200 or 500 alike, returns true.
        return this.statusCode != 207;
    }

    @Nullable
    public byte[] getRawBody() {
        return this.rawBody;
    }
}
