// Stand-in for DivKit's action context (DivKit isn't in the build), as far as HoverListener names it.
package action;

public class ActionContext {
}
