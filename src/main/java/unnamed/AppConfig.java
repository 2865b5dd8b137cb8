/*
 * Keeps process-wide static values, some of them filled from the splash response by SplashLoader.
 * It also offers a connectivity check that needs both an active network and a live Wi-Fi or mobile
 * link.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.util.ArrayList;

public class AppConfig
{
	public static String privacyLink;
	public static String acLink;
	public static String deviceIdKey = "DEVICE_ID";
	public static ArrayList<AppInfo> appsList = new ArrayList<>();
	public static ArrayList<AppInfo> featuredApps = new ArrayList<>();
	public static String appName = "Status Download";
	public static String playStoreUrl = "https://play.google.com/store/apps/details?id=renlevex.statusdownload";
	/**
	 * Read once when the class loads, so it reflects the external storage path at that moment.
	 */
	public static String storageRoot = Environment.getExternalStorageDirectory().getPath();
	public static String statusFolderName = "WhatsApp Statuses";

	public static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		boolean isConnected = false;
		// Returns true only if the active network is connected or connecting and the Wi-Fi or
		// mobile network is too; no active network, or any other network type, yields false.
		if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
		{
			NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()))
			{
				isConnected = true;
			}
		}

		return isConnected;
	}
}
