package com.vallelix.composable.richtext

import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mohamedrejeb.ksoup.entities.KsoupEntities
import com.mohamedrejeb.ksoup.html.parser.KsoupHtmlHandler
import com.mohamedrejeb.ksoup.html.parser.KsoupHtmlParser
import com.vallelix.ui.models.AttachmentUiModel

class HtmlFileAttachmentMapperImpl : HtmlFileAttachmentMapper {

    /**
     * Processes HTML content to enhance file attachments by adding metadata and formatting.
     *
     * This method parses the HTML, identifies file attachments (links with `data-rel="attachment"`),
     * and injects attributes like `data-file-size` and `data-file-type`
     * based on the provided attachment list. It also sets a standardized width.
     *
     * If there are no file or image attachments, the original HTML is returned.
     *
     * @param html The raw HTML string to process.
     * @param attachments A list of [AttachmentUiModel] containing metadata for file attachments.
     * @param config Configuration for processing, primarily for display dimensions.
     * @return The processed HTML string with enhanced attachment information.
     */
    override fun processHtml(
        html: String,
        attachments: List<AttachmentUiModel>,
        config: Config
    ): String {
        // Early return for empty or invalid inputs
        if (html.isEmpty()) return html
        if (attachments.isEmpty()) return html

        val fileAttachments = attachments.filterIsInstance<AttachmentUiModel.File>()
        val attachmentsMapById = fileAttachments.associateBy { it.eid }

        // Also check image attachments
        val imageAttachments = attachments.filterIsInstance<AttachmentUiModel.Images>()
            .firstOrNull()?.attachments
            ?.associateBy { it.eid }

        // If we have no file or image attachments, return original HTML
        if (attachmentsMapById.isEmpty() && (imageAttachments == null || imageAttachments.isEmpty())) return html

        val resultBuilder = StringBuilder()
        // Variables to track the current attachment link
        var isFirstLink = false
        var currentLinkEid = ""
        val currentTagBuilder = StringBuilder() // For the entire <a> tag
        val currentContentBuilder = StringBuilder() // For the link content

        val parser = KsoupHtmlParser(
            handler = KsoupHtmlHandler
                .Builder()
                .onOpenTag { name, attributes, _ ->
                    // Check if it's an attachment link tag
                    if (name == "a" && attributes["data-rel"] == "attachment") {
                        isFirstLink = true
                        currentLinkEid = attributes["data-eid"].orEmpty()
                        currentTagBuilder.clear()
                        currentContentBuilder.clear()

                        // Start building the opening tag
                        currentTagBuilder.append("<$name")

                        val fileSize = attachmentsMapById[currentLinkEid]?.byteSize ?: imageAttachments?.get(currentLinkEid)?.byteSize
                        val fileType = (attachmentsMapById[currentLinkEid]?.mimeType ?: imageAttachments?.get(currentLinkEid)?.mimeType)

                        // Add all original attributes
                        attributes.forEach { (key, value) ->
                            val newValue = if (key.equals("data-file-type", ignoreCase = true) && fileType != null) {
                                fileType
                            } else {
                                value
                            }
                            currentTagBuilder.append(" $key=\"${escapeHtml(newValue)}\"")

                        }

                        if (fileSize != null) {
                            currentTagBuilder.append(" data-file-size=\"$fileSize\"")
                        }

                        currentTagBuilder.append(" width=\"${config.width}\"")
                        currentTagBuilder.append(">")
                    } else if (!isFirstLink) {
                        // For non-attachment tags outside an attachment link, append them as-is
                        resultBuilder.append("<$name")
                        attributes.forEach { (key, value) ->
                            resultBuilder.append(" $key=\"${escapeHtml(value)}\"")
                        }
                        resultBuilder.append(">")
                    }
                }
                .onText { text ->
                    if (isFirstLink) {
                        currentContentBuilder.append(text)
                    } else {
                        resultBuilder.append(escapeHtml(text))
                    }
                }
                .onCloseTag { name, _ ->
                    if (isFirstLink && name == "a") {
                        // Always use the content as file name
                        val fileName = KsoupEntities.decodeHtml(currentContentBuilder.toString())

                        if (fileName.isNotEmpty()) {
                            // If we have content, keep it and add the filename attribute
                            resultBuilder.append(
                                currentTagBuilder
                                    .toString()
                                    .removeSuffix(">") +
                                    " filename=\"${escapeHtml(fileName)}\">${escapeHtml(fileName)}"
                            )
                        } else {
                            // If no content, just copy the original tag
                            resultBuilder.append(currentTagBuilder.toString())
                        }

                        resultBuilder.append("</$name>")
                        isFirstLink = false
                    } else if (isFirstLink) {
                        // Tags nested inside an attachment link are not kept; only its text is used
                    } else if (name !in VOID_ELEMENTS) {
                        resultBuilder.append("</$name>")
                    }
                }
                .build()
        )

        parser.write(html)
        parser.end()

        return resultBuilder.toString()
    }

    private fun escapeHtml(value: String): String =
        value.replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")

    /**
     * Configuration for the HTML file attachment mapper.
     * Default value is set to the system display metrics.
     * A custom display metrics can be provided.
     */
    data class Config(
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
    ) {
        // Calculates the available body width with reasonable margins for the screen.
        val width: Int get() =
            ((displayMetrics.widthPixels - (displayMetrics.density * DEFAULT_HORIZONTAL_MARGIN.value * 2)).toInt() / (displayMetrics.density)).toInt()
    }

    companion object {
        // Default horizontal margin for the HTML body,
        // subtracted on both sides from the available width to calculate the actual body width
        val DEFAULT_HORIZONTAL_MARGIN: Dp = 12.dp

        // HTML elements that never have a closing tag
        private val VOID_ELEMENTS = setOf(
            "area", "base", "br", "col", "embed", "hr", "img", "input",
            "link", "meta", "param", "source", "track", "wbr"
        )
    }
}
