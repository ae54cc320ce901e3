/*
 * Base for stat file readers, holding the file path, a File handle that starts null, and the last
 * parsed StatInfo, which also starts null.
 */
package proc.stat;

import java.io.File;

public abstract class BaseStatFile {

    public String                mPath;

    public File                  mFile   = null;

    public StatInfo              mLastInfo;


    public BaseStatFile(final String path) {

        mLastInfo = null;

        mPath = path;
    }

    @Override
    public String toString() {
        return "BaseStatFile{" +
                "mPath='" + mPath + '\'' +
                ", mFile=" + mFile +
                ", mLastInfo=" + mLastInfo +
                '}';
    }
}
