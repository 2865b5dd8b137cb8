package com.facebook.ads;

/**
 * Stand-in for the Audience Network interstitial's listener; the stand-in calls only onAdLoaded
 * and onInterstitialDismissed.
 */
public interface InterstitialAdListener
{
	void onAdLoaded(Ad ad);

	void onError(Ad ad, AdError error);

	void onInterstitialDismissed(Ad ad);

	void onInterstitialDisplayed(Ad ad);

	void onAdClicked(Ad ad);

	void onLoggingImpression(Ad ad);
}
