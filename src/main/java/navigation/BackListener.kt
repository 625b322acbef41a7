package navigation

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/** Back button of a screen: kind 1 goes back in the hosting activity. */
class BackListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        var ctx = v.context
        while (ctx !is Activity && ctx is ContextWrapper) ctx = ctx.baseContext
        if (kind == 1) (ctx as? Activity)?.onBackPressed()
    }
}
