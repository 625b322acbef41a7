// Stand-in for DivKit's storage logger type under the name R8 left.
package app.canvas;

public interface Canvas2 {
}
