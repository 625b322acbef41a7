// The rest of AdDismissTask.kt: library code that the first commit had merged into it and that can't
// compile here (its library is served nowhere, or only its internals were copied) and that no job
// calls. Kept, as the first commit had it, until it can join the file again.

// first commit, line 103
            6 -> {
                val errorCollectors = (first as gd.l2_2).o
                val bindingContext = second as dd.j_2
                // The missing id is reported to the collector for this view's data tag and div
                // data rather than thrown.
                val errorCollector = errorCollectors.a(bindingContext.a.dataTag, bindingContext.a.divData)
                val path = (third as vc.d_2).b()
                errorCollector.a(
                    ue.d_2(ue.f_2.MISSING_VALUE, "Value for key 'id' at path '$path' is missing")
                )
            }

            7 -> {
                val binder = first as id.s_2
                binder.c.d(binder.a, (second as de.a_2).b, third as List<Nothing>, "selection", null)
            }

            else -> {
                (first as Function1<Any?, Any?>).invoke((second as ve.c_2).a(third as ve.h_2))
            }

// first commit, line 139

        9 -> {
            val state = first as ff.k1_2
            val items = state.c.y as Iterable<ff.lz>
            val bindingContext = second as dd.j_2
            val path = third as vc.d_2
            // Items whose div is null are skipped, so the result can be shorter than the source
            // list.
            items.mapNotNull { item ->
                val div = item.c ?: return@mapNotNull null
                val container = state.c
                // Falls back to the second id field, then to an empty id
                val stateId = container.l ?: container.q ?: ""
                Triple(div, bindingContext, path.a(stateId, item.d))
            }
        }

        11 -> {
            // If b is null or its a returns null, the certificates pass through unchanged. Any
            // element that is not an X509Certificate throws ClassCastException in the map.
            val certificates = (first as xg.l_2).b?.a(third as String, second as List<Certificate>)
                ?: second as List<Certificate>
            certificates.map { it as X509Certificate }
        }

        else -> {
            // Throws NullPointerException when b is null, whereas case 11 falls back to the given
            // list.
            val cleaner = (first as xg.l_2).b!!
            val certificates = (second as xg.t_2).a()
            cleaner.a((third as xg.a_2).i.d, certificates)
        }
    }

    /**
     * Cases 0–7 and 10 run an action and return Unit. Every other case returns the list from
     * buildItems, so case 10 ends up in the else branch of runAction.
     */
    override fun invoke(): Any? = when (case) {
        0, 1, 2, 3, 4, 5, 6, 7, 10 -> {
            runAction()
            Unit
        }

        else -> buildItems()
    }
}
