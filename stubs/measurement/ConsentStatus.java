// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) consent status under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public enum ConsentStatus {
    UNINITIALIZED,
    GRANTED,
    DENIED;

    public static ConsentStatus of(Boolean value) {
        return value == null ? UNINITIALIZED : value ? GRANTED : DENIED;
    }

    /** "granted" or "denied" as a bundle or the manifest gives it; anything else is unset. */
    public static ConsentStatus of(String value) {
        return "granted".equals(value) ? GRANTED : "denied".equals(value) ? DENIED : UNINITIALIZED;
    }

    char code() {
        return this == GRANTED ? 'G' : this == DENIED ? 'D' : '-';
    }

    static ConsentStatus fromCode(char code) {
        return code == 'G' ? GRANTED : code == 'D' ? DENIED : UNINITIALIZED;
    }
}
