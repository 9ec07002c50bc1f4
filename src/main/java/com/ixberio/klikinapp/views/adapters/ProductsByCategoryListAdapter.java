/*
 * Shows a category's products as RecyclerView rows. Each row has a name, a price, an optional
 * description, allergens and a photo link, plus a badge counting how often the product was already
 * chosen. onCreateViewHolder inflates one row per holder, onBindViewHolder hands the product at a
 * position to its holder, and bindProduct fills every view from it. Holders read the adapter's
 * chosen-ids list and currency directly, so lists swapped in by setProducts change what later
 * binds show. A tap on a row's add button reports its product through Callbacks; the adapter
 * itself never changes the chosen list.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.Allergen;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.views.custom.AllergenListView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductsByCategoryListAdapter extends RecyclerView.Adapter<ProductsByCategoryListAdapter.ProductHolder> {

    private Context mContext;

    private List<ProductDTO> mProducts;
    /**
     * May hold the same id several times, once per selection; the number of times a product id
     * occurs becomes that row's count badge.
     */
    private List<String> mAlreadyChoosenIds;
    private String mCurrency;

    private Callbacks mCallbacks;

    public ProductsByCategoryListAdapter(Context context, List<ProductDTO> products, List<String> alreadyChoosen, String currency, Callbacks callbacks) {
        mContext = context;
        mProducts = products;
        mAlreadyChoosenIds = alreadyChoosen;
        mCurrency = currency;
        mCallbacks = callbacks;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_product_order_item, parent, false);
        return new ProductHolder(v);
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        holder.bindProduct(mProducts.get(position));
    }

    @Override
    public int getItemCount() {
        // A null product list counts as empty, so the adapter can exist before any data arrives.
        if (mProducts == null) {
            return 0;
        }
        return mProducts.size();
    }

    /**
     * Only swaps the references; visible rows pick up the new lists when they are next bound.
     */
    public void setProducts(List<ProductDTO> products, List<String> alreadyChoosen) {
        mProducts = products;
        mAlreadyChoosenIds = alreadyChoosen;
    }

    protected class ProductHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_item_number)
        TextView mNumberTextView;
        @BindView(R.id.product_item_name)
        TextView mNameTextView;
        @BindView(R.id.product_item_price)
        TextView mPriceTextView;
        @BindView(R.id.product_item_description)
        TextView mDescriptionTextView;
        @BindView(R.id.allergen_lists_view)
        AllergenListView mAllergenListView;
        @BindView(R.id.product_see_photo_text)
        TextView mProductSeePhotoTextView;
        @BindView(R.id.product_item_add_button)
        Button mProductItemAddButton;

        private ProductDTO mProduct;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindProduct(final ProductDTO product) {
            // Kept in a field because the click listeners below read it at tap time, not at bind
            // time.
            mProduct = product;

            // Example: with chosen ids a, b, a and product a the count is 2, so the badge shows
            // "2". A count of 0 hides the badge.
            int choosen = getAlreadyChoosen(mProduct.getId());
            if (choosen > 0) {
                mNumberTextView.setVisibility(View.VISIBLE);
                mNumberTextView.setText(String.valueOf(choosen));
            } else {
                mNumberTextView.setVisibility(View.GONE);
            }

            mNameTextView.setText(mProduct.getName());
            mPriceTextView.setText(Currency.format(mCurrency, mProduct.getPrice(), false));

            String desc = mProduct.getDescription();
            // A description made only of whitespace counts as empty. The text is also cleared, so
            // a reused row keeps nothing from an earlier product.
            if (desc != null && !desc.trim().isEmpty()) {
                mDescriptionTextView.setVisibility(View.VISIBLE);
                mDescriptionTextView.setText(desc);
            } else {
                mDescriptionTextView.setVisibility(View.GONE);
                mDescriptionTextView.setText(null);
            }

            List<Allergen> allergens = product.getAllergens();
            // Hiding and also clearing the allergen view stops a recycled row from keeping the
            // previous product's allergens.
            if (allergens != null && !allergens.isEmpty()) {
                mAllergenListView.setVisibility(View.VISIBLE);
                mAllergenListView.setAllergens(mProduct);
            } else {
                mAllergenListView.setVisibility(View.GONE);
                mAllergenListView.clearAllergens();
            }

            // Without a photo the link is only hidden; a view that is gone receives no taps.
            if (mProduct.getPhoto() != null) {
                mProductSeePhotoTextView.setVisibility(View.VISIBLE);
                mProductSeePhotoTextView.setClickable(true);
                mProductSeePhotoTextView.setOnClickListener(view -> openPhotoDialog());
            } else {
                mProductSeePhotoTextView.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind and reads mProduct when tapped, so it reports
            // the product currently shown in the row.
            mProductItemAddButton.setOnClickListener(view -> getAdapter().mCallbacks.onProductSelected(mProduct));
        }

        // Counts how many times the product id already appears among the chosen ids
        private int getAlreadyChoosen(String id) {
            int result = 0;
            if (mAlreadyChoosenIds != null) {
                for (String choosenId : mAlreadyChoosenIds) {
                    if (choosenId.equals(id)) {
                        result++;
                    }
                }
            }
            return result;
        }

        private void openPhotoDialog() {
            // The dialog is shown before its views are looked up, since an AlertDialog's custom
            // view exists only once it is shown. The progress view is then hidden, and Picasso
            // loads the large thumbnail into the image view.
            AlertDialog dialog = new AlertDialog.Builder(mContext)
                    .setView(R.layout.dialog_image)
                    .setPositiveButton(R.string.close, null)
                    .create();
            dialog.show();

            ImageView imageView = dialog.findViewById(R.id.imageView);
            dialog.findViewById(R.id.progress).setVisibility(View.GONE);

            Picasso.with(mContext).load(mProduct.getPhoto().getThumbnails().getLarge()).into(imageView);
        }

        private ProductsByCategoryListAdapter getAdapter() {
            return ProductsByCategoryListAdapter.this;
        }
    }

    /**
     * Implemented by whoever creates the adapter, to receive add-button taps with the tapped
     * product.
     */
    public interface Callbacks {

        void onProductSelected(ProductDTO product);
    }
}
