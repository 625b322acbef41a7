// The rest of SwitchingDelegate.kt: library code that the first commit had merged into it and that can't
// compile here (its library is served nowhere, or only its internals were copied) and that no job
// calls. Kept, as the first commit had it, until it can join the file again.

// first commit, line 15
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

// first commit, line 82
    /**
     * A null binder gives null. An interface found locally in this process is returned as it is;
     * otherwise the binder is wrapped in a new g0_2.
     */
    final override fun a(iBinder: Any?): Any? {
        val binder = iBinder as IBinder? ?: return null
        val iInterface: IInterface? =
            binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator")
        return if (iInterface is g0_2) iInterface else g0_2(binder)
    }

    final override fun b(builder: f2.b_2): f2.d_2 {
        return e_2(builder.a, builder.b, builder.c, builder.d)

// first commit, line 110
    }

    final override fun d(context: Context, adsId: String, versions: z5.b_2): kx1 {
        val result =kx1()
        result.b = versions.e(context, adsId, false)
        // c is 1 only when b is nonzero, so a result of 0 from versions.e gives c = 0.
        result.c = if (result.b != 0) 1 else 0
        return result

// first commit, line 140
    }

    /**
     * The value returned depends on mode. Modes 19 to 28 each read one flag, and every other mode,
     * including the default 10, falls to the else branch.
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
                // The Long is narrowed to Int, so values outside the Int range wrap. Modes 24 and
                // 27 do the same.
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

