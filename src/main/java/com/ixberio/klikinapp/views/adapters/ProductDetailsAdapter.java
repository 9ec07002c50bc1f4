/*
 * Lays out a product's details as RecyclerView rows that share one layout, with each row's kind
 * following from its position alone. On each bind the holder empties its container and refills it
 * with a description, radio buttons, checkboxes or a comment field. Choices are written straight
 * to the ProductDetailsPresenter and read back from it whenever a row is bound, so rows scrolled
 * away and back keep them. The comment text lives in mComments, and the screen reads the outcome
 * through validateProduct and getComments.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.IngredientDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.ProductItem;
import com.ixberio.klikinapp.model.entities.ProductItemGroup;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rows of a product's details: the product, one row per option group (one option each), the
 * extras when it has any, and the comments. Choices go to the presenter, which keeps them.
 */
public class ProductDetailsAdapter extends RecyclerView.Adapter<ProductDetailsAdapter.ItemViewHolder> {

    private final Context mContext;
    private final ProductDTO mProduct;
    private final String mCurrency;
    private final ProductDetailsPresenter mPresenter;
    /**
     * Starts empty rather than null, so getComments gives "" when nothing was typed.
     */
    private String mComments = "";

    public ProductDetailsAdapter(Context context, ProductDTO product, String currency, ProductDetailsPresenter presenter) {
        mContext = context;
        mProduct = product;
        mCurrency = currency;
        mPresenter = presenter;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_product_details_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // With 2 option groups and extras there are 5 rows: 0 is the product, 1 and 2 are the
        // groups (list index position − 1), 3 is the extras and 4 the comments. Without extras,
        // position 3 is already the comments.
        int groups = getGroups().size();
        if (position == 0) {
            holder.bindProduct();
        } else if (position <= groups) {
            holder.bindGroup(getGroups().get(position - 1));
        } else if (position == groups + 1 && hasExtras()) {
            holder.bindExtras();
        } else {
            holder.bindComments();
        }
    }

    @Override
    public int getItemCount() {
        // The product and comments rows are always present, hence 2, plus one row per group and
        // one for extras when there are any; this has to agree with the branches in
        // onBindViewHolder.
        return getGroups().size() + (hasExtras() ? 3 : 2);
    }

    /**
     * Every option group needs its option chosen.
     */
    public boolean validateProduct() {
        // A group counts as answered when the presenter reports at least one chosen option among
        // its items. A group with no options therefore always fails, and a product with no groups
        // always passes.
        for (ProductItemGroup group : getGroups()) {
            int chosen = 0;
            for (ProductItem item : group.getOptions()) {
                chosen += mPresenter.optionCountSelected(item.hashCode(), item.getId());
            }
            if (chosen == 0) {
                return false;
            }
        }
        return true;
    }

    public String getComments() {
        return mComments;
    }

    private List<ProductItemGroup> getGroups() {
        // A null group list is treated as empty, which means no group rows and no groups to
        // validate.
        return mProduct.getOptionGroups() == null ? Collections.emptyList() : mProduct.getOptionGroups();
    }

    private boolean hasExtras() {
        return mProduct.getExtras() != null && !mProduct.getExtras().isEmpty();
    }

    /**
     * A choice's name, with its price when it costs extra.
     */
    private String label(String name, double price) {
        // A price of 0 or below shows the name alone; above 0, the price formatted in mCurrency is
        // added through the string resource.
        return price > 0 ? mContext.getString(R.string.product_details_choice_price, name, Currency.format(mCurrency, price, false)) : name;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_details_item_title) TextView mTitleTextView;
        @BindView(R.id.product_details_item_container) LinearLayout mContainer;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindProduct() {
            mTitleTextView.setText(mProduct.getName());
            // Holders are reused for every row kind, so each bind first removes the views another
            // kind put into the container.
            mContainer.removeAllViews();
            TextView description = new TextView(mContext);
            description.setText(mProduct.getDescription());
            mContainer.addView(description);
        }

        void bindGroup(ProductItemGroup group) {
            mTitleTextView.setText(group.getName());
            mContainer.removeAllViews();
            // The buttons are not in a RadioGroup. This one list, shared by every click listener
            // of the group and filled as the loop goes on, holds all the group's buttons by the
            // time a click arrives.
            List<RadioButton> buttons = new ArrayList<>();
            for (ProductItem item : group.getOptions()) {
                RadioButton button = new RadioButton(mContext);
                button.setText(label(item.getName(), item.getPrice()));
                button.setChecked(mPresenter.optionCountSelected(item.hashCode(), item.getId()) > 0);
                button.setOnClickListener(new BindGroupClickListener(this, group, item, button, buttons));
                buttons.add(button);
                mContainer.addView(button);
            }
        }

        /**
         * The clicked option replaces the group's chosen one, and only its button stays checked.
         */
        static void selectOption(ItemViewHolder holder, ProductItemGroup group, ProductItem item, RadioButton button, List<RadioButton> buttons, View view) {
            ProductDetailsPresenter presenter = holder.getAdapter().mPresenter;
            // Removing the group's options before adding the clicked one leaves one option per
            // group; in the other order the clicked item would be removed again. The presenter
            // gets a copy of the option list.
            presenter.removeAllOptions(new ArrayList<>(group.getOptions()));
            presenter.addOption(item);
            for (RadioButton other : buttons) {
                other.setChecked(other == button);
            }
        }

        void bindExtras() {
            mTitleTextView.setText(R.string.product_details_extras);
            mContainer.removeAllViews();
            for (IngredientDTO extra : mProduct.getExtras()) {
                CheckBox box = new CheckBox(mContext);
                box.setText(label(extra.getName(), extra.getPrice()));
                // The box is checked before its listener is attached, so restoring a chosen extra
                // doesn't add it to the presenter a second time.
                box.setChecked(mPresenter.extrasCountSelected(extra.hashCode(), extra.getId()) > 0);
                box.setOnCheckedChangeListener((view, checked) -> {
                    if (checked) {
                        mPresenter.addExtra(extra);
                    } else {
                        mPresenter.removeExtra(extra);
                    }
                });
                mContainer.addView(box);
            }
        }

        void bindComments() {
            mTitleTextView.setText(R.string.product_details_comments);
            mContainer.removeAllViews();
            EditText comments = new EditText(mContext);
            comments.setText(mComments);
            comments.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit is copied into the adapter, so the text outlives this EditText
                    // when the row is recycled and is put back by the next bindComments.
                    mComments = s.toString();
                }
            });
            mContainer.addView(comments);
        }

        private ProductDetailsAdapter getAdapter() {
            return ProductDetailsAdapter.this;
        }
    }
}
