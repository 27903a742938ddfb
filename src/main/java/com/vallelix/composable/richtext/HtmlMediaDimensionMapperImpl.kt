/*
 * Rewrites HTML by streaming it through a KSoup parser and rebuilding the markup in a
 * StringBuilder, adding pixel-based width and height to img and video tags. processHtml flattens
 * image and video attachments, indexes them by eid, and derives the usable width from display
 * metrics minus margins. The handler callbacks then re-emit each tag and text run in parse order.
 * Img tags get sizes from the attachment map, or a 4:3 default, plus a w query parameter unless
 * the image is a GIF; video tags always get a 16:9 box. Any exception returns the input unchanged.
 */
package com.vallelix.composable.richtext

import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mohamedrejeb.ksoup.html.parser.KsoupHtmlHandler
import com.mohamedrejeb.ksoup.html.parser.KsoupHtmlParser
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.util.Logger
import com.vallelix.util.getImageWidthForLowDataMode

/**
 * Parses HTML and injects calculated image dimensions into img tags based on provided media metadata.
 * Uses KSoup for HTML parsing and handling of different tags.
 */
class HtmlMediaDimensionMapperImpl : HtmlMediaDimensionMapper {

    data class Dimensions(val width: Int, val height: Int)

    /**
     * isGif only decides whether the img src gets a w query parameter appended.
     */
    data class MediaInfo(val dimensions: Dimensions, val isGif: Boolean)

    companion object {
        private val TAG = HtmlMediaDimensionMapperImpl::class.java.simpleName
        /**
         * Height-to-width factor, so an image 1032 px wide gets a default height of 774 px.
         */
        private const val DEFAULT_IMAGE_ASPECT_RATIO = 3f / 4f // 4:3
        /**
         * Height-to-width factor, so a width of 1032 px gives 580 px (580.5 truncated).
         */
        private const val DEFAULT_VIDEO_ASPECT_RATIO = 9f / 16f // 16:9
        private val DEFAULT_HORIZONTAL_MARGIN = 12.dp
    }

    /**
     * horizontalMargin is in dp and is applied on each side; displayMetrics defaults to the system
     * resources' metrics.
     */
    data class Config(
        val horizontalMargin: Dp = DEFAULT_HORIZONTAL_MARGIN,
        val optimizeSize: Boolean = true,
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics,
        val isLowDataModeEnabled: Boolean = false,
    ) {
        /**
         * Rejecting negative margins at construction keeps the available width from exceeding the
         * screen width.
         */
        init {
            require(horizontalMargin.value >= 0) { "Horizontal margin cannot be negative" }
        }
    }

    override fun processHtml(html: String, attachments: List<AttachmentUiModel>, config: Config): String {
        // Empty input skips parsing entirely.
        if (html.isEmpty()) return html

        return try {
            // Extract image and video attachments
            val mediaAttachments = extractMediaAttachments(attachments)
            // Without media attachments the input is returned verbatim, so img tags keep no added
            // sizes and no re-escaping happens.
            if (mediaAttachments.isEmpty()) return html

            val availableWidth = calculateAvailableWidth(config)
            // If two attachments share an eid, toMap keeps the later one.
            val mediaMap = createMediaMap(mediaAttachments)

            val resultBuilder = StringBuilder()

            // Callbacks append to resultBuilder in document order. Closing img tags are dropped
            // because appendTag already self-closes img, and the listed void elements get no
            // closing tag. Every other tag is closed with its name as received.
            val handler = KsoupHtmlHandler.Builder()
                .onOpenTag { tag, attributes, isImplicitlyClosed ->
                    when (tag.lowercase()) {
                        "img" -> processImageTag(
                            tag,
                            attributes,
                            isImplicitlyClosed,
                            mediaMap,
                            availableWidth,
                            config,
                            resultBuilder,
                            config.isLowDataModeEnabled,
                        )

                        "video" -> processVideoTag(
                            tag,
                            attributes,
                            isImplicitlyClosed,
                            availableWidth,
                            config,
                            resultBuilder,
                        )

                        else -> appendTag(resultBuilder, tag, attributes, isImplicitlyClosed)
                    }
                }
                .onText { text -> resultBuilder.append(escapeText(text)) }
                .onCloseTag { tag, isImplicitlyClosed ->
                    when (tag.lowercase()) {
                        "img" -> { /* Already handled in onOpenTag */ }
                        "area", "base", "br", "col", "embed", "hr", "input", "link", "meta", "source", "track", "wbr" -> { }
                        else -> resultBuilder.append("</$tag>")
                    }
                }
                .build()

            val parser = KsoupHtmlParser(handler = handler)
            // end() marks the input as complete, so remaining callbacks fire before the builder is
            // read.
            parser.write(html)
            parser.end()

            resultBuilder.toString()
        } catch (e: Exception) {
            // Partial output is discarded; callers get the untouched input after the error is
            // logged.
            Logger.error(TAG, "Error processing HTML images/videos", e)
            html
        }
    }

    /**
     * Extract media attachments from the list and flatten any Image collections
     */
    private fun extractMediaAttachments(attachments: List<AttachmentUiModel>): List<AttachmentUiModel> {
        val mediaList = mutableListOf<AttachmentUiModel>()

        // Images collections contribute their children in order, Video items are kept, and all
        // other types are dropped.
        attachments.forEach { attachment ->
            when (attachment) {
                is AttachmentUiModel.Images -> {
                    // Flatten Image collections into individual Image items
                    mediaList.addAll(attachment.attachments)
                }

                is AttachmentUiModel.Video -> {
                    // Include videos as-is
                    mediaList.add(attachment)
                }

                else -> {
                    // Skip other attachment types
                }
            }
        }

        return mediaList
    }

    /**
     * Create a map of EID to MediaInfo (both images and videos)
     */
    private fun createMediaMap(mediaAttachments: List<AttachmentUiModel>): Map<String, MediaInfo> =
        mediaAttachments.mapNotNull { attachment ->
            when (attachment) {
                is AttachmentUiModel.Image -> attachment.eid to MediaInfo(
                    dimensions = Dimensions(attachment.width, attachment.height),
                    isGif = attachment.mimeType.equals("image/gif", ignoreCase = true),
                )
                is AttachmentUiModel.Video -> attachment.eid to MediaInfo(
                    dimensions = Dimensions(attachment.width, attachment.height),
                    isGif = false, // Videos are not GIFs
                )
                else -> null
            }
        }.toMap()

    /**
     * Calculate available width for media, accounting for screen density and margins
     */
    private fun calculateAvailableWidth(config: Config): Int {
        val screenWidthPx = config.displayMetrics.widthPixels
        val density = config.displayMetrics.density
        // Example: a 12 dp margin at density 2.0 removes 48 px in total, so a 1080 px screen
        // leaves 1032 px.
        val horizontalMarginPx = config.horizontalMargin.value * density * 2 // Both sides
        // Truncates toward zero.
        return (screenWidthPx - horizontalMarginPx).toInt()
    }

    private fun processImageTag(
        tag: String,
        attributes: Map<String, String>,
        isImplicitlyClosed: Boolean,
        mediaMap: Map<String, MediaInfo>,
        availableWidth: Int,
        config: Config,
        resultBuilder: StringBuilder,
        isLowDataModeEnabled: Boolean,
    ) {
        // A mutable copy lets src, width and height be overwritten, and new keys are appended
        // after the existing ones.
        val mutableAttributes = attributes.toMutableMap()
        val dataEid = attributes["data-eid"]

        // Try to get media info from the map, fallback to default for unknown images
        val mediaInfo = dataEid?.let { mediaMap[it] ?: getDefaultImageDimensions(availableWidth) }

        // An img with no data-eid is re-emitted with its attributes unchanged apart from escaping.
        if (mediaInfo != null) {
            val optimalDimensions = calculateOptimalSize(mediaInfo, availableWidth, config)

            // Calculate density scale factor
            val densityScaleFactor = calculateDensityScaleFactor(
                mediaInfo.dimensions.width,
                availableWidth,
                config.displayMetrics.density,
            )

            // Apply density scaling
            val scaledWidth = (optimalDimensions.width / densityScaleFactor).toInt()
            // Example: a 2000x1500 image at 1032 px available and density 2 becomes 1032x774, then
            // 516x387. A 500x400 image at density 3 gets a factor of about 1.969, giving 253x203.
            val scaledHeight = (optimalDimensions.height / densityScaleFactor).toInt()

            // GIF sources are left as they are.
            if (!mediaInfo.isGif) {
                val dataSrc = mutableAttributes["src"]
                if (dataSrc != null) {
                    val qualityWidth = calculateImageQualityWidth(
                        mediaInfo.dimensions.width,
                        availableWidth,
                        isLowDataModeEnabled,
                    )

                    // Uses & when the URL already has a query, e.g. "a.jpg?x=1" becomes
                    // "a.jpg?x=1&w=500".
                    mutableAttributes["src"] = "$dataSrc${if ('?' in dataSrc) "&" else "?"}w=$qualityWidth"
                }
            }

            // These replace any width or height already present on the tag.
            mutableAttributes["width"] = scaledWidth.toString()
            mutableAttributes["height"] = scaledHeight.toString()
        }

        appendTag(resultBuilder, tag, mutableAttributes, isImplicitlyClosed)
    }

    private fun appendTag(
        resultBuilder: StringBuilder,
        tag: String,
        attributes: Map<String, String>,
        isImplicitlyClosed: Boolean,
    ) {
        // Attribute keys are written raw; only values are escaped.
        resultBuilder.append("<$tag")
        attributes.forEach { (key, value) ->
            resultBuilder.append(" $key=\"${escapeText(value)}\"")
        }
        // img is always self-closed, even when the parser did not close it implicitly, which
        // matches onCloseTag emitting nothing for img.
        if (isImplicitlyClosed || tag.lowercase() == "img") {
            resultBuilder.append(" />")
        } else {
            resultBuilder.append(">")
        }
    }

    /**
     * & is replaced first so the entities produced by the later replacements are not escaped
     * twice.
     */
    private fun escapeText(text: String): String =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    /**
     * Checks if we need to resize the image to improve the display on a low data device
     */
    private fun calculateImageQualityWidth(
        originalWidth: Int,
        availableWidth: Int,
        isLowDataModeEnabled: Boolean,
    ): Int = if (originalWidth <= availableWidth) {
        // Images no wider than the available width request their own width.
        originalWidth
    } else {
        // Only images wider than the available width defer to getImageWidthForLowDataMode.
        getImageWidthForLowDataMode(availableWidth, isLowDataModeEnabled)
    }

    /**
     * Get default dimensions for images not available in the map
     */
    private fun getDefaultImageDimensions(availableWidth: Int): MediaInfo {
        val calculatedHeight = (availableWidth * DEFAULT_IMAGE_ASPECT_RATIO).toInt()
        return MediaInfo(
            dimensions = Dimensions(availableWidth, calculatedHeight),
            isGif = false,
        )
    }

    /**
     * Process video tag to inject thumbnail dimensions only (16:9 aspect ratio)
     */
    private fun processVideoTag(
        tag: String,
        attributes: Map<String, String>,
        isImplicitlyClosed: Boolean,
        availableWidth: Int,
        config: Config,
        resultBuilder: StringBuilder,
    ) {
        val mutableAttributes = attributes.toMutableMap()
        // Video sizing ignores data-eid and the attachment map and always spans the full available
        // width.
        val videoThumbnailDimensions = getVideoThumbnailDimensions(availableWidth)

        // Add the thumbnail dimensions scaled by the screen density
        val scaledWidth = (videoThumbnailDimensions.width / config.displayMetrics.density).toInt()
        // Example: 1032 px at density 2 gives 1032x580 px, written as 516x290.
        val scaledHeight = (videoThumbnailDimensions.height / config.displayMetrics.density).toInt()

        mutableAttributes["width"] = scaledWidth.toString()
        mutableAttributes["height"] = scaledHeight.toString()

        appendTag(resultBuilder, tag, mutableAttributes, isImplicitlyClosed)
    }

    /**
     * Calculate optimal dimensions based on available width
     */
    private fun calculateOptimalSize(mediaInfo: MediaInfo, availableWidth: Int, config: Config): Dimensions =
        if (config.optimizeSize && mediaInfo.dimensions.width > availableWidth) {
            // Keeps the original height-to-width ratio, e.g. 2000x1500 gives 0.75, and 1032 px
            // wide becomes 774 px high.
            val aspectRatio = mediaInfo.dimensions.height.toFloat() / mediaInfo.dimensions.width.toFloat()
            val newHeight = (availableWidth * aspectRatio).toInt()
            Dimensions(availableWidth, newHeight)
        } else {
            // Images that already fit, or any image when optimizeSize is false, keep their native
            // pixel size.
            mediaInfo.dimensions
        }

    /**
     * Get video thumbnail dimensions with standard 16:9 aspect ratio
     */
    private fun getVideoThumbnailDimensions(availableWidth: Int): Dimensions =
        Dimensions(availableWidth, (availableWidth * DEFAULT_VIDEO_ASPECT_RATIO).toInt())

    /**
     * Calculate DPI scaling factor
     */
    private fun calculateDensityScaleFactor(
        originalWidth: Int,
        availableWidth: Int,
        density: Float,
    ): Float {
        val densityRatio = originalWidth.toFloat() / availableWidth
        // Below a ratio of 1 the divisor blends linearly from 1 toward the full density, so small
        // images are shrunk less. For example, a ratio of 0.4845 at density 3 gives about 1.969.
        // Images at least as wide as the available width use the full density.
        return if (densityRatio < 1f) 1f + (density - 1f) * densityRatio else density
    }
}
