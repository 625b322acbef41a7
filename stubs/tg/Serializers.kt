// Stand-ins under the names R8 left for kotlinx-serialization's built-in serializers (served), to
// which each hands on: d_2 list (0) or set (1 HashSet, 2 LinkedHashSet), h0_2 map (0 HashMap,
// 1 LinkedHashMap), v0_2 map entry (0) or pair (1), t1_2 triple, m1_2 reference array, and e1_2.c
// the class of a type.
@file:Suppress("UNCHECKED_CAST")

package tg

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer

class d_2(element: KSerializer<Any?>, kind: Int) :
    KSerializer<Any?> by ((if (kind == 0) ListSerializer(element) else SetSerializer(element)) as KSerializer<Any?>)

class h0_2(key: KSerializer<Any?>, value: KSerializer<Any?>, kind: Int) :
    KSerializer<Any?> by (MapSerializer(key, value) as KSerializer<Any?>)

class v0_2(key: KSerializer<Any?>, value: KSerializer<Any?>, kind: Int) :
    KSerializer<Any?> by ((if (kind == 0) MapEntrySerializer(key, value) else PairSerializer(key, value)) as KSerializer<Any?>)

class t1_2(first: KSerializer<Any?>, second: KSerializer<Any?>, third: KSerializer<Any?>) :
    KSerializer<Any?> by (TripleSerializer(first, second, third) as KSerializer<Any?>)

class m1_2(elementClass: KClass<*>, element: KSerializer<Any?>) :
    KSerializer<Any?> by (ArraySerializer(elementClass as KClass<Any>, element) as KSerializer<Any?>)

object e1_2 {
    @JvmStatic
    fun c(type: KType): KClass<*> = when (val classifier = type.classifier) {
        is KClass<*> -> classifier
        else -> throw IllegalArgumentException("Only KClass supported as classifier, got $classifier")
    }
}
