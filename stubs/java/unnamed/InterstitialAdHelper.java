package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AdMob's interstitial ad; the ad service is not rebuilt. A load always succeeds, with
 * nothing sent to a network, and is told to the listener on the main thread after loadAd returns.
 * show uses the loaded ad up, and the empty ad closes at once.
 */
public class InterstitialAdHelper
{
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private AdCloseListener listener;
	private boolean loaded;

	public InterstitialAdHelper(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdCloseListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdLoadRequest request)
	{
		mainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				loaded = true;
				if (listener != null)
				{
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		loaded = false;
		mainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (listener != null)
				{
					listener.onAdClosed();
				}
			}
		});
	}
}
