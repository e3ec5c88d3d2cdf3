/*
 * RecyclerView adapter for the URL list: it builds each row in code as a CardView wrapping one
 * TextView, binds the item's text, and routes row clicks through ItemClickListener to the
 * ItemClickCallback given at construction. The passed list is kept by reference, so its contents
 * are what getItemCount and binding read.
 */
package com.lantalio.presentation.ui.fragment;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lantalio.qua.R;

import java.util.List;

final class UrlAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    private List<T> items;
    ItemClickCallback listener;
    final UrlSettingFragment fragment;

    // creates a card holding a single text line
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(this.context);
        CardView cardView = new CardView(this.context);
        cardView.setRadius(5.0f);
        cardView.setCardElevation(6.0f);
        cardView.setContentPadding(10, 10, 10, 10);
        cardView.setForeground(context.getResources()
                .getDrawable(R.drawable.background_ripple_transparent));
        // This is undone in onBindViewHolder, since setOnClickListener makes the card clickable
        // again.
        cardView.setClickable(false);
        // Full width, with height fitting the text.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 10, 10, 10);
        cardView.addView(textView, lp);
        cardView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        UrlViewHolder viewHolder = new UrlViewHolder(this.fragment, cardView);
        // The holder's textView is set after construction; binding and ItemClickListener rely on
        // it being non-null.
        viewHolder.textView = textView;
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UrlViewHolder holder = (UrlViewHolder)viewHolder;
        // Each item is cast to CharSequence, so T must be a CharSequence such as String or binding
        // throws ClassCastException.
        holder.textView.setText((CharSequence) items.get(position));
        // A new listener is attached on every bind, replacing the one from the holder's previous
        // position.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));
    }

    public UrlAdapter(UrlSettingFragment fragment, Context context, List items, ItemClickCallback listener) {
        super();
        this.fragment = fragment;
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
