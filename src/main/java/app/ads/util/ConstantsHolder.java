/*
 * Holds mutable static slots: one no-argument Kotlin callback, an enabled flag and five
 * single-argument functions; nothing in this class assigns them.
 */
package app.ads.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ConstantsHolder {
    public static Function0<Unit> defaultScope;
    public static boolean enabled;
    public static Function1 mainDispatcher;
    public static Function1 ioDispatcher;
    public static Function1 unconfinedDispatcher;
    public static Function1 defaultHandler;
    public static Function1 fallbackHandler;
}
