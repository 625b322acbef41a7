// Stand-in for DivKit's tabs pager (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it), on the served ViewPager.
package te

import android.content.Context
import androidx.viewpager.widget.ViewPager

open class z_2(context: Context) : ViewPager(context)
