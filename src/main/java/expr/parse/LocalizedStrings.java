package expr.parse;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** The app's string resources by name. */
public class LocalizedStrings {
    public final Context context;

    public LocalizedStrings(Context context) {
        this.context = context;
    }

    /** The string resource named key, in the given locale when one is given; null when there is none. */
    public String getString(String key, String locale) {
        Context resources = context;
        if (locale != null) {
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(Locale.forLanguageTag(locale));
            resources = context.createConfigurationContext(config);
        }
        int id = resources.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }
}
