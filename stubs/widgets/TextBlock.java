// Stand-in for DivKit's text view (DivKit isn't in the build), the base ViewVisitor hands each block to.
package widgets;

import android.content.Context;
import android.widget.TextView;

public class TextBlock extends TextView {
    public TextBlock(Context context) {
        super(context);
    }
}
