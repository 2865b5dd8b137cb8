/*
 * Lazily created singleton that stores string preferences in a private SharedPreferences file
 * named after the app name resource.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import renlevex.statusdownload.R;

public class PrefsHelper
{
	private static PrefsHelper instance;
	private static Context appContext;
	public static String appName;

	public static PrefsHelper getInstance(Context ctx)
	{
		// Every call replaces the stored context and file name, even when the instance already
		// exists, so the last caller's context is used.
		appContext = ctx;
		appName = ctx.getString(R.string.app_name);
		if (instance == null)
		{
			instance = new PrefsHelper();
		}
		return instance;
	}

	public String getPref(String key)
	{
		// Returns "" for a missing key or before any getInstance call.
		return appContext != null ? appContext.getSharedPreferences(appName, Context.MODE_PRIVATE).getString(key, "") : "";
	}

	public void setPref(String key, String value)
	{
		SharedPreferences prefs = appContext.getSharedPreferences(appName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		// commit blocks until the write finishes.
		editor.commit();
	}
}
