/*
 * Describes how a file's icon is drawn as a closed set of singleton values: a Dynamic icon gives a
 * short text label and a color to draw in code, while a Static icon points at a ready-made
 * drawable resource. Because both levels are sealed, a `when` over FileIcon or either branch can
 * be exhaustive, so adding a case forces every such `when` to handle it.
 */
package com.vallelix.util.file

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.vallelix.ui.compose.theme.VallelixColor
import nl.vallelix.libema.R

/**
 * Never built directly; every value is one of the data objects below, so identity and equality
 * checks between icons are stable.
 */
sealed class FileIcon {
    /**
     * Both the label and the color are fixed per object. Several objects reuse the same color
     * constant, so color alone does not identify a type.
     */
    sealed class Dynamic(val label: String, val color: Color) : FileIcon() {
        /**
         * Empty label plus Compose's Color.Unspecified sentinel. Color.Unspecified reports
         * isSpecified as false, so code drawing this icon must handle the case of no real color.
         */
        data object Generic : Dynamic("", Color.Unspecified)
        data object Csv : Dynamic("CSV", VallelixColor.colorsFileIconCsv)
        data object Doc : Dynamic("DOC", VallelixColor.colorsFileIconDoc)
        data object Docx : Dynamic("DOCX", VallelixColor.colorsFileIconDocX)
        data object Pdf : Dynamic("PDF", VallelixColor.colorsFileIconPdf)
        data object Dotx : Dynamic("DOTX", VallelixColor.colorsFileIconDotX)
        /**
         * Shares colorsFileIconXls with Xls below; only the label ("XLSX" vs "XLS") tells them
         * apart.
         */
        data object Xlsx : Dynamic("XLSX", VallelixColor.colorsFileIconXls)
        /**
         * Shares colorsFileIconXlt with Xlt below, in the same way.
         */
        data object Xltx : Dynamic("XLTX", VallelixColor.colorsFileIconXlt)
        data object Potx : Dynamic("POTX", VallelixColor.colorsFileIconPotX)
        data object Txt : Dynamic("TXT", VallelixColor.colorsFileIconTxt)
        data object Mpeg : Dynamic("MPEG", VallelixColor.colorsFileIconMpeg)
        data object Mp4 : Dynamic("MP4", VallelixColor.colorsFileIconMp4)
        data object Mkv : Dynamic("MKV", VallelixColor.colorsFileIconMkv)
        data object Png : Dynamic("PNG", VallelixColor.colorsFileIconPng)
        data object Gif : Dynamic("GIF", VallelixColor.colorsFileIconGif)
        data object Ai : Dynamic("AI", VallelixColor.colorsFileIconAi)
        data object Psd : Dynamic("PSD", VallelixColor.colorsFileIconPsd)
        data object Indd : Dynamic("INDD", VallelixColor.colorsFileIconIndd)
        data object Svg : Dynamic("SVG", VallelixColor.colorsFileIconSvg)
        data object Json : Dynamic("JSON", VallelixColor.colorsFileIconJson)
        data object Xml : Dynamic("XML", VallelixColor.colorsFileIconXml)
        data object Gzip : Dynamic("GZ", VallelixColor.colorsFileIconGz)
        data object Js : Dynamic("JS", VallelixColor.colorsFileIconJs)
        data object Dmg : Dynamic("DMG", VallelixColor.colorsFileIconDmg)
        data object Zip : Dynamic("ZIP", VallelixColor.colorsFileIconZip)
        data object Xls : Dynamic("XLS", VallelixColor.colorsFileIconXls)
        data object Xlt : Dynamic("XLT", VallelixColor.colorsFileIconXlt)
        data object Aep : Dynamic("AEP", VallelixColor.colorsFileIconAep)
        data object Rar : Dynamic("RAR", VallelixColor.colorsFileIconRar)
        data object Html : Dynamic("HTML", VallelixColor.colorsFileIconHtml)
        data object Css : Dynamic("CSS", VallelixColor.colorsFileIconCss)
        data object Sql : Dynamic("SQL", VallelixColor.colorsFileIconSql)
        data object Rss : Dynamic("RSS", VallelixColor.colorsFileIconRss)
        data object Exe : Dynamic("EXE", VallelixColor.colorsFileIconExe)
        data object Num : Dynamic("NUM", VallelixColor.colorsFileIconNum)
        data object Key : Dynamic("KEY", VallelixColor.colorsFileIconKey)
        data object Pages : Dynamic("PAGES", VallelixColor.colorsFileIconPages)
        data object Java : Dynamic("JAVA", VallelixColor.colorsFileIconJava)
        data object Image : Dynamic("IMG", VallelixColor.colorsFileIconImg)
        data object Mp3 : Dynamic("MP3", VallelixColor.colorsFileIconMp3)
        data object Wav : Dynamic("WAV", VallelixColor.colorsFileIconWav)
        data object Eps : Dynamic("EPS", VallelixColor.colorsFileIconEps)
        data object Webp : Dynamic("WEBP", VallelixColor.colorsFileIconWebp)
        data object Tiff : Dynamic("TIFF", VallelixColor.colorsFileIconTiff)
        data object Avi : Dynamic("AVI", VallelixColor.colorsFileIconAvi)
        data object Fig : Dynamic("FIG", VallelixColor.colorsFileIconFig)
        /**
         * The label is "JPG", not "JPEG", and the color is colorsFileIconImg, the same as Image.
         */
        data object Jpeg : Dynamic("JPG", VallelixColor.colorsFileIconImg)
        /**
         * Pptx, Ppt and Ppsx all use colorsFileIconPpt and differ only in label.
         */
        data object Pptx : Dynamic("PPTX", VallelixColor.colorsFileIconPpt)
        data object Ppt : Dynamic("PPT", VallelixColor.colorsFileIconPpt)
        data object Ppsx : Dynamic("PPSX", VallelixColor.colorsFileIconPpt)
    }

    sealed class Static(@DrawableRes val drawableRes: Int) : FileIcon() {
        /**
         * References a drawable from the module's own R class, imported from nl.vallelix.libema.
         */
        data object Folder : Static(drawableRes = R.drawable.ic_file_folder_new)
        data object Video : Static(drawableRes = R.drawable.ic_file_video)
        data object Audio : Static(drawableRes = R.drawable.ic_file_audio)
    }
}
