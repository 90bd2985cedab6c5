/*
 * RecyclerView that trades visibility with a separate empty view: when the adapter has no items
 * the empty view shows and the list is hidden, otherwise the reverse. A shared observer is moved
 * from the old adapter to the new one in setAdapter. It calls updateEmptyView on full changes,
 * inserts and removals.
 */
package com.lanreza.paysdk.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {

    public View emptyView;
    final public AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataSetChanged(EmptyRecyclerView.this);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataSetChanged(EmptyRecyclerView.this);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataSetChanged(EmptyRecyclerView.this);
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered first; otherwise its later changes would still toggle
        // visibility for a list it no longer backs.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateEmptyView();
    }

    public final void updateEmptyView() {
        // Does nothing until both an empty view and an adapter are set; setEmptyView and
        // setAdapter each re-run it, so either call order ends in the right state.
        if (emptyView != null && getAdapter() != null) {

            // An adapter with zero items shows the empty view and hides this list; one or more
            // items does the opposite.
            final boolean showEmptyView = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(showEmptyView ? VISIBLE : GONE);
            setVisibility(showEmptyView ? GONE : VISIBLE);
        }
    }

    public static void onDataSetChanged(EmptyRecyclerView view) {
        view.updateEmptyView();
    }
}
