package at.calbedor.connect.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import at.calbedor.connect.prefs.AppConfigManager;
import at.calbedor.shared.AndroidContext;

import java.util.Locale;

/**
 * Helpers for resolving the language selected in the app, independent of
 * the language set in the system settings.
 */
public class LanguageUtils {

    private static final String TAG = "LanguageUtils";

    /* Update the locale of an application context */
    public static void changeLanguage(Context context, String lang) {

        Locale newLocale = new Locale(lang);
        // Locale.setDefault changes the process-wide default, so every later locale-dependent call
        // in the app uses this language, not only this context's resources.
        Locale.setDefault(newLocale);
        Configuration newConfig = new Configuration();
        newConfig.setLocale(newLocale);

        // Update the context with the new locale
        context.getResources().updateConfiguration(newConfig, context.getResources().getDisplayMetrics());
    }

    public static String getCurrentLanguage() {
        // This reads the system resources, so it returns the device's first preferred language
        // whatever the app setting or changeLanguage says. getLocales() needs API 24.
        return Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * Get the Application Resources with the language that the user selected
     *
     * This way we have access to the correct strings for the selected language from everywhere
     */
    public static Resources getLocalizedResources() {
        // AndroidContext.application must be set before this runs. Otherwise getResources() below
        // throws a NullPointerException.
        Context appContext = AndroidContext.application;

        // Get the Locale
        Locale locale = getCurrentLocale(appContext);

        // Get original application configuration
        Configuration conf = appContext.getResources().getConfiguration();

        // Copy current configuration (and apply the language locale)
        Configuration localConf = new Configuration(conf);
        // The copy keeps density, orientation and the rest of the app configuration. Only the
        // locale differs, and the app's own resources stay unchanged.
        localConf.setLocale(locale);

        // Get resources with the language specific locale
        Context localizedContext = appContext.createConfigurationContext(localConf);

        // Return localized resources
        return localizedContext.getResources();
    }

    /**
     * Get the "Locale" for the users selected language
     */
    public static Locale getCurrentLocale(Context context) {
        // equals() is called on this value, so a null language setting throws a
        // NullPointerException.
        String currentAppLang = AppConfigManager.getInstance(context).getAppLanguage();

        // Matching is exact and case-sensitive, so a value like "DE" or "de-AT" falls through to
        // the English default below.
        if (currentAppLang.equals("de")) {
            return Locale.GERMAN;
        } else if (currentAppLang.equals("en")) {
            return Locale.ENGLISH;
        } else if (currentAppLang.equals("fr")){
            return Locale.FRENCH;
        } else if (currentAppLang.equals("it")){
            return Locale.ITALIAN;
        } else if (currentAppLang.equals("sl")){
            return new Locale("sl");
        } else if (currentAppLang.equals("cs")){
            return new Locale("cs");
        } else if (currentAppLang.equals("pl")){
            return new Locale("pl");
        } else if (currentAppLang.equals("sv")){
            return new Locale("sv");
        } else if (currentAppLang.equals("es")){
            return new Locale("es");
        } else if (currentAppLang.equals("hu")){
            return new Locale("hu");
        } else if (currentAppLang.equals("fi")){
            return new Locale("fi");
        } else if (currentAppLang.equals("da")) {
            return new Locale("da");
        }  else if (currentAppLang.equals("nl")) {
            return new Locale("nl");
        }  else if (currentAppLang.equals("sr")) {
            return new Locale("sr");
        }  else if (currentAppLang.equals("hr")) {
            return new Locale("hr");
        }  else if (currentAppLang.equals("ru")) {
            return new Locale("ru");
        } else {
            Log.e(TAG, "no locale matching for language: " + currentAppLang);
            return Locale.ENGLISH;
        }
    }

    /**
     * Get the string representation of the current locale.
     * This can be displayed to the user.
     */
    public static String getCurrentLocaleLanguageAsString(Context context) {
        String currentAppLang = AppConfigManager.getInstance(context).getAppLanguage();

        // Check if the requested configuration option exists, otherwise return the system language.
        if (currentAppLang.equals("")) {
            // Here the shown language is the system one, while getCurrentLocale falls back to
            // English, so the two can disagree.
            return getCurrentLanguage();
        } else {
            return currentAppLang;
        }

    }

}
