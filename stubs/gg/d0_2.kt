// Stand-in name for kotlinx.coroutines' SupervisorJob() (served), as the lookup cards call it.
package gg

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

object d0_2 {
    fun e(): Job = SupervisorJob()
}
