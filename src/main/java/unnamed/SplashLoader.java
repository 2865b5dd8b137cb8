/*
 * Fetches a JSON configuration from a remote endpoint and caches the raw response in preferences.
 * It stores the privacy and ac links in AppConfig and passes the parsed app list to the calling
 * context through AppsCallback. Failures in setup, in the request or in parsing report null to the
 * same callback.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashLoader
{
	private AppsCallback listener;
	private PrefsHelper prefs;

	/**
	 * Reads application_name, application_link and icon_link from each element; any missing field
	 * or bad element makes the whole result null rather than a partial list.
	 */
	public ArrayList<AppInfo> parseApps(JSONArray jsonArray)
	{
		ArrayList<AppInfo> apps = new ArrayList<>();
		try
		{
			for (int i = 0; i < jsonArray.length(); i++)
			{
				AppInfo info = new AppInfo();
				info.setName(jsonArray.getJSONObject(i).getString("application_name"));
				info.setLink(jsonArray.getJSONObject(i).getString("application_link"));
				info.setIconUrl(jsonArray.getJSONObject(i).getString("icon_link"));
				apps.add(info);
			}
		}
		catch (Exception ex)
		{
			apps = null;
		}
		return apps;
	}

	/**
	 * The context must implement AppsCallback, since each outcome casts it to deliver the result.
	 */
	public void fetchSplash(final Context activity, String type, final boolean privacy)
	{
		prefs = PrefsHelper.getInstance(activity);

		try
		{
			NetworkQueue queue = QueueFactory.create(activity);
			String env = SecureEnvironment.a("api_splash");
			// The URL joins the value from SecureEnvironment, the type argument and a fixed path
			// suffix.
			String url = env + type + "/196";

			/**
			 * JSON Request to get apps list
			 * */
			JsonApiRequest json = new JsonApiRequest(0, url, new JSONObject(),
					new Listeners.SuccessListener<JSONObject>()
					{
						@Override
						public void onResponse(JSONObject response)
						{
							try
							{
								// The privacy flag picks which preference key caches the raw
								// response, exit_json or splash_json.
								if (privacy)
								{
									prefs.setPref("exit_json", response.toString());
								}
								else
								{
									prefs.setPref("splash_json", response.toString());
								}
								if (response != null)
								{
									// getString throws if either link is missing, which lands in
									// the catch and reports null.
									AppConfig.privacyLink = response.getString("privacy_link");
									AppConfig.acLink = response.getString("ac_link");
									JSONArray apps = response.getJSONArray("data");
									if (apps != null)
									{
										listener = (AppsCallback) activity;
										listener.onAppsLoaded(parseApps(apps));
									}
								}
								else
								{
									listener = (AppsCallback) activity;
									listener.onAppsLoaded(null);
								}
							}
							catch (Exception e)
							{
								e.printStackTrace();
								listener = (AppsCallback) activity;
								listener.onAppsLoaded(null);
							}
						}
					}, new Listeners.ErrorListener()
			{
				@Override
				public void onErrorResponse(ApiError error)
				{
					Log.e("Error", "Error: " + error.getMessage());
					listener = (AppsCallback) activity;
					listener.onAppsLoaded(null);
				}
			}
			);

			queue.add(json);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			listener = (AppsCallback) activity;
			listener.onAppsLoaded(null);
		}
	}

	public interface AppsCallback
	{
		public void onAppsLoaded(ArrayList<AppInfo> apps);
	}
}
