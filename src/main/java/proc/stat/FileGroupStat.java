/*
 * Holds groups of files under an empty path, with groupIndex starting at -1, below any valid list
 * position.
 */
package proc.stat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileGroupStat extends BaseStatFile {

    public List<List<File>> fileGroups = new ArrayList<>();
    public int groupIndex = -1;
    public boolean complete = false;

    public FileGroupStat() {
        super("");
    }

}
