package unnamed;

/**
 * Stand-in for AdMob's ad listener: the callbacks of InterstitialAdHelper.
 */
public abstract class AdCloseListener
{
	public void onAdLoaded()
	{
	}

	public void onAdClosed()
	{
	}
}
