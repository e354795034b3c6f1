/*
 * Opens one HttpURLConnection per call, optionally writes a form body, reads the whole response
 * into memory and decodes it as UTF-8. The connection is disconnected in finally whenever it was
 * opened, on success and on failure alike.
 */
package utils;

import beans.MyResponcebean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Calls the content service over HTTP and hands back the response body.
 */
public class ServiceHandler {

    /**
     * Only POST is checked for, so any other method value, not just GET, is sent as a plain GET.
     */
    public static final int GET = 1;
    public static final int POST = 2;

    /**
     * GET, or POST with the pairs as an url-encoded form. The body is null when the call fails.
     */
    public MyResponcebean makeServiceCall(String url, int method, List<NameValuePair> params) {
        MyResponcebean myResponcebean = new MyResponcebean();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Example: the pairs (shayari_id, 42) and (a b, x&y) encode to
            // shayari_id=42&a+b=x%26y, because URLEncoder turns a space into + and & into %26.
            if (method == POST) {
                StringBuilder form = new StringBuilder();
                if (params != null) {
                    for (NameValuePair pair : params) {
                        // The separator goes between pairs only, never before the first one or
                        // after the last.
                        if (form.length() > 0) {
                            form.append('&');
                        }
                        form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
                    }
                }
                // Turning on output makes HttpURLConnection send the request as POST.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(form.toString().getBytes("UTF-8"));
                out.close();
            }
            // For an HTTP error status (400 or above), getInputStream throws IOException, so those
            // responses also end with a null body.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream; each pass copies only the n bytes actually
            // read.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            myResponcebean.setHtmlcontent(body.toString("UTF-8"));
        } catch (IOException e) {
            // The exception ends here: the caller still gets the bean, never null, but
            // getHtmlcontent returns null.
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return myResponcebean;
    }
}
