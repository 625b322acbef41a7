// Stand-in for DivKit's appearance transition kinds (DivKit isn't in the build), in the order whose
// ordinals LayoutUtils.createTransition switches on (3 and 5 make no transition).
package app.lazy;

public enum DivTransitionType {
    FADE, SCALE, FADE_SCALE, SLIDE, SET, NONE
}
