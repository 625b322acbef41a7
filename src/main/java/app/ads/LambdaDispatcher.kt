/*
 * Packs many unrelated small actions into one zero-argument function object. The integer kind
 * picks the action, and the untyped first and second slots hold its inputs. Each branch casts
 * those slots to the types it expects, so a kind paired with the wrong arguments throws
 * ClassCastException. Branches that only act return Unit, while the others return a file, text,
 * JSON object, descriptor, map or array. Any kind without its own branch, including negative
 * numbers and numbers above 16, falls to the last branch, which lists descriptor element names.
 */
package app.ads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.create.ui.ResultCountdownTimer
import app.lazy.DivItem
import app.lazy.ExpressionRule
import app.scanresult.HideLayoutTimer
import builder.MainDispatcher
import codec.AppInfoItem
import codec.EnumCodec
import codec.SerializerWrapper
import com.google.android.gms.internal.ads.xt1
import com.hm.admanagerx.AdConfig
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.QRCreatedActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ProductDetailsActivity
import config.ErrorConfig
import divview.DivHostView
import elements.ElementsBuilder
import errors.ErrorTransformer
import inject.InstanceProvider
import items.ItemHelpers
import json.AlternativeNames
import json.JsonFormat
import kotlin.jvm.internal.Ref
import message.MessageComponent
import message.MessageGroup
import org.json.JSONObject
import parsing.ParseContext
import parsing.Parser
import reflect.ClassReference
import reflect.descriptor.DescriptorKind
import reflect.descriptor.TypeDescriptor
import reporting.ErrorReporter
import resolver.ExpressionResolver
import serial.SerialFormatException
import serial.ValueSerializer
import serializers.SerializerFactory
import storage.CursorHolder
import storage.RawJsonStore
import support.Checks
import transform.DefaultErrorTransformer
import validation.DescriptorChecks
import java.io.File
import java.nio.charset.StandardCharsets

class LambdaDispatcher(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Builds the path filesDir/datastore/<name>.preferences_pb under the application
                // context, so the name settings gives datastore/settings.preferences_pb. The file
                // is only named here, never created.
                val context = first as Context
                val name = second as String
                val fileName = name + ".preferences_pb"
                File(context.applicationContext.filesDir, "datastore/" + fileName)
            }

            1 -> {
                val adConfig = first as AdConfig
                // Only native ads restart the countdown; for any other adType the activity is left
                // as it was. The old timer is cancelled before the new one is stored, so this path
                // never leaves two timers running.
                if (adConfig.adType == "native") {
                    val activity = second as QRCreatedActivity
                    val timer = activity.countDownTimer
                    timer?.cancel()
                    val newTimer = ResultCountdownTimer(2, activity)
                    activity.countDownTimer = newTimer
                    newTimer.start()
                }
                Unit
            }

            2 -> {
                val activity = first as ProductDetailsActivity
                val layout = second as FrameLayout
                // Follows the same cancel, replace and start order as kind 1, but runs
                // unconditionally and gives the new timer the layout.
                val timer = activity.countDownTimer
                timer?.cancel()
                val newTimer = HideLayoutTimer(activity, layout)
                activity.countDownTimer = newTimer
                newTimer.start()
                Unit
            }

            // Either slot may be null. The visibility is set to 8 only when a layout is present,
            // and the callback runs only when present, after that change.
            3 -> {
                (first as FrameLayout?)?.visibility = 8
                (second as (() -> Any?)?)?.invoke()
                Unit
            }

            // Applies the function in first to second and discards what it returns.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val body = first as (Any?) -> Any?
                body(second)
                Unit
            }

            5 -> {
                // The IntRef is shared with the caller, so its index survives between calls. The
                // loop skips parts that are not MessageComponent and stops on the first one. With
                // parts [other, A] and index 0 it ends at 1 and returns A's content, and a repeat
                // call returns the same text unless the caller advances the index.
                val nastedIndex = first as Ref.IntRef
                val receiver = second as MessageGroup
                while (nastedIndex.element < receiver.parts().size && receiver.parts()[nastedIndex.element] !is MessageComponent) {
                    nastedIndex.element++
                }
                // getOrNull turns an index that ran past the end into null rather than an
                // exception.
                val currentText = receiver.parts()
                    .getOrNull(nastedIndex.element) as? MessageComponent
                currentText?.content
            }

            6 -> {
                val viewComponent = first as DivHostView
                val widget = second as DivItem
                viewComponent.viewComponent
                    .viewTracker()
                    .track(
                        widget.data,
                        ItemHelpers.resolve(widget),
                        viewComponent
                    )
                Unit
            }

            7 -> {
                (first as View.OnClickListener).onClick(second as View?)
            }

            8 -> {
                // The evaluator's result must be a Boolean or null; any other type makes the cast
                // throw.
                val rule = (first as ExpressionRule).evaluator
                rule.evaluate(second as ExpressionResolver) as Boolean?
            }

            9 -> {
                val parsersLimitEnforcer = first as Parser
                val deserializableMessageComponent = second as ParseContext
                val throwableMessageComponent = parsersLimitEnforcer.parse(deserializableMessageComponent.reader)
                // rewind receives the reader's position only after parse has run, so it sees where
                // parsing stopped.
                deserializableMessageComponent.rewind(deserializableMessageComponent.reader.position)
                throwableMessageComponent
            }

            10 -> {
                val context = first as Context
                // Names a JSON file directly under filesDir; for example, the suffix main gives
                // divkit_optimized_viewpool_profile_main.json.
                File(context.filesDir, "divkit_optimized_viewpool_profile_${second as String}.json")
            }

            // An overridden descriptor wins. Only when it is null is a new AppInfoItem built,
            // named by second and sized to the enum constant count, with each constant name added
            // in array order.
            14 -> {
                val receiver = first as EnumCodec
                (receiver.overriddenDescriptor as TypeDescriptor?)
                    ?: run {
                        val className = second as String
                        @Suppress("UNCHECKED_CAST")
                        val nastedReader = receiver.values as Array<Enum<*>>
                        AppInfoItem(className, nastedReader.size).also { descriptor ->
                            nastedReader.forEach { field -> descriptor.addElement(field.name, false) }
                        }
                    }
            }

            11 -> {
                val collectionComponent = first as CursorHolder
                // A closed holder is refused with IllegalStateException before the cursor is read.
                if (collectionComponent.closed) {
                    throw IllegalStateException("Data no longer valid!")
                }
                val nastedReader = second as RawJsonStore
                val cursor = collectionComponent.cursor
                // Reads the blob from the raw_json_data column, decodes it as UTF-8 and parses it.
                // Text that is not a JSON object makes the JSONObject constructor throw
                // JSONException.
                JSONObject(
                    String(
                        cursor.getBlob(
                            RawJsonStore.columnIndex(
                                nastedReader,
                                cursor,
                                "raw_json_data"
                            )
                        ), StandardCharsets.UTF_8
                    )
                )
            }
            12 -> {
                val externalErrorTransformer = first as InstanceProvider?
                val flavorPair = second as xt1
                // With no provider, the result is a DefaultErrorTransformer built from the c and d
                // fields of second.
                if (externalErrorTransformer == null) {
                    DefaultErrorTransformer(flavorPair.c as ErrorReporter, flavorPair.d as ErrorConfig)
                } else {
                    val transformers = arrayOfNulls<ErrorTransformer>(2)
                    transformers[0] = externalErrorTransformer.get() as ErrorTransformer
                    transformers[1] = DefaultErrorTransformer(
                        flavorPair.c as ErrorReporter,
                        flavorPair.d as ErrorConfig
                    )
                    DefaultErrorTransformer()
                }
            }
            13 -> {
                // A create result that is not a ValueSerializer throws on the cast.
                val nastedReader = (first as SerializerFactory).create.invoke(second as ClassReference) as ValueSerializer
                SerializerWrapper(nastedReader)
            }

            15 -> {
                val className = first as String
                val receiver = second as EnumCodec
                MainDispatcher.buildDescriptor(
                    className,
                    DescriptorKind.ENUM,
                    emptyArray<TypeDescriptor>(),
                    ElementsBuilder(6, receiver)
                )
            }

            16 -> {
                val receiver = first as TypeDescriptor
                val className = second as JsonFormat
                // Maps each alternative name to the index of the element that declares it, keeping
                // names in the order they are found.
                val result = LinkedHashMap<String, Int>()
                DescriptorChecks.check(receiver, className)
                val size = receiver.elementCount()
                for (index in 0..<size) {
                    val annotations = receiver.elementAnnotations(index).filterIsInstance<AlternativeNames>()
                    // An element with no AlternativeNames annotation, or with more than one, gets
                    // null from singleOrNull and adds no names.
                    val nameAnnotation = annotations.singleOrNull()
                    if (nameAnnotation != null) {
                        val names: Array<out String>? = nameAnnotation.names
                        if (names != null) {
                            for (name in names) {
                                // A repeated name throws SerialFormatException naming both
                                // elements, even when both are the same element. Example: element
                                // 0 lists a and b and element 2 lists b, so the call fails on b
                                // while b still maps to 0.
                                if (name in result) {
                                    val message =
                                        "The suggested name '$name' for property ${receiver.elementName(index)} " +
                                                "is already one of the names for property ${receiver.elementName(result.getValue(name))} in $receiver"
                                    throw SerialFormatException(message, 1)
                                }
                                result[name] = index
                            }
                        }
                    }
                }
                // When no element adds a name, the shared empty map is returned instead of the
                // filled one.
                if (result.isEmpty()) emptyMap<String, Int>() else result
            }

            else -> {
                val receiver = first as TypeDescriptor
                val size = receiver.elementCount()
                val array = arrayOfNulls<String>(size)
                // second is verified only when there is at least one element, so a descriptor with
                // no elements returns an empty array unchecked.
                if (size > 0) {
                    Checks.verify(second)
                    for (index in 0..<size) {
                        array[index] = receiver.elementName(index)
                    }
                }
                array
            }
        }
    }
}
