// Stand-in for DivKit's input binding state (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it): the field d, an optional mask b,
// an optional sanitizer c, the variable e and the binder f that e is set through.
package gd

import android.widget.EditText

class n1_2(val d: EditText, val b: Mask?, val c: Sanitizer?, val e: String?, val f: Binder) {
    /** A mask: j is the masked text, i the raw value, d the cursor; a applies new text at a cursor. */
    abstract class Mask {
        var d = 0
        abstract fun j(): String
        abstract fun i(): String
        abstract fun a(text: String, cursor: Int)
    }

    /** A sanitizer: b is the last accepted text, c its cursor; a tells whether a text is accepted. */
    abstract class Sanitizer {
        var b = ""
        var c = 0
        abstract fun a(text: String): Boolean
    }

    /** E sets a variable's text. */
    class Binder {
        val values = HashMap<String, String>()

        fun E(variable: String, text: String) {
            values[variable] = text
        }
    }
}
