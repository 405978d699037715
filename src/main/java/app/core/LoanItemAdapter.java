/*
 * Binds the list the caller passes without copying it, so later changes show only after the caller
 * notifies the adapter. Each holder inflates item_loan once and caches its three views. Binding
 * sets the two texts and starts a Glide load of the image URL.
 */
package app.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import valrodex.lifecash.moneycredit.bankapproval.R;

/**
 * The dashboard's horizontal loan list: an image, a name and an amount per item.
 */
public class LoanItemAdapter extends RecyclerView.Adapter<LoanItemAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<LoanItem> items;

    public LoanItemAdapter(Activity activity, ArrayList<LoanItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself and the row keeps the
        // parent's layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_loan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LoanItem item = items.get(position);
        holder.nameView.setText(item.getName());
        holder.amountView.setText(item.getAmount());
        // Starting a Glide load into a reused view cancels its earlier load, so recycled rows do
        // not show stale images.
        ImageLoader.with(activity).load(item.getImageUrl()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView;
        public TextView amountView;

        /**
         * Looks up the views once, so binding does not repeat findViewById.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgLoan);
            nameView = itemView.findViewById(R.id.tvLoanName);
            amountView = itemView.findViewById(R.id.tvLoanAmount);
        }
    }
}
