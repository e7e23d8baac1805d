/*
 * Sends one HTTP request and parses the reply body as a JSON object. The parameters are
 * URL-encoded into one name=value&name=value string. For POST that string becomes the request
 * body, sent with a form content type. For any other method it is appended to the URL's query.
 * Each call opens its own connection and disconnects it in finally, so calls share no state.
 */
package app.support.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient
{
    // Sends the params form-encoded (in the body for POST, in the query for GET) and reads the JSON answer
    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) throws IOException, JSONException
    {
        StringBuilder form = new StringBuilder();
        for (NameValuePair param : params)
        {
            if (form.length() > 0)
            {
                form.append('&');
            }
            // A null value goes out as an empty one, so id=null is sent as id=.
            String value = param.getValue() == null ? "" : param.getValue();
            form.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        boolean post = method.equals("POST");
        if (!post && form.length() > 0)
        {
            // Joins with & when the URL already has a query, so a?x=1 plus y=2 gives a?x=1&y=2.
            url = url + (url.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try
        {
            connection.setRequestMethod(method);
            if (post)
            {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream())
                {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // For an HTTP error status, such as the 404 of an unknown page, getInputStream throws
            // instead of returning a body, so failures reach the caller as IOException.
            try (InputStream in = connection.getInputStream())
            {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; )
                {
                    body.write(buffer, 0, n);
                }
                return new JSONObject(body.toString("UTF-8"));
            }
        }
        finally
        {
            connection.disconnect();
        }
    }
}
