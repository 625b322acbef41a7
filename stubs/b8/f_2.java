// Stand-in for Firebase components' ComponentFactory under the name R8 left.
package b8;

import l8.c_2;

public interface f_2 {
    Object e(c_2 container);
}
