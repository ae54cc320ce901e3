/*
 * A GZIP stream whose close and finish do nothing, so code that sees it as a plain OutputStream
 * cannot end the compressed data.
 */
package com.ralnevan.insight.upload;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class RealGzipOutputStream extends GZIPOutputStream {
    public RealGzipOutputStream(OutputStream stream) throws IOException {
        super(stream);
    }

    /**
     * GZIPOutputStream.close calls finish, which is a no-op here, so call finishStream before this
     * to write the GZIP trailer.
     */
    public void closeStream() throws IOException {
        super.close();
    }

    public void finishStream() throws IOException {
        super.finish();
    }


    // 空实现，只有 closeStream() 才真正关闭
    @Override
    public void close() {
        
    }

    // 空实现，只有 finishStream() 才真正完成压缩
    @Override
    public void finish() {

    }
}
