// Stand-in for Firebase components' Qualified (a qualifier annotation with the type it qualifies) under the name R8 left.
package b8;

import java.util.Objects;

public final class t_2 {
    public final Class<?> qualifier;
    public final Class<?> type;

    public t_2(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof t_2 && ((t_2) o).qualifier == qualifier && ((t_2) o).type == type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
