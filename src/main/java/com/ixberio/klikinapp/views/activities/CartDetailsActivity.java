/*
 * Shows the cart's products with the subtotal, delivery cost and delivery time, and lets the user
 * change the order type, add products or go on to payment. The order, its config and five
 * promotion lists plus a first-order promotion come in as Gson JSON extras built by createIntent.
 * initPresenter decodes them, hands them to the injected presenter and then either loads the cart
 * or rebuilds it in reorder mode. After that the presenter drives the screen through the
 * CartDetailsView callbacks, which also push an updated order and config back into this activity's
 * fields. Child screens started with request code 1 end this screen with RESULT_OK when they
 * succeed, and request code 12 returns a new order type.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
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
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.CartDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.CartDetailsView;
import com.ixberio.klikinapp.views.adapters.ProductsCartAdapter;

import java.util.List;

import javax.inject.Inject;

public class CartDetailsActivity extends BaseActivity implements CartDetailsView {

  /**
   * Keys for the launch extras; every value except the reorder flag is a JSON string, so senders
   * must go through createIntent.
   */
  private static final String EXTRA_ORDER = "extras.order";
  private static final String EXTRA_CONFIG = "extras.config";
  private static final String EXTRA_DISCOUNT_PROMOTIONS = "extras.discount_promotions";
  private static final String EXTRA_GIFT_PROMOTIONS = "extras.gift_promotions";
  private static final String EXTRA_REWARD_PROMOTIONS = "extras.reward_promotions";
  private static final String EXTRA_REGULAR_PROMOTIONS = "extras.regular_promotions";
  private static final String EXTRA_N_X_M_PROMOTIONS = "extras.n_x_m_promotions";
  private static final String EXTRA_FIRST_ORDER_PROMOTION = "extras.first_order_promotion";
  private static final String EXTRA_REORDER_MODE = "extras.reorder_mode";

  /**
   * Set by initInjector through the Dagger component; initPresenter dereferences it, so injection
   * has to come first.
   */
  @Inject
  CartDetailsPresenter mPresenter;

  @BindView(R.id.cart_details_change_type_button)
  Button mTypeButton;
  @BindView(R.id.cart_details_products_list)
  RecyclerView mList;
  @BindView(R.id.cart_details_subtotal_text_view)
  TextView mSubtotalTextView;

  @BindView(R.id.delivery_time_text_view)
  TextView mDeliveryTimeTextView;

  @BindView(R.id.delivery_price_text_view)
  TextView mDeliveryPriceTextView;

  /**
   * Created on the first showChoosenProducts call and reused after that.
   */
  private ProductsCartAdapter mAdapter;
  /**
   * Read when the adapter is built and whenever the subtotal is formatted, so it must not be null
   * when the presenter first shows products or a subtotal.
   */
  private OrderConfigDTO mConfig;
  private OrderDTO mOrder;

  /**
   * Forwarded unchanged to NewOrderActivity in reorder mode; the gift list can be replaced later
   * through setGiftPromotions.
   */
  private List<PromotionDTO> mDiscountPromotions;
  private List<PromotionDTO> mGiftPromotions;
  private List<PromotionDTO> mRewardPromotions;
  private List<PromotionDTO> mRegularPromotions;
  private List<PromotionDTO> mNxMPromotions;
  private PromotionDTO mFirstOrderPromotion;

  /**
   * Each object is serialized separately with Gson; a null argument becomes the JSON text "null",
   * which initPresenter decodes back to null.
   */
  public static Intent createIntent(Context context, OrderDTO order, OrderConfigDTO config,
      List<PromotionDTO> discountPromotions,
      List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
      List<PromotionDTO> regularPromotions, List<PromotionDTO> nxMPromotions,
      PromotionDTO firstOrderPromotion, boolean reorderMode) {
    Intent intent = new Intent(context, CartDetailsActivity.class);
    intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
    intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
    intent.putExtra(EXTRA_DISCOUNT_PROMOTIONS, new Gson().toJson(discountPromotions));
    intent.putExtra(EXTRA_GIFT_PROMOTIONS, new Gson().toJson(giftPromotions));
    intent.putExtra(EXTRA_REWARD_PROMOTIONS, new Gson().toJson(rewardPromotions));
    intent.putExtra(EXTRA_REGULAR_PROMOTIONS, new Gson().toJson(regularPromotions));
    intent.putExtra(EXTRA_N_X_M_PROMOTIONS, new Gson().toJson(nxMPromotions));
    intent.putExtra(EXTRA_FIRST_ORDER_PROMOTION, new Gson().toJson(firstOrderPromotion));
    intent.putExtra(EXTRA_REORDER_MODE, reorderMode);
    return intent;
  }

  @Override
  void initUi() {
    setContentView(R.layout.activity_cart_details);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    toolbar.setTitle(R.string.cart_title);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    ButterKnife.bind(this);
  }

  @Override
  void initPresenter() {
    mPresenter.attachView(this);
    mPresenter.onCreate();
    mConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);
    mOrder = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class);
    // An anonymous TypeToken subclass keeps the generic List<PromotionDTO> type, so Gson builds
    // PromotionDTO elements instead of untyped maps.
    mDiscountPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_DISCOUNT_PROMOTIONS),
        new TypeToken<List<PromotionDTO>>() {
        }.getType());
    mGiftPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_GIFT_PROMOTIONS),
        new TypeToken<List<PromotionDTO>>() {
        }.getType());
    mRewardPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_REWARD_PROMOTIONS),
        new TypeToken<List<PromotionDTO>>() {
        }.getType());
    mRegularPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_REGULAR_PROMOTIONS),
        new TypeToken<List<PromotionDTO>>() {
        }.getType());
    mNxMPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_N_X_M_PROMOTIONS),
        new TypeToken<List<PromotionDTO>>() {
        }.getType());
    mFirstOrderPromotion = new Gson().fromJson(getIntent().getStringExtra(EXTRA_FIRST_ORDER_PROMOTION),
        PromotionDTO.class);

    mPresenter.setConfig(mConfig);
    mPresenter.setDiscountPromotions(mDiscountPromotions);
    mPresenter.setGiftPromotions(mGiftPromotions);
    mPresenter.setRewardPromotions(mRewardPromotions);
    mPresenter.setRegularPromotions(mRegularPromotions);
    mPresenter.setNxMPromotions(mNxMPromotions);
    mPresenter.setFirstOrderPromotion(mFirstOrderPromotion);
    // A missing reorder flag defaults to false, so a normal launch hands the order to setCart and
    // only reorder launches call recreateOrder.
    if (!getIntent().getBooleanExtra(EXTRA_REORDER_MODE, false)) {
      mPresenter.setCart(mOrder);
    }else {
      mPresenter.recreateOrder(mOrder);
    }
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
  CartDetailsPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public void showOrderType(String type) {
    mTypeButton.setText(new OrderType(type).getLocaleValue(this));
  }

  @OnClick(R.id.cart_details_change_type_button)
  void changeType() {
    mPresenter.showTypeSelectionScreen();
  }

  @Override
  public void showTypeSelectionScreen(CommerceRequestDTO commerce, OrderConfigDTO config) {
    Intent intent = OrderTypeActivity.newIntent(this, commerce, config, true);
    startActivityForResult(intent, 12);
  }

  @OnClick(R.id.cart_details_add_button)
  @Override
  public void showProductsScreen() {
    if (getIntent().getBooleanExtra(EXTRA_REORDER_MODE, false)) {
      Intent intent = NewOrderActivity.createIntent(this, mOrder, mConfig, mDiscountPromotions,
          mGiftPromotions, mRewardPromotions,
          mRegularPromotions, mNxMPromotions, mFirstOrderPromotion);
      startActivity(intent);
    }
    finish();
  }

  @Override
  public void showChoosenProducts(List<CartProductDTO> products) {
    if (mAdapter == null) {
      mAdapter = new ProductsCartAdapter(this, products, mConfig.getCurrency());
      mAdapter.setOnProductAmountChangedListener(mPresenter);
      mList.setLayoutManager(new LinearLayoutManager(this));
      mList.setAdapter(mAdapter);
    } else {
      mAdapter.setProducts(products);
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return true;
  }

  @Override
  public void updateSubtotal(float subtotal) {
    mSubtotalTextView.setText(Currency.format(mConfig.getCurrency(), subtotal));
  }

  @OnClick(R.id.cart_details_finish_button)
  public void goToPayments() {
    mPresenter.endOrder();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
    if (requestCode == 12 && resultCode == RESULT_OK) {
      // Passes the returned type, table and name to the presenter in that order.
      String type = data.getStringExtra("extra_type");
      String name = data.getStringExtra("extra_name");
      String table = data.getStringExtra("extra_table");
      mPresenter.updateOrderData(type, table, name);
    } else if (resultCode == RESULT_OK
        && requestCode == 1) {
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override
  public void showDeliveryInfoScreen(OrderDTO order, PaymentDTO payment) {
    Intent intent = OrderContactActivity.newIntent(this, order, payment, mConfig);
    startActivityForResult(intent, 1);
  }

  @Override
  public void showOrderConfirmationScreen(OrderDTO order, int deliveryPrice) {
    Intent intent = OrderConfirmationActivity.newIntent(this, order, 0);
    startActivityForResult(intent, 1);
  }

  @Override
  public void showPaymentOptions(OrderDTO order, PaymentDTO payment, OrderConfigDTO config,
      List<PromotionDTO> discountPromotions,
      List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
      List<PromotionDTO> regularPromotions, List<PromotionDTO> nxMPromotions,
      PromotionDTO firstOrderPromotion) {
    Intent intent = CartCheckoutActivity.newIntent(this, order, payment, config, discountPromotions,
        giftPromotions, rewardPromotions, regularPromotions, nxMPromotions, firstOrderPromotion);
    startActivityForResult(intent, 1);
  }

  @Override
  public void showMinimumPriceDialog(int minimumForDelivery, String currency) {
    new AlertDialog.Builder(CartDetailsActivity.this)
        .setMessage(Html.fromHtml(String.format(
            getString(R.string.remember_minimum_price_for_delivery),
            Currency.format(currency, minimumForDelivery))))
        .setPositiveButton(android.R.string.ok, null)
        .create()
        .show();
  }

  @Override
  public void showDeliveryPrice(int deliveryPrice, String currency) {
    mDeliveryPriceTextView.setVisibility(View.VISIBLE);
    mDeliveryPriceTextView.setText(Html.fromHtml(String.format(
        getString(R.string.my_orders_adapter_delivery_price),
        Currency.format(currency, deliveryPrice))));
  }

  @Override
  public void showDeliveryDuration(int deliveryDuration, int durationUnitRes) {
    mDeliveryTimeTextView.setVisibility(View.VISIBLE);
    mDeliveryTimeTextView.setText(Html.fromHtml(String.format(
        getString(R.string.average_delivery_time), deliveryDuration, getString(durationUnitRes))));
  }

  @Override
  public void setOrder(OrderDTO order) {
    this.mOrder = order;
  }

  @Override
  public void setOrderConfig(OrderConfigDTO config) {
    this.mConfig = config;
  }

  @Override
  public void setGiftPromotions(List<PromotionDTO> giftPromotions) {
    this.mGiftPromotions = giftPromotions;
  }

  @Override
  public void setFirstOrderPromotion(PromotionDTO firstOrderPromotion) {
    this.mFirstOrderPromotion = firstOrderPromotion;
  }
}
