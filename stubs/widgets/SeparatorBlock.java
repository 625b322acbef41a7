// Stand-in for a DivKit view (DivKit isn't in the build), as far as ViewVisitor names it.
package widgets;

import android.content.Context;

public class SeparatorBlock extends TextBlock {
    public SeparatorBlock(Context context) {
        super(context);
    }
}
