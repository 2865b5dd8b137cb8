package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network interstitial; the ad service is not rebuilt. The load succeeds
 * on the main thread after loadAd returns, with nothing sent to a network; the shown ad is empty
 * and is dismissed at once.
 */
public class InterstitialAd implements Ad
{
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private InterstitialAdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId)
	{
	}

	public void setAdListener(InterstitialAdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd()
	{
		mainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				loaded = true;
				if (listener != null)
				{
					listener.onAdLoaded(InterstitialAd.this);
				}
			}
		});
	}

	public boolean isAdLoaded()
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
					listener.onInterstitialDismissed(InterstitialAd.this);
				}
			}
		});
	}
}
