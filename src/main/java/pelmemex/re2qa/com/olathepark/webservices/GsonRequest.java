package pelmemex.re2qa.com.olathepark.webservices;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Volley request whose response body is parsed into an object of the given class with Gson.
 */
public class GsonRequest<T> extends Request<T> {
	/** Gson for parsing JSON. */
	private Gson mGson = new Gson();
	/** Class type for resulting response. */
	private Class<T> clazz;
	/** Request parameters for POST requests. */
	private Map<String, String> params;
	private Map<String, String> headers;
	/** Request success callback. */
	private Response.Listener<T> listener;

	/**
	 * Constructor for a request without parameters.
	 */
	public GsonRequest(final int method, final String url, 
			final Class<T> clazz, 
			final Response.Listener<T> listener,
			final Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.clazz = clazz;
		this.listener = listener;
		this.mGson = new Gson();
	}

	/**
	 * Constructor for a request with parameters.
	 */
	public GsonRequest(final int method, final String url,
			final Class<T> clazz,
			final Map<String, String> params,
			final Response.Listener<T> listener,
			final Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.clazz = clazz;
		this.params = params;
		this.listener = listener;
		this.headers = null;
		this.mGson = new Gson();
	}
    
	/**
	 * Passing some request headers
	 */
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return headers != null ? headers : super.getHeaders();
	}
	
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
    	return params;
    }
    
	@Override
	protected void deliverResponse(final T response) {
		// Deliver the result to the listener
		this.listener.onResponse(response);
	}
	
	@Override
	protected Response<T> parseNetworkResponse(final NetworkResponse response) {
		Response<T> result = null;

		try {
			if (response.data.length > 10000) {
				this.setShouldCache(false);
			}
			
			// Convert the byte[] received to string
			final String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			// Map the string to an object by using GSON
			result = Response.success(this.mGson.fromJson(json, this.clazz),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			result = Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			result = Response.error(new ParseError(e));
		}

		return result;
	}

	@Override
	protected VolleyError parseNetworkError(VolleyError volleyError) {
		if (volleyError.networkResponse != null
				&& volleyError.networkResponse.data != null) {
			volleyError = new VolleyError(new String(volleyError.networkResponse.data));
		}
		return volleyError;
	
	}
}
