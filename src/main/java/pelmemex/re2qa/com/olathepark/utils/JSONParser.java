/*
 * Fetches a URL with a blocking GET, buffers the whole body in memory in 8 KB reads and parses it
 * as one JSON object. Any failure is printed and turned into a null return, including a timeout,
 * an HTTP error status that makes getInputStream throw, or a body that is not a JSON object.
 */
package pelmemex.re2qa.com.olathepark.utils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JSONParser {

    // Blocking GET; returns null on any failure, so call it off the main thread.
    public JSONObject getJSONFromUrl(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Each limit is 10 s and applies on its own, to connecting and to every single read,
            // so a slow stream can take longer than 10 s in total.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
