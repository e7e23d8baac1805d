/*
 * Drives MainActivity's server calls through ApiClient against ApiStub's in-memory backend, and
 * checks ApiClient itself. The static post helper lets a test act as the server's other clients:
 * creating a user, adding credits, or delivering an SMS to a number through sms.php. numberFor
 * starts the activity, picks a country by spinner position and asks for a number. Later steps tap
 * Get Code and read the balance, the code text and alert messages. loseNetwork stops the server
 * partway through a test so that requests fail.
 */
package com.melvavio.smsforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import app.support.util.ApiClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest
{
    @Rule
    public final AppHost host = new AppHost();

    /**
     * Expects names and values in alternation: ("imei","d","id","1") sends imei=d and id=1. The
     * page goes under the API host, and the proxy settings made by ApiStub route it there.
     */
    static JSONObject post(String page, String... namesAndValues) throws Exception
    {
        List<NameValuePair> params = new ArrayList<>();
        for (int n = 0; n < namesAndValues.length; n += 2)
        {
            params.add(new BasicNameValuePair(namesAndValues[n], namesAndValues[n + 1]));
        }
        return new ApiClient().makeHttpRequest("http://api.company.example/" + page, "POST", params);
    }

    private static String latestMessage()
    {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    private static MainActivity numberFor(String androidId, int countryPosition) throws Exception
    {
        MainActivity activity = AppHost.start(androidId);
        // Idling the main looper lets the new selection reach the activity before Get Number is
        // tapped.
        activity.countrySpinner.setSelection(countryPosition);
        shadowOf(Looper.getMainLooper()).idle();
        activity.getNumberButton.performClick();
        AppHost.settle();
        return activity;
    }

    @Test
    public void startShowsBalanceAndKeepsTheDevicesId() throws Exception
    {
        MainActivity first = AppHost.start("device-user");
        assertEquals("Your Balance is : 0", first.balanceText.getText().toString());
        assertEquals("Your ID : " + first.randomId, first.userIdText.getText().toString());

        MainActivity second = AppHost.start("device-user");
        // A second start on the same ANDROID_ID shows the first one's ID, so the ID follows the
        // device.
        assertEquals("Your ID : " + first.randomId, second.userIdText.getText().toString());
    }

    @Test
    public void getNumberShowsTheCountrysNumbersInTurn() throws Exception
    {
        // Position 3 is Canada; its numbers are handed out in turn, first +15145550101 and then
        // +15145550102.
        MainActivity activity = numberFor("device-number", 3);
        assertEquals("CA", activity.country);
        assertEquals(View.VISIBLE, activity.numberText.getVisibility());
        assertEquals("+15145550101", activity.numberText.getText().toString());
        assertTrue(activity.getCodeButton.isEnabled());

        activity.getNumberButton.performClick();
        AppHost.settle();
        assertEquals("+15145550102", activity.numberText.getText().toString());

        activity.countrySpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        activity.getNumberButton.performClick();
        AppHost.settle();
        // The country at position 1 has no numbers, so the number failure dialog appears.
        assertTrue(latestMessage().startsWith("No Numbers Available"));
    }

    @Test
    public void getCodeSpendsACreditOnlyForAReceivedSms() throws Exception
    {
        // Registers the user and gives it one credit before the activity starts, so start shows a
        // balance of 1.
        post("userCheck.php", "imei", "device-code", "id", "42");
        post("addCredits.php", "imei", "device-code", "id", "42", "credits", "1", "token", "t-1", "pID", "sms.credits.one");
        MainActivity activity = numberFor("device-code", 0);
        assertEquals("Your Balance is : 1", activity.balanceText.getText().toString());

        activity.getCodeButton.performClick();
        AppHost.settle();
        // No SMS has arrived yet: the failure message shows, Get Code is disabled and no credit is
        // spent.
        assertTrue(latestMessage().startsWith("SMS Not Received"));
        assertFalse(activity.getCodeButton.isEnabled());
        assertEquals("Your Balance is : 1", activity.balanceText.getText().toString());

        activity.getNumberButton.performClick();
        AppHost.settle();
        // A new number enables Get Code again.
        assertTrue(activity.getCodeButton.isEnabled());
        // Delivers an SMS to the current number as a sender would; the next Get Code shows it and
        // spends the only credit.
        post("sms.php", "number", activity.number, "text", "Your code is 123-456");
        activity.getCodeButton.performClick();
        AppHost.settle();
        assertEquals("Your code is 123-456", activity.codeText.getText().toString());
        assertEquals("Your Balance is : 0", activity.balanceText.getText().toString());

        post("sms.php", "number", activity.number, "text", "Your code is 654-321");
        activity.getCodeButton.performClick();
        AppHost.settle();
        // With 0 credits the second SMS is not fetched, and the earlier code stays on screen.
        assertEquals("Not Enough Credits, Please Recharge!", latestMessage());
        assertEquals("Your code is 123-456", activity.codeText.getText().toString());
    }

    @Test
    public void failedRequestsShowFailures() throws Exception
    {
        post("userCheck.php", "imei", "device-lost", "id", "7");
        post("addCredits.php", "imei", "device-lost", "id", "7", "credits", "1", "token", "t-2", "pID", "sms.credits.one");
        MainActivity funded = numberFor("device-lost", 0);
        // From here requests fail at the connection: Get Code shows the SMS failure and keeps the
        // balance, and Get Number shows the number failure.
        host.loseNetwork();
        funded.getCodeButton.performClick();
        AppHost.settle();
        assertTrue(latestMessage().startsWith("SMS Not Received"));
        assertEquals("Your Balance is : 1", funded.balanceText.getText().toString());
        funded.getNumberButton.performClick();
        AppHost.settle();
        assertTrue(latestMessage().startsWith("No Numbers Available"));

        // This start cannot reach the server, and the credit message appears right after the tap,
        // with no waiting for background work.
        MainActivity unchecked = AppHost.start("device-lost");
        unchecked.getCodeButton.performClick();
        assertEquals("Not Enough Credits, Please Recharge!", latestMessage());
    }

    @Test
    public void apiClientSendsNullAsEmptyAndThrowsOnFailure() throws Exception
    {
        // A null id is sent as an empty value, and userCheck.php stores and returns it as "".
        assertEquals("", post("userCheck.php", "imei", "device-null", "id", null).getString("ID"));
        // An unknown page answers 404, which ApiClient reports as IOException.
        assertThrows(IOException.class, () -> post("unknown.php"));
    }
}
