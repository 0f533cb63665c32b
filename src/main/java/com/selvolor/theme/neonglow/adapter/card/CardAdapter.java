/*
 * RecyclerView adapter that inflates card_item rows and fills each one with the title and content
 * of the CardItem at the same position in items.
 */
package com.selvolor.theme.neonglow.adapter.card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvolor.theme.neonglow.R;

import java.util.ArrayList;

/**
 * Shows the cards in {@link #items}, in order.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

	/**
	 * Public and mutable, because callers fill it directly. A change made after the adapter is
	 * attached must be followed by a notify call, or the list will not show it.
	 */
	public final ArrayList<CardItem> items = new ArrayList<>();
	private final LayoutInflater inflater;

	public CardAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing the parent with false gives the row its layout params without attaching it,
		// since RecyclerView attaches rows itself.
		return new ViewHolder(inflater.inflate(R.layout.card_item, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		CardItem item = items.get(position);
		holder.title.setText(item.title);
		holder.content.setText(item.content);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Keeps the two TextViews found once at creation, so binding does not search the view tree
	 * again.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {
		final TextView title;
		final TextView content;

		ViewHolder(View view) {
			super(view);
			title = view.findViewById(R.id.card_title);
			content = view.findViewById(R.id.card_content);
		}
	}
}
