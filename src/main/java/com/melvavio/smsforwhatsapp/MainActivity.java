/*
 * Runs a single screen where the user picks a country, asks a remote HTTP API for a phone number,
 * and then fetches the SMS text received on that number, spending one credit for each code that
 * arrives. At startup the balance is loaded by UserCheckTask using a device id kept in
 * preferences. Credits are bought through Play in-app billing, and each purchase is reported to
 * the server by AddCreditsTask and then consumed. State is shared through public fields: country,
 * number and securityId are set by the spinner and GetNumberTask and then read by GetCodeTask,
 * while credits is read and rewritten by several tasks and by the purchase callback. Network work
 * runs on AsyncTask background threads, and views are touched only in onPostExecute.
 */
package com.melvavio.smsforwhatsapp;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import b.a.k.h;
import b.a.k.i;

import c.a.a.a.a0;
import c.a.a.a.d_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.j;
import c.a.a.a.k;
import c.a.a.a.l;
import c.a.a.a.q;
import c.a.a.a.t;
import c.a.a.a.u;
import c.a.a.a.w;
import c.c.b.a.h.a.au;
import app.support.util.ApiClient;
import app.support.util.GetCodeClickListener;
import app.support.util.GetNumberClickListener;
import app.support.util.NumberFailureListener;
import app.support.util.PurchaseConsumer;
import app.support.util.SmsFailureListener;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Implements c.a.a.a.i; its callback a(e, List) near the end of the class turns reported purchases
 * into credits.
 */
public class MainActivity extends i implements c.a.a.a.i
{
    public ApiClient apiClient = new ApiClient();
    public TextView balanceText;
    public TextView userIdText;
    public TextView numberText;
    public TextView codeText;
    public Button getNumberButton;
    public Button getCodeButton;
    public Spinner countrySpinner;
    public ProgressDialog progressDialog;
    /**
     * Device id read from the "prefs" preferences file; on first run it is taken from
     * Settings.Secure.ANDROID_ID and stored, so later launches send the same value.
     */
    public String imei;
    /**
     * Regenerated on every launch, in the range 0 to 999999998, and sent only with the user check.
     */
    public String randomId;

    /**
     * Two-letter code set by the spinner listener; it stays null until the spinner reports a
     * selection.
     */
    public String country;
    public String userId;
    public String number;
    public String code;
    /**
     * Balance kept as a decimal string, so every change parses it, does the arithmetic and formats
     * it again; "0" is the fallback when the user check fails.
     */
    public String credits;
    public String securityId;
    /**
     * Assigned in setupBilling; consumePurchase and setupBilling cast it to c.a.a.a.b_2 to reach
     * its fields.
     */
    public c.a.a.a.a_2 billingClient;
    /**
     * purchaseId and purchaseToken are set in the purchase callback just before AddCreditsTask
     * starts, because that task reads them from these fields on its worker thread.
     */
    public String purchaseId;
    public String purchaseToken;

    /**
     * A null token throws before anything else runs. If client.a() is false, the q.i result goes
     * straight to the PurchaseConsumer. Otherwise a w job is submitted with a 30000 ms limit and
     * an a0 built from the same listener and params. When that submission returns non-null, the
     * method returns at once; when it returns null, client.c() is reported to the listener
     * straight away.
     */
    public final void consumePurchase(String purchaseToken)
    {
        if(purchaseToken == null)
        {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        f consumeParams = new f();
        consumeParams.a = purchaseToken;
        PurchaseConsumer consumeListener = new PurchaseConsumer(MainActivity.this);
        // Consume the purchase so the listener is told the result
        c.a.a.a.b_2 client = (c.a.a.a.b_2) billingClient;
        e consumeResult;
        if (!client.a())
        {
            consumeResult = q.i;
        }
        else
        {
            if (client.a(new w(client, consumeParams, consumeListener), 30000L, new a0(consumeListener, consumeParams), client.b()) != null)
            {
                return;
            }
            consumeResult = client.c();
        }
        consumeListener.a(consumeResult, consumeParams.a);
    }

    /**
     * Inflates credits_layout and shows it as the content view of an otherwise empty alert dialog.
     */
    public void buyCreditsClick(View v)
    {
        View creditLayout = LayoutInflater.from(this).inflate(R.layout.credits_layout, null);

        h alert = new h.a_2(this).a();
        alert.e.a(creditLayout);
        alert.show();
    }
    /**
     * Runs only when billingClient.a() is true; otherwise the tap does nothing. It asks for the
     * details of the one "inapp" sku "sms.credits.one" and launches the purchase flow for it. The
     * sku string must match a case in a(e, List) below, or a completed purchase is consumed
     * without adding credits.
     */
    public void buyOneCredit(View v)
    {
        if(billingClient.a())
        {
            String skuId = "sms.credits.one";
            String skuType = "inapp";
            List<String> skuList = Arrays.asList(skuId);
            ArrayList<String> final_SkuList = new ArrayList<>(skuList);
            k params = new k();
            params.a = skuType;
            params.b = final_SkuList;

            billingClient.a(params, new l()
            {
                @Override
                public void a(e billingResult, List<j> skuDetails)
                {
                    int responseCode = billingResult.a;
                    // Only response code 0 continues; any other code ends silently. get(0) relies
                    // on the returned list holding the one sku that was requested.
                    if (responseCode == 0)
                    {
                        d_2.a_2 builder = new d_2.a_2();
                        builder.a(skuDetails.get(0));
                        // Create Object
                        d_2 billingFlowParams = builder.a();
                        // Buy
                        billingClient.a(MainActivity.this, billingFlowParams);
                    }
                }
            });
        }
    }
    /**
     * Same flow as buyOneCredit, for sku "sms.credits.three"; the matching case in a(e, List) adds
     * 3.
     */
    public void buyThreeCredits(View v)
    {
        if(billingClient.a())
        {
            String skuId = "sms.credits.three";
            String skuType = "inapp";
            List<String> skuList = Arrays.asList(skuId);
            ArrayList<String> final_SkuList = new ArrayList<>(skuList);
            k params = new k();
            params.a = skuType;
            params.b = final_SkuList;

            billingClient.a(params, new l()
            {
                @Override
                public void a(e billingResult, List<j> skuDetails)
                {
                    int responseCode = billingResult.a;
                    if (responseCode == 0)
                    {
                        d_2.a_2 builder = new d_2.a_2();
                        builder.a(skuDetails.get(0));
                        // Create Object
                        d_2 billingFlowParams = builder.a();
                        // Buy
                        billingClient.a(MainActivity.this, billingFlowParams);
                    }
                }
            });
        }
    }
    /**
     * Same flow as buyOneCredit, for sku "sms.credits.five"; the matching case in a(e, List) adds
     * 5.
     */
    public void buyFiveCredits(View v)
    {
        if(billingClient.a())
        {
            String skuId = "sms.credits.five";
            String skuType = "inapp";
            List<String> skuList = Arrays.asList(skuId);
            ArrayList<String> final_SkuList = new ArrayList<>(skuList);
            k params = new k();
            params.a = skuType;
            params.b = final_SkuList;

            billingClient.a(params, new l()
            {
                @Override
                public void a(e billingResult, List<j> skuDetails)
                {
                    int responseCode = billingResult.a;
                    if (responseCode == 0)
                    {
                        d_2.a_2 builder = new d_2.a_2();
                        builder.a(skuDetails.get(0));
                        // Create Object
                        d_2 billingFlowParams = builder.a();
                        // Buy
                        billingClient.a(MainActivity.this, billingFlowParams);
                    }
                }
            });
        }
    }
    /**
     * Gates the code request on the locally held balance. For example, credits "2" starts
     * GetCodeTask, while "0" only shows the recharge dialog and sends nothing to the server.
     */
    public void getCodeClick(View v)
    {
        if(Integer.parseInt(credits)>0)
        {
            new GetCodeTask().execute();
        }
        else
        {
            h.a_2 builder = new h.a_2(this);
            AlertController.b_2 params = builder.a;
            params.h = "Not Enough Credits, Please Recharge!";

            DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {

                }
            };

            params.i = "OK";
            params.k = okClickListener;

            builder.b();

        }

    }
    /**
     * Starts a new GetNumberTask on each tap, using whatever country the spinner last set.
     */
    public void getNumberClick(View v)
    {
        new GetNumberTask().execute();
    }

    /**
     * Loads the balance and user id for this device from the server; its result fills the two
     * header texts.
     */
    public class UserCheckTask extends AsyncTask<String,String,String>
    {

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            // Every task overwrites this one shared field, and each onPostExecute dismisses
            // whichever dialog the field holds when it runs.
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setMessage("Loading details. Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... args)
        {
            JSONObject json;
            try
            {
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("imei",imei));
                params.add(new BasicNameValuePair("id",randomId));
                json = apiClient.makeHttpRequest("http://api.company.example/userCheck.php", "POST",params);
                // Both values are read as strings; a missing key throws JSONException, which the
                // catch below handles.
                credits = json.getString("Credits");
                userId = json.getString("ID");
            }
            catch(Exception e)
            {
                e.printStackTrace();
                // Falls back to "0" so later Integer.parseInt calls on credits get a number;
                // userId keeps its previous value.
                credits = "0";
            }
            return null;
        }
        public void onPostExecute(String args)
        {
            // Runs on the main thread after doInBackground, which is why views are updated here
            // and not in the background method.
            progressDialog.dismiss();
            balanceText.setText("Your Balance is : " + credits);
            userIdText.setText("Your ID : " + userId);
        }
    }
    /**
     * Requests a number for the selected country; the returned SecurityId is kept so GetCodeTask
     * can send it back with the number.
     */
    public class GetNumberTask extends AsyncTask<String,String,String>
    {
        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setMessage("Generating Number. Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... args)
        {
            JSONObject json;
            try
            {
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("country",country));
                json = apiClient.makeHttpRequest("http://api.company.example/getNumber3.php", "POST",params);
                number = json.getString("Number");
                securityId = json.getString("SecurityId");
            }
            catch(Exception e)
            {
                e.printStackTrace();
                // "Fail" serves as the error marker that onPostExecute checks for; securityId
                // keeps its previous value.
                number = "Fail";
            }
            return null;
        }
        public void onPostExecute(String args)
        {
            progressDialog.dismiss();
            if(number.equals("Fail"))
            {
                h.a_2 builder = new h.a_2(MainActivity.this);
                AlertController.b_2 params = builder.a;
                params.h = "No Numbers Available at the Moment for this Country. Please Try Again Later.";

                DialogInterface.OnClickListener cancelClickListener = new NumberFailureListener(this);

                params.i = "Ok";
                params.k = cancelClickListener;

                builder.b();
            }
            else
            {
                // On success the code button is enabled and the number is shown with a leading
                // "+", so "447700900123" is displayed as "+447700900123". The number button's
                // click handling is then replaced by GetNumberClickListener.
                getCodeButton.setEnabled(true);
                numberText.setVisibility(View.VISIBLE);
                numberText.setText("+" + number);
                getNumberButton.setOnClickListener(new GetNumberClickListener(this));
            }

        }
    }

    /**
     * Fetches the SMS received on the current number and, on success, takes one credit off the
     * local balance.
     */
    public class GetCodeTask extends AsyncTask<String,String,String>
    {
        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setMessage("Processing SMS. Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... args)
        {
            JSONObject json;
            try
            {
                // All five values come from earlier steps: imei from onCreate, userId from
                // UserCheckTask, number and securityId from GetNumberTask, and country from the
                // spinner.
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("imei",imei));
                params.add(new BasicNameValuePair("userID",userId));
                params.add(new BasicNameValuePair("number",number));
                params.add(new BasicNameValuePair("country",country));
                params.add(new BasicNameValuePair("securityid",securityId));
                json = apiClient.makeHttpRequest("http://api.company.example/getCode3.php", "POST",params);
                code = json.getString("SMS");
            }
            catch(Exception e)
            {
                e.printStackTrace();
                // Same "Fail" marker convention as GetNumberTask, checked in onPostExecute.
                code = "Fail";
            }
            return null;
        }

        public void onPostExecute(String args)
        {
            progressDialog.dismiss();
            if(code.equals("Fail"))
            {
                // The code button is disabled and the balance is left as it was; within this
                // class, the success branch of GetNumberTask is the place that enables the button
                // again.
                getCodeButton.setEnabled(false);
                h.a_2 builder = new h.a_2(MainActivity.this);
                AlertController.b_2 params = builder.a;
                params.h = "SMS Not Received. Make sure Your Code was sent. Please Try Again Later. Your Credits are still the Same!";

                DialogInterface.OnClickListener okClickListener = new SmsFailureListener(this);

                params.i = "Ok";
                params.k = okClickListener;

                builder.b();

            }
            else
            {
                // The decrement happens only in the local field, for example "3" becomes "2"; this
                // task sends no new balance to the server.
                credits = String.valueOf(Integer.parseInt(credits) - 1);
                balanceText.setText("Your Balance is : " + credits);
                codeText.setVisibility(View.VISIBLE);
                codeText.setText(code);
                // Later taps on the code button go to GetCodeClickListener instead of the handling
                // it had before.
                getCodeButton.setOnClickListener(new GetCodeClickListener(this));
            }

        }
    }
    /**
     * Sends the already increased balance together with the purchase token and sku id to the
     * server. The response is not examined, and a failure is only printed, so the dialog is
     * dismissed either way.
     */
    public class AddCreditsTask extends AsyncTask<String,String,String>
    {
        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setMessage("Processing Purchase. Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... args)
        {
            JSONObject json;
            try
            {
                List<NameValuePair> params = new ArrayList<>();
                // These values are read when doInBackground runs, so they are whatever the fields
                // hold at that moment, set by the purchase callback.
                params.add(new BasicNameValuePair("imei",imei));
                params.add(new BasicNameValuePair("id",userId));
                params.add(new BasicNameValuePair("credits",credits));
                params.add(new BasicNameValuePair("token",purchaseToken));
                params.add(new BasicNameValuePair("pID",purchaseId));

                json = apiClient.makeHttpRequest("http://api.company.example/addCredits.php", "POST",params);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }

        public void onPostExecute(String args)
        {
            progressDialog.dismiss();
        }
    }

    /**
     * "Yes" finishes the activity; "No" has a listener with no action.
     */
    public void showExitDialog()
    {
        h.a_2 builder = new h.a_2(this);
        AlertController.b_2 params = builder.a;
        params.h = "Do you want to exit application?";

        DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                MainActivity.this.finish();
            }
        };

        params.i = "Yes";
        params.k = okClickListener;

        DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener()
                                                                        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

            }
        };
        params.l = "No";
        params.n = cancelClickListener;

        builder.b();
    }
    /**
     * Order matters here: the layout is set before any findViewById, and the view fields must be
     * assigned before UserCheckTask's onPostExecute writes to them. That holds because
     * onPostExecute is posted to the main thread and cannot run until onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        c.c.b.a.a.u.c_2 listener = new c.c.b.a.a.u.c_2()
        {
            @Override
            public void a(c.c.b.a.a.u.b_2 status) {}
        };
        // Called before the banners load; the listener passed in ignores the status it receives.
        au.c().a(this, null, listener);

        // Each banner gets its own request, built from a fresh builder.
        AdView adView = findViewById(R.id.lowerBanner);
        c.c.b.a.a.e.a_2 adRequest1 = new c.c.b.a.a.e.a_2();
        adView.a(new c.c.b.a.a.e(adRequest1));
        AdView adView1 = findViewById(R.id.upperBanner);
        c.c.b.a.a.e.a_2 adRequest2 = new c.c.b.a.a.e.a_2();
        adView1.a(new c.c.b.a.a.e(adRequest2));

        SharedPreferences sp = this.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        imei = sp.getString("imei",null);
        // Only a missing stored value triggers the lookup, so the id stays the same across
        // launches until the preferences are cleared.
        if(imei == null)
        {
            imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            SharedPreferences.Editor spe = sp.edit();
            spe.putString("imei",imei);
            // commit writes synchronously, so the value is stored before the user check sends it.
            spe.commit();
        }
        Random rand = new Random();
        randomId = String.valueOf(rand.nextInt(999999999));
        // onPreExecute runs inside execute, so the loading dialog appears during onCreate, before
        // the views below are bound.
        new UserCheckTask().execute();
        balanceText = findViewById(R.id.balanceText);
        getNumberButton = findViewById(R.id.getNumber);
        Button oneCredit = findViewById(R.id.oneCredit);
        Button threeCredit = findViewById(R.id.threeCredit);
        Button fiveCredit = findViewById(R.id.fiveCredit);
        getCodeButton = findViewById(R.id.getCode);
        userIdText = findViewById(R.id.userIDText);
        numberText = findViewById(R.id.numberText);
        codeText = findViewById(R.id.codeText);
        Button creditsButton = findViewById(R.id.creditsButton);
        countrySpinner = findViewById(R.id.countrySelect);
        setupCountrySpinner();
        setupBilling();
        // The rate dialog is built and shown at the end of each onCreate, which also runs again
        // when the activity is recreated.
        c.b.a.i.a_2 rateDialogBuilder = new c.b.a.i.a_2(this);
        rateDialogBuilder.x = 4;
        rateDialogBuilder.w = 4;
        rateDialogBuilder.e = "https://play.google.com/store/apps/details?id=com.example.smsforwhatsapp";
        rateDialogBuilder.t = new c.b.a.i.a_2.a_3()
                {

                    @Override
                    public void a(String s)
                    {

                    }
                };

        c.b.a.i rateDialog = new c.b.a.i(rateDialogBuilder.a,rateDialogBuilder);
        rateDialog.show();
    }

    /**
     * Fills the spinner with 21 country names and maps the selected position to a two-letter code
     * in the country field. The list order and the if chain below must stay in step: inserting a
     * name shifts every later position onto the wrong code.
     */
    public void setupCountrySpinner()
    {
        List<String> countryList = new ArrayList<>();
        countryList.add("Australia");
        countryList.add("Belgium");
        countryList.add("Bolivia");
        countryList.add("Canada");
        countryList.add("Colombia");
        countryList.add("Estonia");
        countryList.add("Finland");
        countryList.add("France");
        countryList.add("India");
        countryList.add("Indonesia");
        countryList.add("Israel");
        countryList.add("Italy");
        countryList.add("Ireland");
        countryList.add("Philippines");
        countryList.add("Portugal");
        countryList.add("Qatar");
        countryList.add("Russia");
        countryList.add("Uae");
        countryList.add("United Kingdom");
        countryList.add("United States of America");
        countryList.add("Vietnam");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, countryList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(dataAdapter);
        // Position 0 is selected at the start, so Australia is the default choice.
        countrySpinner.setSelection(0);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                                                       {
            public void onItemSelected(AdapterView< ? > parent, View view, int pos, long id)
            {
                // Position to code lookup, for example position 8 is "India" and sets "IN". A
                // position with no branch would leave country unchanged.
                if(pos == 0)
                {
                    country = "AU";
                }
                else if(pos == 1)
                {
                    country = "BE";
                }
                else if(pos == 2)
                {
                    country = "BO";
                }
                else if(pos == 3)
                {
                    country = "CA";
                }
                else if(pos == 4)
                {
                    country = "CO";
                }
                else if(pos == 5)
                {
                    country = "EE";
                }
                else if(pos == 6)
                {
                    country = "FI";
                }
                else if(pos == 7)
                {
                    country = "FR";
                }
                else if(pos == 8)
                {
                    country = "IN";
                }
                else if(pos == 9)
                {
                    country = "ID";
                }
                else if(pos == 10)
                {
                    country = "IL";
                }
                else if(pos == 11)
                {
                    country = "IT";
                }
                else if(pos == 12)
                {
                    country = "IE";
                }
                else if(pos == 13)
                {
                    country = "PH";
                }
                else if(pos == 14)
                {
                    country = "PT";
                }
                else if(pos == 15)
                {
                    country = "QA";
                }
                else if(pos == 16)
                {
                    country = "RU";
                }
                else if(pos == 17)
                {
                    // Position 17 is the list entry "Uae"; the code sent is "AE".
                    country = "AE";
                }
                else if(pos == 18)
                {
                    // Position 18 is "United Kingdom"; the code sent is "UK".
                    country = "UK";
                }
                else if(pos == 19)
                {
                    country = "US";
                }
                else if(pos == 20)
                {
                    country = "VN";
                }
            }

            // With no selection, country keeps its last value.
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
    }

    /**
     * Creates the billing client and connects it inline. If the connection is already valid,
     * connecting, or closed, the matching result is reported at once. Otherwise the state is set
     * to 1 (connecting), the purchase receiver is registered, and the Play Store billing service
     * is bound. On a successful bind the method returns without calling bscListener here;
     * client.g, built with bscListener, is the object passed to bindService.
     */
    public void setupBilling()
    {
        billingClient = new c.a.a.a.b_2(true,this, this);

        // Ignores the result it is given, so setup failures show up only in the log lines below.
        c.a.a.a.c_2 bscListener = new c.a.a.a.c_2()
        {
            @Override
            public void a(e billingResult)
            {
            }
        };

        // Connect to the Play billing service and report the setup result
        c.a.a.a.b_2 client = (c.a.a.a.b_2) billingClient;
        e setupResult;
        if (client.a())
        {
            c.c.b.a.h.g.i.a("BillingClient", "Service connection is valid. No need to re-initialize.");
            setupResult = q.h;
        }
        else if (client.a == 1)
        {
            c.c.b.a.h.g.i.b("BillingClient", "Client is already in the process of connecting to billing service.");
            setupResult = q.c;
        }
        else if (client.a == 3)
        {
            c.c.b.a.h.g.i.b("BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.");
            setupResult = q.i;
        }
        else
        {
            // Marks the client as connecting, so a second call during setup takes the state 1
            // branch above.
            client.a = 1;
            u manager = client.d;
            t receiverHolder = manager.b;
            Context context = manager.a;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The c_4 flag keeps the receiver from being registered twice on the same holder.
            if (!receiverHolder.c_4)
            {
                context.registerReceiver(receiverHolder.d.b, filter);
                receiverHolder.c_4 = true;
            }
            c.c.b.a.h.g.i.a("BillingClient", "Starting in-app billing setup.");
            client.g = new c.a.a.a.p(client, bscListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty())
            {
                ResolveInfo info = services.get(0);
                ServiceInfo serviceInfo = info.serviceInfo;
                if (serviceInfo != null)
                {
                    String packageName = serviceInfo.packageName;
                    String name = info.serviceInfo.name;
                    String message;
                    // Only a service in the Play Store package with a non-null class name is
                    // bound; anything else is logged as an invalid store.
                    if ("com.android.vending".equals(packageName) && name != null)
                    {
                        ComponentName component = new ComponentName(packageName, name);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(component);
                        bindIntent.putExtra("playBillingLibraryVersion", client.b);
                        // A true return means the bind request was accepted.
                        if (client.e.bindService(bindIntent, client.g, Context.BIND_AUTO_CREATE))
                        {
                            c.c.b.a.h.g.i.a("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        message = "Connection to Billing service is blocked.";
                    }
                    else
                    {
                        message = "The device doesn't have valid Play Store.";
                    }
                    c.c.b.a.h.g.i.b("BillingClient", message);
                }
            }
            // Reached when no service resolves, serviceInfo is null, the package does not match,
            // or the bind is refused. The state is reset to 0 so a later call can try again.
            client.a = 0;
            c.c.b.a.h.g.i.a("BillingClient", "Billing service unavailable on device.");
            setupResult = q.b;
        }
        bscListener.a(setupResult);
    }

    /**
     * billingResult is not examined; a null list does nothing. For each purchase, the first sku of
     * purchase.b() selects the credit amount: the local balance is raised, purchaseId and
     * purchaseToken are stored, AddCreditsTask is started, and the balance text and a toast are
     * updated. For example, credits "2" with "sms.credits.three" becomes "5".
     */
    @Override
    public void a(e billingResult, List<c.a.a.a.h> purchases)
    {
        if(purchases!=null)
        {
            for (c.a.a.a.h purchase : purchases)
            {
                String sku = purchase.b().get(0);

                switch(sku)
                {
                    case "sms.credits.one":
                        credits = String.valueOf(Integer.parseInt(credits) + 1);
                        purchaseId = purchase.b().get(0);
                        purchaseToken = purchase.a();
                        // Started only after the fields it sends have been set above.
                        new AddCreditsTask().execute();
                        balanceText.setText("Your Balance is : " + credits);
                        Toast.makeText(this,"One Credit Purchased",Toast.LENGTH_LONG).show();
                        break;
                    case "sms.credits.three":
                        credits = String.valueOf(Integer.parseInt(credits) + 3);
                        purchaseId = purchase.b().get(0);
                        purchaseToken = purchase.a();
                        new AddCreditsTask().execute();
                        balanceText.setText("Your Balance is : " + credits);
                        Toast.makeText(this,"Three Credits Purchased",Toast.LENGTH_LONG).show();
                        break;
                    case "sms.credits.five":
                        credits = String.valueOf(Integer.parseInt(credits) + 5);
                        purchaseId = purchase.b().get(0);
                        purchaseToken = purchase.a();
                        new AddCreditsTask().execute();
                        balanceText.setText("Your Balance is : " + credits);
                        Toast.makeText(this,"Five Credits Purchased",Toast.LENGTH_LONG).show();
                        break;
                }

                // This local shadows the field of the same name. Consumption happens for every
                // purchase, including one whose sku matches no case and so added no credits.
                String purchaseToken = purchase.a();

                consumePurchase(purchaseToken);
            }
        }
    }
    /**
     * Opens a store listing through ACTION_VIEW, in whatever app handles that link.
     */
    public void downloadFakeCaller(View v)
    {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fakecaller"));
        startActivity(i);
    }
    /**
     * Returning true makes the inflated menu_items menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_items,menu);
        return true;
    }
    /**
     * Each handled item returns true. Link items open through ACTION_VIEW, help and terms show
     * their string resource in a dialog, and any other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        Intent i;
        h.a_2 alert;

        AlertController.b_2 params;
        DialogInterface.OnClickListener okClickListener;

        switch (item.getItemId())
        {
            case R.id.moreApps:
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fakecaller"));
                startActivity(i);
                return true;
            case R.id.helpMenu:
                alert = new h.a_2(this);
                params = alert.a;
                // The dialog text comes from the R.string.help resource.
                params.h = params.a.getText(R.string.help);
                okClickListener = new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                };
                params.i = "Ok";
                params.k = okClickListener;
                alert.b();
                return true;
            case R.id.policyMenu:
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://company.example/privacy-policy-sms-for-whatsapp.txt"));
                startActivity(i);
                return true;
            case R.id.termsMenu:
                alert = new h.a_2(this);
                params = alert.a;
                params.h = params.a.getText(R.string.terms);
                okClickListener = new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                };
                params.i = "Ok";
                params.k = okClickListener;
                alert.b();
                return true;
            case R.id.visitMenu:
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://company.example"));
                startActivity(i);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back is always consumed by returning true and shows the exit dialog, so the activity closes
     * only through its "Yes". Every other key goes to the superclass, which decides the return
     * value.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = true;
        if (keyCode != KeyEvent.KEYCODE_BACK)
        {
            handled = super.onKeyDown(keyCode, event);
        }
        else
        {
            showExitDialog();
        }
        return handled;
    }
}
