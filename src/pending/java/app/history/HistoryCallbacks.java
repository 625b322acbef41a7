package app.history;

import java.text.SimpleDateFormat;

import app.callback.Action;
import app.callback.BooleanAction;

/**
 * Process-wide hooks shared between the history screen and its adapter; each stays null until set,
 * so every caller checks before invoking.
 */
public abstract class HistoryCallbacks {
    public static Action onSelectAll;
    public static BooleanAction onDelete;
    public static BooleanAction onSelectionModeChanged;
    public static Action onClearAll;
    public static BooleanAction onFavoriteChanged;
    public static BooleanAction onFilterChanged;
    public static BooleanAction onShare;
    public static int selectionCount;

    /**
     * Month-day-year pattern with two-digit month and day and four-digit year, in the default
     * locale.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
}
