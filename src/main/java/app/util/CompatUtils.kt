/*
 * Gathers static helpers for Android resource parsing, device feature checks, parcel writing and
 * binary number reading. The feature checks ask the package manager once and keep the answer in
 * nullable Boolean fields, so later calls skip the query. Each variable-length parcel field
 * follows one order: writeHeaderStart writes the field id and a zero placeholder, then the payload
 * is written, then writeHeaderEnd goes back and replaces the placeholder with the payload's byte
 * length. A null value writes nothing. readVarLengthInt supplies the group count that
 * skipPerspective walks, and readUInt64 is built from two readUInt32 calls.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.t_2
import color.ComplexColorValue
import com.google.android.gms.internal.ads.i1_2
import com.google.android.gms.internal.ads.tv0
import com.google.android.gms.internal.ads.xh
import java.io.File
import java.nio.ByteBuffer
import kotlin.math.pow
import org.xmlpull.v1.XmlPullParser
import platform.SdkVersions
import tooltip.TooltipHandler
import tooltip.TooltipSetter

object CompatUtils {
    var cachedFeatureCheck: Boolean? = null
    /**
     * A non-null cache field holds the answer from the first call of its check, and null means not
     * yet asked; nothing here resets the fields.
     */
    var cachedWatchFeature: Boolean? = null
    var cachedCnGoogleFeature: Boolean? = null
    var cachedServicesUpdaterFeature: Boolean? = null
    var cachedPlatformCheck: Boolean? = null
    var cachedHardwareCheck: Boolean? = null
    var cachedSystemCheck: Boolean? = null

    @Throws(xh::class)
    fun checkCondition(message: String, condition: Boolean) {
        if (!condition) {
            // Throws whatever xh.a builds from the message, and only when condition is false.
            throw xh.a(message, null)
        }
    }

    fun t_2.createViewModelLazy(
        viewModelClass: kotlin.jvm.internal.e_2,
        storeProducer: androidx.fragment.app.d1_2,
        factoryProducer: androidx.fragment.app.d1_2
    ): androidx.lifecycle.d1_2 {
        return androidx.lifecycle.d1_2(
            viewModelClass,
            storeProducer,
            factoryProducer,
            androidx.lifecycle.c1_2.g
        )
    }

    // Deletes the files below a directory; directories themselves are left in place.
    fun deleteRecursively(file: File): Boolean {
        // If listFiles returns null, the result is false at once. Every child is still tried after
        // one fails, because the recursive call sits before && and is never skipped.
        if (file.isDirectory) {
            val files = file.listFiles() ?: return false
            var allDeleted = true
            for (child in files) {
                allDeleted = deleteRecursively(child) && allDeleted
            }
            return allDeleted
        }
        return file.delete()
    }

    fun hasCnGoogleFeature(context: Context): Boolean {
        return cachedCnGoogleFeature ?: context.packageManager.hasSystemFeature("cn.google").also {
            cachedCnGoogleFeature = it
        }
    }

    fun getComplexColor(
        typedArray: TypedArray,
        xmlPullParser: XmlPullParser,
        theme: Resources.Theme?,
        name: String,
        index: Int
    ): ComplexColorValue {
        return if (hasAttribute(xmlPullParser, name)) {
            val value = TypedValue()
            typedArray.getValue(index, value)
            // A value whose TypedValue type lies in 28..31 is taken directly from value.data. Any
            // other value is inflated from its resource id, and a failed inflate is logged and
            // replaced by a zero color, the same result as a missing attribute.
            if (value.type >= 28 && value.type <= 31) {
                ComplexColorValue(value.data, 0, null, null)
            } else {
                val complexColor = try {
                    ComplexColorValue.inflate(typedArray.resources, typedArray.getResourceId(index, 0), theme)
                } catch (e: Exception) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
                    null
                }
                complexColor ?: ComplexColorValue(0, 0, null, null)
            }
        } else {
            ComplexColorValue(0, 0, null, null)
        }
    }

    fun hasServicesUpdater(context: Context): Boolean {
        return cachedServicesUpdaterFeature ?: context.packageManager.run {
            // Both features must be present, and only the combined result is cached.
            hasSystemFeature("com.google.android.feature.services_updater") && hasSystemFeature("cn.google.services")
        }.also { cachedServicesUpdaterFeature = it }
    }

    /**
     * With a theme, attributes resolve through it with zero default style attribute and resource;
     * without one, the plain Resources lookup is used.
     */
    fun obtainAttributes(resources: Resources, theme: Resources.Theme?, set: AttributeSet, attrs: IntArray): TypedArray =
        theme?.obtainStyledAttributes(set, attrs, 0, 0) ?: resources.obtainAttributes(set, attrs)

    fun getNamedString(
        typedArray: TypedArray,
        xmlPullParser: XmlResourceParser,
        name: String,
        index: Int
    ): String? {
        return if (!hasAttribute(xmlPullParser, name)) {
            null
        } else {
            typedArray.getString(index)
        }
    }

    fun hasAttribute(parser: XmlPullParser, attribute: String): Boolean {
        // Only the Android resource namespace is checked, so an attribute with this name in
        // another namespace counts as missing.
        val attributeValue = parser.getAttributeValue(
            "http://schemas.android.com/apk/res/android",
            attribute
        )
        return attributeValue != null
    }

    fun isWatchDevice(context: Context): Boolean {
        val packageManager = context.packageManager
        val hasWatchFeature = cachedWatchFeature
            ?: packageManager.hasSystemFeature("android.hardware.type.watch").also { cachedWatchFeature = it }
        // Because && binds tighter than ||, this is true either when the watch feature exists and
        // SDK is below 24, or when cn.google is present and either not atLeastNewApi or
        // atLeastLatestApi holds.
        return hasWatchFeature && Build.VERSION.SDK_INT < 24 ||
                hasCnGoogleFeature(context) && (!SdkVersions.atLeastNewApi() || SdkVersions.atLeastLatestApi())
    }

    fun setTooltipText(view: View, tooltipText: CharSequence?) {
        val hasTooltipApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        if (hasTooltipApi) {
            TooltipSetter.setTooltip(view, tooltipText)
        } else {
            // Below API O the tooltip is managed here. A pending handler anchored to this view is
            // dropped first, whatever the new text is.
            val pendingHandler = TooltipHandler.pendingHandler
            if (pendingHandler != null && pendingHandler.anchor === view) {
                TooltipHandler.setPendingHandler(null)
            }
            // Empty or null text hides the shown tooltip only if it belongs to this view, then
            // clears the long-click and hover listeners. Non-empty text constructs a
            // TooltipHandler for the view, which is not kept here.
            if (TextUtils.isEmpty(tooltipText)) {
                val activeHandler = TooltipHandler.activeHandler
                if (activeHandler != null && activeHandler.anchor === view) {
                    activeHandler.hide()
                }
                view.setOnLongClickListener(null)
                view.isLongClickable = false
                view.setOnHoverListener(null)
            } else {
                TooltipHandler(view, tooltipText)
            }
        }
    }

    fun writeLongObject(parcel: Parcel, number: Int, longValue: Long?) {
        if (longValue != null) {
            // Uses the single-int header with size 8 in the upper bits, so no length backfill is
            // needed.
            writeParcelHeader(parcel, number, Long.SIZE_BYTES)
            parcel.writeLong(longValue)
        }
    }

    @JvmStatic

    fun writeParcelable(parcel: Parcel, index: Int, value: Parcelable?, flags: Int) {
        if (value != null) {
            val headerStart = writeHeaderStart(parcel, index)
            value.writeToParcel(parcel, flags)
            writeHeaderEnd(parcel, headerStart)
        }
    }

    fun writeParcelableList(
        parcel: Parcel,
        partNumber: Int,
        parcelables: List<Parcelable?>?
    ) {
        if (parcelables != null) {
            val headerStart = writeHeaderStart(parcel, partNumber)
            val size = parcelables.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                val parcelable = parcelables[index]
                // Each element is preceded by an int: 0 for null, or, for a present element, a 1
                // that is overwritten with the number of bytes the element wrote. The position is
                // then restored to the element's end. Unlike writeParcelableArray, elements here
                // always get flags 0.
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val lengthIndex = parcel.dataPosition()
                    parcel.writeInt(1)
                    val start = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, 0)
                    val end = parcel.dataPosition()
                    parcel.setDataPosition(lengthIndex)
                    parcel.writeInt(end - start)
                    parcel.setDataPosition(end)
                }
            }
            writeHeaderEnd(parcel, headerStart)
        }
    }

    @JvmStatic

    fun writeParcelHeader(parcel: Parcel, param: Int, value: Int) {
        // Packs the id into the low 16 bits and the size above them; id 3 with size 8 gives 3 or
        // 524288 = 524291.
        parcel.writeInt(param or (value shl 16))
    }

    @JvmStatic

    fun writeHeaderStart(
        parcel: Parcel,
        dimension: Int
    ): Int {
        // The id is masked to 16 bits with the upper 16 bits set to ones, then a zero int is
        // reserved for the length. The returned position lies just after that placeholder and must
        // be handed to writeHeaderEnd.
        parcel.writeInt(dimension and 65535 or -65536)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    @JvmStatic

    fun writeHeaderEnd(parcel: Parcel, dimension: Int) {
        val currentPosition = parcel.dataPosition()
        // The placeholder sits one int before the start. Example: start 12 and current 40 writes
        // 28 at position 8, then restores 40 so later writes append.
        val newPosition = dimension - Integer.BYTES

        parcel.setDataPosition(newPosition)
        parcel.writeInt(currentPosition - dimension)
        parcel.setDataPosition(currentPosition)
    }

    fun skipPreamble(bitsSource: i1_2) {
        // v gets 3 and then 8, and both x flags are read before either conditional v call with 5
        // or 6.
        bitsSource.v(3)
        bitsSource.v(8)
        val hasTwoBytesTileOrdering = bitsSource.x()
        val hasTwoBytesGrid = bitsSource.x()
        if (hasTwoBytesTileOrdering) {
            bitsSource.v(4 + 1)
        }
        if (hasTwoBytesGrid) {
            bitsSource.v(5 + 1)
        }
    }

    fun skipPerspective(bitsSource: i1_2) {
        // g(2) selects the layout. A value of 0 ends after v(6), 1 ends after v of 7 times the
        // group count, 2 walks each group, and 3 stops once the count is read.
        val type = bitsSource.g(2)
        var angleBits = 6
        if (type == 0) {
            bitsSource.v(6)
            return
        }
        var magnitudeBits = 5
        // A reader too short for the count gives -1 + 1 = 0 groups.
        val numGroupParts = readVarLengthInt(bitsSource, 5, 8, 16) + 1
        if (type == 1) {
            bitsSource.v(numGroupParts * 7)
            return
        }
        if (type == 2) {
            val hasSmallerScaleFactor = bitsSource.x()
            // The flag picks scale 1 with widths 7 and 8, or scale 5 with widths 5 and 6.
            val variableScaleFactor = if (hasSmallerScaleFactor) 1 else 5
            if (hasSmallerScaleFactor) {
                magnitudeBits = 7
                angleBits = 8
            }
            var groupNumber = 0
            while (groupNumber < numGroupParts) {
                val depth: Int
                if (bitsSource.x()) {
                    bitsSource.v(7)
                    depth = 0
                } else {
                    // && short-circuits, so the g(magnitudeBits) read happens only when g(2)
                    // returned 3.
                    if (bitsSource.g(2) == 3 && bitsSource.g(magnitudeBits) * variableScaleFactor != 0) {
                        bitsSource.u()
                    }
                    depth = bitsSource.g(angleBits) * variableScaleFactor
                    // With scale 5, a read of 36 gives a depth of 180, which, like 0, skips the
                    // extra u call and the flag below.
                    if (depth != 0 && depth != 180) {
                        bitsSource.u()
                    }
                    bitsSource.u()
                }
                // Such a group may also take up the following index.
                if (depth != 0 && depth != 180 && bitsSource.x()) {
                    groupNumber++
                }
                groupNumber++
            }
        }
    }

    fun indexToFitValue(size: Int): Int {
        // Returns size + 1 for sizes 0 through 5, so 2 gives 3; a negative size or one above 5
        // gives 1.
        val values = intArrayOf(1, 2, 3, 4, 5, 6)
        for (value in values) {
            val min = value - 1
            if (min == size) {
                return value
            }
        }
        return 1
    }

    fun readUInt64(buffer: ByteBuffer): Long {
        // The high word is read first and shifted left 32. A high word of 2^31 or more makes the
        // result negative and throws. Example: high 1 and low 2 give 4294967298.
        val int1 = (readUInt32(buffer) shl 32)

        if (int1 < 0) throw RuntimeException(
            "I don't know how to deal with UInt64! long is not sufficient " +
                    "and I don't want to use BigInt"
        )
        return int1 + readUInt32(buffer)
    }

    fun readVarLengthInt(
        reader: i1_2,
        smallDigits: Int,
        largerDigits: Int,
        extremeDigits: Int,
    ): Int {
        tv0.Y1(Math.max(Math.max(smallDigits, largerDigits), extremeDigits) <= 31)
        val smallMagnitude = (1 shl smallDigits) - 1
        val largeMagnitude = (1 shl largerDigits) - 1
        tv0.j(tv0.j(smallMagnitude, largeMagnitude), 1 shl extremeDigits)

        // Returns -1 whenever a() is below the width of the next read; the same check guards each
        // wider field.
        if (reader.a() < smallDigits) {
            return -1
        }

        var value: Int = reader.g(smallDigits)

        // A field holding only ones continues into the next, wider field.
        if (value == smallMagnitude) {
            if (reader.a() < largerDigits) {
                return -1
            }
            val largerPart: Int = reader.g(largerDigits)

            // The parts add rather than concatenate. With widths 5, 8 and 16, a first read of 31
            // and a second of 255 lead to a third read, giving 31 + 255 + that value; a second
            // read below 255 stops there.
            value += largerPart
            if (largerPart == largeMagnitude) {
                if (reader.a() < extremeDigits) {
                    return -1
                }
                val extremePart: Int = reader.g(extremeDigits)

                value += extremePart
            }
        }
        return value
    }

    fun writeBundle(parcel: Parcel, dimension: Int, bundle: Bundle?) {
        if (bundle != null) {
            val headerStart = writeHeaderStart(parcel, dimension)
            parcel.writeBundle(bundle)
            writeHeaderEnd(parcel, headerStart)
        }
    }

    @JvmStatic

    fun writeByteArray(parcel: Parcel, dimension: Int, input: ByteArray?) {
        if (input != null) {
            val headerStart = writeHeaderStart(parcel, dimension)
            parcel.writeByteArray(input)
            writeHeaderEnd(parcel, headerStart)
        }
    }

    fun writeBinder(parcel: Parcel, dimension: Int, sessionToken: IBinder?) {
        if (sessionToken != null) {
            val headerStart = writeHeaderStart(parcel, dimension)
            parcel.writeStrongBinder(sessionToken)
            writeHeaderEnd(parcel, headerStart)
        }
    }

    @JvmStatic

    fun writeString(parcel: Parcel, dimension: Int, section: String?) {
        if (section != null) {
            val headerStart = writeHeaderStart(parcel, dimension)
            parcel.writeString(section)
            writeHeaderEnd(parcel, headerStart)
        }
    }

    @JvmStatic

    fun writeStringArray(parcel: Parcel, i: Int, arr: Array<String?>?) {
        if (arr != null) {
            val j = writeHeaderStart(parcel, i)
            parcel.writeStringArray(arr)
            writeHeaderEnd(parcel, j)
        }
    }

    fun writeStringList(parcel: Parcel, partNumber: Int, fileName: List<String?>?) {
        if (fileName != null) {
            val headerStart = writeHeaderStart(parcel, partNumber)
            parcel.writeStringList(fileName)
            writeHeaderEnd(parcel, headerStart)
        }
    }

    @JvmStatic

    fun writeParcelableArray(parcel: Parcel, partNumber: Int, parcelables: Array<Parcelable?>?, parcelableFlags: Int) {
        if (parcelables != null) {
            val headerStart = writeHeaderStart(parcel, partNumber)
            val size = parcelables.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                val parcelable = parcelables[index]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val lengthIndex = parcel.dataPosition()
                    parcel.writeInt(1)
                    val start = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, parcelableFlags)
                    val end = parcel.dataPosition()
                    parcel.setDataPosition(lengthIndex)
                    parcel.writeInt(end - start)
                    parcel.setDataPosition(end)
                }
            }
            writeHeaderEnd(parcel, headerStart)
        }
    }

    fun readUInt32(buffer: ByteBuffer): Long {
        val i: Int = buffer.int
        return if (i < 0) {
            // Adding 2^32 maps a negative int to its unsigned value, so -1 becomes 4294967295.
            // buffer.int follows the buffer's byte order.
            i + 4294967296L
        } else {
            i.toLong()
        }
    }

    fun readFixed16Dot16(buffer: ByteBuffer): Double {
        val bytes = ByteArray(4)
        buffer.get(bytes)
        // The bytes are combined big-endian whatever the buffer's order, and each one is masked so
        // its sign extension cannot reach higher bits. Only the top byte sets the sign.
        val b1 = bytes[0].toInt() shl 24 and -0x1000000
        val b2 = bytes[1].toInt() shl 16 and 0x00ff0000

        val b3 = bytes[2].toInt() shl 8 and 0x0000ff00
        val b4 = bytes[3].toInt() shl 0 and 0x000000ff

        // Dividing by 2^16 turns the low 16 bits into the fraction: bytes 00 01 80 00 give 98304 /
        // 65536 = 1.5.
        return (b1 or b2 or b3 or b4) / (2.0.pow(16))
    }

    fun readFixed2Dot30(buffer: ByteBuffer): Double {
        val bytes = ByteArray(4)
        buffer.get(bytes)
        val b1 = bytes[0].toInt() shl 24 and -0x1000000
        val b2 = bytes[1].toInt() shl 16 and 0x00ff0000

        val b3 = bytes[2].toInt() shl 8 and 0x0000ff00
        val b4 = bytes[3].toInt() shl 0 and 0x000000ff

        // Uses the same assembly with 30 fraction bits: 0x40000000 gives 1.0, and 0xC0000000 gives
        // -1.0.
        return (b1 or b2 or b3 or b4) / (2.0.pow(30))
    }
}
