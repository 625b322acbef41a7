/*
 * Holds one visibility value that runTransition applies to a transition's target view.
 */
package ui.transition;

public final class VisibilityChange {
    public final int visibility;

    public VisibilityChange(int visibility) {
        this.visibility = visibility;
    }
}
