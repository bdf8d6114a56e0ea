package unnamed;

import java.io.File;

/** Hands out a file. */
public abstract class FileSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }

    public abstract File takeFile();
}
