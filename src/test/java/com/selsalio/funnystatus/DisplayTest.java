/*
 * Drives HindiShyariDisplay along the route a user takes: open taps a row on the Funny list,
 * catches the intent that the tap asks to start, and builds the display activity from it. Each
 * test then clicks buttons through pageAfter, which reports the pager's page afterwards, or sends
 * touches through tap. It then checks the page, the started intents, the clipboard, the latest
 * toast or the bar's visibility. Every test opens its own display, so no state carries over
 * between them.
 */
package com.selsalio.funnystatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DisplayTest {

	/** Taps the given row of the Funny screen and starts the page that the tap asks for. */
	static HindiShyariDisplay open(int row) {
		Activity funny = Robolectric.setupActivity(HindiFunnyActivity.class);
		// Runs the tasks queued on the main looper so the list has its rows before getChildAt
		// reads one.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) funny.findViewById(R.id.listView1);
		list.performItemClick(list.getChildAt(row), row, row);
		// Robolectric records the intent instead of starting it, so the next line builds the
		// display activity from it.
		Intent intent = shadowOf(funny).getNextStartedActivity();
		assertEquals(HindiShyariDisplay.class.getName(), intent.getComponent().getClassName());
		// setup takes the activity through create, start and resume, so its views and pager exist
		// when the test reads them.
		return Robolectric.buildActivity(HindiShyariDisplay.class, intent).setup().get();
	}

	/**
	 * Clicks the buttons in the order given and then reads the page; with no buttons it only reads
	 * the page.
	 */
	private static int pageAfter(HindiShyariDisplay display, int... buttons) {
		for (int button : buttons) {
			display.findViewById(button).performClick();
		}
		return ((ViewPager) display.findViewById(R.id.pager)).getCurrentItem();
	}

	@Test
	public void nextAndPreviousMoveOneEntryAndStopAtTheEnds() {
		HindiShyariDisplay display = open(0);
		assertEquals(0, pageAfter(display, R.id.btn_previous));
		assertEquals(1, pageAfter(display, R.id.btn_next));
		// From page 1, two nexts end on 2 rather than 3, so this assertion holds only if the Funny
		// array has three entries and next stops at the last one.
		assertEquals(2, pageAfter(display, R.id.btn_next, R.id.btn_next));
		assertEquals(1, pageAfter(display, R.id.btn_previous));
	}

	@Test
	public void shareSendsTheCurrentEntry() {
		HindiShyariDisplay display = open(1);
		// Next moves the pager from 1 to 2, so the text that is shared must be entry 2.
		pageAfter(display, R.id.btn_next, R.id.btn_share);
		Intent chooser = shadowOf(display).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Hindi Status", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the real ACTION_SEND intent in its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(display.getResources().getStringArray(R.array.Hindi_funny_status)[2],
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void copyPutsTheCurrentEntryOnTheClipboard() {
		HindiShyariDisplay display = open(1);
		pageAfter(display, R.id.copyButton1);
		ClipboardManager clipboard = (ClipboardManager) display
				.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(display.getResources().getStringArray(R.array.Hindi_funny_status)[1],
				clipboard.getPrimaryClip().getItemAt(0).getText());
		assertEquals("Copy Status", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateOpensTheStoreAppOrElseTheStorePage() {
		HindiShyariDisplay display = open(0);
		pageAfter(display, R.id.btn_rating);
		Intent market = shadowOf(display).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.selsalio.funnystatus", market.getDataString());

		Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(
				"https://play.google.com/store/apps/details?id=com.selsalio.funnystatus&hl=en"));
		shadowOf(display.getPackageManager()).addResolveInfoForIntent(page, new ResolveInfo());
		// From here on, starting an intent that no activity resolves throws
		// ActivityNotFoundException. The market intent has no resolver and the web page now has
		// one, so the second click must fall back to the page.
		shadowOf(display.getApplication()).checkActivities(true);
		pageAfter(display, R.id.btn_rating);
		assertEquals(page.getData(), shadowOf(display).getNextStartedActivity().getData());
	}

	@Test
	public void aTapOnThePageHidesTheBarAndTheNextShowsIt() {
		HindiShyariDisplay display = open(0);
		View pager = display.findViewById(R.id.pager);
		View bar = display.findViewById(R.id.r1);
		tap(pager);
		assertEquals(View.INVISIBLE, bar.getVisibility());
		tap(pager);
		assertEquals(View.VISIBLE, bar.getVisibility());
	}

	/**
	 * Sends a down and an up at the same point 10 ms apart, then moves the looper clock on by a
	 * second so any work the touch posted with a delay has run before the bar is checked.
	 */
	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
