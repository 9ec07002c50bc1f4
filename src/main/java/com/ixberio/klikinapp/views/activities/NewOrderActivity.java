/*
 * Decodes an order, its config and six promotion arguments from the intent into NewOrderPresenter,
 * then fills one container with fragments. OrderCategoriesFragment is the root, and showCategory
 * stacks either subcategory details or a product list on top of it. The presenter drives the
 * counter, the price and the details button through the NewOrderView callbacks. Back and the up
 * arrow pop the stacked fragments one at a time and finish the activity once only the root is
 * left.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter;
import com.ixberio.klikinapp.mvp.views.NewOrderView;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment;
import com.ixberio.klikinapp.views.fragments.OrderCategoryDetailsFragment;
import com.ixberio.klikinapp.views.fragments.ProductsByCategoryListFragment;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

/**
 * Builds a new order from the commerce's menu: the categories, then a category's products, stacked
 * in one container, with the cart's count and price below. A child screen that ends the order
 * (request 1) ends this one too.
 */
public class NewOrderActivity extends BaseActivity implements NewOrderView {

    /**
     * Keys shared by createIntent and initPresenter, which must agree; every value stored under
     * them is a JSON string.
     */
    private static final String EXTRA_ORDER = "extras.order";
    private static final String EXTRA_CONFIG = "extras.config";
    private static final String EXTRA_DISCOUNT_PROMOTIONS = "extras.discount_promotions";
    private static final String EXTRA_GIFT_PROMOTIONS = "extras.gift_promotions";
    private static final String EXTRA_REWARD_PROMOTIONS = "extras.reward_promotions";
    private static final String EXTRA_REGULAR_PROMOTIONS = "extras.regular_promotions";
    private static final String EXTRA_N_X_M_PROMOTIONS = "extras.n_x_m_promotions";
    private static final String EXTRA_FIRST_ORDER_PROMOTION = "extras.first_order_promotion";

    @Inject
    NewOrderPresenter mPresenter;

    @BindView(R.id.new_order_counter_text_view) TextView mCounterTextView;
    @BindView(R.id.new_order_price_text_view) TextView mPriceTextView;
    @BindView(R.id.new_order_details_button) Button mDetailsButton;

    /**
     * Each argument is written by its own Gson call; a null argument becomes the JSON text null,
     * which fromJson turns back into null when read.
     */
    public static Intent createIntent(Context context, OrderDTO order, OrderConfigDTO config,
                                      List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions,
                                      List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions,
                                      List<PromotionDTO> nxMPromotions, PromotionDTO firstOrderPromotion) {
        Intent intent = new Intent(context, NewOrderActivity.class);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        intent.putExtra(EXTRA_DISCOUNT_PROMOTIONS, new Gson().toJson(discountPromotions));
        intent.putExtra(EXTRA_GIFT_PROMOTIONS, new Gson().toJson(giftPromotions));
        intent.putExtra(EXTRA_REWARD_PROMOTIONS, new Gson().toJson(rewardPromotions));
        intent.putExtra(EXTRA_REGULAR_PROMOTIONS, new Gson().toJson(regularPromotions));
        intent.putExtra(EXTRA_N_X_M_PROMOTIONS, new Gson().toJson(nxMPromotions));
        intent.putExtra(EXTRA_FIRST_ORDER_PROMOTION, new Gson().toJson(firstOrderPromotion));
        return intent;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_new_order);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        // The steps run in a fixed order: the view is attached, then onCreate, the config, the
        // promotions and last the order. The root fragment is created only after that, once the
        // presenter holds its data.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The TypeToken keeps the element type; with a plain List class, Gson would fill the lists
        // with maps instead of PromotionDTO objects.
        Type listType = new TypeToken<List<PromotionDTO>>() {}.getType();
        Gson gson = new Gson();
        mPresenter.setConfig(gson.fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class));
        mPresenter.setPromotions(gson.fromJson(getIntent().getStringExtra(EXTRA_DISCOUNT_PROMOTIONS), listType),
                gson.fromJson(getIntent().getStringExtra(EXTRA_GIFT_PROMOTIONS), listType),
                gson.fromJson(getIntent().getStringExtra(EXTRA_REWARD_PROMOTIONS), listType),
                gson.fromJson(getIntent().getStringExtra(EXTRA_REGULAR_PROMOTIONS), listType),
                gson.fromJson(getIntent().getStringExtra(EXTRA_N_X_M_PROMOTIONS), listType),
                gson.fromJson(getIntent().getStringExtra(EXTRA_FIRST_ORDER_PROMOTION), PromotionDTO.class));
        mPresenter.setOrder(gson.fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class));
        // On a first start the container is empty, so addFragment makes this the root without a
        // back-stack entry.
        addFragment(new OrderCategoriesFragment());
    }

    /**
     * Public, for the fragments that read the order, its currency and the cart.
     */
    @Override
    public NewOrderPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updatePrice(float totalPrice, String formattedTotal) {
        // The presenter supplies the text already formatted, and it is shown as given.
        mPriceTextView.setText(formattedTotal);
    }

    @Override
    public void updateCounter(int productCount) {
        // String.valueOf is needed because setText with a bare int would look the number up as a
        // string resource id.
        mCounterTextView.setText(String.valueOf(productCount));
    }

    @OnClick(R.id.new_order_details_button)
    void onDetailsClick() {
        // This only forwards the click; the cart screen opens when the presenter calls
        // showOrderDetails.
        mPresenter.showOrderDetails();
    }

    @Override
    public void showOrderDetails(OrderConfigDTO orderConfig, OrderDTO order, List<PromotionDTO> discountPromotions,
                                 List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
                                 List<PromotionDTO> regularPromotions, List<PromotionDTO> nxMPromotions,
                                 PromotionDTO firstOrderPromotion) {
        // Request code 1 is the one onActivityResult checks; every value received here goes on to
        // the cart screen.
        startActivityForResult(CartDetailsActivity.createIntent(this, order, orderConfig, discountPromotions,
                giftPromotions, rewardPromotions, regularPromotions, nxMPromotions, firstOrderPromotion, false), 1);
    }

    @Override
    public void showDetailsButton() {
        mDetailsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDetailsButton() {
        mDetailsButton.setVisibility(View.GONE);
    }

    /**
     * The first fragment goes in as the root; later ones are stacked so back returns to the one
     * before.
     */
    @Override
    public void addFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        // replace removes whatever the container shows and puts this fragment in its place.
        FragmentTransaction transaction = fm.beginTransaction().replace(R.id.new_order_container, fragment);
        // This is checked before commit, so it sees the fragment shown now. Example: categories go
        // in with no entry, then details and products each add one, making two; back twice returns
        // to categories, and a third back finishes the activity.
        if (fm.findFragmentById(R.id.new_order_container) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * A category with subcategories opens its details, any other its products.
     */
    public void showCategory(String categoryId, String name, String orderType, List<ProductCategoryDTO> subcategories) {
        // Null and an empty list both lead to the product list.
        addFragment(subcategories == null || subcategories.isEmpty()
                ? ProductsByCategoryListFragment.newInstance(categoryId, name, orderType)
                : OrderCategoryDetailsFragment.newInstance(categoryId, name, orderType, subcategories));
    }

    @Override
    public void removeLastFragment() {
        // popBackStack runs asynchronously, so the back-stack count drops only after the fragment
        // manager processes it.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts exactly like back, popping a fragment before it closes anything.
            onBackPressed();
        }
        // true is returned for every item, so the menu event counts as handled even when it is not
        // home.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Any entry means a fragment sits above the root, so popping it comes before leaving the
        // screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            removeLastFragment();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result of request 1 passes up; cancelling the cart screen leaves this screen
        // and its order as they were.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
