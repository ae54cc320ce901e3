/*
 * Defines a multipart form request that callers fill with plain fields, JSON parts and files, then
 * send with execute, whose returned text the uploaders parse as JSON.
 */
package com.ralnevan.insight.upload;

import app.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public interface MultipartRequest2 {
    public abstract void addField(String name, String value);

    public abstract void addFile(String name, File file, Map<String, String> params) throws IOException;

    public abstract void addFiles(String name, File... files) throws IOException;

    public abstract void addFilesWithParams(String name, Map<String, String> params, File... files) throws IOException;

    public abstract void addAttachments(String name, Map<String, String> params, FileUtils.StreamEntry... attachments) throws IOException;

    /**
     * The uploaders call this last, after every part has been added.
     */
    public abstract String execute() throws IOException;

    public abstract void addJsonField(String name, String json, boolean isZip);
}
