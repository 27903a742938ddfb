/*
 * Picks the icon for a file from its MIME type string. getFileIcon first tries an exact match in a
 * fixed table, then retries with the type cut back one dot-separated suffix at a time, then falls
 * back to a broad icon chosen by the top-level type, and finally to a generic icon. The object
 * keeps no changing state; the table is built once and only read.
 */
package com.vallelix.util.file

object FileIconUtils {

    /**
     * Keys are matched exactly and case-sensitively, so each spelling a source may send is listed
     * as its own key, and several keys share one icon, such as the two Gzip or three Xls entries.
     */
    private val mimeTypeIconMap: Map<String, FileIcon> = mapOf(
        "video/x-msvideo" to FileIcon.Dynamic.Avi,
        "text/css" to FileIcon.Dynamic.Css,
        "text/csv" to FileIcon.Dynamic.Csv,
        "application/msword" to FileIcon.Dynamic.Doc,
        "application/vnd.ms-word" to FileIcon.Dynamic.Doc,
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document" to FileIcon.Dynamic.Docx,
        "application/vnd.openxmlformats-officedocument.wordprocessingml.template" to FileIcon.Dynamic.Dotx,
        "application/postscript" to FileIcon.Dynamic.Eps,
        "application/vnd.microsoft.portable-executable" to FileIcon.Dynamic.Exe,
        "application/x-xfig" to FileIcon.Dynamic.Fig,
        "inode/directory" to FileIcon.Static.Folder,
        "image/gif" to FileIcon.Dynamic.Gif,
        "application/x-gzip" to FileIcon.Dynamic.Gzip,
        "application/gzip" to FileIcon.Dynamic.Gzip,
        "text/html" to FileIcon.Dynamic.Html,
        "text/x-java-source" to FileIcon.Dynamic.Java,
        "image/jpeg" to FileIcon.Dynamic.Jpeg,
        "text/javascript" to FileIcon.Dynamic.Js,
        "application/json" to FileIcon.Dynamic.Json,
        "application/vnd.apple.keynote" to FileIcon.Dynamic.Key,
        "application/x-iwork-keynote-sffkey" to FileIcon.Dynamic.Key,
        "video/x-matroska" to FileIcon.Dynamic.Mkv,
        "audio/mpeg" to FileIcon.Dynamic.Mp3,
        "video/mp4" to FileIcon.Dynamic.Mp4,
        "video/mpeg" to FileIcon.Dynamic.Mpeg,
        "application/vnd.apple.numbers" to FileIcon.Dynamic.Num,
        "application/x-iwork-numbers-sffnumbers" to FileIcon.Dynamic.Num,
        "application/vnd.apple.pages" to FileIcon.Dynamic.Pages,
        "application/x-iwork-pages-sffpages" to FileIcon.Dynamic.Pages,
        "application/pdf" to FileIcon.Dynamic.Pdf,
        "image/png" to FileIcon.Dynamic.Png,
        "application/vnd.openxmlformats-officedocument.presentationml.template" to FileIcon.Dynamic.Potx,
        "application/vnd.openxmlformats-officedocument.presentationml.slideshow" to FileIcon.Dynamic.Ppsx,
        "application/vnd.ms-powerpoint" to FileIcon.Dynamic.Ppt,
        "application/mspowerpoint" to FileIcon.Dynamic.Ppt,
        "application/vnd.openxmlformats-officedocument.presentationml.presentation" to FileIcon.Dynamic.Pptx,
        "image/vnd.adobe.photoshop" to FileIcon.Dynamic.Psd,
        "application/vnd.rar" to FileIcon.Dynamic.Rar,
        "application/x-rar" to FileIcon.Dynamic.Rar,
        "application/sql" to FileIcon.Dynamic.Sql,
        "image/svg+xml" to FileIcon.Dynamic.Svg,
        "image/tiff" to FileIcon.Dynamic.Tiff,
        "text/plain" to FileIcon.Dynamic.Txt,
        "audio/wav" to FileIcon.Dynamic.Wav,
        "image/webp" to FileIcon.Dynamic.Webp,
        "application/vnd.ms-excel" to FileIcon.Dynamic.Xls,
        "application/vnd.ms-excel.template" to FileIcon.Dynamic.Xls,
        "application/msexcel" to FileIcon.Dynamic.Xls,
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" to FileIcon.Dynamic.Xlsx,
        "application/vnd.ms-excel.template.macroEnabled.12" to FileIcon.Dynamic.Xlt,
        "application/vnd.openxmlformats-officedocument.spreadsheetml.template" to FileIcon.Dynamic.Xltx,
        "application/xml" to FileIcon.Dynamic.Xml,
        "text/xml" to FileIcon.Dynamic.Xml,
        "application/zip" to FileIcon.Dynamic.Zip,
        "application/x-zip-compressed" to FileIcon.Dynamic.Zip,
        "application/vnd.adobe.illustrator" to FileIcon.Dynamic.Ai,
        "application/illustrator" to FileIcon.Dynamic.Ai,
        "application/x-indesign" to FileIcon.Dynamic.Indd,
        "application/vnd.audiograph" to FileIcon.Dynamic.Aep,
        "application/rss+xml" to FileIcon.Dynamic.Rss,
        "application/x-apple-diskimage" to FileIcon.Dynamic.Dmg,
        "application/vnd.apple.disk-image" to FileIcon.Dynamic.Dmg
    )

    fun getFileIcon(mimeType: String): FileIcon =
        when {
            // Empty or whitespace-only input goes straight to the generic icon without any lookup.
            mimeType.isBlank() -> FileIcon.Dynamic.Generic
            // The non-null assertion holds because the key was just found and every value in the
            // table is non-null.
            mimeTypeIconMap.containsKey(mimeType) -> mimeTypeIconMap[mimeType]!!

            else -> {
                // Strip dot-separated suffixes until a known MIME type is found
                var type = mimeType
                var fileIcon: FileIcon? = null
                // Each pass drops the last dot and everything after it, and the loop stops once no
                // dot is left. For example, "application/vnd.ms-excel.sheet.macroEnabled.12" tries
                // "application/vnd.ms-excel.sheet.macroEnabled", then
                // "application/vnd.ms-excel.sheet", then "application/vnd.ms-excel", which matches
                // Xls.
                while (type.contains('.')) {
                    type = type.substringBeforeLast('.')
                    if (mimeTypeIconMap.containsKey(type)) {
                        fileIcon = mimeTypeIconMap[type]
                        break
                    }
                }

                // This return leaves getFileIcon directly, skipping the category fallback below.
                if (fileIcon != null) return fileIcon

                // The category check uses the original, untrimmed string and is case-sensitive, so
                // "video/quicktime" gives the Video icon while "VIDEO/QUICKTIME" gives Generic.
                when {
                    mimeType.startsWith("audio/") -> FileIcon.Static.Audio
                    mimeType.startsWith("video/") -> FileIcon.Static.Video
                    // Images and text fall back to Dynamic icons, while audio and video fall back
                    // to Static ones.
                    mimeType.startsWith("image/") -> FileIcon.Dynamic.Image
                    mimeType.startsWith("text/") -> FileIcon.Dynamic.Txt
                    else -> FileIcon.Dynamic.Generic
                }
            }
        }
}
