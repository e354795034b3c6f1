/*
 * Paging rests on two flags. isLoading blocks repeat requests while a page is outstanding, and
 * allLoaded stops requests after an empty page. isLoading is cleared only in addNewData, so every
 * loadData call must be answered by exactly one addNewData, or paging stalls.
 */
package utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import beans.MainItembean;

import java.util.ArrayList;

/**
 * ListView that asks its listener for the next page once its end is reached, showing the loading
 * view until the page arrives through addNewData. An empty page ends the paging until the next
 * adapter is set.
 */
public class EndlessListView extends ListView implements AbsListView.OnScrollListener {

    private View loadingView;
    private EndlessAdapter adapter;
    private EndlessListener listener;
    private boolean isLoading = false;
    private boolean allLoaded = false;

    public EndlessListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setLoadingView(int resId) {
        loadingView = LayoutInflater.from(getContext()).inflate(resId, this, false);
    }

    public void setAdapter(EndlessAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
        // A new adapter means a new list that may page again, so the end-of-data mark is cleared;
        // isLoading is left as it was.
        allLoaded = false;
    }

    public void setListener(EndlessListener listener) {
        this.listener = listener;
    }

    public void addNewData(ArrayList<MainItembean> data) {
        removeFooterView(loadingView);
        // Null and an empty page are both taken as the last page.
        if (data == null || data.isEmpty()) {
            allLoaded = true;
        } else {
            adapter.addAll(data);
        }
        isLoading = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An empty adapter never triggers a request, so paging starts only once a first page has
        // been set.
        if (listener == null || adapter == null || adapter.isEmpty() || isLoading || allLoaded) {
            return;
        }
        // totalItemCount counts headers and footers too. With 10 rows and no footer, first visible
        // 5 and 5 visible give 5 + 5 = 10 >= 10, so the next page is requested.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            isLoading = true;
            // The footer is added before loadData so it shows while the page is awaited;
            // addNewData removes it.
            addFooterView(loadingView);
            listener.loadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public interface EndlessListener {
        void loadData();
    }
}
