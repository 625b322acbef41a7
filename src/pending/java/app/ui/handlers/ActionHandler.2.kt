// The rest of ActionHandler.kt: library code that the first commit had merged into it and that can't
// compile here (its library is served nowhere, or only its internals were copied) and that no job
// calls. Kept, as the first commit had it, until it can join the file again.

// first commit, line 71
fun updateTabPosition(k: Long) { when(kind) { 
        23 -> { (target as gd.x1_2).d.addAll((extra as ve.c_2).f().c() as Collection<Nothing>) } 
 else -> { (target as jd.h_2).q = k
            val divPagerAdapter = (extra as kd.i0_2).divTabsAdapter
            if (divPagerAdapter != null) {
                val divPagerView = divPagerAdapter.A
                if (divPagerView != null) {
                    // A Long fits in an Int exactly when its top 33 bits are all equal, so
                    // shifting right by 31 leaves 0 or -1. For example 3_000_000_000 shr 31 is 1,
                    // which gives Int.MAX_VALUE.
                    val value = k
                    // Clamp the position to the Int range
                    val intValue = (value shr 31).let { if (it == 0L || it == -1L) value.toInt() else if (value > 0) Int.MAX_VALUE else Int.MIN_VALUE }
                    val currentItem = divPagerView.b as te.z_2
                    // Scrolls only on a real change, so a repeated position does not restart the
                    // smooth scroll.
                    if (currentItem.currentItem != intValue) {
                        currentItem.setCurrentItem(intValue, true)
                    }
                }
            }
     } } }

// first commit, line 138
fun applyOrientation(orientation: ff.ge_2) { when(kind) {
        // Switch map entry 1 selects value 0, every other orientation selects 1
        19 -> { val layoutManager = target as kd.u_2
            layoutManager.setOrientation(if (gd.v0_2.`$SwitchMap$ff$ge_2`[orientation.ordinal] == 1) 0 else 1)
     } 
 else -> { val layoutManager = target as kd.k0_2
            layoutManager.setWrapDirection(if (gd.v0_2.`$SwitchMap$ff$ge_2`[orientation.ordinal] == 1) 0 else 1)
     } } }

 3 -> { val selectionScreen = target as SelectionScreen

// first commit, line 297
 // Calls back only when no entry exists under the variable's name.
 14 -> { if ((target as oc.j_2).c.get(variable.a()) == null) {
                (extra as Function1<Any?, Any?>).invoke(variable)
            }
     } 
 else -> { val storage = target as md.p_2
            val prefix = extra as String
            val variables = storage.b
            val name = variable.a()
            // A second variable with the same prefix and name replaces the first.
            variables.put(Pair(prefix, name), variable)
            storage.a()
     } } }

// first commit, line 315
        // A CancellationException cancels holder.b.c, any other throwable fails it, and null
        // completes it with the value from extra. d is set first in every branch, and a, b and c
        // are cleared only when that call returns true.
        0 -> { val result = p as Throwable?
            if (result != null) {
                if (result is CancellationException) {
                    val holder = target as x.h_2<Any?>
                    holder.d = true
                    val future = holder.b
                    if (future != null && future.c.cancel(true)) {
                        holder.a = null
                        holder.b = null
                        holder.c = null
                    }
                } else { val holder = target as x.h_2<Any?>
                    holder.d = true
                    val future = holder.b
                    if (future != null && future.c.j(result)) {
                        holder.a = null
                        holder.b = null
                        holder.c = null
                    }
                }
            } else { val holder = target as x.h_2<Any?>
                val v = (extra as gg.g0_2<*>).b()
                holder.d = true
                val future = holder.b
                if (future != null && future.c.i(v)) {
                    holder.a = null
                    holder.b = null
                    holder.c = null
                } }
     } 

// first commit, line 361
 5 -> { val arrayList = p as ArrayList<ResultModel>?
            if (arrayList != null && arrayList.size > 0) {
                val batchScanCount = (target as BatchBinding).batchScanCount
                val dropdownList = extra as ResultFragment
                val valueOf = arrayList.size.toString()
                // For 3 items the label reads "3 " plus the result string plus "(s)".
                batchScanCount.text = "$valueOf " + dropdownList.l(R.string.result) + "(s)"
                // Reverses the caller's list in place. That same list then becomes both results
                // and the adapter's items. Null or empty lists leave the screen unchanged.
                Collections.reverse(arrayList)
                dropdownList.results = arrayList
                val batchListAdapter = dropdownList.batchListAdapter
                batchListAdapter.setItems(arrayList)
                dropdownList.refreshEmptyState()
            }

// first commit, line 402
        12 -> { val variable = p as ud.s_2
            // A non-array variable, or one whose value is not a JSONArray, is reported to the
            // view. The variable is returned unchanged in both cases.
            if (variable is ud.k_2) { val b = variable.b() as? JSONArray
                if (b == null) {
                    gc.k_2.n((target as dd.o_2).view, IllegalArgumentException("Invalid variable value"))
                } else {
                    val jSONArray = (extra as Function1<Any?, Any?>).invoke(b) as JSONArray
                    variable.g(jSONArray)
                }
            } else { gc.k_2.n((target as dd.o_2).view, IllegalArgumentException("Action requires array variable")) }
            return variable
     } 
 13 -> { onVariableChanged(p as ud.s_2)
     } 
 14 -> { onVariableChanged(p as ud.s_2)
     } 
 15 -> { val div = p as ff.p1_2
            if (div is ff.k1_2) { (target as ArrayDeque<Any?>).addLast(div.c.B.a(extra as ve.h_2)) }
            // Always returns TRUE. Only ff.k1_2 entries are queued.
            return java.lang.Boolean.TRUE
     } 
 16 -> { val previewResult = p as yc.j_2?
            (target as Function1<Any?, Any?>).invoke(previewResult)
            (extra as kd.l0_2).setTag(R.id.bitmap_load_references_tag, null)
     } 
 17 -> { val view = p as View
            // Views that are not kd.g0_2 return TRUE. Every kd.g0_2 view returns FALSE, including
            // after b has been called.
            return if (view !is kd.g0_2) { java.lang.Boolean.TRUE }
            else { val div = view.div
                if (div == null) { java.lang.Boolean.FALSE }
                else { val path = view.path
                    if (path == null) { java.lang.Boolean.FALSE }
                    else { (target as dd.q_2).b(extra as dd.j_2, view, div, path.d())
                            java.lang.Boolean.FALSE } } }
     } 

// first commit, line 440
     } 
 19 -> { applyOrientation(p as ff.ge_2)
     } 
 20 -> { applyOrientation(p as ff.ge_2)
     } 
 21 -> { val scale = p as ff.dl
            (extra as kd.r_2).setImageScale(i6.p1_2.b0(scale))
     } 
 22 -> { val text = p as Editable?
            val selection = target as gd.n1_2
            val changed = extra as Function1<Any?, Any?>
            var o = ""
            val fix: String
            if (text != null) {
                fix = text.toString()
            } else { fix = "" }
            val editText = selection.d
            val filter = selection.b
            if (filter != null) {
                // The filter is re-applied only when its text differs from the field. The field is
                // then rewritten and the cursor moved to filter.d.
                if (filter.j() != fix) {
                    val replace = editText.text
                    if (replace != null) { o = replace.toString() }
                    filter.a(o, editText.selectionStart)
                    editText.setText(filter.j())
                    editText.setSelection(filter.d)
                    val replaceText = filter.j()
                    val fieldClickHandler = selection.e
                    if (fieldClickHandler != null) {
                        selection.f.E(fieldClickHandler, replaceText)
                    }
                }
                // Commas become dots before reporting, so "3,5" is passed on as "3.5".
                changed.invoke(filter.i().replace(',', '.'))
            } else {
                val textSanitizer = selection.c
                if (textSanitizer != null) {
                    // Unchanged text returns without calling changed. Rejected text restores the
                    // last accepted text and cursor and also skips changed.
                    if (textSanitizer.b == fix) { return unit }
                    if (!textSanitizer.a(fix)) {
                        editText.setText(textSanitizer.b)
                        editText.setSelection(textSanitizer.c)
                        return unit
                    }
                    textSanitizer.b = fix
                    textSanitizer.c = editText.selectionStart
                }
                changed.invoke(fix)
            }
     } 
 23 -> { updateTabPosition((p as Number).toLong())
     } 
 24 -> { val pairs = p as ff.gw
            // A null extra matches only a null result.
            return pairs.b.a(target as ve.h_2) == (extra as String?)
     } 
 25 -> { val pairs = p as ff.p90
            (target as gd.x2_2).e((extra as lf.r_2).a, pairs)
     } 
 26 -> { updateTabPosition((p as Number).toLong())
     } 
 27 -> { onValueChanged(p as String?)
     } 
 28 -> { onVariableChanged(p as ud.s_2)
