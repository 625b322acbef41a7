package app.barcode.input;

/** The two modes of ClipboardTextFragment: plain text, or text pasted from the clipboard. */
public enum ClipboardMode {
    TEXT,
    CLIPBOARD
}
