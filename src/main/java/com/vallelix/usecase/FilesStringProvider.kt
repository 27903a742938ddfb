/*
 * Builds display strings for a file browser: a breadcrumb path and a localized file size.
 * formatPath normalises the path items first: an unnamed root gets the network title string, and
 * long paths are shortened. formatNormalisedPath then joins the names with spacers, and each
 * spacer holds an arrow image span.
 */
package com.vallelix.usecase

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.format.Formatter
import com.vallelix.extensions.getColorCompat
import com.vallelix.extensions.getDrawableCompat
import com.vallelix.extensions.setTintCompat
import com.vallelix.module.data.model.domain.FileModel.PathItem
import com.vallelix.ui.view.customView.CenteredImageSpan
import nl.vallelix.libema.R

class FilesStringProvider(private val context: Context) {

    fun formatPath(path: List<PathItem>): CharSequence {
        if (path.isEmpty()) return ""

        val normalisedPath = mutableListOf<PathItem>()
        if (path[0].name.isEmpty())
            normalisedPath.add(PathItem(path[0].eid, context.getString(R.string.FILE_VIEWER_NETWORK_TITLE)))
        else
            normalisedPath.add(path[0])
        // Paths longer than three items collapse to the root, a "..." item and the last item, so
        // A,B,C,D,E becomes A, ..., E. Shorter paths keep every item, and a single item adds
        // nothing.
        if (path.size > 3) {
            normalisedPath.add(PathItem("", "..."))
            normalisedPath.add(path[path.size- 1])
        } else {
            normalisedPath.addAll(path.subList(1, path.size))
        }

        return formatNormalisedPath(normalisedPath)
    }

    private fun formatNormalisedPath(path: List<PathItem>): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        for (i in path.indices) {
            sb.append(path[i].name)
            if (i != path.size - 1) {
                sb.append("     ")
                context.getDrawableCompat(R.drawable.arrow_right)?.setTintCompat(context.getColorCompat(R.color.silver_chalice))
                // The span covers the third of the five spaces just appended, from length-3 to
                // length-2, so the arrow sits centred between two names.
                sb.setSpan(
                    CenteredImageSpan(context, R.drawable.arrow_right),
                    sb.length - 3,
                    sb.length - 2,
                    0
                )
            }
        }
        return sb
    }

    fun getFileSize(size: Long): String {
        return Formatter.formatFileSize(context, size)
    }
}
