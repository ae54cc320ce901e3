/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com.ralnevan.insight.upload;

public interface UploadListener {
}
