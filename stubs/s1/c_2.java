// Stand-in under the name the first commit's files use for androidx.print.PrintHelper (b: the scale
// mode, b(name, bitmap): printBitmap); each member hands on to it.
package s1;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.print.PrintHelper;

public final class c_2 {
    private final PrintHelper helper;
    public int b = PrintHelper.SCALE_MODE_FIT;

    public c_2(Context context) {
        helper = new PrintHelper(context);
    }

    public void b(String jobName, Bitmap bitmap) {
        helper.setScaleMode(b);
        helper.printBitmap(jobName, bitmap);
    }
}
