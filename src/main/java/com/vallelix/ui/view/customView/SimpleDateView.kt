/*
 * Shows either a single month and day or a start-to-end range by switching between two inner
 * layouts. Each setter makes its own layout visible and sets the other to GONE, so only one mode
 * shows at a time. Month text is uppercased with the default locale. The String overload of
 * setDateRange builds coloured text through formatMultiDate; the CharSequence overload shows its
 * text as given.
 */
package com.vallelix.ui.view.customView

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import nl.vallelix.libema.R
import java.util.Locale

class SimpleDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var singleDateLinearLayout: LinearLayout
    private lateinit var multiDateLinearLayout: LinearLayout
    private lateinit var monthTextView: TextView
    private lateinit var dayTextView: TextView
    private lateinit var multiDateStartTextView: TextView
    private lateinit var multiDateEndTextView: TextView

    init {
        init()
    }

    /**
     * Assigns every lateinit view, so it has to finish before any setter runs.
     */
    private fun init() {
        inflate(context, R.layout.view_simple_date, this)
        singleDateLinearLayout = findViewById(R.id.singleDateLinearLayout)
        multiDateLinearLayout = findViewById(R.id.multiDateLinearLayout)
        monthTextView = findViewById(R.id.monthTextView)
        dayTextView = findViewById(R.id.dayTextView)
        multiDateStartTextView = findViewById(R.id.multiDateStartTextView)
        multiDateEndTextView = findViewById(R.id.multiDateEndTextView)
    }

    fun setDate(month: CharSequence, day: CharSequence) {
        singleDateLinearLayout.visibility = View.VISIBLE
        multiDateLinearLayout.visibility = View.GONE
        // toString drops any spans on month; day keeps its spans because it is passed through as a
        // CharSequence.
        monthTextView.text = month.toString().uppercase(Locale.getDefault())
        dayTextView.text = day
    }

    fun setDateRange(startMonth: String, startDay: String, endMonth: String, endDay: String) {
        singleDateLinearLayout.visibility = View.GONE
        multiDateLinearLayout.visibility = View.VISIBLE
        multiDateStartTextView.text = formatMultiDate(context, startMonth, startDay)
        multiDateEndTextView.text = formatMultiDate(context, endMonth, endDay)
    }

    fun setDateRange(startDate: CharSequence, endDate: CharSequence) {
        singleDateLinearLayout.visibility = View.GONE
        multiDateLinearLayout.visibility = View.VISIBLE
        multiDateStartTextView.text = startDate
        multiDateEndTextView.text = endDate
    }

    companion object {
        fun formatMultiDate(context: Context, month: String, day: String): SpannableString {
            val monthColor = ContextCompat.getColor(context, R.color.event_date_month_color)
            // For example, month "mar" and day "14" give "MAR 14".
            val fullText = "${month.uppercase(Locale.getDefault())} $day"
            return SpannableString(fullText).apply {
                // The span covers 0 to month.length, "MAR" in the example. The length is taken
                // before uppercasing, so the two match whenever uppercasing keeps the length.
                // INCLUSIVE_EXCLUSIVE extends the colour to text inserted at the start but not at
                // the end.
                setSpan(ForegroundColorSpan(monthColor), 0, month.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
