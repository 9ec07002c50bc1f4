/*
 * Shows product categories as tappable rows, with the category name on a button and the category's
 * large thumbnail as the background. The chosen category is reported through Callbacks. The whole
 * row and the button deliver the same category, captured when the row was bound. Images are loaded
 * with Picasso, and rows whose category lacks a photo or thumbnails get their image cleared.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductCategoriesListAdapter
        extends RecyclerView.Adapter<ProductCategoriesListAdapter.ProductCategoryHolder> {

    /**
     * Implemented by the screen that owns the list; the adapter passes back the category that was
     * tapped.
     */
    public interface Callbacks {
        void onCategorySelected(ProductCategoryDTO category);
    }

    private Context mContext;
    private List<ProductCategoryDTO> mCategories;
    private Callbacks mCallbacks;

    public ProductCategoriesListAdapter(Context context, List<ProductCategoryDTO> categories, Callbacks callbacks) {
        mContext = context;
        mCategories = categories;
        mCallbacks = callbacks;
    }

    @Override
    public ProductCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_category_item, parent, false);
        return new ProductCategoryHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProductCategoryHolder holder, int position) {
        holder.bindCategory(mCategories.get(position));
    }

    @Override
    public int getItemCount() {
        // A null category list shows as an empty list instead of failing.
        return (mCategories == null) ? 0 : mCategories.size();
    }

    /**
     * Only the reference is replaced: rows already drawn keep showing the old categories until the
     * adapter is notified of the change.
     */
    public void setProductCategories(List<ProductCategoryDTO> categories) {
        mCategories = categories;
    }

    protected class ProductCategoryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_category_layout) View mLayout;
        @BindView(R.id.order_category_button) Button mButton;
        @BindView(R.id.order_category_background) ImageView mImage;

        /**
         * The category this row shows, replaced on every bind.
         */
        private ProductCategoryDTO mCategory;

        public ProductCategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindCategory(ProductCategoryDTO category) {
            mCategory = category;

            mButton.setText(mCategory.getName());
            mLayout.setClickable(true);
            // The row and the button share one handler, so a tap on either selects the category
            // captured here; binding a recycled holder replaces both listeners.
            mLayout.setOnClickListener(v -> outerAdapter().mCallbacks.onCategorySelected(category));
            mButton.setOnClickListener(v -> outerAdapter().mCallbacks.onCategorySelected(category));

            // The image loads only when the photo and its thumbnails exist; otherwise the row's
            // image is cleared and any load still running for it cancelled.
            if (mCategory.getPhoto() != null &&
                    mCategory.getPhoto().getThumbnails() != null) {
                // Loading into an ImageView replaces any earlier Picasso request for that view, so
                // a recycled row ends up showing the new category's image.
                Picasso.with(mContext)
                        .load(mCategory.getPhoto().getThumbnails().getLarge())
                        .into(mImage);
            } else {
                Picasso.with(mContext).cancelRequest(mImage);
                mImage.setImageDrawable(null);
            }
        }

        /**
         * Gives the lambdas above an explicit handle on the enclosing adapter, whose callbacks
         * they call.
         */
        private ProductCategoriesListAdapter outerAdapter() {
            return ProductCategoriesListAdapter.this;
        }
    }
}
