// Stand-in for DivKit's Div under the name R8 left (DivKit isn't in the build); see app.lazy.Div.
package app.lazy;

public abstract class p1_2 extends Div {
}
