// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) user property parcel under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class PropertyRequest {
    public final String packageName;
    public final Value value;

    public PropertyRequest(String packageName, String name, Object value) {
        this.packageName = packageName;
        this.value = new Value(name, value);
    }

    public static final class Value {
        public final String name;
        private final Object value;

        Value(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
