// Stand-in for the ML Kit log-message builder R8 left under this name: the fields PairKey copies.
package pairs;

public class PairBuilder {
    public Object kind;
    public Object index;
}
