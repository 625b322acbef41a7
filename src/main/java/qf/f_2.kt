/*
 * Gathers static serialization helpers. One builds a JSON instance and rejects bad settings and
 * conflicting polymorphic registrations. One picks serializers for built-in collection, map, pair,
 * triple and array classes, and two resolve serializers for a type or a list of type arguments.
 * One raises the not-registered error, and two parse unsigned decimal strings into UInt and ULong.
 * @JvmStatic and @JvmField expose the companion's functions and fields to Java as plain statics.
 */
package qf

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

abstract class f_2 {

    companion object {

        @JvmField
        var b: hh.i_2? = null

        @JvmField
        val a: hh.i_2 = hh.i_2(null, null, null)

        /**
         * Builds a JSON instance from the default one and checks the polymorphic
         * serializers registered in its module against the resulting configuration.
         */
        @JvmStatic
        fun a(builderAction: (ug.h_2) -> Unit): ug.s_2 {
            // from.a supplies the starting settings and from.b the module. builderAction may
            // overwrite any builder field before the checks below.
            val from = ug.b_2.d
            val builder = ug.h_2()
            val initial = from.a
            // The copy is not positional: builder.b takes initial.f, and builder.c to builder.f
            // take initial.b to initial.e. The j_2 call below reorders them back, so an untouched
            // builder passes initial.a through initial.l in field order.
            builder.a = initial.a
            builder.b = initial.f
            builder.c = initial.b
            builder.d = initial.c
            builder.e = initial.d
            builder.f = initial.e
            builder.g = initial.g
            builder.h = initial.h
            builder.i = initial.i
            builder.j = initial.j
            builder.k = initial.k
            builder.l = initial.l
            builder.m = from.b
            builderAction(builder)

            // These checks look at the builder values left after builderAction ran.
            if (builder.i && builder.j != "type") {
                throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
            }
            // With builder.f false, builder.g must stay exactly four spaces. With it true, any
            // other g may contain only space, tab, CR or LF, so "\t" passes and "--" throws. An
            // empty g also passes because the loop has nothing to check.
            if (!builder.f) {
                if (builder.g != "    ") {
                    throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
                }
            } else if (builder.g != "    ") {
                for (symbol in builder.g) {
                    if (symbol != ' ' && symbol != '\t' && symbol != '\r' && symbol != '\n') {
                        throw IllegalArgumentException("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ${builder.g}")
                    }
                }
            }

            val configuration = ug.j_2(
                builder.a,
                builder.c,
                builder.d,
                builder.e,
                builder.f,
                builder.b,
                builder.g,
                builder.h,
                builder.i,
                builder.j,
                builder.k,
                builder.l
            )
            val module = builder.m
            val json = ug.s_2(configuration, module)
            // A module equal to wg.b_2.a skips every check, and the json is returned as built.
            if (module != wg.b_2.a) {
                val discriminator = configuration.j
                for (entry in module.a.entries) {
                    a0.a_2.C(entry.value)
                }
                for (entry in module.b.entries) {
                    for (subEntry in (entry.value as Map<*, *>).entries) {
                        val subClass = subEntry.key as KClass<*>
                        val serializer = subEntry.value as KSerializer<*>
                        val descriptor = serializer.descriptor
                        val kind = descriptor.kind
                        // These two kinds are refused in every configuration, even with array
                        // polymorphism on.
                        if (kind is rg.d_2 || kind == rg.l_2.a) {
                            throw IllegalArgumentException(
                                "Serializer for " + (subClass as kotlin.jvm.internal.e_2).g()
                                        + " can't be registered as a subclass for polymorphic serialization because its kind "
                                        + kind
                                        + " is not concrete. To work with multiple hierarchies, register it as a base class."
                            )
                        }
                        val arrayPolymorphism = configuration.i
                        // Without array polymorphism, four more kind tests refuse the subclass,
                        // and then every element name is compared with configuration.j. If that is
                        // "type", a subclass whose descriptor has an element named "type" throws;
                        // with configuration.i true, the same subclass passes.
                        if (!arrayPolymorphism && (kind == rg.o_2.b || kind == rg.o_2.c || kind is rg.f_2 || kind is rg.m_2)) {
                            throw IllegalArgumentException(
                                "Serializer for " + (subClass as kotlin.jvm.internal.e_2).g() + " of kind " + kind
                                        + " cannot be serialized polymorphically with class discriminator."
                            )
                        }
                        if (!arrayPolymorphism) {
                            for (index in 0 until descriptor.elementsCount) {
                                val elementName = descriptor.getElementName(index)
                                if (elementName == discriminator) {
                                    throw IllegalArgumentException(
                                        "Polymorphic serializer for " + subClass + " has property '" + elementName
                                                + "' that conflicts with JSON class discriminator. You can either change class discriminator in JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism"
                                    )
                                }
                            }
                        }
                    }
                }
                for (entry in module.c.entries) {
                    entry.key as KClass<*>
                    entry.value as (Any?) -> Any?
                }
                for (entry in module.e.entries) {
                    entry.key as KClass<*>
                    entry.value as (Any?) -> Any?
                }
            }
            return json
        }

        @JvmStatic
        fun b(value: Int) {
            Integer(value)
        }

        @JvmStatic
        fun c(array: Array<Any?>) = s0.e1_2(array)

        /**
         * Returns the serializer for the standard collection, map entry, pair, triple and
         * array classes, or looks one up by class when none of them matches.
         */
        @JvmStatic
        fun d(kClass: KClass<*>, list: ArrayList<KSerializer<Any?>>, elementClassifier: bf.q_2): KSerializer<*>? {
            // list needs one serializer for collections, sets and arrays, two for maps, map
            // entries and pairs, and three for Triple; fewer throws IndexOutOfBoundsException.
            // Interfaces share a branch with their usual implementations, so List and ArrayList
            // get the same result.
            var serializer: KSerializer<*>? = if (kClass == Collection::class || kClass == List::class || kClass == MutableList::class
                || kClass == ArrayList::class
            ) {
                // tg.d_2 gets 0 for list types, 1 for HashSet and 2 for the other sets. tg.h0_2
                // and tg.v0_2 are told apart the same way, by a trailing 0 or 1.
                tg.d_2(list[0], 0)
            } else if (kClass == HashSet::class) {
                tg.d_2(list[0], 1)
            } else if (kClass == Set::class || kClass == MutableSet::class || kClass == LinkedHashSet::class) {
                tg.d_2(list[0], 2)
            } else if (kClass == HashMap::class) {
                tg.h0_2(list[0], list[1], 0)
            } else if (kClass == Map::class || kClass == MutableMap::class || kClass == LinkedHashMap::class) {
                tg.h0_2(list[0], list[1], 1)
            } else if (kClass == Map.Entry::class) {
                tg.v0_2(list[0], list[1], 0)
            } else if (kClass == Pair::class) {
                tg.v0_2(list[0], list[1], 1)
            } else if (kClass == Triple::class) {
                tg.t1_2(list[0], list[1], list[2])
            } else if (kClass.java.isArray) {
                // For arrays the element class comes from elementClassifier rather than kClass.
                // The cast throws if it returns anything but a KClass.
                val elementClass = elementClassifier.invoke() as KClass<*>
                tg.m1_2(elementClass, list[0])
            } else {
                null
            }
            if (serializer == null) {
                // Any class matched by no branch falls back to a lookup by kClass, with every
                // serializer in list passed as varargs.
                serializer = i6.g9_2.e(kClass, *list.toTypedArray())
            }
            return serializer
        }

        @JvmStatic
        fun wg.a_2.e(type: KType): KSerializer<*> {
            // The lookup runs with true as its third argument. A null result becomes a qg.g_2
            // naming the class derived from type, or a placeholder when that name is null.
            val serializer = kotlin.jvm.internal.f_2.d(this, type, true)
            if (serializer == null) {
                val kClass = tg.e1_2.c(type)
                throw qg.g_2(
                    "Serializer for class '"
                            + ((kClass as kotlin.jvm.internal.e_2).g() ?: "<local class name not available>")
                            + "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
                )
            }
            return serializer
        }

        @JvmStatic
        fun wg.a_2.f(typeArguments: List<KType>, failOnMissing: Boolean): ArrayList<KSerializer<*>>? {
            // With failOnMissing false, one missing serializer makes the whole result null rather
            // than a partial list. With true, each type goes through e, which throws on the first
            // miss, so null is never returned.
            if (!failOnMissing) {
                val list = ArrayList<KSerializer<*>>(typeArguments.size)
                for (type in typeArguments) {
                    val serializer = kotlin.jvm.internal.f_2.d(this, type, false) ?: return null
                    list.add(serializer)
                }
                return list
            }
            val list = ArrayList<KSerializer<*>>(typeArguments.size)
            for (type in typeArguments) {
                list.add(e(type))
            }
            return list
        }

        @JvmStatic
        fun g(className: String?, baseClass: KClass<*>) {
            // Always ends by throwing. The message names the class when className is given, and
            // reports a missing discriminator with no default serializer when it is null.
            val scope = "in the scope of '" + (baseClass as kotlin.jvm.internal.e_2).g() + "'"
            throw qg.g_2(
                if (className == null)
                    "Class discriminator was missing and no default polymorphic serializers were registered " + scope
                else
                    "Class '" + className + "' is not registered for polymorphic serialization " + scope
                            + ".\nTo be registered automatically, class '" + className
                            + "' has to be '@Serializable', and the base class '" + baseClass.g()
                            + "' has to be sealed and '@Serializable'.\nAlternatively, register the serializer for '" + className
                            + "' explicitly in a corresponding SerializersModule."
            )
        }

        /** Parses an unsigned decimal number, returning null for malformed input or overflow. */
        @JvmStatic
        fun h(s: String): UInt? {
            i6.m8_2.b(10)
            val length = s.length
            // Empty input returns null before any character is read.
            if (length == 0) {
                return null
            }
            var result = 0
            val firstChar = s[0]
            var index: Int
            // Both '+' and '-' sort below '0', so this branch accepts only a '+' followed by at
            // least one more character. "+7" gives 7, while "-7", "+" and " 7" give null.
            if (firstChar < '0') {
                index = 1
                if (length == 1 || firstChar != '+') {
                    return null
                }
            } else {
                index = 0
            }
            var limitBeforeMul = 119304647
            while (index < length) {
                // Character.digit also accepts non-ASCII Unicode decimal digits, and returns -1
                // for anything else, which ends parsing with null.
                val digit = Character.digit(s[index].code, 10)
                if (digit < 0) {
                    return null
                }
                val shifted = result xor Int.MIN_VALUE
                // XOR with Int.MIN_VALUE makes these signed comparisons order values as unsigned
                // 32-bit numbers. The first time result passes the starting bound, the bound is
                // replaced once by 0xffffffff / 10 = 429496729, the largest value that survives a
                // multiply by 10. Exceeding the replaced bound returns null.
                if (shifted > (limitBeforeMul xor Int.MIN_VALUE)) {
                    if (limitBeforeMul != 119304647) {
                        return null
                    }
                    limitBeforeMul = (0xffffffffL / 10L).toInt()
                    if (shifted > (limitBeforeMul xor Int.MIN_VALUE)) {
                        return null
                    }
                }
                val beforeAdding = result * 10
                result = beforeAdding + digit
                // Adding the digit can still wrap. For "4294967296" the last step computes
                // 4294967290 + 6, which wraps to 0, below beforeAdding, so null is returned.
                // "4294967295" ends at 4294967295 and succeeds.
                if ((result xor Int.MIN_VALUE) < (beforeAdding xor Int.MIN_VALUE)) {
                    return null
                }
                index++
            }
            return result.toUInt()
        }

        /** Parses an unsigned decimal number, returning null for malformed input or overflow. */
        @JvmStatic
        fun i(s: String): ULong? {
            i6.m8_2.b(10)
            val length = s.length
            if (length != 0) {
                val firstChar = s[0]
                var roundUp = 1
                var index: Int
                // Same sign rule as h: only a leading '+' with digits after it is accepted, and an
                // empty string falls straight to the final null.
                if (firstChar < '0') {
                    if (length == 1 || firstChar != '+') {
                        return null
                    }
                    index = 1
                } else {
                    index = 0
                }
                val radix = 10L
                var result = 0L
                var limitBeforeMul = 512409557603043100L
                while (true) {
                    if (index >= length) {
                        return result.toULong()
                    }
                    val digit = Character.digit(s[index].code, 10)
                    if (digit < 0) {
                        // Every break, whether for a non-digit or an overflow, falls through to
                        // the final null. Only running out of characters returns a value.
                        break
                    }
                    val shifted = result xor Long.MIN_VALUE
                    if (shifted > (limitBeforeMul xor Long.MIN_VALUE)) {
                        if (limitBeforeMul != 512409557603043100L) {
                            break
                        }
                        if (radix < 0L) {
                            limitBeforeMul = if (Long.MAX_VALUE < (radix xor Long.MIN_VALUE)) 0L else 1L
                        } else {
                            // With radix 10 this is (9223372036854775807 / 10) shl 1 =
                            // 1844674407370955160. The remainder 2^64 - 1 - 18446744073709551600 =
                            // 15 is not below 10, so roundUp stays 1. The bound becomes
                            // 1844674407370955161, the largest value that survives a multiply by
                            // 10.
                            val quotient = (Long.MAX_VALUE / radix) shl 1
                            if (((-1L - quotient * radix) xor Long.MIN_VALUE) < (radix xor Long.MIN_VALUE)) {
                                roundUp = 0
                            }
                            limitBeforeMul = quotient + roundUp
                        }
                        if (shifted > (limitBeforeMul xor Long.MIN_VALUE)) {
                            break
                        }
                    }
                    val beforeAdding = result * radix
                    // The digit is widened through a 32-bit mask, and wraparound is caught as in
                    // h. "18446744073709551616" returns null, and "18446744073709551615" returns
                    // ULong.MAX_VALUE.
                    result = (digit.toLong() and 0xffffffffL) + beforeAdding
                    if ((result xor Long.MIN_VALUE) < (beforeAdding xor Long.MIN_VALUE)) {
                        break
                    }
                    index++
                    roundUp = 1
                }
            }
            return null
        }
    }
}
