package app.ads.util;

import functions.Action;
import functions.BooleanAction;

/**
 * Mutable global slots with no initializers; they stay null or false until assigned.
 */
public abstract class ConstantsHolder {
    public static Action defaultScope;
    public static boolean enabled;
    public static BooleanAction mainDispatcher;
    public static BooleanAction ioDispatcher;
    public static BooleanAction unconfinedDispatcher;
    public static BooleanAction defaultHandler;
    public static BooleanAction fallbackHandler;
}
