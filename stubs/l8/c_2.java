// Stand-in for Firebase components' ComponentContainer (get by qualified type) under the name R8 left.
package l8;

import b8.t_2;

public interface c_2 {
    Object e(t_2 qualified);
}
