// Stand-in for the app's backend at http://api.company.example, which can't be had here: a small working
// replacement on the JDK's HTTP server. It listens on loopback and is reached as the HTTP proxy
// (http.proxyHost/http.proxyPort), so the app's URLs stay as they are; it routes by path.
// Form-encoded POST in, JSON out, its state in memory; the numbers come from stubs/api/numbers.properties.
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiStub
{
    private static final Map<String, Integer> PRODUCTS = Map.of("sms.credits.one", 1, "sms.credits.three", 3, "sms.credits.five", 5);

    private static class User
    {
        final String id;
        int credits;

        User(String id)
        {
            this.id = id;
        }
    }

    private final HttpServer server;
    private final Properties numbers = new Properties();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Integer> turns = new HashMap<>();
    private final Map<String, String> securityIds = new HashMap<>();
    private final Map<String, String> messages = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();

    // Starts on a free loopback port and points the JVM's HTTP proxy at it
    public ApiStub() throws IOException
    {
        try (InputStream in = new FileInputStream("stubs/api/numbers.properties"))
        {
            numbers.load(in);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop()
    {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&"))
        {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2)
            {
                form.put(URLDecoder.decode(nameValue[0], "UTF-8"), URLDecoder.decode(nameValue[1], "UTF-8"));
            }
        }
        JSONObject answer;
        try
        {
            answer = answer(exchange.getRequestURI().getPath(), form);
        }
        catch (JSONException e)
        {
            throw new IOException(e);
        }
        byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(bytes);
        }
    }

    private JSONObject answer(String path, Map<String, String> form) throws JSONException
    {
        JSONObject answer = new JSONObject();
        String number = form.get("number");
        User user = users.get(form.get("imei"));
        switch (path)
        {
            case "/userCheck.php":
                user = users.computeIfAbsent(form.get("imei"), imei -> new User(form.get("id")));
                return answer.put("Credits", user.credits).put("ID", user.id);
            case "/getNumber3.php":
                String country = form.get("country");
                String list = country == null ? "" : numbers.getProperty(country, "");
                if (list.isEmpty())
                {
                    return answer.put("Number", "Fail");
                }
                String[] countryNumbers = list.split(",");
                int turn = turns.merge(country, 1, Integer::sum) - 1;
                number = countryNumbers[turn % countryNumbers.length];
                String securityId = String.valueOf(random.nextInt(Integer.MAX_VALUE));
                securityIds.put(number, securityId);
                messages.remove(number);
                return answer.put("Number", number).put("SecurityId", securityId);
            case "/sms.php":
                if (!securityIds.containsKey(number))
                {
                    return null;
                }
                messages.put(number, form.get("text"));
                return answer.put("Result", "OK");
            case "/getCode3.php":
                String sms = messages.get(number);
                if (user == null || user.credits <= 0 || sms == null || !securityIds.get(number).equals(form.get("securityid")))
                {
                    return answer.put("SMS", "Fail");
                }
                user.credits--;
                messages.remove(number);
                return answer.put("SMS", sms);
            case "/addCredits.php":
                Integer amount = PRODUCTS.get(form.get("pID"));
                if (user != null && amount != null && tokens.add(form.get("token")))
                {
                    user.credits += amount;
                }
                return answer.put("Credits", user == null ? 0 : user.credits);
            default:
                return null;
        }
    }
}
