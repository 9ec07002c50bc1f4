package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.QrUtils;

/**
 * The "my code" page of the QR screen: the customer's code as a QR and as text, for the commerce
 * to scan. It uses no presenter or injection.
 */
public class MyCodeFragment extends BaseFragment {

    @BindView(R.id.my_code_image)
    ImageView mCodeImageView;
    @BindView(R.id.my_code_text)
    TextView mCodeTextView;

    public static MyCodeFragment newInstance() {
        return new MyCodeFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String code = IxberioSession.getInstance().getCustomer().getCode();
        mCodeImageView.setImageBitmap(QrUtils.encodeText(code));
        mCodeTextView.setText(code);
    }

    @Override
    void initInjector() {
    }

    @Override
    void initPresenter() {
    }

    @Override
    int getFragmentLayout() {
        return R.layout.activity_my_code;
    }

    @Override
    Presenter getPresenter() {
        return null;
    }
}
