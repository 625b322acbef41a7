// Stand-in name for core-ktx's ViewGroup.children (served): hands on to androidx.core.view.children.
@file:JvmName("ViewGroups")
package viewutils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children as coreChildren

val ViewGroup.children: Sequence<View>
    get() = coreChildren
