/*
 * Sends a JSONObject as UTF-8 text and parses the reply into one. The stack calls getBody while
 * sending, and NetworkQueue then calls parseResponse and deliverResponse on the main thread.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Sends a JSON object and reads the answer as one.
 */
public class JsonApiRequest extends ServiceRequest<JSONObject>
{
	private final JSONObject body;
	private final Listeners.SuccessListener<JSONObject> listener;

	public JsonApiRequest(int method, String url, JSONObject body, Listeners.SuccessListener<JSONObject> listener,
			Listeners.ErrorListener errorListener)
	{
		super(method, url, errorListener);
		this.body = body;
		this.listener = listener;
	}

	@Override
	public byte[] getBody()
	{
		// A null body yields null, which UrlConnectionStack treats as nothing to write.
		return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
	}

	@Override
	protected JSONObject parseResponse(ServerResponse response) throws ApiError
	{
		try
		{
			// An empty reply or a JSON array fails here and reaches the error listener as an
			// ApiError.
			return new JSONObject(new String(response.data, StandardCharsets.UTF_8));
		}
		catch (JSONException e)
		{
			throw new ApiError(e);
		}
	}

	@Override
	protected void deliverResponse(JSONObject response)
	{
		listener.onResponse(response);
	}
}
