/*
 * Wraps the private "app_prefs" preferences in a lazily created singleton; the first caller's
 * Context opens the file, and later Contexts are ignored. setRateShown writes the pref_app_rate
 * flag with commit, which writes synchronously.
 */
package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    private SharedPreferences prefs;
    private static AppPrefs instance;

    private AppPrefs(Context context){
        this.prefs = context.getSharedPreferences("app_prefs", android.content.Context.MODE_PRIVATE);
    }

    public static AppPrefs getInstance(Context context){
        if(instance==null){
            instance = new AppPrefs(context);
        }
        return instance;
    }

    public void setRateShown(boolean shown){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pref_app_rate", shown);
        editor.commit();
    }

}
