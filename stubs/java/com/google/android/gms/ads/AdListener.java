package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad listener: the callbacks of InterstitialAd.
 */
public abstract class AdListener
{
	public void onAdLoaded()
	{
	}

	public void onAdClosed()
	{
	}
}
