/*
 * Makes one HTTP attempt per call. It opens a connection, writes the body only for a non-zero
 * method with a body, reads the whole reply into a ServerResponse, and either returns that
 * response or throws an ApiError subclass. The finally block disconnects whenever a connection was
 * opened, both on success and on any exception.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Performs requests over HttpURLConnection, with the request's timeout for connecting and reading.
 * No answer raises ConnectionException, 401 and 403 CredentialsException, any other status outside
 * 2xx RequestException.
 */
public class UrlConnectionStack implements NetworkStack
{
	@Override
	public ServerResponse performRequest(ServiceRequest<?> request) throws ApiError
	{
		HttpURLConnection connection = null;
		try
		{
			connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
			// Both limits come from the request's retry strategy. The read limit applies to each
			// wait for data, not to the whole reply.
			connection.setConnectTimeout(request.getRetryStrategy().getTimeoutMs());
			connection.setReadTimeout(request.getRetryStrategy().getTimeoutMs());
			byte[] body = request.getBody();
			if (request.getMethod() != 0 && body != null)
			{
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				OutputStream out = connection.getOutputStream();
				out.write(body);
				out.close();
			}
			int status = connection.getResponseCode();
			ServerResponse response = new ServerResponse(status,
					readAll(status < 400 ? connection.getInputStream() : connection.getErrorStream()));
			if (status == 401 || status == 403)
			{
				throw new CredentialsException(response);
			}
			if (status < 200 || status > 299)
			{
				throw new RequestException(response);
			}
			return response;
		}
		catch (IOException e)
		{
			// The status exceptions are not IOExceptions, so only I/O failures such as timeouts
			// land here.
			throw new ConnectionException(e);
		}
		finally
		{
			if (connection != null)
			{
				connection.disconnect();
			}
		}
	}

	private static byte[] readAll(InputStream in) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		if (in != null)
		{
			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) > 0)
			{
				bytes.write(buf, 0, len);
			}
			in.close();
		}
		return bytes.toByteArray();
	}
}
