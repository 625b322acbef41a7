/*
 * Adapts a RadioGroup.OnCheckedChangeListener to a two-argument callback. onCheckedChanged hands
 * the group and checked id to run, which picks a static helper by index. Each helper checks that
 * the callback is non-null and then invokes it with the group and id. The callback and index are
 * fixed at construction and never change.
 */
package app.barcode.input;

import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * Forwards radio group selection changes to a callback.
 *
 */
public final class CheckedChangeAdapter implements RadioGroup.OnCheckedChangeListener {

    /**
     * Receives (group, checkedId) on each change. A null callback fails the Intrinsics check in
     * the helper, so invoke is never reached.
     */
    public final Function2 callback;
    /**
     * Chooses the helper in run: 0 to 3 map to their own helpers, and any other value, negative
     * ones included, falls to onCheckedChanged$lambda$4.
     */
    public final int index;

    final void run(RadioGroup group, int checkedId) {
        switch (index) {
            case 0:
                onCheckedChanged$lambda$0(callback, group, checkedId);
                break;
            case 1:
                onCheckedChanged$lambda$1(callback, group, checkedId);
                break;
            case 2:
                onCheckedChanged$lambda$2(callback, group, checkedId);
                break;
            case 3:
                onCheckedChanged$lambda$3(callback, group, checkedId);
                break;
            default:
                onCheckedChanged$lambda$4(callback, group, checkedId);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i)
    {
        this.run(radioGroup, i);


    }
    /**
     * Stores both arguments as given; nothing is checked until the first change event arrives.
     */
    public CheckedChangeAdapter(Function2 callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    private static void onCheckedChanged$lambda$0(Function2 callback, RadioGroup group, int selectedGroup) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(group, selectedGroup);

    }

    private static void onCheckedChanged$lambda$1(Function2 callback, RadioGroup group, int selectedGroup) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(group, selectedGroup);

    }

    private static void onCheckedChanged$lambda$2(Function2 callback, RadioGroup group, int selectedGroup) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(group, selectedGroup);

    }

    private static void onCheckedChanged$lambda$3(Function2 callback, RadioGroup group, int selectedGroup) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(group, selectedGroup);

    }

    private static void onCheckedChanged$lambda$4(Function2 callback, RadioGroup group, int selectedGroup) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(group, selectedGroup);

    }
}
