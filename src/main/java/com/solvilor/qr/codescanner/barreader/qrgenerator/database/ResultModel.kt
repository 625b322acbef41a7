/*
 * A serializable record of a scanned code: its raw text and bytes, a format index, display text,
 * image path, date, flags and notes. The ZXing Result is transient, so after deserialization
 * getFormattedValues rebuilds one from rawValues and the format index. ResultParser parses that
 * Result to supply both resultType and toString. setFormattedValues keeps rawValues in step with
 * the text of the Result.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.database

import androidx.annotation.Keep
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result as FormattedValues
import com.google.zxing.client.result.ParsedResult
import com.google.zxing.client.result.ResultParser
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class ResultModel(
    var rawValues: String, var rawBytes: ByteArray?, var user_Id: Int = 0
) : Serializable {

    /**
     * This is an index into BarcodeFormat.values(). A value outside that range makes
     * getFormattedValues throw ArrayIndexOutOfBoundsException.
     */
    var format: Int = 0

    var displayValue: String? = null

    var scannedImagePath: String? = null

    var isChecked: Boolean = false

    var isfavorite: Boolean = false

    var isHeader: Boolean = false

    /**
     * getDate uses this only when no Date is held.
     */
    var dateInMillis: Long = 0

    private var date: Date? = null

    /**
     * Transient fields are skipped by serialization, so this is null after a restore and is
     * rebuilt on demand.
     */
    @Transient
    private var formattedValues: FormattedValues? = null

    constructor(
        rawValues: String,
        rawBytes: ByteArray?,
        format: Int,
        displayValue: String?,
        formattedValues: FormattedValues,
        scannedImagePath: String?,
        date: Date = Date(),
        isfavorite: Boolean = false,
        isChecked: Boolean = false,
        isHeader: Boolean = false,
        userNotes: String? = null,
    ) : this(rawValues, rawBytes) {
        this.format = format
        this.displayValue = displayValue
        // This overwrites the rawValues passed to the constructor with the text of the Result.
        setFormattedValues(formattedValues)
        this.scannedImagePath = scannedImagePath
        setDate(date)
        this.isfavorite = isfavorite
        this.isChecked = isChecked
        this.isHeader = isHeader
        this.userNotes = userNotes
    }

    var userNotes: String? = null

    fun getDate(): Date? {
        return date ?: Date(this.dateInMillis)
    }

    fun getFormattedValues(): FormattedValues {
        // The rebuilt Result is not stored, so each call creates a new one.
        return formattedValues ?: FormattedValues(rawValues, null, null, BarcodeFormat.values()[format])
    }

    fun getParsedResult(): ParsedResult? {
        val formattedValues = getFormattedValues()
        return ResultParser.parseResult(formattedValues)
    }

    // A type of 0 means the result has no type.
    val resultType: String
        get() = getParsedResult()?.let {
            // Any type name starting with "uri" in any case is reported as "URL".
            it.type.name.takeIf { it1 -> !it1.startsWith("uri", true) } ?: "URL"
        } ?: "URL"

    fun setDate(date: Date?) {
        this.date = date
        // setDate(null) keeps the current millis, because getDate then rebuilds the Date from
        // them.
        this.dateInMillis = this.getDate()?.time ?: 0L
    }

    fun setFormattedValues(formattedValues: FormattedValues?) {
        this.formattedValues = formattedValues
        // A null argument also sets rawValues to an empty string.
        this.rawValues = formattedValues?.text ?: ""
    }

    override fun toString(): String {
        return buildString {

            // Each call parses twice, once here for the type and once below for the display text.
            getParsedResult()?.let {
                append("Type : ".plus(it.type.name))
            }
            append('\n')


            getDate()?.let {
                append(
                    SimpleDateFormat(
                        "MM - dd - yyyy", Locale.getDefault()
                    ).format(it)
                )
            }
            append('\n')
            getParsedResult()?.let {
                append(it.displayResult)
            }

        }
    }
}
