package app.popupmenu;

/**
 * One row of the history filter popup: its label and icon. The history screen fills label and
 * iconRes; PopupMenuAdapter reads them as title and imageRes.
 */
public final class FilterItem {
    public String label;
    public int iconRes;

    public String getTitle() {
        return label;
    }

    public int getImageRes() {
        return iconRes;
    }
}
