/*
 * Holds a list of files and a separate list of integer indexes, both starting empty, under an
 * empty path.
 */
package proc.stat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileIndexStat extends BaseStatFile {

    public List<File>           files = new ArrayList<>();

    public List<Integer>        indexes = new ArrayList<>();

    public FileIndexStat() {
        super("");
    }
}
