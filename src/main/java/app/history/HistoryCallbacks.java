/*
 * Holds static callback slots and shared values for the history screens. Every slot starts null,
 * and the adapter and click listener here check for null before invoking, so an unset slot turns
 * that event into a no-op.
 */
package app.history;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class HistoryCallbacks {
    public static Function0 onSelectAll;
    public static Function1 onDelete;
    public static Function1 onSelectionModeChanged;
    public static Function0 onClearAll;
    public static Function1 onFavoriteChanged;
    public static Function1 onFilterChanged;
    public static Function1 onShare;
    public static Function1 onSelectionChanged;
    public static Function0 onDataChanged;
    public static Function1 onEmptyResult;
    public static int selectionCount;

    /**
     * Formats as month-day-year in the default locale.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
}
