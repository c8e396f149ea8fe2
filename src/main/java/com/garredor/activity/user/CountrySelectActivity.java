/*
 * Shows the countries read from the "country.txt" asset in a list sorted by sort key, with a
 * lettered index strip beside it. Tapping a row returns that country's name to the caller as the
 * "data" extra with RESULT_OK. The sorted list feeds both the adapter and a MatrixCursor, and an
 * AlphabetIndexer over the cursor maps list positions to sections and back, so both must keep the
 * same order. The scroll listener and the strip's touch listener share lastSelectedPosition so
 * that one letter stays highlighted, and both read mIndexer, which initNaviHeadView must build
 * first.
 */
package com.garredor.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.MatrixCursor;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AlphabetIndexer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.base.BaseActivity;
import com.garredor.R;
import com.garredor.adapter.ContactListAdapter;
import com.garredor.bean.entity.Glossary;
import com.sly.pylibrary.Cn2Py;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CountrySelectActivity extends BaseActivity {
	protected static final String TAG = "MainActivity";

	private ContactListAdapter mAdapter;
	private AlphabetIndexer mIndexer;
	private ListView mListView;
	private TextView mTitleText;
	private LinearLayout mIndexerLayout;
	private FrameLayout mTitleLayout;

	private RelativeLayout mSectionToastLayout;
	private TextView mSectionToastText;

	private ArrayList<Glossary> glossaries = new ArrayList<>();

	/**
	 * Section letters for the index strip, the AlphabetIndexer and the pinned header; index 0 is
	 * "#", so the 27 characters match child views 0 to 26 of mIndexerLayout, added in this order
	 * by the loop below.
	 */
	private String alphabet = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	/**
	 * Index in alphabet of the highlighted letter in the strip, or -1 before any; both listeners
	 * write it so that only one letter keeps a highlight.
	 */
	private int lastSelectedPosition = -1;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_country_select;
	}

	@Override
	protected void initNaviHeadView() {
		addTextViewByIdAndStr(R.id.navi_title_txt, "选择国家");		

		mIndexerLayout = this.findViewById(R.id.indexer_layout);
		mListView = this.findViewById(R.id.contacts_list);
		mTitleLayout = this.findViewById(R.id.title_layout);
		mTitleText = this.findViewById(R.id.title_text);
		mSectionToastLayout = this.findViewById(R.id.section_toast_layout);
		mSectionToastText = this.findViewById(R.id.section_toast_text);

		for (int i = 0; i < alphabet.length(); i++) {
			TextView tv = new TextView(this);
			tv.setText(alphabet.charAt(i) + "");
			tv.setTextSize(14);
			tv.setGravity(Gravity.CENTER);
			// Height 0 with weight 1 gives each of the 27 letters an equal share of the strip,
			// which the touch handler's division relies on.
			tv.setLayoutParams(new LinearLayout.LayoutParams(60, 0, 1)); // set textview
															// size & layout

			tv.setPadding(4, 0, 2, 0);// set textview padding

			mIndexerLayout.addView(tv);
			mIndexerLayout.setBackgroundResource(R.mipmap.letterslist_bg);
		}

		// If reading fails, this holds whatever lines were read before the failure, possibly none.
		glossaries = getCountryDatas(this);

		// 按照国家拼音进行排序
		Collections.sort(glossaries, new Comparator<Glossary>() {
			@Override
			public int compare(Glossary lhs, Glossary rhs) {
				return lhs.getSortKey().compareTo(rhs.getSortKey());
			}
		});

		// Convert to cursor
		MatrixCursor matrixCursor = new MatrixCursor(new String[] { "display_name", "sort_key" });
		// Rows are added in sorted order, so cursor row n is the same country as
		// glossaries.get(n), and the indexer's positions are valid list positions.
		for (Glossary glossary : glossaries) {
			matrixCursor.addRow(new Object[] { glossary.getName(), glossary.getSortKey() });
		}
		mAdapter = new ContactListAdapter(this, glossaries);
		startManagingCursor(matrixCursor);
		// Column 1 is sort_key; the indexer matches each key against the alphabet characters to
		// find where each section starts.
		mIndexer = new AlphabetIndexer(matrixCursor, 1, alphabet);

		mAdapter.setIndexer(mIndexer);

		// With no countries, the list gets no adapter, and neither the scroll listener nor the
		// strip's touch listener is attached.
		if (glossaries != null && glossaries.size() > 0) {
			mListView.setAdapter(mAdapter);
			mListView.setOnScrollListener(mOnScrollListener);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (position < glossaries.size()) {
						Glossary glossary = glossaries.get(position);
						Intent intent = new Intent();
						intent.putExtra("data", glossary.getName());
						setResult(Activity.RESULT_OK, intent);
						mActivity.finish();
					}
				}
			});
			mIndexerLayout.setOnTouchListener(mOnTouchListener);
		}
	}

	private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
		private int lastFirstVisibleItem = -1;

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			int section = mIndexer.getSectionForPosition(firstVisibleItem);
			int nextSectionPosition = mIndexer.getPositionForSection(section + 1);
			Log.d(TAG, "onScroll()-->firstVisibleItem=" + firstVisibleItem + ", sectionIndex=" + section + ", nextSectionPosition=" + nextSectionPosition);

			// The header text and the new highlight are refreshed only when the first visible row
			// changes, not on every scroll callback.
			if (firstVisibleItem != lastFirstVisibleItem) {
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mTitleLayout.getLayoutParams();
				params.topMargin = 0;
				mTitleLayout.setLayoutParams(params);
				mTitleText.setText("" + alphabet.charAt(section));

				((TextView) mIndexerLayout.getChildAt(section)).setBackgroundColor(getResources().getColor(R.color.letter_bg_color));

				lastFirstVisibleItem = firstVisibleItem;
			}

			// Clears the previous letter's highlight when the section changes; -1 means no letter
			// was highlighted yet.
			if (section != lastSelectedPosition) {
				if (lastSelectedPosition != -1)
					((TextView) mIndexerLayout.getChildAt(lastSelectedPosition)).setBackgroundColor(getResources().getColor(android.R.color.transparent));

				lastSelectedPosition = section;
			}

			// True when the second visible row starts the next section; in that case the header's
			// top margin is put back to 0 if it had been moved.
			if (nextSectionPosition == firstVisibleItem + 1) {

				View childView = view.getChildAt(0);
				if (childView != null) {
					int titleHeight = mTitleLayout.getHeight();
					int bottom = childView.getBottom();
					ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mTitleLayout.getLayoutParams();
					if (lp.topMargin != 0) {
						lp.topMargin = 0;
						mTitleLayout.setLayoutParams(lp);
					}
				}

			}

		}
	};

	/**
	 * Turns a touch on the index strip into a letter and scrolls the list to the first country of
	 * that letter.
	 */
	private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			float sectionHeight = mIndexerLayout.getHeight();
			// y divided by the strip height, times 27. For example, on a 540 px strip y = 100
			// gives 100 / 540 * 27 = 5, which is "E"; touches outside the strip are clamped to "#"
			// or "Z".
			int selectedPosition = (int) (event.getY() / sectionHeight / (2 / 54f));
			if (selectedPosition < 0) {
				selectedPosition = 0;
			} else if (selectedPosition > (alphabet.length() - 1)) {
				selectedPosition = alphabet.length() - 1;
			}

			if (lastSelectedPosition != selectedPosition) {
				if (-1 != lastSelectedPosition)
					((TextView) mIndexerLayout.getChildAt(lastSelectedPosition)).setBackgroundColor(getResources().getColor(android.R.color.transparent));

				lastSelectedPosition = selectedPosition;
			}

			String sectionText = alphabet.charAt(selectedPosition) + "";
			int position = mIndexer.getPositionForSection(selectedPosition);
			TextView sectionTextView = (TextView) mIndexerLayout.getChildAt(selectedPosition);

			switch (event.getAction()) {
				// DOWN and MOVE act the same: highlight the letter, show the large letter toast,
				// and scroll so the section's first row sits at the top.
				case MotionEvent.ACTION_DOWN:
					mIndexerLayout.setBackgroundResource(R.mipmap.letterslist_bg);
					sectionTextView.setBackgroundColor(getResources().getColor(R.color.letter_bg_color));
					mSectionToastLayout.setVisibility(View.VISIBLE);
					mSectionToastText.setText(sectionText);
					mListView.smoothScrollToPositionFromTop(position, 0, 1);
					break;
				case MotionEvent.ACTION_MOVE:
					mIndexerLayout.setBackgroundResource(R.mipmap.letterslist_bg);
					sectionTextView.setBackgroundColor(getResources().getColor(R.color.letter_bg_color));
					mSectionToastLayout.setVisibility(View.VISIBLE);
					mSectionToastText.setText(sectionText);
					mListView.smoothScrollToPositionFromTop(position, 0, 1);
					break;
				// ACTION_UP falls through to default, so the toast is hidden on any action other
				// than DOWN or MOVE.
				case MotionEvent.ACTION_UP:
					mSectionToastLayout.setVisibility(View.GONE);
				default:
					mSectionToastLayout.setVisibility(View.GONE);
					break;
			}
			// return false : 在ACTION_DOWN发生后，只有DOWN是这个事件，
			// 要产生下次事件必须触发ACTION_UP
			// return true: 这个手势可以接受多种事件，也就是DOWN事件发生后，UP和MOVE都会继续被激发(调用)
			return true;
		}
	};

	protected boolean isAlwaysExpanded() {
		return false;
	}

	public boolean onClose() {
		Log.i("Action Search Query", "^%^%^%^%^");
		return false;
	}

	/**
	 * Makes one Glossary per asset line from the line and Cn2Py.getRootChar of it; on IOException
	 * it prints the stack trace and returns the entries read so far.
	 */
	private ArrayList<Glossary> getCountryDatas(Context context) {

		ArrayList<Glossary> countries = new ArrayList<>();
		try {
			AssetManager assetManager = context.getAssets();
			BufferedReader bf = new BufferedReader(new InputStreamReader(
					assetManager.open("country.txt")));
			String line;
			while ((line = bf.readLine()) != null) {
				String pinYin = Cn2Py.getRootChar(line);
				Glossary country = new Glossary(line , pinYin);
				countries.add(country);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return countries;
	}

	/**
	 * Returns the uppercased first character if it is a letter from A to Z, else "#"; for example,
	 * "bolivia" gives "B" and "9x" gives "#". An empty name throws from substring.
	 */
	private String getSortKey(String name) {
		String firstWord = name.substring(0, 1).toUpperCase();
		if (firstWord.matches("[A-Z]")) {
			return firstWord;
		} else{
			return "#";
		}
	}

}
