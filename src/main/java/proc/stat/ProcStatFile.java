package proc.stat;

public class ProcStatFile extends BaseStatFile {

    public static final Character END_MARKER = ')';

    public ProcStatFile(String path) {
        super(path);
    }

    public ProcStatFile() {
      // The path has no leading slash, so it resolves against the working directory.
      this("proc/self/stat");
    }

}
