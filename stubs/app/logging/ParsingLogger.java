// Stand-in for DivKit's ParsingErrorLogger under the name R8 left; DEFAULT is its no-op logger.
package app.logging;

import app.canvas.Canvas2;

public interface ParsingLogger extends Canvas2 {
    ParsingLogger DEFAULT = new ParsingLogger() {
    };
}
