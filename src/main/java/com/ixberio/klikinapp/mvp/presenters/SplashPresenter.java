/*
 * Decides where the app goes from the splash screen through a chain of callbacks, each step
 * starting only from the success of the one before. With no stored token it goes to login.
 * Otherwise it refreshes the token and saves the new id and token. It then checks the app version
 * against a white-label config, and finally loads commerces to choose a single-commerce home or
 * the general home. attachView must run before onCreate, because onCreate and every callback use
 * mView.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.security.RefreshTokenUsecase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.WhiteLabelGroupConfigDTO;
import com.ixberio.klikinapp.mvp.views.SplashView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import javax.inject.Inject;

import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

import rx.Subscription;

public class SplashPresenter extends BasePresenter {

    private static final String PATH_MASTERPASS_PAYMENT_OK = "/masterpass/ok";
    private static final String PATH_MASTERPASS_PAYMENT_KO = "/masterpass/error";

    private final RefreshTokenUsecase mRefreshTokenUsecase;
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    private final GetWhiteLabelGroupConfigUsecase mGetWhiteLabelGroupConfigUsecase;
    private CredentialsPreference mCredentialsPreference;
    private SplashView mView;
    /**
     * The commerce lookup is cancelled in onPause and the config lookup in onDestroy. The token
     * refresh subscription goes into the inherited mSubscription instead.
     */
    private Subscription mCommercesSubscription;
    private Subscription mConfigSubscription;

    @Inject
    public SplashPresenter(CredentialsPreference credentialsPreference,
                           RefreshTokenUsecase refreshTokenUsecase,
                           GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
                           GetWhiteLabelGroupConfigUsecase getWhiteLabelGroupConfigUsecase) {
        mCredentialsPreference = credentialsPreference;
        this.mRefreshTokenUsecase = refreshTokenUsecase;
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
        mGetWhiteLabelGroupConfigUsecase = getWhiteLabelGroupConfigUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getToken();
        mView.hideProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause before getCommerces has run, such as one while the refresh
        // is pending or after login was chosen.
        if (mCommercesSubscription != null) {
            mCommercesSubscription.unsubscribe();
        }
    }

    /**
     * The config lookup is not restarted on resume, so it is only dropped when the screen goes
     * away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mConfigSubscription != null) {
            mConfigSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        mView = (SplashView) view;
    }

    /**
     * Shows the login screen when no token is stored, otherwise refreshes the stored token.
     */
    public void getToken() {
        if (mCredentialsPreference.getToken().equals("")) {
            launchLoginScreen();
        } else {
            refreshToken();
        }

    }

    private void launchLoginScreen() {
        mView.showLoginScreen();
    }

    private void refreshToken() {
        // The session holds the stored token before the refresh use case, which takes no
        // arguments, is executed.
        IxberioSession.getInstance().setToken(mCredentialsPreference.getToken());
        mSubscription = mRefreshTokenUsecase.execute().subscribe(securityDTO -> {
            // The new id and token go to both the preference store and the session before the
            // version check starts.
            mCredentialsPreference.setId(securityDTO.getId());
            mCredentialsPreference.setToken(securityDTO.getToken());
            IxberioSession.getInstance().setToken(securityDTO.getToken());
            IxberioSession.getInstance().setId(securityDTO.getId());
            checkAppVersion();
        }, throwable -> {
            launchLoginScreen();
        });
    }

    /**
     * A failure of the config lookup also falls back to the login screen.
     */
    private void checkAppVersion() {
        mConfigSubscription = mGetWhiteLabelGroupConfigUsecase
                .execute("587ddbf8c7367a0001e6a7ba")
                .subscribe(whiteLabelGroupConfigDTO -> {
                    // An outdated app stops here: the view gets the store URL and commerces are
                    // never loaded.
                    if (isCurrentVersion(whiteLabelGroupConfigDTO)) {
                        getCommerces();
                    } else {
                        mView.showUpdateAvailableMessage(whiteLabelGroupConfigDTO.getAndroidConfig().getStoreUrl());
                    }
                }, throwable -> launchLoginScreen());
    }

    // The app counts as current unless a newer Android version has been published.
    private Boolean isCurrentVersion(WhiteLabelGroupConfigDTO whiteLabelGroupConfigDTO) {
        // A missing config, Android config or published version, or an empty one, lets the chain
        // continue.
        if (whiteLabelGroupConfigDTO != null
                && whiteLabelGroupConfigDTO.getAndroidConfig() != null
                && whiteLabelGroupConfigDTO.getAndroidConfig().getPublishedVersion() != null
                && !whiteLabelGroupConfigDTO.getAndroidConfig().getPublishedVersion().isEmpty()) {
            final DefaultArtifactVersion currentVersion =
                    new DefaultArtifactVersion("9.1.2");
            final DefaultArtifactVersion publishedVersion =
                    new DefaultArtifactVersion(whiteLabelGroupConfigDTO.getAndroidConfig().getPublishedVersion());

            // Uses Maven version ordering. With "9.2.0" published the result is negative and the
            // update message is shown; with "9.1.2" it is 0, so the app counts as current.
            return currentVersion.compareTo(publishedVersion) >= 0;

        } else {
            return true;
        }
    }

    /**
     * A failed lookup shows an error dialog rather than the login screen.
     */
    private void getCommerces() {
        mCommercesSubscription = mGetCommercesByFranchiseUsecase
                .execute("587ddbf8c7367a0001e6a7ba", "")
                .subscribe(commerces -> {
                    // Exactly one commerce opens that commerce's own home by its id; zero or
                    // several open the general home.
                    if (commerces.size() == 1) {
                        mView.showSingleHomeScreen(commerces.get(0).getId());
                    } else {
                        mView.showHomeScreen();
                    }
                }, throwable -> mView.showErrorDialog(""));
    }
}
