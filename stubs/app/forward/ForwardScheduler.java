// Stand-in for DivKit's default storage scheduler under the name R8 left; the int is R8's class id.
package app.forward;

public final class ForwardScheduler {
    public final int id;

    public ForwardScheduler(int id) {
        this.id = id;
    }
}
