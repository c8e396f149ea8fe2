/*
 * Shows product rows through ProductViewHolder and reports clicks on a row's edit button as a
 * position. The showEdit flag passed at construction goes to every holder. Each bind stores the
 * position in the edit button's tag, and the adapter itself, as the shared click listener, reads
 * it back and forwards it to the optional OnItemClickListener.
 */
package com.garredor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cc.base.BaseAdapter;
import com.garredor.R;
import com.garredor.adapter.viewholder.ProductViewHolder;
import com.garredor.interfaces.OnItemClickListener;

public class ProductAdapter extends BaseAdapter<ProductViewHolder> implements View.OnClickListener {

    /**
     * Fixed for the adapter's lifetime and handed to every holder it creates.
     */
    private boolean showEdit;

    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ProductAdapter(Context context) {
        // Without the flag the adapter behaves as if showEdit were false.
        this(context, false);
    }

    public ProductAdapter(Context context, boolean showEdit) {
        super(context);
        this.showEdit = showEdit;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(mContext, getInflater().inflate(R.layout.adapter_product, parent, false), showEdit);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        holder.bind(getItem(position));
        // The tag holds the position as of this bind; it is only refreshed when the row is bound
        // again.
        holder.getBtnEdit().setTag(R.id.view_tag, position);
        holder.getBtnEdit().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored.
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick((Integer) v.getTag(R.id.view_tag));
        }
    }
}
