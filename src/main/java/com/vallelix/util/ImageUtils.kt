package com.vallelix.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max

/**
 * Image files of the app: the private files that the camera and the cropper write to (shared
 * through the file provider), and the smaller copies of images that are too large to upload.
 */
object ImageUtils {

    /** The longest side, in pixels, that an uploaded image may have. */
    private const val MAX_IMAGE_SIDE = 4096

    private const val FILE_PROVIDER_AUTHORITY = "nl.vallelix.libema.fileprovider"
    private const val PRIVATE_IMAGES_DIRECTORY = "images"
    private const val RESIZED_IMAGE_PREFIX = "resized_"

    @JvmStatic
    fun isImageResolutionValid(width: Int, height: Int): Boolean = max(width, height) <= MAX_IMAGE_SIDE

    /** A new empty image file in the app's private storage, to be written by the camera or the cropper. */
    @JvmStatic
    @Throws(IOException::class)
    fun createEmptyPrivateImageFile(context: Context): File {
        val directory = File(context.filesDir, PRIVATE_IMAGES_DIRECTORY).apply { mkdirs() }
        return File.createTempFile("IMG_${System.currentTimeMillis()}_", ".jpg", directory)
    }

    /** The camera intent that writes its photo to [file]. */
    @JvmStatic
    fun getCaptureImageIntent(context: Context, file: File): Intent =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)

    /** The file provider uri of a new empty private image file, for the camera to write to. */
    @JvmStatic
    @Throws(IOException::class)
    fun getCaptureImageUri(context: Context): Uri =
        FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, createEmptyPrivateImageFile(context))

    /** Width and height of the image behind [uri], read without loading its pixels. */
    @JvmStatic
    fun getImageWidthAndHeightFromUri(context: Context, uri: Uri): Pair<Int, Int> {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        return options.outWidth to options.outHeight
    }

    /**
     * A copy of the image behind [uri] scaled down to the largest valid resolution, as a file uri
     * string.
     */
    @JvmStatic
    fun resizeImageToValidResolution(context: Context, uri: Uri): String {
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Cannot read image $uri")
        val format = getCompressFormatFromFileName(uri.toString())
        return writeScaled(bitmap, format, File(context.cacheDir, PRIVATE_IMAGES_DIRECTORY))
    }

    /**
     * A copy of the image file behind the uri string [imageUri] scaled down to the largest valid
     * resolution, as a file uri string; null when the file can't be read.
     */
    @JvmStatic
    fun resizeImage(imageUri: String, format: Bitmap.CompressFormat): String? {
        val path = Uri.parse(imageUri).path ?: return null
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        return writeScaled(bitmap, format, File(path).parentFile ?: return null)
    }

    /** PNG and WEBP names keep their format; every other image is written as JPEG. */
    @JvmStatic
    fun getCompressFormatFromFileName(fileName: String): Bitmap.CompressFormat =
        when (fileName.substringAfterLast('.', "").lowercase()) {
            "png" -> Bitmap.CompressFormat.PNG
            @Suppress("DEPRECATION")
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }

    /** Deletes the private image files that the camera and the cropper wrote. */
    @JvmStatic
    fun deleteTempFileProviderImagesFromDisk(context: Context) {
        File(context.filesDir, PRIVATE_IMAGES_DIRECTORY).listFiles()?.forEach { it.delete() }
    }

    /** Deletes the scaled-down copies of images. */
    @JvmStatic
    fun deleteTempImageFilesFromDisk(context: Context) {
        File(context.cacheDir, PRIVATE_IMAGES_DIRECTORY).listFiles()?.forEach { it.delete() }
    }

    private fun writeScaled(bitmap: Bitmap, format: Bitmap.CompressFormat, directory: File): String {
        val scale = MAX_IMAGE_SIDE.toFloat() / max(bitmap.width, bitmap.height)
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } else {
            bitmap
        }
        directory.mkdirs()
        val extension = when (format) {
            Bitmap.CompressFormat.PNG -> "png"
            Bitmap.CompressFormat.JPEG -> "jpg"
            else -> "webp"
        }
        val file = File.createTempFile(RESIZED_IMAGE_PREFIX, ".$extension", directory)
        FileOutputStream(file).use { scaled.compress(format, 90, it) }
        return Uri.fromFile(file).toString()
    }
}
