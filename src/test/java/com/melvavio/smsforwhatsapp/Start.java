/*
 * Starts MainActivity once under Robolectric with ApiStub behind it and prints what the first
 * screen shows. That covers the balance and ID texts, the selected country with its code, and each
 * main button's label, marked when the button is disabled. It asserts nothing; its output is for
 * reading.
 */
package com.melvavio.smsforwhatsapp;

import android.widget.Button;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The app's start in its host, Robolectric, against the API stand-in: mvn -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void start() throws Exception
    {
        MainActivity activity = AppHost.start("device-1");
        System.out.println(activity.balanceText.getText());
        System.out.println(activity.userIdText.getText());
        System.out.println("Country: " + activity.countrySpinner.getSelectedItem() + " (" + activity.country + ")");
        for (int id : new int[] {R.id.getNumber, R.id.getCode, R.id.creditsButton, R.id.fakeCallerButton})
        {
            Button button = activity.findViewById(id);
            System.out.println("[" + button.getText() + "]" + (button.isEnabled() ? "" : " (disabled)"));
        }
    }
}
