/*
 * Shows one message's title, date and text. The message travels as Gson JSON in the intent extra
 * and is parsed back in initPresenter. It is handed to the presenter after the presenter is
 * attached and created, and the presenter fills the three text views through the setters.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.mvp.presenters.MessageDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.MessageDetailsView;

import javax.inject.Inject;

/**
 * One message of the list; opening it marks it read.
 */
public class MessageDetailsActivity extends BaseActivity implements MessageDetailsView {

    /**
     * Key of the JSON string that newIntent writes and initPresenter reads.
     */
    private static final String MESSAGE_EXTRA = "message.extra";

    @Inject
    MessageDetailsPresenter mPresenter;

    @BindView(R.id.message_title) TextView mTitleTextView;
    @BindView(R.id.message_date) TextView mDateTextView;
    @BindView(R.id.message_text) TextView mTextTextView;

    public static Intent newIntent(Context context, MessageDTO message) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        // The message is stored as JSON text, so the screen works on an object rebuilt from that
        // text rather than on the caller's instance, and only the fields Gson serializes come
        // through.
        intent.putExtra(MESSAGE_EXTRA, new Gson().toJson(message));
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
        setContentView(R.layout.activity_message_details);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // Runs after attachView and onCreate, so the message reaches a presenter that already has
        // its view.
        mPresenter.setMessage(new Gson().fromJson(getIntent().getStringExtra(MESSAGE_EXTRA), MessageDTO.class));
    }

    @Override
    MessageDetailsPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Takes a String, so it overloads rather than overrides Activity.setTitle(CharSequence); it
     * fills the bound title view and leaves the window title alone.
     */
    @Override
    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    @Override
    public void setDate(String date) {
        mDateTextView.setText(date);
    }

    @Override
    public void setText(String text) {
        mTextTextView.setText(text);
    }
}
