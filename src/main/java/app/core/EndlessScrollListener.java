/*
 * RecyclerView scroll hook for paging. Each scroll event reads the layout manager's item count and
 * last visible position, and the subclass loads the page number it is given.
 */
package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when the last visible item comes within a few items of the end. It asks once
 * for each list size, so it asks again only after the list has grown.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private static final int THRESHOLD = 3;
    private final LinearLayoutManager layoutManager;
    private int page = 0;
    private int requestedAt = 0;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int page);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // With 20 items and lastVisible 17, 17 + 3 >= 20, so page 1 is asked for and requestedAt
        // becomes 20. Later scrolls ask nothing until total passes 20.
        if (total > requestedAt && lastVisible + THRESHOLD >= total) {
            requestedAt = total;
            page++;
            onLoadMore(page);
        }
    }
}
