/*
 * Exercises the parts of MainActivity that need no server answer beyond start. These are the
 * layout with two ad banners, the country spinner of 21 entries opening on Australia (AU), and the
 * Help and Terms dialogs. They also cover the menu items and the fake-caller button that open web
 * pages, the exit confirmation on Back, and the rating dialog. Each test starts the activity
 * through AppHost with its own ANDROID_ID. It reads dialogs from ShadowDialog and started intents
 * from the activity's shadow.
 */
package com.melvavio.smsforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.google.android.gms.ads.AdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void startShowsLayoutAdSlotsAndCountries() throws Exception
    {
        MainActivity activity = AppHost.start("device-start");
        assertTrue(activity.findViewById(R.id.upperBanner) instanceof AdView);
        assertTrue(activity.findViewById(R.id.lowerBanner) instanceof AdView);
        assertEquals(21, activity.countrySpinner.getAdapter().getCount());
        assertEquals("Australia", activity.countrySpinner.getSelectedItem());
        assertEquals("AU", activity.country);
        // Get Code stays disabled until a number has been fetched.
        assertFalse(activity.getCodeButton.isEnabled());
    }

    @Test
    public void helpAndTermsShowTheirTexts() throws Exception
    {
        MainActivity activity = AppHost.start("device-help");
        // Pairs each menu id with the string resource that its dialog must show.
        int[][] menuTexts = {{R.id.helpMenu, R.string.help}, {R.id.termsMenu, R.string.terms}};
        for (int[] menuText : menuTexts)
        {
            shadowOf(activity).clickMenuItem(menuText[0]);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(activity.getText(menuText[1]), shadowOf(dialog).getMessage());
            assertEquals("Ok", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idles the main looper so the dismissal caused by the Ok tap has run before isShowing
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void linksOpenTheirUrls() throws Exception
    {
        MainActivity activity = AppHost.start("device-links");
        String fakeCaller = "https://play.google.com/store/apps/details?id=com.example.fakecaller";
        Object[][] menuUrls = {{R.id.moreApps, fakeCaller},
                {R.id.policyMenu, "https://company.example/privacy-policy-sms-for-whatsapp.txt"},
                {R.id.visitMenu, "https://company.example"}};
        for (Object[] menuUrl : menuUrls)
        {
            // assertView takes the next started intent, so each click is checked before the next
            // one is made.
            shadowOf(activity).clickMenuItem((Integer) menuUrl[0]);
            assertView(activity, (String) menuUrl[1]);
        }
        activity.findViewById(R.id.fakeCallerButton).performClick();
        assertView(activity, fakeCaller);
    }

    private static void assertView(MainActivity activity, String url)
    {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts; it gives null when none is left.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void backAsksBeforeExit() throws Exception
    {
        MainActivity activity = AppHost.start("device-back");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit application?", shadowOf(dialog).getMessage());
        // The negative answer closes the dialog and leaves the activity running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateDialogAsksOnFourthStartAndOpensStoreForHighRatings() throws Exception
    {
        // Three starts on the same ANDROID_ID show no rating dialog and the fourth one does, so
        // the start count carries over between activity instances within a test.
        for (int start = 1; start <= 3; start++)
        {
            AppHost.start("device-rate");
            assertFalse(ShadowDialog.getLatestDialog() instanceof c.b.a.i);
        }
        MainActivity activity = AppHost.start("device-rate");
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof c.b.a.i && rate.isShowing());
        // Reaches into the dialog's content view: child 1 is the RatingBar and child 2 is a view
        // that a low rating makes visible.
        ViewGroup content = (ViewGroup) ((ViewGroup) rate.findViewById(android.R.id.content)).getChildAt(0);
        RatingBar rating = (RatingBar) content.getChildAt(1);

        // A rating of 3 opens nothing and shows the extra view; a rating of 4 opens the store page
        // and closes the dialog.
        rating.setRating(3);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, content.getChildAt(2).getVisibility());

        rating.setRating(4);
        assertView(activity, "https://play.google.com/store/apps/details?id=com.example.smsforwhatsapp");
        assertFalse(rate.isShowing());
    }
}
