/*
 * Robolectric tests drive MainActivity on the main looper, whose clock only moves when a test
 * calls idle, so every delayed step of the app runs at a known virtual second. start builds a
 * fully set-up activity, clicks go through its views, and started intents are read back one at a
 * time from Robolectric's record. The boost tests expect one R.array.w message per second, then
 * the dialog closes, the activity finishes and Success starts, with a four-second Wi-Fi enabling
 * step first when Wi-Fi is off. The rate tests expect a prompt at twenty seconds, whose answer is
 * saved in the "rateapp" preferences so that the next start within the same test shows none.
 */
package com.PriviTo.internetspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * Moves the main looper's clock forward and runs every task due by then, so idle(0) runs only
	 * tasks that are already due.
	 */
	private static void idle(long seconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static String message(Dialog dialog)
	{
		// A dialog with no view of this id makes getText throw a NullPointerException rather than
		// return null.
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	private static MainActivity start()
	{
		// setup runs create, start, post-create, resume and makes the activity visible, so posted
		// work is already queued.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static Intent clicked(int id)
	{
		MainActivity activity = start();
		activity.findViewById(id).performClick();
		// Each call removes the oldest recorded intent, and it returns null once none are left.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startShowsSignalButtonsAndBanner()
	{
		MainActivity activity = start();
		assertTrue(activity.findViewById(R.id.signal).isShown());
		assertEquals("Rate us", ((Button) activity.findViewById(R.id.rate)).getText().toString());
		assertEquals("More apps", ((Button) activity.findViewById(R.id.more)).getText().toString());
		assertEquals("Share", ((Button) activity.findViewById(R.id.share)).getText().toString());
		LinearLayout layout = activity.findViewById(R.id.linearLayout);
		// The banner is expected to be the last child added to the layout.
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
	}

	@Test
	public void boostWithWifiOnStepsThroughMessagesAndOpensSuccess()
	{
		MainActivity activity = start();
		String[] messages = activity.getResources().getStringArray(R.array.w);
		assertEquals(10, messages.length);
		activity.signal.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(messages[0], message(dialog));
		assertEquals(R.drawable.neton, shadowOf(activity.signal.getBackground()).getCreatedFromResId());
		// The first tick runs at once, so messages[i] is shown at second i-1: messages[1] at 0 and
		// messages[9] at 8. The idle(1) after it reaches second 9, when the dialog closes and
		// Success starts.
		for (int i = 1; i < messages.length; i++)
		{
			idle(0);
			assertEquals(messages[i], message(dialog));
			idle(1);
		}
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Success.class.getName(), next.getComponent().getClassName());
		Success success = Robolectric.buildActivity(Success.class, next).setup().get();
		// Success's layout is expected to put a single TextView first in the content frame.
		TextView text = (TextView) ((ViewGroup) success.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(success.getString(R.string.sucess), text.getText().toString());
	}

	@Test
	public void boostTappedAgainAfterCancelOpensSuccessOnce()
	{
		MainActivity activity = start();
		activity.signal.performClick();
		ShadowDialog.getLatestDialog().cancel();
		// The clock reaches second 3 before the second tap, so each later time counts from that
		// tap.
		idle(3);
		activity.signal.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		idle(0);
		// Timing matches the second run: messages[1] at once, messages[8] seven seconds later,
		// Success after two more.
		assertEquals(activity.messages[1], message(dialog));
		idle(7);
		assertEquals(activity.messages[8], message(dialog));
		assertTrue(dialog.isShowing());
		idle(2);
		assertEquals(Success.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// A second recorded start would mean the cancelled first run had also reached its end.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void boostWithWifiOffEnablesWifiAfterFourSecondsThenBoosts()
	{
		MainActivity activity = start();
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		// Robolectric's WifiManager keeps this state, so the app sees Wi-Fi as off.
		wifi.setWifiEnabled(false);
		activity.signal.performClick();
		Dialog enabling = ShadowDialog.getLatestDialog();
		idle(3);
		assertEquals(activity.getString(R.string.enable), message(enabling));
		assertFalse(wifi.isWifiEnabled());
		idle(1);
		assertFalse(enabling.isShowing());
		assertTrue(wifi.isWifiEnabled());
		// The boost dialog opened with messages[0], and its first tick came at once.
		assertEquals(activity.messages[1], message(ShadowDialog.getLatestDialog()));
		// Boosting began at second 4, so nine more seconds reach the tick after messages[9], which
		// starts Success.
		idle(9);
		assertEquals(Success.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rateAndMoreOpenTheirPages()
	{
		// Each call builds a new activity, so the two intents come from separate instances.
		Intent rate = clicked(R.id.rate);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.internetspeed", rate.getDataString());
		Intent more = clicked(R.id.more);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", more.getDataString());
	}

	@Test
	public void shareOpensChooserWithTheLink()
	{
		Intent chooser = clicked(R.id.share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Internet Speed", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// Only the app id part of the shared text is checked.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.example.internetspeed"));
	}

	private static AlertDialog ratePromptAfterStart()
	{
		start();
		// Nothing at 19 seconds and a prompt at 20 pins the delay to exactly twenty seconds after
		// start.
		idle(19);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		idle(1);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you like this app? Please rate it.", shadowOf(prompt).getTitle().toString());
		return prompt;
	}

	private static void assertNoPromptOnNextStart(AlertDialog answered)
	{
		start();
		idle(20);
		// Waiting the full twenty seconds and finding the same dialog proves that no new prompt
		// was created after restart.
		assertSame(answered, ShadowAlertDialog.getLatestAlertDialog());
	}

	private static SharedPreferences answer(AlertDialog prompt, int button)
	{
		prompt.getButton(button).performClick();
		idle(0);
		// The positive answer is expected to store 2 under "key" and the negative one 1 under
		// "key1".
		return prompt.getContext().getSharedPreferences("rateapp", Context.MODE_PRIVATE);
	}

	@Test
	public void ratePromptYesSavesAndOpensStorePage()
	{
		AlertDialog prompt = ratePromptAfterStart();
		SharedPreferences shared = answer(prompt, DialogInterface.BUTTON_POSITIVE);
		assertEquals(2, shared.getInt("key", 0));
		// Read through the application because ratePromptAfterStart keeps no activity reference.
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=com.example.internetspeed", store.getDataString());
		assertNoPromptOnNextStart(prompt);
	}

	@Test
	public void ratePromptNotNowSavesAndCloses()
	{
		AlertDialog prompt = ratePromptAfterStart();
		SharedPreferences shared = answer(prompt, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, shared.getInt("key1", 0));
		assertFalse(prompt.isShowing());
		assertNoPromptOnNextStart(prompt);
	}

	@Test
	public void backAsksToExitAndNoKeepsTheApp()
	{
		MainActivity activity = start();
		// Called directly, with no key event, to open the exit dialog.
		activity.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		assertEquals("Exit", shadowOf(exit).getTitle().toString());
		assertEquals("Do you want to close the app?", shadowOf(exit).getMessage().toString());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(exit.isShowing());
		// Choosing No only dismisses the dialog and leaves the activity running.
		assertFalse(activity.isFinishing());
	}
}
