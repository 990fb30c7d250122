/*
 * Holds the shared Volley request queue and fallback error text; init must run before requests are
 * queued.
 */
package pelmemex.re2qa.com.olathepark.webservices;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleySetup 
{
 

	/**
	 * Global request queue for Volley
	 */
	public static RequestQueue mRequestQueue;

	public static String ErrorMessage = ""; 


	private VolleySetup() {
	}
	public static void init(Context context) {

		try {
			mRequestQueue = Volley.newRequestQueue(context);
			// Set only after queue creation succeeds; on failure it stays empty.
			ErrorMessage = "something went wrong";

		} catch (Exception e) {
			e.printStackTrace();
		}


		
	}


	
}
