/*
 * Stores app settings in one private SharedPreferences file named after the package, with a getter
 * or setter per value and no state beyond the prefs handle and context. Some keys are literal
 * strings and others come from string resources through the held context, so renaming a resource
 * string changes which stored entry is read. Every setter uses apply, which updates the in-memory
 * values at once and writes to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import renlevex.statusdownload.R;

import java.io.File;
import java.util.Calendar;

public class AppPreferences {

    /**
     * Opened once in the constructor; every accessor reads or writes through it.
     */
    private SharedPreferences prefs;
    private Context context;

    public AppPreferences(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
    }

    public void setCount(int count) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("count", count);
        editor.apply();
    }

    public boolean hasStatusDirectory() {
        return directoryExists();
    }

    /**
     * Only checks that the pictures-folder path exists, not that it is a directory or readable.
     */
    private boolean directoryExists() {
        File file = new File(MediaFileUtils.StatusPaths.picturesStatusesPath);
        return file.exists();
    }

    public void setNightMode(boolean isNightMode) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("NIGHT_MODE", isNightMode);
        editor.apply();
    }

    public boolean isNightMode() {
        return prefs.getBoolean("NIGHT_MODE", false);
    }

    public void setName(String name) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("name", name);
        editor.apply();
    }

    public String getName() {
        return prefs.getString("name", "");
    }

    public int getCount() {
        return prefs.getInt("count", 0);
    }

    public boolean isDashboardBannerEnabled(){
        return prefs.getBoolean(context.getString(R.string.dashboard_banner), true);
    }

    public boolean isDashboardInterEnabled(){
        return prefs.getBoolean(context.getString(R.string.dashboard_inter), true);
    }

    public boolean isMainBannerEnabled(){
        return prefs.getBoolean(context.getString(R.string.main_activity_banner), true);
    }

    public boolean isMainInterEnabled(){
        return prefs.getBoolean(context.getString(R.string.main_activity_inter), true);
    }

    public boolean isSlideshowBannerEnabled(){
        return prefs.getBoolean(context.getString(R.string.slideshow_banner), true);
    }

    public boolean isSlideshowInterEnabled(){
        return prefs.getBoolean(context.getString(R.string.slideshow_inter), true);
    }

    public void setDay(int day) {
        prefs.edit().putInt("day", day).apply();
    }

    public int getDay(){
        // Until setDay runs, the default is today's Calendar.DAY_OF_WEEK, 1 for Sunday through 7
        // for Saturday, so the returned value changes from day to day.
        return prefs.getInt("day", Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
    }

    public boolean isUpdateDialogShown(){
        return prefs.getBoolean(context.getString(R.string.update_dialog_shown), false);
    }

    public String getLatestVersionCode() {
        // Stored and returned as a String; with nothing stored the result is "15".
        return prefs.getString(context.getString(R.string.latest_version_code), String.valueOf(15));
    }

    public void setUpdateDialogShown(boolean isShown) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(context.getString(R.string.update_dialog_shown), isShown);
        editor.apply();
    }

    public int getMainCount() {
        // These three counters default to 1, unlike getCount, which defaults to 0.
        return prefs.getInt(context.getString(R.string.main_count), 1);
    }

    public int getDashCount() {
        return prefs.getInt(context.getString(R.string.dash_count), 1);
    }

    public int getSlideCount() {
        return prefs.getInt(context.getString(R.string.slide_count), 1);
    }
}
