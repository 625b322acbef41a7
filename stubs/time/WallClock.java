// Stand-in for Play services' DefaultClock (play-services-basement) under the name used; its callers read
// System.currentTimeMillis() themselves, so it has no members.
package time;

public final class WallClock {
}
