package proc.stat;

public class ProcStatFile extends BaseStatFile {

    public static final Character END_MARKER = ')';

    public ProcStatFile(String path) {
        super(path);
    }

    public ProcStatFile() {
      // The path is absolute, so it does not depend on the working directory.
      this("/proc/self/stat");
    }

}
