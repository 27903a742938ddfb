package com.vallelix.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.vallelix.ui.models.FontIconCode
import nl.vallelix.libema.R

// This class is used to generate a drawable from FontAwesome glyph.
class FontAwesome(val context: Context) {

    // Creates a drawable with the specified dimensions from font awesome glyph
    fun createDrawableFromName(name: String, iconSizeInDp: Float, textSize: Float): Drawable {
        return createDrawableFromUnicode(unicodeFromName(name), iconSizeInDp, textSize)
    }

    // Creates a drawable with the specified dimensions from given unicode string
    fun createDrawableFromUnicode(unicode: String, iconSizeInDp: Float, textSize: Float): Drawable {
        // The bitmap is a square of iconSizeInDp converted to pixels, while textSize is used as
        // given, in pixels, so the glyph may be larger than the bitmap and be cropped.
        val dims = UiUtils.convertDpsToPixels(context, iconSizeInDp)
        val paint = Paint()
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize
        paint.typeface = TypefaceUtils.getTypefaceAwesome(context)
        val bitmap = Bitmap.createBitmap(dims, dims, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // With center alignment, x is the horizontal middle of the glyph.
        val xPos = canvas.width / 2
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centres the glyph vertically. For example, a 48 px canvas with ascent -20 and
        // descent 4 gives 24 + 8 = 32.
        val yPos = (canvas.height / 2 - (paint.descent() + paint.ascent()) / 2).toInt()
        canvas.drawText(unicode, xPos.toFloat(), yPos.toFloat(), paint)
        return BitmapDrawable(context.resources, bitmap)
    }

    // Returns the glyph's unicode string from the string resource 'fa_<name>'.
    // Since names of resources in Android respect certain style rules,
    // hyphens in the name are replaced with underscores.
    // Falls back to the solid circle glyph when no resource is found.
    private fun unicodeFromName(name: String): String {
        val packageName = context.packageName
        val glyphName = "fa_" + name.replace("-", "_")
        val resId = context.resources.getIdentifier(glyphName, "string", packageName)
        // getIdentifier returns 0 when no resource matches.
        return if (resId > 0) {
            context.getString(resId)
        } else {
            context.getString(R.string.fa_circle_solid)
        }
    }

    companion object {
        object IconFontRes {
            val vallelix = R.font.vallelix_icons
            val KnowledgeBase = R.font.knowledge_base_icons
        }
    }

    /**
     * Looks up 'kb_fa_<name>' in the knowledge base icon font. An unknown name falls back to the
     * question circle glyph in the Vallelix font, so the returned font always matches the returned
     * code.
     */
    fun getKnowledgeBaseFontIconCode(name: String): FontIconCode {
        val packageName = context.packageName
        val glyphName = "kb_fa_" + name.replace("-", "_")
        val resId = context.resources.getIdentifier(glyphName, "string", packageName)
        return if (resId > 0) {
            FontIconCode(context.getString(resId), IconFontRes.KnowledgeBase)
        } else {
            FontIconCode(context.getString(R.string.fa_question_circle), IconFontRes.vallelix)
        }
    }
}
