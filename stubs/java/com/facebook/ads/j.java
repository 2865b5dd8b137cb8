package com.facebook.ads;

/**
 * Stand-in for the Audience Network interstitial's listener: a(ad) loaded, a(ad, error) failed,
 * b(ad) closed; the stand-in calls none of c, d and e.
 */
public interface j
{
	void a(a ad);

	void a(a ad, c error);

	void b(a ad);

	void c(a ad);

	void d(a ad);

	void e(a ad);
}
