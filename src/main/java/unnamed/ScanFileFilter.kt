package unnamed

import java.io.File
import java.io.FileFilter

/** Folders and the files whose extension is a comic type. */
class ScanFileFilter : FileFilter {
    override fun accept(file: File): Boolean =
        file.isDirectory || FileType.fromPath(file.name) != FileType.UNKNOWN
}
