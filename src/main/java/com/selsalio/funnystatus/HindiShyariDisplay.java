/*
 * Pages through the strings passed in the shayariURL extra, one TextView per page, opening at the
 * passed position, with buttons to step, share, copy and rate. onCreate builds the banner and
 * interstitial from one request, reads the extras, attaches MyPagerAdapter and jumps to the start
 * page. Every button reads pager.getCurrentItem() and indexes shayaris with it, so the pager's
 * current item is the only record of which entry is showing. A single tap on the pager toggles the
 * r1 controls through a GestureDetector, with flag tracking their state.
 */
package com.selsalio.funnystatus;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class HindiShyariDisplay extends Activity {
	int pos;
	RelativeLayout r1;
	private InterstitialAd interstitialAd;
	int resource;

	private static final String LOG_TAG = "InterstitialSample";
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	Button btn_share;
	Button button_copy;
	ImageButton btn_rating;
	/**
	 * true while r1 is visible; it flips together with r1's visibility on every confirmed single
	 * tap.
	 */
	boolean flag = true;
	Button btn_next, btn_previous;
	private static int NUM_VIEWS = 100;
	private ViewPager pager;
	private MyPagerAdapter adapter;

	String str_shayari;
	String shayaris[];
	int posCurrent, current = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_hindi_shyari_display);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);

		AdView mAdView = (AdView) findViewById(R.id.adView32);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		interstitialAd.loadAd(adRequest);

		pager = (ViewPager) findViewById(R.id.pager);
		button_copy = (Button) findViewById(R.id.copyButton1);

		btn_previous = (Button) findViewById(R.id.btn_previous);
		r1 = (RelativeLayout) findViewById(R.id.r1);
		btn_next = (Button) findViewById(R.id.btn_next);
		btn_share = (Button) findViewById(R.id.btn_share);
		btn_rating = (ImageButton) findViewById(R.id.btn_rating);
		adapter = new MyPagerAdapter();

		// Expects the shayari, shayariURL and position extras sent by a list screen; position
		// falls back to 0 if it is absent.
		Bundle b = getIntent().getExtras();
		str_shayari = b.getString("shayari");
		// The whole list, one entry per page.
		shayaris = b.getStringArray("shayariURL");
		pos = b.getInt("position", 0);

		Log.v("position", pos + "");
		// Concatenating an array logs its type and hash, not its entries.
		Log.v("urls", "" + shayaris);
		posCurrent = pos;

		pager.setAdapter(adapter);
		// false jumps straight to the tapped entry with no scroll animation; the adapter is set
		// first so the index can be checked against shayaris.length.
		pager.setCurrentItem(posCurrent, false);

		final GestureDetector tapGestureDetector = new GestureDetector(this,
				new TapGestureListener());

		pager.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the event unconsumed, so the ViewPager still receives
				// swipes while the detector watches for taps.
				tapGestureDetector.onTouchEvent(event);
				return false;
			}

		});

		btn_rating.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Tries the store app through a market URI first; if no activity can handle
					// it, the catch opens the web store page for the same package id.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id="
									+ "com.selsalio.funnystatus")));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id="
									+ "com.selsalio.funnystatus" + "&hl=en")));
				}

			}
		});
		btn_previous.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// On page 0 this becomes -1, which ViewPager clamps to 0, so previous does nothing
				// on the first page.
				int pos = pager.getCurrentItem();
				pos--;
				pager.setCurrentItem(pos, true);
			}
		});

		btn_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Unlike previous, next shows the interstitial whenever it is loaded; past the
				// last page the index is clamped, so the page does not change.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
				}
				int pos = pager.getCurrentItem();
				pos++;
				pager.setCurrentItem(pos, true);
			}
		});

		btn_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A plain-text ACTION_SEND wrapped in a chooser, so the user picks the app that
				// receives it.
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				int item = pager.getCurrentItem();

				// Pager positions map one to one onto shayaris because getCount returns
				// shayaris.length.
				String shayari = shayaris[item];

				shareIntent.putExtra(Intent.EXTRA_TEXT, shayari);
				HindiShyariDisplay.this.startActivity(Intent.createChooser(
						shareIntent, "Share Hindi Status"));
			}
		});

		button_copy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Copies the visible page, not the str_shayari extra, so after paging the
				// clipboard gets what is on screen.
				int item = pager.getCurrentItem();
				String shayari = shayaris[item];

				ClipboardManager clipbord = (ClipboardManager) HindiShyariDisplay.this
						.getSystemService(Context.CLIPBOARD_SERVICE);

				ClipData clip = ClipData.newPlainText("simple text", shayari);
				clipbord.setPrimaryClip(clip);

				Toast.makeText(getApplicationContext(), "Copy Status",
						Toast.LENGTH_LONG).show();

			}
		});

	}

	/**
	 * Builds a cancelable, indeterminate progress dialog; both parameters are ignored.
	 */
	protected Dialog onCreateDialog(int id, String fin_url) {
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("Please wait...");
		dialog.setIndeterminate(true);
		dialog.setCancelable(true);
		return dialog;
	}

	/**
	 * onSingleTapConfirmed fires only once the double-tap window has passed, so a double tap does
	 * not toggle the controls.
	 */
	class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if (flag) {
				setDisable();
				flag = false;
			} else {
				setEnable();
				flag = true;
			}
			return false;
		}

		private void setEnable() {

			r1.setVisibility(View.VISIBLE);

		}

		private void setDisable() {
			// INVISIBLE hides r1 but keeps its space in the layout.
			r1.setVisibility(View.INVISIBLE);

		}

	}

	/**
	 * Builds each page as a new TextView holding shayaris[position]. isViewFromObject matches pages
	 * by identity, so instantiateItem must return the same view it adds.
	 */
	private class MyPagerAdapter extends PagerAdapter {
		@Override
		public Object instantiateItem(View collection, int position) {
			final TextView view = new TextView(HindiShyariDisplay.this);
			view.setTextColor(Color.BLACK);
			view.setTextSize(20);
			// resource, the logs and current do not affect the page; the text comes only from
			// shayaris at this position.
			resource = pos;
			Log.v("pos11", "" + pos);
			Log.v("shayri", str_shayari);
			view.setText(shayaris[position]);
			current = 0;
			((ViewPager) collection).addView(view, 0);

			return view;
		}

		@Override
		public int getCount() {
			// Ties the page count to the passed array, which keeps every getCurrentItem() value a
			// valid index into shayaris; an empty array gives zero pages.
			return shayaris.length;
		}

		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView((TextView) view);
			current++;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// null means the adapter saves no state of its own; pages are rebuilt from shayaris.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}
	}
}
