// Stand-in for the support library's ViewPager: a row of page titles over one page container; a tap switches the page.
package android.support.v4.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.a.G;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewPager extends LinearLayout {

	private final LinearLayout titles;
	private final FrameLayout pages;
	private G adapter;
	private int current;

	public ViewPager(Context context) {
		this(context, null);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		HorizontalScrollView strip = new HorizontalScrollView(context);
		strip.setHorizontalScrollBarEnabled(false);
		titles = new LinearLayout(context);
		strip.addView(titles);
		addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		pages = new FrameLayout(context);
		pages.setId(View.generateViewId());
		addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/** Sets the adapter: one title per page, and shows page 0. */
	public void a(G adapter) {
		this.adapter = adapter;
		titles.removeAllViews();
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView title = new TextView(getContext());
			title.setText(adapter.b(i));
			title.setPadding(pad, pad, pad, pad);
			final int position = i;
			title.setOnClickListener(v -> setCurrentItem(position));
			titles.addView(title);
		}
		setCurrentItem(0);
	}

	/** Puts the page's fragment into the page container and marks its title. */
	public void setCurrentItem(int position) {
		if (adapter == null || position < 0 || position >= adapter.getCount())
			return;
		current = position;
		// Each switch puts a freshly made adapter.a(position) fragment into the one container, so
		// only the current page exists and there is no swiping, unlike the support ViewPager,
		// which keeps neighbouring pages.
		adapter.c().a().b(pages.getId(), adapter.a(position), null).a();
		for (int i = 0; i < titles.getChildCount(); i++) {
			TextView title = (TextView) titles.getChildAt(i);
			title.setSelected(i == position);
			title.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
			title.setAlpha(i == position ? 1f : 0.6f);
		}
	}

	public int getCurrentItem() {
		return current;
	}
}
