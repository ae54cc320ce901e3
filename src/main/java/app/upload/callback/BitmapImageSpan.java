package app.upload.callback;

import java.util.List;

/**
 * The callback of a command upload: it names the files to upload for the command.
 */
public interface BitmapImageSpan {

    List<String> getFilePaths();
}
