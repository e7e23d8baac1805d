// Stand-in for Play Billing (no Play Store here): a purchase, read from its JSON.
package c.a.a.a;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class h
{
    public final JSONObject c;

    public h(String json) throws JSONException
    {
        c = new JSONObject(json);
    }

    // The purchase token
    public String a()
    {
        return c.optString("purchaseToken");
    }

    // The product ids
    public ArrayList<String> b()
    {
        // Reads productId only, not productIds.
        return new ArrayList<>(Collections.singletonList(c.optString("productId")));
    }
}
