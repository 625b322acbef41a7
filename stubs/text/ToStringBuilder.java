// Stand-in for Guava's MoreObjects.ToStringHelper (shaded) under the name used: ClassName{value, ...} over its holder chain.
package text;

import com.google.android.gms.internal.ads.xt1;

public final class ToStringBuilder {
    private final String className;
    private final xt1 head = new xt1(null);
    public Object tail = head;

    public ToStringBuilder(String className, int unused) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (xt1 holder = head.e; holder != null; holder = holder.e) {
            builder.append(separator).append(holder.d);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
