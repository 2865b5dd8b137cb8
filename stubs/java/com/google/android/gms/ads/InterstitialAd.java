package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AdMob's interstitial ad; the ad service is not rebuilt. A load always succeeds, with
 * nothing sent to a network, and is told to the listener on the main thread after loadAd returns.
 * show uses the loaded ad up, and the empty ad closes at once.
 */
public class InterstitialAd
{
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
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
