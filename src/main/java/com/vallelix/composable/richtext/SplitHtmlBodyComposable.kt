package com.vallelix.composable.richtext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.HasBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private val VERTICAL_SPACING = 5.dp

@Composable
fun SplitHtmlBodyComposable(
    modifier: Modifier,
    model: HasBody,
    html: String,
    onLinkClick: (url: String) -> Unit = {},
    onGalleryClick: (position: Int, allAttachments: List<AttachmentUiModel.Image>) -> Unit =
        { _, _ -> },
    onVideoClick: (video: AttachmentUiModel.Video) -> Unit = {},
    onFileClick: (file: AttachmentUiModel.File) -> Unit = {},
    onAttachmentClick: (AttachmentUiModel.File) -> Unit = {}
) {
    // Stays null until the background split finishes, so nothing is drawn on the first frames or
    // for input that yields no segments.
    var segments by remember { mutableStateOf<List<ContentSegment>?>(null) }

    // Keyed on html, so changed content is split again, and the regex work runs off the main
    // thread.
    LaunchedEffect(html) {
        segments = withContext(Dispatchers.Default) {
            processHtmlIntoSegments(html)
        }
    }

    segments?.let { segmentsList ->
        // If the entire content should be treated as text, just render it once
        if (segmentsList.size == 1 && segmentsList.first().type == ContentSegmentType.TEXT) {
            DefaultRichText(
                modifier,
                model,
                segmentsList.first().content,
                onLinkClick,
                onGalleryClick,
                onVideoClick,
                onFileClick,
                onAttachmentClick
            )
        } else {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                segmentsList.forEach { segment ->
                    DefaultRichText(
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = VERTICAL_SPACING),
                        model,
                        segment.content,
                        onLinkClick,
                        onGalleryClick,
                        onVideoClick,
                        onFileClick,
                        onAttachmentClick
                    )
                }
            }
        }
    }
}

internal fun processHtmlIntoSegments(html: String): List<ContentSegment> {
    // Define regex patterns for segmentation tags
    val segmentationTags = getSegmentationTagsPatterns()

    // Find all media tags
    val mediaTags = mutableListOf<MediaTag>()

    segmentationTags.forEach { regex ->
        regex.findAll(html).forEach { match ->
            val range = extendListToBalancedClose(html, match)
            mediaTags.add(MediaTag(range, html.substring(range.first, range.last + 1)))
        }
    }

    // If no media tags found, return the entire content as a single text segment
    if (mediaTags.isEmpty()) {
        // With no tags, the whole input, even an empty or blank one, comes back as one text
        // segment and is rendered without splitting.
        return listOf(ContentSegment(ContentSegmentType.TEXT, html))
    }

    // Sort media tags by their position in the text
    val sortedMediaTags = mediaTags.sortedBy { it.range.first }

    // Filter out overlapping or nested media tags, keeping only the largest ones
    val filteredMediaTags = mutableListOf<MediaTag>()
    // Starts below zero so the first tag, even one beginning at index 0, always passes the
    // non-overlap check.
    var lastEnd = -1

    for (tag in sortedMediaTags) {
        // If this tag doesn't overlap with the previous one, add it
        if (tag.range.first > lastEnd) {
            filteredMediaTags.add(tag)
            lastEnd = tag.range.last
        }
        // If this tag reaches past the previous one, it may replace it
        else if (tag.range.last > lastEnd && filteredMediaTags.isNotEmpty()) {
            val lastTag = filteredMediaTags.last()
            // If the current tag overlaps the last tag and extends beyond it
            if (tag.range.first <= lastTag.range.last && tag.range.last > lastTag.range.last) {
                // If the current tag is larger, replace the last tag
                if (tag.range.last - tag.range.first > lastTag.range.last - lastTag.range.first) {
                    filteredMediaTags.removeAt(filteredMediaTags.lastIndex)
                    filteredMediaTags.add(tag)
                    lastEnd = tag.range.last
                }
            }
        }
        // If this tag is completely inside the last tag, ignore it
    }

    // Split content into segments based on filtered media tags
    val segments = mutableListOf<ContentSegment>()
    var currentPosition = 0

    filteredMediaTags.forEach { mediaTag ->
        // Add text segment before this media segment (if not empty)
        if (mediaTag.range.first > currentPosition) {
            val textContent = html.substring(currentPosition, mediaTag.range.first)
            if (textContent.isNotBlank()) {
                segments.add(ContentSegment(ContentSegmentType.TEXT, textContent))
            }
        }

        // Add media segment
        segments.add(ContentSegment(ContentSegmentType.MEDIA, mediaTag.name))
        // Regex ranges are inclusive, so the next text starts one past the tag's last character. A
        // tag at 4..9 resumes text at index 10.
        currentPosition = mediaTag.range.last + 1
    }

    // Add final text segment if there's remaining content
    if (currentPosition < html.length) {
        val textContent = html.substring(currentPosition)
        if (textContent.isNotBlank()) {
            segments.add(ContentSegment(ContentSegmentType.TEXT, textContent))
        }
    }

    // Media matches can be blank only in theory, but this final filter ensures no segment of any
    // type is ever whitespace only.
    return segments.toList().filter { it.content.isNotBlank() }
}

private fun extendListToBalancedClose(html: String, match: MatchResult): IntRange {
    val tag = Regex("^<(ul|ol)\\b", RegexOption.IGNORE_CASE).find(match.value)?.groupValues?.get(1)
        ?: return match.range
    var depth = 0
    for (token in Regex("<(/?)$tag\\b[^>]*>", RegexOption.IGNORE_CASE).findAll(html, match.range.first)) {
        depth += if (token.groupValues[1].isEmpty()) 1 else -1
        if (depth == 0) return match.range.first..token.range.last
    }
    return match.range
}

/**
 * Figures and video sections are matched whole, so an img inside them falls within the larger span
 * and is dropped by the overlap filter.
 */
private fun getSegmentationTagsPatterns(): List<Regex> {
    return listOf(
        // Select custom images
        Regex(
            "<figure[^>]*class=\"[^\"]*image[^\"]*\"[^>]*>.*?</figure>",
            setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
        ),
        // Select video tags
        Regex(
            "<section[^>]*class=\"[^\"]*dough-rte-video-wrapper[^\"]*\"[^>]*>.*?</section>",
            setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
        ),
        // Select image and video tags
        Regex("<(img|video)[^>]*>(?:</(?:img|video)>)?", RegexOption.IGNORE_CASE),
        // Select unordered lists
        Regex("<ul[^>]*>(.*?)</ul>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)),
        // Select ordered lists
        Regex("<ol[^>]*>(.*?)</ol>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
    )
}
