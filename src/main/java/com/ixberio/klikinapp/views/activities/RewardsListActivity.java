/*
 * Lists a commerce's rewards next to the customer's kliks. The rewards list and the balance travel
 * as JSON, while the commerce id and logo URL travel as plain strings. initPresenter parses the
 * JSON and hands it to the presenter, which answers through updateList and setCurrentKliks. The
 * adapter reports row selections to the presenter, which calls showRewardDetails. The commerce id
 * is used only for the how-to-get-kliks screen, and the logo only for the details screen.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.RewardsListPresenter;
import com.ixberio.klikinapp.mvp.views.RewardsListView;
import com.ixberio.klikinapp.views.adapters.RewardsListAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * A commerce's rewards against the customer's kliks; a row opens the reward, and a button tells
 * how to earn kliks there. A reward shown at the counter closes this screen too.
 */
public class RewardsListActivity extends BaseActivity implements RewardsListView {

    private static final String REWARDS_EXTRA = "rewards.extra";
    private static final String BALANCE_EXTRA = "balance.extra";
    private static final String COMMERCE_EXTRA = "commerce.extra";
    private static final String LOGO_EXTRA = "logo.extra";
    /**
     * Request code for the reward details screen; onActivityResult checks it.
     */
    private static final int REQUEST_REWARD = 3;

    @Inject
    RewardsListPresenter mPresenter;

    @BindView(R.id.rewards_kliks_text_view) TextView mKliksTextView;
    @BindView(R.id.generic_recycler_view) RecyclerView mRecyclerView;

    public static Intent createIntent(Context context, List<PromotionDTO> rewards, BalanceDTO balance, String commerceId, String logo) {
        Intent intent = new Intent(context, RewardsListActivity.class);
        intent.putExtra(REWARDS_EXTRA, new Gson().toJson(rewards));
        intent.putExtra(BALANCE_EXTRA, new Gson().toJson(balance));
        intent.putExtra(COMMERCE_EXTRA, commerceId);
        intent.putExtra(LOGO_EXTRA, logo);
        return intent;
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_rewards_list);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        // Attached and created before any data arrives, so the view is in place when the setters
        // call back.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The balance goes first: the list is coloured against it.
        mPresenter.setBalance(new Gson().fromJson(getIntent().getStringExtra(BALANCE_EXTRA), BalanceDTO.class));
        // A TypeToken keeps the element type, which erasure would lose; with List.class Gson would
        // give generic maps, not PromotionDTO objects.
        List<PromotionDTO> rewards = new Gson().fromJson(getIntent().getStringExtra(REWARDS_EXTRA),
                new TypeToken<List<PromotionDTO>>(){}.getType());
        mPresenter.setPromotions(rewards);
    }

    @Override
    RewardsListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the reward details closes the list and passes RESULT_OK on to its own
        // caller; any other result keeps the list open.
        if (requestCode == REQUEST_REWARD && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.how_to_get_kliks_button)
    void showHowToGetKliks() {
        // The commerce id is read straight from the intent and is null if none was passed.
        startActivity(HowToGetKliksActivity.newIntent(this, getIntent().getStringExtra(COMMERCE_EXTRA)));
    }

    @Override
    public void updateList(List<PromotionDTO> rewards, BalanceDTO balance) {
        // Each call builds a fresh adapter and layout manager, so the whole list is redrawn
        // against the given balance; row selections go to the presenter.
        RewardsListAdapter adapter = new RewardsListAdapter(this, rewards, balance);
        adapter.setPromotionSelectedListener(mPresenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setCurrentKliks(int kliks) {
        // kliks fills the format argument of details_have_kliks.
        mKliksTextView.setText(getString(R.string.details_have_kliks, kliks));
    }

    @Override
    public void showRewardDetails(PromotionDTO promotion, BalanceDTO balance) {
        // Started for a result with REQUEST_REWARD so onActivityResult can close this list; the
        // logo comes from this screen's own intent.
        startActivityForResult(RewardDetailsActivity.createIntent(this, promotion, balance,
                getIntent().getStringExtra(LOGO_EXTRA)), REQUEST_REWARD);
    }
}
