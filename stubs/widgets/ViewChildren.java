// Stand-in name for core-ktx's ViewGroup.children (served), to which it hands on.
package widgets;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import kotlin.sequences.Sequence;

public final class ViewChildren {
    private ViewChildren() {
    }

    public static Sequence<View> children(ViewGroup group) {
        return ViewGroupKt.getChildren(group);
    }
}
