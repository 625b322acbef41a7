package app.barcode.input;

/** Which card ContactCardFragment builds: a contact's card, or the user's own (MY_CARD). */
public enum CardType {
    CONTACT,
    MY_CARD
}
