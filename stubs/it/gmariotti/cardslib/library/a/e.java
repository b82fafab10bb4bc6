// Stand-in for the cards library's multi-choice card adapter (obfuscated name e): builds the card views in code
// and runs the selection as a framework ActionMode.
package it.gmariotti.cardslib.library.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class e extends BaseAdapter implements ActionMode.Callback {

	private static final int CHECKED_COLOR = 0x4433B5E5;

	private final Context context;
	private final List<a_2> cards;
	private final Set<a_2> checked = new HashSet<>();
	private ActionMode mode;

	public e(Context context, List<a_2> cards) {
		this.context = context;
		this.cards = cards;
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final a_2 card = cards.get(position);

		// A card view is a row: the thumbnail, then the card's inner layout.
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.HORIZONTAL);
		root.setGravity(Gravity.CENTER_VERTICAL);
		int pad = dp(8);
		root.setPadding(pad, pad, pad, pad);

		ImageView thumb = new ImageView(context);
		Bitmap image = card.thumbnail != null && card.thumbnail.source != null ? card.thumbnail.source.b() : null;
		if (image != null) {
			thumb.setImageBitmap(image);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(48), dp(48));
			params.rightMargin = pad;
			root.addView(thumb, params);
		}

		View inner = LayoutInflater.from(context).inflate(card.innerLayout, root, false);
		root.addView(inner, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		card.a(root, inner);

		mark(root, checked.contains(card));
		root.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return card.longClickListener != null && card.longClickListener.a();
			}
		});
		root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mode != null) {
					boolean isChecked = !checked.contains(card);
					if (isChecked) {
						checked.add(card);
					} else {
						checked.remove(card);
					}
					mark(v, isChecked);
					a(isChecked, card);
				}
			}
		});
		return root;
	}

	// Starts the selection mode unless it is already running.
	public boolean a(Context ctx) {
		if (mode == null) {
			mode = ((Activity) ctx).startActionMode(this);
		}
		return true;
	}

	// Hook: a card's checked state changed while the selection mode runs.
	public void a(boolean isChecked, a_2 card) {
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		this.mode = mode;
		return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		return false;
	}

	// Ends the mode and clears the checks.
	@Override
	public void onDestroyActionMode(ActionMode mode) {
		this.mode = null;
		checked.clear();
		notifyDataSetChanged();
	}

	private static void mark(View view, boolean isChecked) {
		view.setActivated(isChecked);
		view.setBackgroundColor(isChecked ? CHECKED_COLOR : Color.TRANSPARENT);
	}

	private int dp(int value) {
		return Math.round(value * context.getResources().getDisplayMetrics().density);
	}
}
