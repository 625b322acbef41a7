/*
 * Holds one row of the language list: an optional flag image resource id, a display title, the
 * text shown in the ISO field, a code, and an isSelected flag that starts false and can be
 * changed. equals, hashCode and toString cover all five fields.
 */
package app.language;

import java.util.Objects;


import kotlin.jvm.internal.Intrinsics;

public final class LanguageModel {
    public final String code;
    public final Integer flag;
    /**
     * isSelected is mutable and part of equals and hashCode, so toggling it changes the hash, and
     * an instance already stored as a HashSet element or HashMap key can then no longer be found.
     */
    public boolean isSelected;
    public final String language;
    public final String title;

    public LanguageModel(Integer flag, String title, String language, String code) {
        // Only language is checked for null; flag, title and code may be null.
        Intrinsics.checkNotNullParameter(language, "language");
        this.flag = flag;
        this.title = title;
        this.language = language;
        this.code = code;
        this.isSelected = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanguageModel)) {
            return false;
        }
        LanguageModel languageModel = (LanguageModel) other;
        if (!Intrinsics.areEqual(this.flag, languageModel.flag) || !Intrinsics.areEqual(this.title, languageModel.title) || !Intrinsics.areEqual(this.language, languageModel.language) || !Intrinsics.areEqual(this.code, languageModel.code) || this.isSelected != languageModel.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int flagHash;
        Integer flag = this.flag;
        if (flag == null) {
            flagHash = 0;
        } else {
            flagHash = flag.hashCode();
        }
        // Combines fields with factor 31 in declaration order; the boolean adds 1231 or 1237, the
        // values Boolean.hashCode uses.
        return (((flagHash * 31 + Objects.hashCode(this.title)) * 31 + Objects.hashCode(this.language)) * 31
                + Objects.hashCode(this.code)) * 31 + (this.isSelected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "LanguageModel(flag=" + this.flag + ", title=" + this.title + ", language=" + this.language + ", code="
                + this.code + ", isSelected=" + this.isSelected + ")";
    }
}
