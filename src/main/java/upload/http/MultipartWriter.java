/*
 * Writes a multipart/form-data body part by part onto whichever of plainStream or gzipStream a
 * subclass opens, as chosen by the gzip flag. Callers add parts with uploadFile, post and
 * setHeader, then call getResponse last to append the closing delimiter and close the stream.
 * Subclasses override getResponse to call this first and then send or read. The boundary is fixed
 * per instance, so every part of one body shares it. Checked IOExceptions are rethrown unchecked
 * through sneakyThrow.
 */
package upload.http;

import app.listener.NetworkUploader;

import android.text.TextUtils;

import com.bytedance.services.apm.api.HttpResponse;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class MultipartWriter implements NetworkUploader {

    protected static final String CONTENT_TYPE = "Content-Type";
    protected static final String CONTENT_DISPOSITION = "Content-Disposition";
    protected static final String CONTENT_ENCODING = "Content-Encoding";
    protected static final String CONTENT_ENCODING_GZIP = "gzip";
    protected static final String TWO_HYPHENS = "--";
    protected static final String CRLF = "\r\n";
    protected static final String CONTENT_TRANSFER_ENCODING = "Content-Transfer-Encoding";

    public DataOutputStream plainStream;
    public GZIPOutputStream gzipStream;
    public String charset;
    public boolean gzip;
    public final String boundary;

    public MultipartWriter(String charsetName, boolean enableGzip) {
        this.charset = charsetName;
        this.gzip = enableGzip;
        // Produces text of the form AAA, then the epoch milliseconds, then AAA.
        boundary = "AAA" + System.currentTimeMillis() + "AAA";
    }

    /**
     * 上传文件以Multipart方式
     *
     * @param name        key name
     * @param file        上传文件
     * @param contentType content type
     * @param mime        Content-Transfer-Encoding
     * @param params      extra params
     * @throws IOException
     */
    @Override
    public void uploadFile(String name, File file, String contentType, String mime,
                           Map<String, String> params) {
        try {
            String fileName = file.getName();
            StringBuilder stringBuilder = new StringBuilder(100);
            // The part header is the delimiter line followed by Content-Disposition with name,
            // filename and each params entry appended as key="value".
            stringBuilder.append(TWO_HYPHENS).append(boundary).append(CRLF);
            stringBuilder.append(CONTENT_DISPOSITION).append(": form-data; name=\"").append(name)
                    .append("\"; filename=\"")
                    .append(fileName).append("\"");
            // params is iterated without a null check, so callers must pass a map, possibly empty.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                stringBuilder.append("; ").append(entry.getKey()).append("=\"").append(entry.getValue())
                        .append("\"");
            }
            // With a contentType, this CRLF closes the disposition line and the Content-Type line
            // ends with its own CRLF.
            if (!TextUtils.isEmpty(contentType)) {
                stringBuilder.append(CRLF).append(CONTENT_TYPE).append(": ").append(contentType)
                        .append(CRLF);
            }
            // A CRLF prefix is added only when no Content-Type line has already closed the
            // disposition line.
            if (!TextUtils.isEmpty(mime)) {
                stringBuilder.append(TextUtils.isEmpty(contentType) ? CRLF : "")
                        .append(CONTENT_TRANSFER_ENCODING).append(": ")
                        .append(mime).append(CRLF);
            }
            // When contentType or mime was written, this produces the blank line that separates
            // the headers from the content.
            stringBuilder.append(CRLF);
            if (gzip) {
                // Header text is encoded with the platform default charset, not the charset field.
                gzipStream.write(stringBuilder.toString().getBytes());
            } else {
                plainStream.write(stringBuilder.toString().getBytes());
            }
            //写入文件内容
            FileInputStream fis = new FileInputStream(file);
            try {
                // File content is copied in 8192-byte chunks, so the file is never loaded whole
                // into memory.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = fis.read(buffer)) != -1) {
                    if (gzip) {
                        gzipStream.write(buffer, 0, len);
                    } else {
                        plainStream.write(buffer, 0, len);
                    }
                }
            } finally {
                // Closing in finally releases the file even if a write fails.
                fis.close();
            }
            //添加结束符
            if (gzip) {
                gzipStream.write(CRLF.getBytes());
            } else {
                plainStream.write(CRLF.getBytes());
                plainStream.flush();
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 上传文件以Multipart方式
     *
     * @param name        key name
     * @param file        上传文件
     * @param contentType content type
     * @param params      extra params
     */
    @Override
    public void uploadFile(String name, File file, String contentType, Map<String, String> params) {
        // Delegates with a null mime, so no Content-Transfer-Encoding line is written.
        uploadFile(name, file, contentType, null, params);
    }

    /**
     * 以Multipart方式上传字符串内容
     * @param name        key name
     * @param fileName    file name
     * @param data        content
     * @param contentType content type
     * @param params      extra params
     */
    @Override
    public void post(String name, String fileName, String data, String contentType,
                     Map<String, String> params) {
        try {
            StringBuilder stringBuilder = new StringBuilder(100);
            stringBuilder.append(TWO_HYPHENS).append(boundary).append(CRLF);
            stringBuilder.append(CONTENT_DISPOSITION).append(": form-data; name=\"").append(name)
                    .append("\"; filename=\"")
                    .append(fileName).append("\"");
            // As in uploadFile, params must be non-null.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                stringBuilder.append("; ").append(entry.getKey()).append("=\"").append(entry.getValue())
                        .append("\"");
            }
            if (!TextUtils.isEmpty(contentType)) {
                stringBuilder.append(CRLF).append(CONTENT_TYPE).append(": ").append(contentType)
                        .append(CRLF);
            }
            stringBuilder.append(CRLF);
            if (gzip) {
                gzipStream.write(stringBuilder.toString().getBytes());
            } else {
                plainStream.write(stringBuilder.toString().getBytes());
            }
            //写内容
            if (data == null) {
                data = "";
            }
            if (gzip) {
                gzipStream.write(data.getBytes());
            } else {
                plainStream.write(data.getBytes());
            }
            //添加结束符
            if (gzip) {
                gzipStream.write(CRLF.getBytes());
            } else {
                plainStream.write(CRLF.getBytes());
                plainStream.flush();
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void post(String name, String data, String contentType, Map<String, String> params) {
        // Uses name as the filename as well, so name "x" yields filename="x".
        post(name, name, data, contentType, params);
    }

    @Override
    public void setHeader(String key, String value) {
        // Writes a text/plain form field named key, not an HTTP header. An IOException is
        // rethrown unchecked.
        StringBuilder sb = new StringBuilder(100);
        sb.append(TWO_HYPHENS).append(boundary).append(CRLF);
        sb.append(CONTENT_DISPOSITION).append(": form-data; name=\"").append(key)
                .append("\"");
        sb.append(CRLF);
        // The charset field appears only in this declared type; the bytes are still encoded with
        // the platform default.
        sb.append(CONTENT_TYPE).append(": text/plain; charset=").append(charset).append(
                CRLF);
        // A blank line, then the value, then a CRLF that ends the part; nothing is flushed here.
        sb.append(CRLF).append(value).append(CRLF);
        try {
            if (gzip) {
                gzipStream.write(sb.toString().getBytes());
            } else {
                plainStream.write(sb.toString().getBytes());
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public HttpResponse getResponse() {
        //添加结束符
        byte[] endBytes = (CRLF + TWO_HYPHENS + boundary + TWO_HYPHENS + CRLF).getBytes();
        try {
            if (gzip) {
                gzipStream.write(endBytes);
                // finish writes the gzip trailer; without it the compressed body would be
                // incomplete when closed.
                gzipStream.finish();
                gzipStream.close();
            } else {
                plainStream.write(endBytes);
                plainStream.flush();
                plainStream.close();
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        // The base class only ends the body; subclasses supply the actual response.
        return null;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    protected static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(e) to satisfy flow
        // analysis.
        throw (T) thrown;
    }

}
