// Stand-in for DivKit's storage component holder under the name R8 left: slot a holds the
// component once one is made (a.a).
package com.yandex.div.core.dagger;

public final class a_2 {
    public final Slot a = new Slot();

    public static final class Slot {
        public Object a;
    }
}
