/*
 * Lists cart entries with a name, line total, options, extras and comments, and lets the user
 * change each entry's quantity with a number picker. Binding sets the picker to the stored amount
 * and installs a listener that writes the new amount back into the entry. The listener then tells
 * the adapter's ProductAmountChangedListener, refreshes the row total and posts an add or remove
 * event on the default EventBus. setOnProductAmountChangedListener must be called before any
 * picker change, because the picker callback calls that listener directly.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.model.events.ProductRemovedFromCartEvent;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ProductsCartAdapter extends RecyclerView.Adapter<ProductsCartAdapter.CartProductHolder> {

    private Context mContext;
    private ProductAmountChangedListener mOnProductAmountChangedListener;

    /**
     * Entries are changed in place when a picker moves, so the caller's list sees the new amounts.
     */
    private List<CartProductDTO> mProducts;
    private String mCurrency;

    public ProductsCartAdapter(Context context, List<CartProductDTO> products, String currency) {
        mContext = context;
        mProducts = products;
        mCurrency = currency;
    }

    @Override
    public CartProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_cart_list_item, parent, false);
        return new CartProductHolder(v);
    }

    @Override
    public void onBindViewHolder(CartProductHolder holder, int position) {
        holder.bindProduct(mProducts.get(position));
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    public void setOnProductAmountChangedListener(ProductAmountChangedListener listener) {
        mOnProductAmountChangedListener = listener;
    }

    /**
     * Swaps the list reference only; rows show the new list once they are rebound.
     */
    public void setProducts(List<CartProductDTO> products) {
        mProducts = products;
    }

    protected class CartProductHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cart_item_name)
        TextView mNameTextView;
        @BindView(R.id.cart_item_price)
        TextView mPriceTextView;
        @BindView(R.id.cart_item_options)
        TextView mOptionsTextView;
        @BindView(R.id.cart_item_extras)
        TextView mExtrasTextView;
        @BindView(R.id.cart_item_comments)
        TextView mCommentsTextView;
        @BindView(R.id.cart_item_counter)
        NumberPicker mPicker;

        private CartProductDTO mProduct;

        public CartProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindProduct(final CartProductDTO product) {
            mProduct = product;

            mNameTextView.setText(mProduct.getProduct().getName());
            updateTotalPrice();
            setOptions(mProduct.getProduct().getOptionsString());
            setExtras(mProduct.getProduct().getExtrasString());
            setComments(mProduct.getProduct().getComments());

            mPicker.setCurrentValue(mProduct.getAmount());
            // The listener is replaced on every bind and acts on mProduct, which is the entry this
            // holder bound last.
            mPicker.setOnValueChangedListener((newValue, previousValue) -> {
                // The amount is stored first, so both the adapter listener and updateTotalPrice
                // see the new quantity.
                mProduct.setAmount(newValue);
                getAdapter().mOnProductAmountChangedListener.onProductAmountChanged();
                updateTotalPrice();

                // Example: going from 2 to 3 gives +1 and posts an added event; going from 3 to 2
                // gives -1 and posts a removed event. Any difference that isn't positive, zero
                // included, takes the removal branch, and one event is posted per change whatever
                // its size.
                int difference = newValue - previousValue;
                if(difference > 0) {
                    EventBus.getDefault().post(new ProductAddedToCartEvent(mProduct.getProduct()));
                } else {
                    EventBus.getDefault().post(new ProductRemovedFromCartEvent(mProduct.getProduct()));
                }
            });
        }

        private void updateTotalPrice() {
            // Unit price plus extras and options prices, times quantity: for example (5.00 + 1.50
            // + 0.50) × 3 = 21.00.
            float price = (mProduct.getProduct().getPrice() + mProduct.getProduct().getExtrasPrices() + mProduct.getProduct().getOptionsPrices()) * mProduct.getAmount();
            mPriceTextView.setText(Currency.format(mCurrency, price, false));
        }

        private void setOptions(String options) {
            // Empty options hide the view; otherwise the view is shown with the text as given.
            if (ValidationUtils.isEmpty(options)) {
                mOptionsTextView.setVisibility(View.GONE);
            } else {
                mOptionsTextView.setVisibility(View.VISIBLE);
                mOptionsTextView.setText(options);
            }
        }

        private void setExtras(String extras) {
            // Unlike options, extras are shown lowercased.
            if (ValidationUtils.isEmpty(extras)) {
                mExtrasTextView.setVisibility(View.GONE);
            } else {
                mExtrasTextView.setVisibility(View.VISIBLE);
                mExtrasTextView.setText(extras.toLowerCase());
            }
        }

        private void setComments(String comments) {
            // Comments are lowercased too, and hidden when empty.
            if (ValidationUtils.isEmpty(comments)) {
                mCommentsTextView.setVisibility(View.GONE);
            } else {
                mCommentsTextView.setVisibility(View.VISIBLE);
                mCommentsTextView.setText(comments.toLowerCase());
            }
        }

        private ProductsCartAdapter getAdapter() {
            return ProductsCartAdapter.this;
        }
    }

    /**
     * Called after each picker change, once the entry already holds its new amount.
     */
    public interface ProductAmountChangedListener {
        void onProductAmountChanged();
    }
}
