// The rest of BarcodeUtils.java: library code that the first commit had merged into it and that can't
// compile here (its library is served nowhere, or only its internals were copied) and that no job
// calls. Kept, as the first commit had it, until it can join the file again.

// first commit, line 19
import app.lazy.OrientationMode;
import app.lazy.OrientedDiv;
import divview.DivHostView;
import errors.ErrorReporter;
import app.lazy.p1_2;
import gradient.GradientColors;
import app.chain.m6_2;
import prefs.AppPreferences;
import traversal.DivTraversal;
import ve.h_2;
import vibration.VibrationPattern;

// first commit, line 107
    }

    /** Modes with ordinal 1 or 3 count as reversed. */
    public static final boolean isOrientationReversed(OrientedDiv div, h_2 resolver) {
        // Relies on the declaration order of OrientationMode, so reordering its constants changes
        // this result.
        OrientationMode mode = (OrientationMode) div.orientation.resolve(resolver);
        int ordinal = mode.ordinal();
        return ordinal == 1 || ordinal == 3;
    }

    public static final void reportEmptyGradientColors(GradientColors colors, DivHostView divView) {
        // The exception is handed to ErrorReporter rather than thrown here.
        if (m6_2.e(colors, GradientColors.EMPTY)) {
            ErrorReporter.report(divView, new IllegalStateException("Colors for linear gradient are not provided. Please check if 'colors' or 'color_map' properties are defined"));
        }

// first commit, line 359
    public static final DivTraversal createViewBinding(p1_2 div, h_2 resolver) {
        return new DivTraversal(div, resolver, null, null, Integer.MAX_VALUE);
    }

