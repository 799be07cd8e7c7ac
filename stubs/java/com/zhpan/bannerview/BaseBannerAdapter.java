// Stand-in for BannerViewPager's BaseBannerAdapter: a RecyclerView adapter that inflates
// getLayoutId(), wraps it with createViewHolder() and fills it with bindData().
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    private final List<T> mList = new ArrayList<>();
    private BannerViewPager.OnPageClickListener mPageClickListener;

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract BaseViewHolder<T> createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType);

    public abstract int getLayoutId(int viewType);

    @NonNull
    @Override
    public final BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 only takes pages that fill it.
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        itemView.setLayoutParams(new RecyclerView.LayoutParams(match, match));
        return createViewHolder(parent, itemView, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        if (mPageClickListener != null) {
            BannerViewPager.OnPageClickListener listener = mPageClickListener;
            holder.itemView.setOnClickListener(v -> listener.onPageClick(v, holder.getBindingAdapterPosition()));
        }
        bindData(holder, mList.get(position), position, mList.size());
    }

    /**
     * Always the list size here, whereas BannerViewPager's adapter reports a far larger count when
     * looping over more than one page and maps positions back onto the list.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        mPageClickListener = listener;
    }
}
