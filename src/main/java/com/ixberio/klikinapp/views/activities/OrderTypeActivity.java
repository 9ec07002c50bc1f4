/*
 * Reads a commerce and an order config from Gson JSON extras, plus a change-mode flag, and gives
 * them to OrderTypePresenter. The presenter drives the screen through the view callbacks: it shows
 * or hides the three type buttons, shows a discount, and opens the zip, delivery area, table or
 * name dialog. Each type button starts the presenter's flow for that type, and each dialog answer
 * goes back to the presenter. The presenter finishes either with returnResult, closing with the
 * chosen type, name and table, or with startOrderFlow, opening NewOrderActivity, whose OK also
 * closes this screen with OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderTypePresenter;
import com.ixberio.klikinapp.mvp.views.OrderTypeView;
import com.ixberio.klikinapp.views.fragments.dialogs.DeliveryAreaInputDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.NameInputDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.TableInputDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.ZipInputDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * Lets the user pick on site, delivery or take away, asks what that type needs (table, zip or area,
 * name and phone) and opens the menu. In change mode it only returns the type and the table.
 */
public class OrderTypeActivity extends BaseActivity implements OrderTypeView, NameInputDialog.NameValueListener,
        TableInputDialog.TableValueListener, DeliveryAreaInputDialog.InputValueListener, ZipInputDialog.ZipValueListener {

    /**
     * Intent keys; newIntent writes all three and initPresenter reads them back.
     */
    private static final String EXTRA_COMMERCE = "extra.commerce";
    private static final String EXTRA_CONFIG = "extra.config";
    private static final String EXTRA_CHANGE_MODE = "extra.change_mode";

    @Inject
    OrderTypePresenter mPresenter;

    @BindView(R.id.order_type_discount_text_view) TextView mDiscountTextView;
    @BindView(R.id.order_type_on_site_button) Button mOnSiteButton;
    @BindView(R.id.order_type_delivery_button) Button mDeliveryButton;
    @BindView(R.id.order_type_take_away_button) Button mTakeAwayButton;

    /**
     * The parsed config, kept here so the delivery area dialog can list its areas; it is set in
     * initPresenter, so that dialog needs initPresenter to have run.
     */
    private OrderConfigDTO mConfig;

    public static Intent newIntent(Context context, CommerceRequestDTO commerce, OrderConfigDTO config, boolean changeMode) {
        Intent intent = new Intent(context, OrderTypeActivity.class);
        intent.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        intent.putExtra(EXTRA_CHANGE_MODE, changeMode);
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
        setContentView(R.layout.activity_order_type);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // Parsed before the presenter call, so mConfig is ready for the delivery area dialog.
        mConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);
        CommerceRequestDTO commerce = new Gson().fromJson(getIntent().getStringExtra(EXTRA_COMMERCE), CommerceRequestDTO.class);
        // A missing change-mode extra reads as false.
        mPresenter.setCurrentCommerceAndConfig(commerce, mConfig, getIntent().getBooleanExtra(EXTRA_CHANGE_MODE, false));
    }

    @Override
    OrderTypePresenter getPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.order_type_on_site_button)
    void onOnSiteClick() {
        // Each type button only passes its OrderType constant; the presenter decides what happens
        // next.
        mPresenter.startOrderFlow(OrderType.ON_SITE);
    }

    @OnClick(R.id.order_type_delivery_button)
    void onDeliveryClick() {
        mPresenter.startOrderFlow(OrderType.DELIVERY);
    }

    @OnClick(R.id.order_type_take_away_button)
    void onTakeAwayClick() {
        mPresenter.startOrderFlow(OrderType.TAKE_AWAY);
    }

    /**
     * textRes is the discount's text, with the percent in it.
     */
    @Override
    public void showDiscount(int percent, int textRes) {
        mDiscountTextView.setVisibility(View.VISIBLE);
        // getString formats percent into textRes's placeholder, e.g. 15 appears in the shown text
        // where the placeholder stands.
        mDiscountTextView.setText(getString(textRes, percent));
    }

    @Override
    public void showZipDialog() {
        // Each dialog is shown with its own fragment tag and reports back through the listener
        // interface this activity implements.
        ZipInputDialog.newInstance().show(getSupportFragmentManager(), "zip");
    }

    @Override
    public void showNameDialog() {
        NameInputDialog.newInstance(NameInputDialog.PARENT_TYPE_ACTIVITY).show(getSupportFragmentManager(), "name");
    }

    @Override
    public void showDeliveryAreasDialog() {
        // Needs mConfig set; the areas listed are the config's delivery areas as parsed from the
        // intent.
        DeliveryAreaInputDialog.newInstance(DeliveryAreaInputDialog.PARENT_TYPE_ACTIVITY, mConfig.getDeliveryAreas())
                .show(getSupportFragmentManager(), "areas");
    }

    @Override
    public void showTableDialog(boolean showTableNumber) {
        TableInputDialog.newInstance(TableInputDialog.PARENT_TYPE_ACTIVITY, showTableNumber).show(getSupportFragmentManager(), "table");
    }

    @Override
    public void onInputZip(String zip) {
        // The zip and area answers go to the presenter for checking, with this activity passed as
        // the context.
        mPresenter.checkZip(this, zip);
    }

    @Override
    public void onInputValue(DeliveryAreaDTO deliveryArea) {
        mPresenter.checkDeliveryArea(this, deliveryArea);
    }

    @Override
    public void onInputTable(String name, String tableNumber) {
        // The table path has no phone, so it passes an empty phone; continueFlow always takes
        // name, phone and table in that order.
        mPresenter.continueFlow(name, "", tableNumber);
    }

    @Override
    public void onInputName(String name, String phone) {
        // The name path fills name and phone and leaves the table empty.
        mPresenter.continueFlow(name, phone, "");
    }

    @Override
    public void showOnSiteButton() {
        // Button visibility is driven entirely by the presenter; each type has a show and a hide
        // call.
        mOnSiteButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOnSiteButton() {
        mOnSiteButton.setVisibility(View.GONE);
    }

    @Override
    public void showDeliveryButton() {
        mDeliveryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeliveryButton() {
        mDeliveryButton.setVisibility(View.GONE);
    }

    @Override
    public void showTakeAwayButton() {
        mTakeAwayButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTakeAwayButton() {
        mTakeAwayButton.setVisibility(View.GONE);
    }

    /**
     * The presenter sends the type, the customer's name and the table; the cart reads all three.
     */
    @Override
    public void returnResult(String orderType, String name, String table) {
        Intent data = new Intent();
        // Literal keys: the activity that reads this result must use the same three strings.
        data.putExtra("extra_type", orderType);
        data.putExtra("extra_name", name);
        data.putExtra("extra_table", table);
        setResult(RESULT_OK, data);
        // finish() right after setResult delivers the result to the caller that started this
        // screen for one.
        finish();
    }

    @Override
    public void startOrderFlow(OrderDTO order, OrderConfigDTO config, List<PromotionDTO> discountPromotions,
                               List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
                               List<PromotionDTO> regularPromotions, List<PromotionDTO> nxMPromotions,
                               PromotionDTO firstOrderPromotion) {
        // Request code 1 is the one onActivityResult checks; both places use the literal.
        startActivityForResult(NewOrderActivity.createIntent(this, order, config, discountPromotions, giftPromotions,
                rewardPromotions, regularPromotions, nxMPromotions, firstOrderPromotion), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK for request 1 closes this screen; a cancelled menu leaves the user here to
        // pick again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
