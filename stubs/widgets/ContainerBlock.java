// Stand-in for a DivKit view (DivKit isn't in the build), as far as ViewVisitor names it.
package widgets;

import android.content.Context;

public class ContainerBlock extends TextBlock {
    public ContainerBlock(Context context) {
        super(context);
    }
}
