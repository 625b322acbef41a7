/*
 * Gathers unrelated callbacks behind one class: a SupportSQLiteOpenHelper factory, a
 * SavedStateHandle builder, a binder-to-interface adapter, log helpers for form errors and profile
 * install results, and a mode-driven reader in i(). The mode field is 10 by default or set by the
 * second constructor. It is the only state, and only i() reads it. Most remaining methods return
 * fixed values or their argument, and the open ones are empty hooks for subclasses to override.
 */
package app.sdk

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcelable
import android.text.InputFilter
import android.text.Spannable
import android.text.method.TransformationMethod
import android.util.Log

import androidx.lifecycle.SavedStateHandle
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.google.android.gms.internal.ads.kx1
import com.google.android.gms.internal.measurement.m7_2
import com.google.android.gms.internal.measurement.o7_2
import com.google.android.gms.internal.measurement.p7_2
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.s8_2
import com.google.android.gms.internal.measurement.t8_2
import com.google.android.gms.internal.measurement.w7_2
import com.google.android.gms.internal.measurement.x7_2
import com.google.android.gms.internal.measurement.z7_2

import g2.e_2

import n6.d0_2
import n6.u_2

import t4.g0_2

import com.google.android.ump.FormError

open class SwitchingDelegate() : SupportSQLiteOpenHelper.Factory, z5.c_2, d0_2 {
    /**
     * Selects the branch of i(); the default 10 matches none of 19 to 28, so it takes the else
     * branch.
     */
    @JvmField
    var mode = 10

    constructor(mode: Int) : this() {
        this.mode = mode
    }

    companion object {
        // Builds a SavedStateHandle from a restored state bundle, or from the default state when nothing was restored.
        @JvmStatic
        fun createHandle(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // With nothing restored, the default bundle's entries are copied key by key into a
            // map; with neither bundle an empty handle is made.
            if (restoredState == null) {
                return if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState.get(key)
                    }
                    SavedStateHandle(state)
                }
            }
            // The class loader must be set before reading the lists so that Parcelable values of
            // app classes can be unparcelled.
            val classLoader = SavedStateHandle::class.java.classLoader!!
            restoredState.classLoader = classLoader
            val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")
            // keys and values are parallel lists; a missing list or unequal lengths throws
            // IllegalStateException with this message.
            check(keys != null && values != null && keys.size == values.size) {
                "Invalid bundle passed as restored state"
            }
            // Pairs the i-th key, cast to String, with the i-th value in bundle order; e.g. keys
            // [a, b] and values [1, 2] give {a=1, b=2}, and a repeated key keeps the later value.
            val state = LinkedHashMap<String, Any?>()
            for (i in 0 until keys.size) {
                state[keys[i] as String] = values[i]
            }
            return SavedStateHandle(state)
        }
    }

    /**
     * Creates a new framework factory on each call and hands it the configuration.
     */
    final override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkSQLiteOpenHelperFactory().create(configuration)
    }

    /**
     * Returns null for a null binder. If the binder's local interface for this descriptor is
     * already a g0_2, that object is returned; otherwise the binder is wrapped in a new g0_2.
     */
    final fun a(iBinder: Any?): Any? {
        val binder = iBinder as IBinder? ?: return null
        val iInterface: IInterface? =
            binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator")
        return if (iInterface is g0_2) iInterface else g0_2(binder)
    }

    /**
     * Passes the builder's a, b, c and d to e_2 in that order.
     */
    final fun b(builder: f2.b_2): f2.d_2 {
        return e_2(builder.a, builder.b, builder.c, builder.d)
    }

    /**
     * c mirrors whether b is nonzero: if versions.e returns 3, b is 3 and c is 1; if it returns 0,
     * both are 0.
     */
    final override fun d(context: Context, adsId: String, versions: z5.b_2): kx1 {
        val result =kx1()
        result.b = versions.e(context, adsId, false)
        result.c = if (result.b != 0) 1 else 0
        return result
    }

    /**
     * Each case casts the object from the matching c.get() to the expected type, throwing
     * ClassCastException on a mismatch, and discards it. The returned value comes from the
     * matching field's a(). Modes 20, 24 and 27 narrow a Long to Int, 21 and 28 return a nullable
     * String, 22 and the else branch return a Boolean, and the rest return a Long.
     */
    final override fun i(): Any? {
        when (mode) {
            19 -> {
                val companionObject = u_2.a;
                (m7_2.c.get() as p7_2 as o7_2).javaClass;
                return o7_2.a.a() as Long;
            }

            20 -> {
                val companionObject = u_2.a;
                (m7_2.c.get() as p7_2 as o7_2).javaClass;
                return (o7_2.P.a() as Long).toInt();
            }

            21 -> {
                val companionObject = u_2.a;
                (m7_2.c.get() as p7_2 as o7_2).javaClass;
                return o7_2.j.a() as String?
            }
            22 -> {
                val companionObject = u_2.a;
                (x7_2.c.get() as w7_2 as z7_2).javaClass;
                return z7_2.b.a() as Boolean;
            }
            23 -> {
                val companionObject = u_2.a;
                (m7_2.c.get() as p7_2 as o7_2).javaClass;
                return o7_2.A.a() as Long
            }
            24 -> {
                val companionObject = u_2.a;
                (m7_2.c.get() as p7_2 as o7_2).javaClass;
                return (o7_2.k.a() as Long).toInt()
            }
            25 -> {
                val companionObject = u_2.a;
                (m7_2.c.get() as p7_2 as o7_2).javaClass;
                return o7_2.y.a() as Long
            }
            26 -> {
                val companionObject = u_2.a;
                (m7_2.c.get() as p7_2 as o7_2).javaClass;
                return o7_2.d.a() as Long
            }
            27 -> {
                val companionObject = u_2.a;
                (m7_2.c.get() as p7_2 as o7_2).javaClass;
                return (o7_2.q.a() as Long).toInt()
            }
            28 -> {
                val companionObject = u_2.a;
                (m7_2.c.get() as p7_2 as o7_2).javaClass;
                return o7_2.F.a() as String?
            }
            else -> {
                val companionObject = u_2.a;
                (q8_2.c.get() as t8_2 as s8_2).javaClass;
                return s8_2.a.a() as Boolean
            }
        }
    }

    /**
     * Throws IllegalStateException on every call, whatever the argument.
     */
    fun c(intent: Float): Boolean {
        throw java.lang.IllegalStateException("not implemented")
    }

    /**
     * Returns false for any progress value.
     */
    fun g(progress: Float): Boolean {
        return false
    }

    /**
     * h and j return the constants 1 and 0 and read no state.
     */
    fun h(): Float {
        return 1f
    }

    /**
     * Throws IllegalStateException whenever called.
     */
    fun e(): Any? {
        throw java.lang.IllegalStateException("not implemented")
    }

    /**
     * Logs at error level under the UserMessagingPlatform tag with the form error's message;
     * nothing is rethrown.
     */
    fun f(formError: FormError) {
        Log.e(
            "UserMessagingPlatform",
            "Failed to load and cache a form, error=${formError.message}"
        )
    }
    fun j(): Float {
        return 0.0f
    }

    /**
     * Reports empty unconditionally.
     */
    fun isEmpty(): Boolean {
        return true
    }

    /**
     * No-op hooks for subclasses; this class ignores the flag.
     */
    open fun setEnabledFlag(flag: Boolean) {

    }

    open fun setVisibleFlag(flag: Boolean) {

    }

    /**
     * Only logs a diagnostic at debug level.
     */
    fun k() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps a result code to its name; 9 and any code not listed give an empty message. Codes 6, 7
     * and 8 log at error level with data as the Throwable, so data must be null or a Throwable
     * there or the cast throws. For example, l(7, e) logs RESULT_IO_EXCEPTION with e's stack
     * trace, while l(1, x) logs RESULT_INSTALL_SUCCESS at debug and ignores x.
     */
    fun l(type: Int, data: Any?) {
        val msg: String = when (type) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"

            else -> {
                ""
            }
        }
        if ((type == 6)
            || (type == 7)
            || (type == 8)
        ) {
            Log.e("ProfileInstaller", msg, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", msg)
        }
    }

    /**
     * This and the following open methods pass their input back unchanged or answer false;
     * subclasses override them.
     */
    open fun applyFilters(filters: Array<InputFilter>?): Array<InputFilter>? {
        return filters
    }

    open fun checkCondition(): Boolean {
        return false
    }

    open fun isSpannableSupported(spannable: Spannable?): Boolean {
        return false
    }

    open fun applyTransformation(method: TransformationMethod?): TransformationMethod? {
        return method
    }

}
