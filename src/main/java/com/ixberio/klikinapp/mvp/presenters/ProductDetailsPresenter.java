/*
 * Keeps the state of one product being configured, namely its quantity, chosen options and chosen
 * extra ingredients. Every change recomputes the line total and pushes it to the view.
 * setReferenceProduct must run before any change that triggers updateTotalPrice, because the total
 * starts from that product's price. onCreate sets the quantity to 1, so it should run before
 * setPicker. addProduct builds one ProductRequestDTO from the current selection and posts it on
 * the default EventBus once per unit of quantity.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.annimon.stream.Stream;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.ExtraDTO;
import com.ixberio.klikinapp.model.entities.IngredientDTO;
import com.ixberio.klikinapp.model.entities.OptionDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.mvp.views.ProductDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductDetailsPresenter extends BasePresenter {

    private ProductDetailsView mView;

    /**
     * The product being configured; every total and the outgoing request read it.
     */
    private ProductDTO mReferenceProduct;
    private List<ExtraDTO> mSelectedExtras;
    private int mQuantity;
    /**
     * mTotal is the per-unit price with options and extras, multiplied by the quantity.
     * mExtrasTotal and mOptionsTotal are per-unit sums and are not multiplied.
     */
    private float mTotal;
    private float mExtrasTotal;
    private float mOptionsTotal;
    private String mComments;
    /**
     * Both lists may hold the same item more than once; each add counts as one selection.
     */
    private List<OptionDTO> mSelectedOptions = new ArrayList<>();
    private List<IngredientDTO> mSelectedIngredients = new ArrayList<>();
    private ProductDTO mChoosenProduct;
    private String mDeliveryType;

    @Inject
    public ProductDetailsPresenter() {
    }

    @Override
    public void attachView(View v) {
        mView = (ProductDetailsView) v;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mQuantity = 1;
    }

    public void setPicker(NumberPicker picker) {
        // The minimum is the quantity at this moment, which is 1 after onCreate, so the picker
        // cannot go below it.
        picker.setMinValue(mQuantity);
        picker.setOnValueChangedListener((newVal, oldVal) -> {
            // The listener's first argument becomes the quantity, and the total is recomputed
            // right away.
            mQuantity = newVal;
            updateTotalPrice();
        });
    }

    public void setDeliveryType(String deliveryType) {
        this.mDeliveryType = deliveryType;
    }

    public void setReferenceProduct(ProductDTO product) {
        mReferenceProduct = product;
        // The base price is shown before the total is recomputed, and that total includes any
        // options or extras already selected.
        mView.setProductBasePrice(product.getPrice());
        updateTotalPrice();
        mSelectedExtras = new ArrayList<>();
    }

    public ProductDTO getReferenceProduct() {
        return mReferenceProduct;
    }

    public void setSelectedExtras(Context context, List<ExtraDTO> list) {
        mSelectedExtras = list;
        updateTotalPrice();
    }

    public void addExtra(IngredientDTO ingredientDTO) {
        mSelectedIngredients.add(ingredientDTO);
        updateTotalPrice();
    }

    public void removeExtra(IngredientDTO ingredientDTO) {
        // List.remove drops only the first equal element, so one call undoes one add of a
        // duplicate. Removing an item that is absent leaves the list unchanged but still
        // recomputes the total.
        mSelectedIngredients.remove(ingredientDTO);
        updateTotalPrice();
    }

    public void removeAllExtras(List<IngredientDTO> ingredientDTOList) {
        // Each removal recomputes the total, so a list of n items triggers n view updates.
        for (IngredientDTO ingredientDTO : ingredientDTOList) {
            removeExtra(ingredientDTO);
        }
    }

    public void addOption(OptionDTO optionDTO) {
        mSelectedOptions.add(optionDTO);
        updateTotalPrice();
    }

    public void removeOption(OptionDTO optionDTO) {
        mSelectedOptions.remove(optionDTO);
        updateTotalPrice();
    }

    public void removeAllOptions(List<OptionDTO> optionDTOList) {
        for (OptionDTO optionDTO : optionDTOList) {
            removeOption(optionDTO);
        }
    }

    public void setComments(Context context, String comments) {
        this.mComments = comments;
    }

    /**
     * Totals are rebuilt from scratch on each call. Example: a base price of 5, one option at 1.5,
     * the same ingredient twice at 0.5 and quantity 3 give 5+1.5+0.5+0.5=7.5 per unit. That makes
     * mTotal 22.5, mOptionsTotal 1.5 and mExtrasTotal 1.0.
     */
    private void updateTotalPrice() {
        mTotal = mReferenceProduct.getPrice();
        mOptionsTotal = 0;
        mExtrasTotal = 0;
        for (OptionDTO option : mSelectedOptions) {
            mTotal = mTotal + (float) option.getPrice();
            mOptionsTotal = mOptionsTotal + (float) option.getPrice();
        }
        for (IngredientDTO ingredient : mSelectedIngredients) {
            mTotal = mTotal + (float) ingredient.getPrice();
            mExtrasTotal = mExtrasTotal + (float) ingredient.getPrice();
        }
        mTotal = mTotal * mQuantity;
        mView.updateTotalPrice(mTotal);
    }

    public void addProduct() {
        // If the view rejects the selection, an error dialog is shown and nothing is posted or
        // added.
        if (!mView.validateProduct()) {
            mView.showErrorDialog(R.string.error_order_add_product);
            return;
        }

        // Comments are read from the view at submit time, replacing anything stored by
        // setComments.
        mComments = mView.getComments();

        ProductRequestDTO productRequest = new ProductRequestDTO();
        productRequest.setCommerceId(mReferenceProduct.getCommerceId());
        productRequest.setId(mReferenceProduct.getId());
        productRequest.setCategoryId(mReferenceProduct.getCategoryId());
        productRequest.setName(mReferenceProduct.getName());
        productRequest.setPrice(mReferenceProduct.getPrice());
        productRequest.setDescription(mReferenceProduct.getDescription());
        // Id and name lists are built in selection order, duplicates included, so the id list and
        // the details list line up by index.
        productRequest.setExtras(getSelectedExtraIds());
        productRequest.setExtrasDetails(getSelectedExtras());
        productRequest.setOptions(getSelectedOptionIds());
        productRequest.setOptionsDetails(getSelectedOptions());
        // Per-unit sums from the last updateTotalPrice call; they are correct only because every
        // change above recomputes them.
        productRequest.setExtrasPrices(mExtrasTotal);
        productRequest.setOptionsPrices(mOptionsTotal);
        productRequest.setComments(mComments);

        // The same request object goes into every event; a quantity of 3 posts three events
        // carrying one shared instance.
        for (int i = 0; i < mQuantity; i++) {
            EventBus.getDefault().post(new ProductAddedToCartEvent(productRequest));
        }
        mView.addProduct();
    }

    private List<String> getSelectedOptionIds() {
        List<String> ids = new ArrayList<>();
        for (OptionDTO optionDTO : mSelectedOptions) {
            ids.add(optionDTO.getId());
        }
        return ids;
    }

    private List<String> getSelectedOptions() {
        List<String> options = new ArrayList<>();
        for (OptionDTO optionDTO : mSelectedOptions) {
            options.add(optionDTO.getName());
        }
        return options;
    }

    private List<String> getSelectedExtraIds() {
        List<String> ids = new ArrayList<>();
        for (IngredientDTO ingredientDTO : mSelectedIngredients) {
            ids.add(ingredientDTO.getId());
        }
        return ids;
    }

    private List<String> getSelectedExtras() {
        List<String> extras = new ArrayList<>();
        for (IngredientDTO ingredientDTO : mSelectedIngredients) {
            extras.add(ingredientDTO.getName());
        }
        return extras;
    }

    /**
     * Counts the entries whose hashCode and id both match, so an option added twice returns 2, and
     * one never added returns 0.
     */
    public int optionCountSelected(int optionHash, String optionId) {
        return (int) Stream.of(mSelectedOptions)
                .filter(optionDTO -> optionDTO.hashCode() == optionHash && optionDTO.getId().equals(optionId))
                .count();
    }

    /**
     * Works the same way as optionCountSelected, but over the selected ingredients.
     */
    public int extrasCountSelected(int extraHash, String extraId) {
        return (int) Stream.of(mSelectedIngredients)
                .filter(ingredientDTO -> ingredientDTO.hashCode() == extraHash && ingredientDTO.getId().equals(extraId))
                .count();
    }

}
