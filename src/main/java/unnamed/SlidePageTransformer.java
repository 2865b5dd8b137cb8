package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The slider's pages slide with the swipe and fade as they leave the screen.
 */
public class SlidePageTransformer implements ViewPager.PageTransformer
{
	@Override
	public void transformPage(View page, float position)
	{
		page.setAlpha(Math.abs(position) >= 1 ? 0 : 1 - Math.abs(position));
	}
}
