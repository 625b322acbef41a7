// Stand-in for the item MiscUtilsKt.createTask makes, under the name R8 left: its kind, value and action.
package items;

import functions.BooleanAction;

public final class ViewItem {
    public final int kind;
    public final Object value;
    public final BooleanAction action;

    public ViewItem(int kind, Object value, BooleanAction action) {
        this.kind = kind;
        this.value = value;
        this.action = action;
    }
}
