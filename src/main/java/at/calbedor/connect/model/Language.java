/*
 * Pairs an isoCode string with a language name. Both setters return this, so a Language can be
 * filled in one chained expression.
 */
package at.calbedor.connect.model;

public class Language {
    private String isoCode;
    private String language;

    public String getIsoCode() {
        return isoCode;
    }

    public Language setIsoCode(String isoCode) {
        this.isoCode = isoCode;
        return this;
    }

    public String getLanguage() {
        return language;
    }

    public Language setLanguage(String language) {
        this.language = language;
        return this;
    }
}
