// Stand-in for a DivKit view (DivKit isn't in the build), as far as ViewVisitor names it.
package widgets;

import android.content.Context;

public class ImageBlock extends TextBlock {
    public ImageBlock(Context context) {
        super(context);
    }
}
