/*
 * Plain holder for one listed app's name, link and icon URL, filled by SplashLoader.parseApps and
 * read by AppsAdapter.
 */
package unnamed;

public class AppInfo
{
	private String name;

	private String link;

	private String iconUrl;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getLink()
	{
		return link;
	}

	public void setLink(String link)
	{
		this.link = link;
	}

	public String getIconUrl()
	{
		return iconUrl;
	}

	public void setIconUrl(String iconUrl)
	{
		this.iconUrl = iconUrl;
	}
}
