// Stand-in for XMarqueeView's XMarqueeViewAdapter: makes and fills one view per item.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class XMarqueeViewAdapter<T> {

    protected List<T> mDatas;

    public XMarqueeViewAdapter(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);

    public int getItemCount() {
        return mDatas.size();
    }
}
