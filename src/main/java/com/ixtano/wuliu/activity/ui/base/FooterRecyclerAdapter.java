package com.ixtano.wuliu.activity.ui.base;

import java.util.ArrayList;

/**
 * BaseRecyclerAdapter for paged lists that grow at the bottom (pull up to load more). It starts
 * empty, keeps whether another page may be loaded (isLoadEnable, set by the screen from the last
 * reply) and gives the next page number from the rows it holds.
 */
public class FooterRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    public boolean isLoadEnable = true;

    public FooterRecyclerAdapter(int layoutId, Class<? extends BaseHolder> holderClass) {
        super(new ArrayList<T>(), layoutId, holderClass);
    }

    /**
     * 1-based number of the page after the rows already held: 0 rows gives 1, 10 rows of 10 give
     * 2, 25 rows of 10 give 4.
     */
    public int getPageIndex(int pageSize) {
        return (mList.size() + pageSize - 1) / pageSize + 1;
    }
}
