/*
 * Shows an order summary's products as rows, each with a name, a formatted total and a list of
 * extras followed by options. bindProduct first resets the row through recycle. It then fills in
 * the name and price and inflates one small row per extra and per option into a shared container.
 * Every bind rebuilds that container from empty, so its child rows match the bound product.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.OrderSummaryProductDTO;

import java.util.List;

public class ProductsListAdapter extends RecyclerView.Adapter<ProductsListAdapter.ProductHolder> {

    private Context mContext;

    private List<OrderSummaryProductDTO> mProducts;
    private String mCurrency;

    public ProductsListAdapter(Context context, List<OrderSummaryProductDTO> products, String currency) {
        mContext = context;
        mProducts = products;
        mCurrency = currency;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_product_list_item, parent, false);
        return new ProductHolder(v);
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        holder.bindProduct(mProducts.get(position));
    }

    @Override
    public int getItemCount() {
        // Expects a non-null list; with no products, an empty list gives zero rows.
        return mProducts.size();
    }

    /**
     * Only replaces the reference; rows change when they are next bound.
     */
    public void setProducts(List<OrderSummaryProductDTO> products) {
        mProducts = products;
    }

    protected class ProductHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_name_text_view)
        protected TextView nameTextView;
        @BindView(R.id.product_price_text_view)
        protected TextView priceTextView;
        @BindView(R.id.options_and_extras_linear_layout)
        protected LinearLayout extrasLinearLayout;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindProduct(final OrderSummaryProductDTO product) {
            // Needed because holders are reused: without it, rows from the previously bound
            // product would stay in the container.
            recycle();

            nameTextView.setText(product.getName());
            // Shows the product's summary total, formatted with the adapter's currency.
            priceTextView.setText(Currency.format(mCurrency, product.getSummaryTotalAmount()));

            // The container becomes visible if extras or options exist; with neither, it stays
            // hidden from recycle.
            if (product.getExtras() != null && product.getExtras().size() > 0) {
                extrasLinearLayout.setVisibility(View.VISIBLE);
                Stream.of(product.getExtras()).forEach(extra -> {
                    // Each row is inflated against the container without attaching, then added
                    // explicitly, so it gets the container's layout params.
                    View extraView = LayoutInflater.from(getAdapter().mContext).inflate(R.layout.adapter_product_exta_list_item, extrasLinearLayout, false);
                    TextView extraNameTextView = extraView.findViewById(R.id.extra_name_text_view);
                    TextView extraPriceTextView = extraView.findViewById(R.id.extra_price_text_view);

                    extraNameTextView.setText(extra.getName());
                    // The price text is shown only for a positive amount; a null or zero amount
                    // leaves the price view as the layout defines it. The displayed text is
                    // getPrice placed into the order_details_plus_x_price string.
                    if (extra.getPriceAmount() != null && extra.getPriceAmount() > 0) {
                        extraPriceTextView.setVisibility(View.VISIBLE);
                        extraPriceTextView.setText(getAdapter().mContext.getString(R.string.order_details_plus_x_price, extra.getPrice()));
                    }
                    extrasLinearLayout.addView(extraView);
                });
            }

            // Options use the same row layout and ids as extras, and are appended after them.
            if (product.getOptions() != null && product.getOptions().size() > 0) {
                extrasLinearLayout.setVisibility(View.VISIBLE);
                Stream.of(product.getOptions()).forEach(option -> {
                    View optionView = LayoutInflater.from(getAdapter().mContext).inflate(R.layout.adapter_product_exta_list_item, extrasLinearLayout, false);
                    TextView optionNameTextView = optionView.findViewById(R.id.extra_name_text_view);
                    TextView optionPriceTextView = optionView.findViewById(R.id.extra_price_text_view);

                    optionNameTextView.setText(option.getName());
                    if (option.getPriceAmount() != null && option.getPriceAmount() > 0) {
                        optionPriceTextView.setVisibility(View.VISIBLE);
                        optionPriceTextView.setText(getAdapter().mContext.getString(R.string.order_details_plus_x_price, option.getPrice()));
                    }
                    extrasLinearLayout.addView(optionView);
                });
            }

        }

        /**
         * Clears both texts, removes every child row and hides the container, returning the row to
         * an empty state.
         */
        public void recycle() {
            nameTextView.setText(null);
            priceTextView.setText(null);
            extrasLinearLayout.removeAllViews();
            extrasLinearLayout.setVisibility(View.GONE);
        }

        private ProductsListAdapter getAdapter() {
            return ProductsListAdapter.this;
        }
    }
}
