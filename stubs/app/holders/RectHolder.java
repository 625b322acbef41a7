// Stand-in for the ML Kit log-message builder R8 left under this name: it holds the message's items.
package app.holders;

public class RectHolder {
    public Object items;
}
