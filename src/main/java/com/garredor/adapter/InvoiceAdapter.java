/*
 * Lists invoices, each row with a company title, a status label and a button. A tap on the button
 * is passed to an optional listener as the row's position. The status decides both the label text
 * and the colors of the button and label. onBindViewHolder tags the button with its position and
 * makes the adapter the click handler for every row.
 */
package com.garredor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.cc.utils.AppUtil;
import com.garredor.R;
import com.garredor.bean.entity.Invoice;
import com.garredor.interfaces.OnItemClickListener;

public class InvoiceAdapter extends BaseAdapter<InvoiceAdapter.InvoiceViewHolder> implements View.OnClickListener {
    /**
     * Null by default. While it is null, button taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public InvoiceAdapter(Context context) {
        super(context);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InvoiceViewHolder(getInflater().inflate(R.layout.adapter_invoice_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceViewHolder holder, int position) {
        holder.bind((Invoice) getItem(position));
        // Only the button gets the tag and listener, so taps elsewhere on the row report nothing.
        // The tag is the position at bind time.
        holder.tvBtn.setTag(R.id.view_tag, position);
        holder.tvBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (getOnItemClickListener() != null) {
            // The tag is always the Integer set in onBindViewHolder, so the cast and the unboxing
            // succeed.
            getOnItemClickListener().onItemClick((Integer) v.getTag(R.id.view_tag));
        }
    }

    class InvoiceViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_invoice_title)
        TextView tvTitle;
        @BindView(R.id.tv_invoice_status)
        TextView tvStatus;
        @BindView(R.id.tv_invoice_btn)
        TextView tvBtn;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Invoice invoice) {
            tvTitle.setText(invoice.getCompany());

            // status must not be null, because equalsIgnoreCase is called on it. The values 1, 2
            // and 3 mean submitted, ready to invoice and invoiced. Any other value leaves the
            // label text from the row's previous binding.
            String status = invoice.getStatus();
            if (status.equalsIgnoreCase("1")) {
                tvStatus.setText("已提交");
            } else if (status.equalsIgnoreCase("2")) {
                tvStatus.setText("可开票");
            } else if (status.equalsIgnoreCase("3")) {
                tvStatus.setText("已开票");
            }

            // Status 1 gets the app-color button and an amber label. 2, 3 and any other value get
            // the gray button and dark gray text.
            if (!"1".equals(invoice.getStatus())) {
                tvBtn.setBackgroundResource(R.drawable.round_corner_shade_gray_border_default_style);
                tvBtn.setTextColor(AppUtil.getColorStateList(mContext, R.color.lightgray));
                tvStatus.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            } else {
                tvBtn.setBackgroundResource(R.drawable.round_corner_shade_app_color_border_style);
                tvBtn.setTextColor(AppUtil.getColorStateList(mContext, R.color.app_color));
                tvStatus.setTextColor(Color.rgb(0xff, 0xa9, 0x33));
            }
        }
    }
}
