// Stand-in for DivKit's tab title strip (DivKit isn't in the build): the typeface styles of the
// active and inactive tab titles.
package tabview

import android.content.Context
import android.widget.LinearLayout

open class TabsTypefaceView(context: Context) : LinearLayout(context) {
    var activeTypefaceType = 0
        private set
    var inactiveTypefaceType = 0
        private set

    fun setActiveTypefaceType(type: Int) {
        activeTypefaceType = type
    }

    fun setInactiveTypefaceType(type: Int) {
        inactiveTypefaceType = type
    }
}
