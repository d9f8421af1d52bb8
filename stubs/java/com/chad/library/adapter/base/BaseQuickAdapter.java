/*
 * Stand-in for com.chad.library.adapter.base.BaseQuickAdapter of the quick adapter library (1.x API),
 * which no registry serves. Written from this app's callers: rows from a list and a row layout,
 * a header, footers, an empty view, item clicks and load-more.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView adapter that shows, from top to bottom: one row holding the header views (if
 * any), one row per data item, then one row holding the footer views (if any). When the data list
 * is empty and an empty view is set, the empty view is the only row besides the header.
 * <p>
 * The data list is the caller's own list object (a null list counts as empty), so changes the
 * caller makes to it show after notifyDataSetChanged, and load-more appends to it.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View types of the special rows, far from the item types the app registers (1000 to 1003).
     */
    private static final int HEADER_VIEW = 0x10000111;
    private static final int FOOTER_VIEW = 0x10000222;
    private static final int EMPTY_VIEW = 0x10000333;

    /**
     * Set from the RecyclerView before any row is converted.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private View mEmptyView;

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnabled;
    private int mPageSize;
    /**
     * True from the request for more until the next notifyDataChangedAfterLoadMore.
     */
    private boolean mLoadingMore;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Fills one data row.
     */
    protected abstract void convert(BaseViewHolder helper, T item);

    public interface OnRecyclerViewItemClickListener {
        /**
         * @param position the row's index in the data list
         */
        void onItemClick(View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void addHeaderView(View header) {
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        mFooterViews.add(footer);
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    /**
     * Once enabled and a listener is set, binding the last data row asks for more, provided the
     * list holds at least pageSize items.
     */
    public void openLoadMore(int pageSize, boolean enable) {
        mPageSize = pageSize;
        mLoadMoreEnabled = enable;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * Ends the current load-more. With isNextLoad false no more is asked for.
     */
    public void notifyDataChangedAfterLoadMore(boolean isNextLoad) {
        mLoadingMore = false;
        mLoadMoreEnabled = isNextLoad;
        notifyDataSetChanged();
    }

    /**
     * Appends the loaded rows to the data list and ends the current load-more. With isNextLoad
     * true the next bind of the last row asks again.
     */
    public void notifyDataChangedAfterLoadMore(List<T> data, boolean isNextLoad) {
        mData.addAll(data);
        notifyDataChangedAfterLoadMore(isNextLoad);
    }

    /**
     * View type of the data row at this index; plain adapters have a single type.
     */
    int getDataViewType(int dataPosition) {
        return 0;
    }

    /**
     * Row layout for a data view type.
     */
    int getLayoutResId(int viewType) {
        return mLayoutResId;
    }

    private int getHeaderCount() {
        return mHeaderViews.isEmpty() ? 0 : 1;
    }

    private boolean isEmptyShown() {
        return mEmptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (isEmptyShown()) {
            return getHeaderCount() + 1;
        }
        return getHeaderCount() + mData.size() + (mFooterViews.isEmpty() ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        int dataPosition = position - getHeaderCount();
        if (dataPosition < 0) {
            return HEADER_VIEW;
        }
        if (isEmptyShown()) {
            return EMPTY_VIEW;
        }
        if (dataPosition < mData.size()) {
            return getDataViewType(dataPosition);
        }
        return FOOTER_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
                LinearLayout box = new LinearLayout(mContext);
                box.setOrientation(LinearLayout.VERTICAL);
                box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new BaseViewHolder(box);
            case EMPTY_VIEW:
                FrameLayout frame = new FrameLayout(mContext);
                frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new BaseViewHolder(frame);
            default:
                View row = LayoutInflater.from(mContext).inflate(getLayoutResId(viewType), parent, false);
                return new BaseViewHolder(row);
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                putViews((ViewGroup) holder.itemView, mHeaderViews);
                break;
            case FOOTER_VIEW:
                putViews((ViewGroup) holder.itemView, mFooterViews);
                break;
            case EMPTY_VIEW:
                // The row takes the empty view's own size, so a match_parent empty view fills the
                // list.
                ViewGroup.LayoutParams own = mEmptyView.getLayoutParams();
                ViewGroup.LayoutParams row = holder.itemView.getLayoutParams();
                if (own != null && row != null) {
                    row.width = own.width;
                    row.height = own.height;
                }
                putViews((ViewGroup) holder.itemView, Collections.singletonList(mEmptyView));
                break;
            default:
                int dataPosition = position - getHeaderCount();
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(v, holder.getLayoutPosition() - getHeaderCount());
                            }
                        }
                    });
                }
                convert(holder, mData.get(dataPosition));
                // Binding the last data row asks for more, and no loading row is added while
                // loading, whereas the library appends a loading row and asks when that row is
                // bound.
                if (dataPosition == mData.size() - 1) {
                    requestLoadMore();
                }
                break;
        }
    }

    /**
     * Asks the listener for more once, posted to the main looper so that it does not run inside
     * the layout pass that binds the row.
     */
    private void requestLoadMore() {
        final RequestLoadMoreListener listener = mLoadMoreListener;
        if (!mLoadMoreEnabled || mLoadingMore || listener == null || mData.size() < mPageSize) {
            return;
        }
        mLoadingMore = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadMoreRequested();
            }
        });
    }

    /**
     * Makes views the children of box, in order, taking them from another row's box if needed.
     */
    private static void putViews(ViewGroup box, List<View> views) {
        boolean same = box.getChildCount() == views.size();
        for (int i = 0; same && i < views.size(); i++) {
            same = box.getChildAt(i) == views.get(i);
        }
        if (same) {
            return;
        }
        box.removeAllViews();
        for (View view : views) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            box.addView(view);
        }
    }
}
