/*
 * Shows a tap-to-pick date and time row. Tapping the prompt or the date opens a date dialog,
 * tapping the time opens a time dialog, and the clear icon resets the value. Each dialog callback
 * merges its result with the stored value and passes it to setChosenDateTimeChanged, which
 * refreshes the views through showDateTime and then stores the value. With no value the prompt is
 * visible and the date-time container is hidden; with a value the prompt is hidden and the
 * container shows the formatted date and time. Callers read chosenDateTime and can push a value
 * with updateTime.
 */
package com.vallelix.ui.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat.is24HourFormat
import android.util.AttributeSet
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import com.vallelix.extensions.DATE_FORMATTER_MONTH_DAY_YEAR
import com.vallelix.extensions.ViewUtils
import com.vallelix.extensions.formatHourMinute
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import nl.vallelix.libema.R

class DateHourPickerLayout : LinearLayout {
    private lateinit var dateHourPickerTextView: TextView
    private lateinit var dateHourPickerChoosenDate: TextView
    private lateinit var dateHourPickerChoosenTime: TextView
    private lateinit var dateHourPickerClearTimeAndDate: ImageView
    private lateinit var dateHourPickerChooseDateTimeContainer: LinearLayout
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Backing value for chosenDateTime, where null means nothing is chosen. It is written only
     * through setChosenDateTimeChanged, so it never drifts from what the views show.
     */
    private var _chosenDateTime: LocalDateTime? = null
    /**
     * Fallback time of 18:00. The time dialog opens at it every time, and a newly picked date gets
     * it when no time was chosen before.
     */
    private val defaultTime = LocalTime.of(18, 0)

    private fun setChosenDateTimeChanged(datetime: LocalDateTime?) {
        showDateTime(datetime)
        _chosenDateTime = datetime
    }

    val chosenDateTime
        get() = _chosenDateTime

    /**
     * Lets callers set the value, or clear it with null, from outside; the views update the same
     * way as after a dialog pick.
     */
    fun updateTime(datetime: LocalDateTime?) {
        setChosenDateTimeChanged(datetime)
    }

    init {
        // Inflation must come before the findViewById calls, because the lateinit view fields are
        // read from the inflated layout and reading any of them unassigned throws.
        inflate(context, R.layout.layout_date_hour_picker, this)
        orientation = VERTICAL
        dateHourPickerTextView = findViewById(R.id.dateHourPickerTextView)
        dateHourPickerChoosenDate = findViewById(R.id.dateHourPickerChoosenDate)
        dateHourPickerChoosenTime = findViewById(R.id.dateHourPickerChoosenTime)
        dateHourPickerClearTimeAndDate = findViewById(R.id.dateHourPickerClearTimeAndDate)
        dateHourPickerChooseDateTimeContainer = findViewById(R.id.dateHourPickerChooseDateTimeContainer)
        dateHourPickerTextView.setOnClickListener { showDatePicker() }
        dateHourPickerChoosenDate.setOnClickListener { showDatePicker() }
        dateHourPickerChoosenTime.setOnClickListener { showTimePicker() }
        dateHourPickerClearTimeAndDate.setOnClickListener { setChosenDateTimeChanged(null) }
    }

    private fun showTimePicker() {
        val startHour: Int
        val startMinute: Int
        // The dialog starts at defaultTime, not at the stored time.
        startHour = defaultTime.hour
        startMinute = defaultTime.minute

        TimePickerDialog(
            context,
            R.style.DatePickerTheme,
            { _: TimePicker?, hourOfDay: Int, minute: Int ->
                val newTime = LocalTime.of(hourOfDay, minute)
                val chosenDateTime = _chosenDateTime
                // Keeps the stored date and replaces only the time of day.
                val newDateTime = LocalDateTime.of(chosenDateTime?.toLocalDate(), newTime)
                setChosenDateTimeChanged(newDateTime)
            },
            startHour,
            startMinute,
            is24HourFormat(context)
        ).show()
    }
    private fun showDatePicker() {
        val startDate = LocalDate.now()
        val datePickerDialog = DatePickerDialog(
            context,
            R.style.DatePickerTheme,
            { _: DatePicker?, y: Int, m: Int, d: Int ->
                val newDate = LocalDate.of(y, m + 1, d)
                val chosenDateTime = _chosenDateTime
                // A new date keeps the time already chosen. With no earlier value it gets
                // defaultTime, so picking a date first yields that date at 18:00.
                val chosenTime = chosenDateTime?.toLocalTime() ?: defaultTime
                val newDateTime = LocalDateTime.of(newDate, chosenTime)
                setChosenDateTimeChanged(newDateTime)
            },
            startDate.year,
            startDate.monthValue - 1,
            startDate.dayOfMonth
        )
        // Disables days before the current one, so only today onward can be picked.
        datePickerDialog.datePicker.minDate = Instant.now().toEpochMilli()
        datePickerDialog.show()
    }

    private fun showDateTime(datetime: LocalDateTime?) {
        when (datetime) {
            null -> {
                ViewUtils.setVisible(dateHourPickerTextView, true)
                ViewUtils.setVisible(dateHourPickerChooseDateTimeContainer, false)
            }

            else -> {
                ViewUtils.setVisible(dateHourPickerTextView, false)
                // The date uses the shared month-day-year formatter, while the time follows the
                // device's 12/24-hour setting.
                dateHourPickerChoosenDate.text =
                    datetime.format(DATE_FORMATTER_MONTH_DAY_YEAR)
                val time = datetime.toLocalTime()
                dateHourPickerChoosenTime.text = time.formatHourMinute(
                    is24HourFormat(context)
                )
                ViewUtils.setVisible(dateHourPickerChooseDateTimeContainer, true)
            }
        }
    }
}
