package com.vallelix.composable.richtext

import com.mohamedrejeb.ksoup.html.parser.KsoupHtmlHandler
import com.mohamedrejeb.ksoup.html.parser.KsoupHtmlParser
import com.vallelix.util.Logger

class HtmlImageCaptionMapperImpl : HtmlImageCaptionMapper {
    /**
     * Processes HTML content to extract image captions from figcaption elements
     * and add them as data-caption attributes to corresponding img tags.
     *
     * This allows images with captions to be displayed with proper captions when parsed by the HTML parser.
     * The method returns the original HTML if processing fails.
     *
     * @param html The raw HTML content containing images and figure captions
     * @return The processed HTML with data-caption attributes added to img tags
     */
    override fun processHtml(html: String): String {
        if (html.isEmpty()) return html
        if (!html.contains("<figcaption", ignoreCase = true)) return html

        try {
            val resultBuilder = StringBuilder(html.length + 100)

            var pendingImageTag = ImageTagInfo()
            var insideFigure = false
            var isFigCaptionTagOpen = false
            val figCaptionText = StringBuilder()

            val parser = KsoupHtmlParser(
                handler = KsoupHtmlHandler.Builder()
                    .onOpenTag { name, attributes, isImplicit ->
                        when (name.lowercase()) {
                            "figure" -> {
                                insideFigure = true
                                // Reset state for new figure
                                pendingImageTag = ImageTagInfo()
                                figCaptionText.clear()
                                appendTag(resultBuilder, name, attributes, isImplicit)
                            }

                            "img" -> {
                                if (insideFigure) {
                                    // Position in result builder where this tag starts
                                    pendingImageTag.position = resultBuilder.length
                                    pendingImageTag.hasDataCaption = attributes.containsKey("data-caption")
                                }
                                appendTag(resultBuilder, name, attributes, isImplicit)
                            }

                            "figcaption" -> {
                                if (insideFigure) {
                                    isFigCaptionTagOpen = true
                                    figCaptionText.clear()
                                }
                                appendTag(resultBuilder, name, attributes, isImplicit)
                            }

                            else -> appendTag(resultBuilder, name, attributes, isImplicit)
                        }
                    }
                    .onText { text ->
                        if (insideFigure && isFigCaptionTagOpen) {
                            figCaptionText.append(text)
                        }
                        resultBuilder.append(escapeHtml(text))
                    }
                    .onCloseTag { name, isImplicit ->
                        // Implicitly closed tags were already closed when opened
                        if (isImplicit) return@onCloseTag
                        if (name.lowercase() == "figcaption") {
                            if (insideFigure && pendingImageTag.isValid() && !figCaptionText.isBlank()) {
                                applyCaption(resultBuilder, pendingImageTag, figCaptionText.toString())
                            }
                            isFigCaptionTagOpen = false
                            resultBuilder.append("</figcaption>")
                        } else if (name.lowercase() == "figure") {
                            insideFigure = false
                            resultBuilder.append("</figure>")
                        } else {
                            resultBuilder.append("</$name>")
                        }
                    }
                    .build()
            )

            parser.write(html)
            parser.end()

            return resultBuilder.toString()
        } catch (e: Exception) {
            Logger.reportWarning(TAG, "Error processing HTML image captions", e)
            return html
        }
    }

    /**
     * Appends data-caption attribute to the image tag in the HTML result.
     * Removes quotes from the caption text so the attribute stays valid.
     *
     * @param resultBuilder The StringBuilder containing the HTML being processed
     * @param pendingImageTag Information about the image tag to modify
     * @param caption The caption text to add as an attribute
     */
    private fun applyCaption(
        resultBuilder: StringBuilder,
        pendingImageTag: ImageTagInfo,
        caption: String
    ) {
        if (pendingImageTag.isValid() && !pendingImageTag.hasDataCaption) {
            try {
                val closePosition = resultBuilder.indexOf("/>", pendingImageTag.position)
                if (closePosition > 0) {
                    // Insert the attribute before the closing tag
                    resultBuilder.insert(
                        closePosition,
                        "data-caption=\"${caption.replace("\"", "").replace("'", "")}\" "
                    )
                }
            } catch (e: Exception) {
                Logger.reportWarning(TAG, "Error applying caption to image", e)
            }
        }
    }

    /**
     * Appends an HTML tag with its attributes to the result builder.
     *
     * @param resultBuilder The StringBuilder to append to
     * @param name The tag name
     * @param attributes Map of attribute name-value pairs
     * @param isImplicitlyClosed Whether the tag is implicitly closed
     */
    private fun appendTag(
        resultBuilder: StringBuilder,
        name: String,
        attributes: Map<String, String>,
        isImplicitlyClosed: Boolean
    ) {
        resultBuilder.append("<$name")
        attributes.forEach { (key, value) ->
            resultBuilder.append(" $key=\"${escapeHtml(value)}\"")
        }
        if (isImplicitlyClosed || name.lowercase() == "img") {
            resultBuilder.append(" />")
        } else {
            resultBuilder.append(">")
        }
    }

    private fun escapeHtml(text: String): String =
        text.replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")

    /**
     * Holds information about an image tag for caption processing.
     *
     * @property position The position in the resultBuilder where this image tag appears
     * @property hasDataCaption Flag indicating if this image already has a data-caption attribute
     */
    private data class ImageTagInfo(
        var position: Int = -1,
        var hasDataCaption: Boolean = false
    ) {
        fun isValid(): Boolean = position >= 0
    }

    companion object {
        private val TAG = HtmlImageCaptionMapperImpl::class.java.simpleName
    }
}
