package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network native ads manager; the ad service is not rebuilt. The load
 * succeeds on the main thread after loadAds returns, with nothing sent to a network.
 */
public class NativeAdsManager
{
	private Listener listener;

	public NativeAdsManager(Context context, String placementId, int count)
	{
	}

	public void setListener(Listener listener)
	{
		this.listener = listener;
	}

	public void loadAds(NativeAdBase.MediaCacheFlag flag)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if (listener != null)
				{
					listener.onAdsLoaded();
				}
			}
		});
	}

	public interface Listener
	{
		void onAdsLoaded();

		void onAdError(AdError error);
	}
}
