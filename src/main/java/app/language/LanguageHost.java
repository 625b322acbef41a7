package app.language;

/**
 * The screen that owns a language list (LanguageAdapter mode 0); a row click hands the pick to it.
 */
public interface LanguageHost {
}
