package unnamed

import ru.quavilio.comic.Utils

/** Comic archive formats by extension, with the mime types they are known by. */
enum class FileType(val extension: String, @JvmField vararg val mimeTypes: String) {
    CBZ(Utils.FILE_EXTENSION_CBZ, "application/vnd.comicbook+zip", "application/x-cbz"),
    CBR(Utils.FILE_EXTENSION_CBR, "application/vnd.comicbook-rar", "application/x-cbr"),
    CB7(Utils.FILE_EXTENSION_CB7, "application/x-cb7"),
    CBT(Utils.FILE_EXTENSION_CBT, "application/x-cbt"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun fromPath(path: String): FileType =
            entries.firstOrNull { it != UNKNOWN && it.extension == Utils.getExt(path) } ?: UNKNOWN
    }
}
