/*
 * A serializable record of a code the user created: its encoded text, title, type, date, flags and
 * notes. The type is held both as a CreateActions value and as its name in _type. The date is held
 * both as a Date and as millis. The getters fall back on each other, so either form is enough to
 * read both. toString runs the text through ZXing's ResultParser and prints the detected type, the
 * date as "MM - dd - yyyy" and the display text.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.database

import androidx.annotation.Keep
import com.google.zxing.Result as FormattedValues
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateActions
import com.google.zxing.client.result.ResultParser
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class CreationModel(var formattedData: String, var user_Id: Int = 0) : Serializable {

    var title: String? = null

    /**
     * type falls back on _type, and setting type keeps _type in step, so setting either one is
     * enough to read both.
     */
    var _type: String? = null

    var type: CreateActions? = null
        get() = field ?: _type?.let { enumValueOf<CreateActions>(it) }
        set(value) {
            field = value
            this._type = value?.name
        }

    private var date: Date? = null

    var dateInMillis: Long = 0
        get() {
            // A stored value of zero or less falls back on the Date. For example, 0 with a Date
            // set returns that Date's time, and with no Date it returns 0.
            if (field <= 0L) {
                return date?.time ?: 0L
            }
            return field
        }

    var isfavorite: Boolean = false

    var isChecked: Boolean = false

    var isHeader: Boolean = false

    var userNotes: String? = null

    constructor(
        formattedData: String,
        title: String?,
        type: CreateActions,
        date: Date = Date(),
        isfavorite: Boolean = false,
        isChecked: Boolean = false,
        isHeader: Boolean = false,
        userNotes: String? = null,
    ) : this(formattedData) {
        this.title = title
        this.formattedData = formattedData
        this.type = type
        // Going through setDate stores dateInMillis along with the Date.
        setDate(date)
        this.isfavorite = isfavorite
        this.isChecked = isChecked
        this.isHeader = isHeader
        this.userNotes = userNotes
    }

    fun getDate(): Date? {
        // With no Date held, this builds one from dateInMillis, so the result is never null.
        // Millis of 0 give the epoch.
        return date ?: Date(this.dateInMillis)
    }

    override fun toString(): String {
        // Only the text is passed, so the detected type depends on the text alone.
        val formattedValues = FormattedValues(formattedData, null, null, null)
        // The first parser that returns a result wins, so the order of the parsers decides the
        // type. If none matches, the data is shown as plain text.
        val result = ResultParser.parseResult(formattedValues)
        return buildString {

            append("Type : ".plus(result.type.name) + '\n')


            getDate()?.let {
                append(
                    SimpleDateFormat(
                        "MM - dd - yyyy", Locale.getDefault()
                    ).format(it)
                )
            }
            append('\n')
            append(result.displayResult)

        }
    }

    fun setDate(date: Date?) {
        this.date = date
        // setDate(null) clears the Date but keeps the current millis, because getDate then
        // rebuilds the Date from them.
        this.dateInMillis = this.getDate()?.time ?: 0L
    }
}
