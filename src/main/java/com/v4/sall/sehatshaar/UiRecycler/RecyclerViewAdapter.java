/*
 * Adds no behaviour to MainRecyclerView and only passes the context and posts through to it.
 */
package com.v4.sall.sehatshaar.UiRecycler;

import android.content.Context;

import com.v4.sall.sehatshaar.model.DbObjects;

import java.util.List;

public class RecyclerViewAdapter extends MainRecyclerView {

    public RecyclerViewAdapter(Context mContext, List<DbObjects> mData) {
        super(mContext, mData);
    }
}
