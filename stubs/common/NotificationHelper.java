// Stand-in for the FCM helper library's notification helper (served nowhere here): creating the
// push notification channels does nothing, as no push service runs here.
package common;

public final class NotificationHelper {
    public static void createChannels() {
    }
}
