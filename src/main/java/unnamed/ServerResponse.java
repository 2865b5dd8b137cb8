package unnamed;

/**
 * The status and body that the server answered.
 */
public class ServerResponse
{
	public final int statusCode;
	public final byte[] data;

	public ServerResponse(int statusCode, byte[] data)
	{
		this.statusCode = statusCode;
		this.data = data;
	}
}
