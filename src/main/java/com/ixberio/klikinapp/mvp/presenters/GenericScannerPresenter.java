/*
 * Turns a scanned QR code into a screen or an action on a GenericScannerView. handleResult keeps
 * the raw text, splits a ticket reference out of it, and sends the text with the session
 * customer's id to the QR check use case. The returned config sets the commerce and amount. Then
 * either its meta type selects the commerce, promotion, reward, registration-promotion or order
 * path, or its payments and points flags select an options dialog, a payment or a points
 * transaction. Results stay in fields that the public calls pay, earnPoints and startOrderFlow
 * read later, so those calls only work after a successful scan. attachView must come before
 * handleResult, and onPause unsubscribes the five subscriptions held in fields.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.annimon.stream.Stream;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.points.CreateTransactionUseCase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.domain.qrcodes.CheckQrUsecase;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsTransactionDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;
import com.ixberio.klikinapp.model.utils.PromotionUtils;
import com.ixberio.klikinapp.mvp.views.GenericScannerView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscription;

/**
 * Every path below reports through the attached view, and each error helper hides the progress
 * indicator before it shows its dialog.
 */
public class GenericScannerPresenter extends BasePresenter {

    /**
     * Set by attachView and used by every path below without a null check.
     */
    private GenericScannerView mView;

    private final CheckQrUsecase mCheckQrUsecase;
    private final RedeemPromotionUsecase mRedeemPromotionUsecase;
    private final CreateTransactionUseCase mCreateTransactionUseCase;
    private final GetPromotionUsecase mGetPromotionUsecase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;
    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;

    /**
     * Each handle is overwritten when its request starts again, and is unsubscribed in onPause if
     * it is not null.
     */
    private Subscription mQrSubscription;
    private Subscription mPromotionSubscription;
    private Subscription mRedeemSubscription;
    private Subscription mTransactionSubscription;
    private Subscription mConfigSubscription;

    /**
     * Last config returned by the QR check. The reward, promotion and registration paths read its
     * meta id after handleQrConfig has stored it.
     */
    private QrCodeConfigDTO mQrCodeConfigDTO;
    private PromotionDTO mReward;
    private PromotionDTO mPromotion;
    private CommerceDTO mCommerce;
    private String mQrText;
    private String mTicketReference;
    /**
     * Amount from the QR config, rounded to a whole number in pay.
     */
    private float mQrPrice;
    private OrderConfigDTO mOrderConfig;
    /**
     * Taken from the meta of an ORDER code and copied onto the order built in startOrderFlow.
     */
    private String mTableNumber;
    /**
     * Defaults to false and is set only by setSingleMode. It selects which commerce details screen
     * a COMMERCE code opens.
     */
    private boolean mSingleMode;

    @Inject
    public GenericScannerPresenter(CreateTransactionUseCase createTransactionUseCase,
                            CheckQrUsecase checkQrUsecase,
                            RedeemPromotionUsecase redeemPromotionUsecase,
                            GetPromotionUsecase getPromotionUsecase,
                            GetOrderConfigUsecase getOrderConfigUsecase,
                            GetOrderPromotionsUsecase getOrderPromotionsUsecase,
                            GetPromotionsUsecase getPromotionsUsecase) {
        mCreateTransactionUseCase = createTransactionUseCase;
        mCheckQrUsecase = checkQrUsecase;
        mRedeemPromotionUsecase = redeemPromotionUsecase;
        mGetOrderConfigUsecase = getOrderConfigUsecase;
        mGetPromotionUsecase = getPromotionUsecase;
        mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
        mGetPromotionsUsecase = getPromotionsUsecase;
    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException if the view is not a GenericScannerView.
        mView = (GenericScannerView) view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unsubscribing stops callbacks that would otherwise touch the view while it is paused.
        if (mTransactionSubscription != null)
            mTransactionSubscription.unsubscribe();
        if (mQrSubscription != null)
            mQrSubscription.unsubscribe();
        if (mRedeemSubscription != null)
            mRedeemSubscription.unsubscribe();
        if (mConfigSubscription != null)
            mConfigSubscription.unsubscribe();
        if (mPromotionSubscription != null)
            mPromotionSubscription.unsubscribe();
    }

    /**
     * Entry point for each scanned text. Progress is hidden later by handleQrConfig or by an error
     * helper.
     */
    public void handleResult(String text) {
        mQrText = text;

        mView.showProgress();

        // The reference is parsed synchronously before the request starts, so it is already set if
        // the flow reaches pay.
        getTicketReference(mQrText);
        getQrConfig(mQrText);
    }

    // The ticket reference is the part of the code after the first ':'
    private void getTicketReference(String code) {
        try {
            // For "A:B:C" this gives "B". A code with no ':' throws
            // ArrayIndexOutOfBoundsException, which is caught, and leaves no ticket reference.
            mTicketReference = code.split(":")[1];
        } catch (Exception e) {
            mTicketReference = null;
            e.printStackTrace();
        }
    }

    /**
     * Routes a non-null QR config to exactly one path, or to the QR error.
     */
    private void handleQrConfig(QrCodeConfigDTO qrCodeConfigDTO) {
        mQrCodeConfigDTO = qrCodeConfigDTO;
        mView.hideProgress();

        // The mCommerce set here is read by every branch below, so this call must stay first.
        setCommerce(qrCodeConfigDTO.getCommerce());
        mQrPrice = qrCodeConfigDTO.getAmount();

        if (qrCodeConfigDTO.getMeta() != null) {
            // Matching is on exact, case-sensitive strings. Any other type, including a lower-case
            // variant, shows the QR error.
            switch (qrCodeConfigDTO.getMeta().getType()) {
                case "COMMERCE":
                    showCommerce(mSingleMode);
                    break;
                case "PROMOTION":
                    showPromotion();
                    break;
                case "REWARD":
                    showReward();
                    break;
                case "PROMOTION_REGISTER":
                    getRegisterPromotion();
                    break;
                case "ORDER":
                    mTableNumber = mQrCodeConfigDTO.getMeta().getTableNumber();
                    // The age check and the name dialog come later, once the commerce's order
                    // config has loaded.
                    getOrderConfig();
                    break;

                default:
                    showQrError();
                    break;
            }
        } else {
            // With no meta, the flags decide. For example, payments=true and points=false goes
            // straight to pay, and both flags false shows the QR error.
            if (qrCodeConfigDTO.isPayments() && qrCodeConfigDTO.isPoints()) {
                mView.showOptionsDialog(mCommerce.getName(), mQrPrice, mCommerce.getConfig().getCurrency());
            } else if (qrCodeConfigDTO.isPayments()) {
                pay();
            } else if (qrCodeConfigDTO.isPoints()) {
                earnPoints();
            } else {
                showQrError();
            }
        }
    }

    private void getOrderConfig() {
        mView.showProgress();

        // Loads the order config of the scanned commerce and keeps it in mOrderConfig for
        // startOrderFlow and isValidHour.
        mConfigSubscription = mGetOrderConfigUsecase.execute(mCommerce.getId())
                .subscribe(config -> {
                    mView.hideProgress();

                    if (config != null && config.isActive()) {
                        // The comparison is inclusive: a customer aged 18 passes a minimum of 18,
                        // and one aged 17 gets the age error dialog.
                        if (IxberioSession.getInstance().getCustomer().getAge() >= mCommerce.getMinLegalAge()) {
                            mOrderConfig = config;
                            showNameDialog();
                        } else {
                            mView.showAgeErrorDialog();
                        }
                    } else {
                        showQrError();
                    }
                }, e -> {
                    mView.hideProgress();
                    // Any failure to load the config shows an error dialog with an empty message.
                    mView.showErrorDialog("");
                });
    }

    private void getQrConfig(String code) {
        QrCodeConfigRequestDTO requestDTO = new QrCodeConfigRequestDTO();
        requestDTO.setQrCode(code);
        requestDTO.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        // A null config shows the generic QR error.
        mQrSubscription = mCheckQrUsecase.execute(requestDTO)
                .subscribe(qrCodeConfig -> {
                    if (qrCodeConfig != null) {
                        handleQrConfig(qrCodeConfig);
                    } else {
                        showQrError();
                    }
                }, e -> {
                    try {
                        // If the error is not an HttpException, this cast throws, and the catch
                        // below shows the generic QR error. HTTP 412 maps to the already-used
                        // message.
                        HttpException httpException = (HttpException) e;
                        if (httpException.code() == 412)
                            showQrErrorUsed();
                        else showQrError();
                    } catch (Exception ex) {
                        showQrError();
                    }
                });
    }

    /**
     * Fetches the promotion named by the meta id. The progress shown here stays visible until the
     * redeem request in showInfoDialog finishes.
     */
    private void getRegisterPromotion() {
        mView.showProgress();
        mPromotionSubscription = mGetPromotionUsecase.execute(mQrCodeConfigDTO.getMeta().getId())
                .subscribe(promotion -> {
                    if (promotion != null) {
                        showInfoDialog(promotion);
                    } else {
                        showUnavailableQrError();
                    }
                }, e -> showUnavailableQrError());
    }

    private void showInfoDialog(PromotionDTO promotion) {
        // Points are shown as a positive number, so -50 becomes 50. Both values are captured
        // before the redeem request starts.
        int points = Math.abs(promotion.getPoints());
        int cashback = promotion.getCashback();
        PromotionRequestDTO promotionRequestDTO = new PromotionRequestDTO();
        promotionRequestDTO.setCommerceId(promotion.getCommerceId());
        promotionRequestDTO.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        promotionRequestDTO.setPromotionId(promotion.getId());

        // The redeem is sent as soon as the promotion loads. The dialog uses the scanned
        // commerce's name and currency, not the promotion's commerce id.
        mRedeemSubscription = mRedeemPromotionUsecase.execute(promotionRequestDTO)
                .subscribe(redeemedPromotion -> {
                    createAnswerEvent("Redeem registration promotion");
                    mView.hideProgress();
                    mView.showRegistrationPromotionDialog(mCommerce.getName(), cashback, mCommerce.getConfig().getCurrency(), points);
                }, e -> {
                    mView.hideProgress();
                    showUnavailableQrError();
                });
    }

    private void showNameDialog() {
        mView.showNameDialog();
    }

    /**
     * Needs mCommerce and mOrderConfig from the ORDER path. Outside the configured slots,
     * isValidHour shows an error and nothing else happens.
     */
    public void startOrderFlow(String name, String phone) {
        if (isValidHour()) {
            String customerId = IxberioSession.getInstance().getCustomer().getId();
            // combineLatest waits until both sources have emitted. A null list from either source
            // is skipped, and the merged list puts order promotions before commerce promotions.
            Observable.combineLatest(
                    mGetOrderPromotionsUsecase.executeByCommerceAndCustomer(mCommerce.getId(), customerId),
                    mGetPromotionsUsecase.executeByCommerce(mCommerce.getId()),
                    (orderPromotions, promotions) -> {
                        List<PromotionDTO> list = new ArrayList<>();
                        if (orderPromotions != null)
                            list.addAll(orderPromotions);
                        if (promotions != null)
                            list.addAll(promotions);
                        return list;
                    })
                    .subscribe(promotions -> startOrderFlow(name, phone,
                            PromotionUtils.filterDiscountPromotions(promotions),
                            PromotionUtils.filterGiftPromotions(promotions),
                            PromotionUtils.filterRewardPromotions(promotions),
                            PromotionUtils.filterRegularPromotions(promotions),
                            PromotionUtils.filterNxMPromotions(promotions),
                            PromotionUtils.findFirstOrderPromotion(promotions)
                    ), e -> {
                        // If either request fails, the order still starts, with null for every
                        // promotion argument.
                        startOrderFlow(name, phone, null, null, null, null, null, null);
                    });
        }
    }

    /**
     * Builds an on-site order for the scanned commerce, table and session customer, with the
     * entered name and phone, and hands it to the view together with the loaded order config.
     */
    public void startOrderFlow(String name, String phone, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, List<PromotionDTO> nxMPromotions, PromotionDTO firstOrderPromotion) {
        OrderDTO order = new OrderDTO();
        order.setCommerceId(mCommerce.getId());
        order.setCommerce(new CommerceRequestDTO(mCommerce));
        order.setDelivery(OrderType.ON_SITE);
        order.setTableNumber(mTableNumber);
        order.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        CustomerRequestDTO customerRequestDTO = new CustomerRequestDTO();
        customerRequestDTO.setFullName(name);
        customerRequestDTO.setPhone(phone);
        order.setCustomer(customerRequestDTO);

        mView.startOrderFlow(order, mOrderConfig, discountPromotions, giftPromotions, rewardPromotions, regularPromotions, nxMPromotions, firstOrderPromotion);
    }

    private boolean isValidHour() {
        // Checks the current time against the config's slots in the config's timezone. On failure
        // the dialog lists the available on-site hours.
        boolean isValid = SlotsUtils.isInsideSlot(new Date(), mOrderConfig.getSlots(), mOrderConfig.getTimezone());
        if (!isValid) {
            mView.showErrorDialog(R.string.no_order_type, SlotsUtils.getAvailableHours(mOrderConfig.getSlots(), OrderType.ON_SITE));
        }
        return isValid;
    }

    private void showQrError() {
        mView.hideProgress();
        mView.showErrorDialog(R.string.error_qr);
    }

    private void showQrErrorUsed() {
        mView.hideProgress();
        mView.showErrorDialog(R.string.error_qr_used);
    }

    private void showUnavailableQrError() {
        mView.hideProgress();
        mView.showErrorDialog(R.string.error_qr_unavailable);
    }

    private void showCommerceError() {
        mView.hideProgress();
        mView.showErrorDialog(R.string.no_commerce);
    }

    /**
     * A null commerce shows the no-commerce error, and mCommerce keeps its previous value.
     */
    private void setCommerce(CommerceDTO commerce) {
        if (commerce == null)
            showCommerceError();
        else mCommerce = commerce;
    }

    /**
     * Posts a points transaction built from the scanned commerce, the session customer and the raw
     * QR text.
     */
    public void earnPoints() {
        mView.showProgress();

        PointsTransactionDTO transaction = new PointsTransactionDTO();
        transaction.setCommerceId(mCommerce.getId());
        transaction.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        transaction.setQrCode(mQrText);

        createAnswerEvent("points");

        mTransactionSubscription = mCreateTransactionUseCase.execute(transaction)
                .subscribe(createdTransaction -> {
                    mView.hideProgress();
                    // A null result or a zero points value shows an empty error and resumes the
                    // scanner instead of showing a confirmation.
                    if (createdTransaction != null && createdTransaction.getPoints() != 0) {
                        mView.showPointsConfirmationDialog(createdTransaction.getPoints());
                    } else {
                        mView.showErrorDialog("");
                        mView.resumeScanner();
                    }

                }, e -> {
                    mView.hideProgress();
                    mView.resumeScanner();
                    // Unlike getQrConfig, this uses an instanceof check. HTTP 412 gets the
                    // points-specific message, and every other error gets an empty message.
                    if (e instanceof HttpException && ((HttpException) e).code() == 412) {
                        mView.showErrorDialog(R.string.qr_points_error);
                    } else {
                        mView.showErrorDialog("");
                    }
                });

    }

    /**
     * Makes no request itself: it builds a payment from the scan state and opens the payment
     * screen with it. The ticket reference may be null when the code has no ':'.
     */
    public void pay() {
        final PaymentDTO payment = new PaymentDTO();
        payment.setCommerceId(mCommerce.getId());
        payment.setQrCode(mQrText);
        payment.setTicketReference(mTicketReference);
        payment.setCommerce(new CommerceRequestDTO(mCommerce));
        payment.setDate(new Date());
        payment.setCurrency(mCommerce.getConfig().getCurrency());
        // Math.round on a float returns an int rounded half up, so 12.5 becomes 13 and 12.4
        // becomes 12.
        payment.setAmount(Math.round(mQrPrice));
        payment.setMethod(PaymentMethod.APP);

        createAnswerEvent("pay");

        mView.showPaymentScreen(payment);
    }

    public void showCommerce(boolean singleMode) {
        if (singleMode)
            mView.showSingleCommerceDetailsScreen(mCommerce);
        else mView.showCommerceDetailsScreen(mCommerce);
    }

    public void setSingleMode(boolean singleMode) {
        mSingleMode = singleMode;
    }

    /**
     * Opens the reward whose id matches the meta id. The match ignores case, so "ab1" matches
     * "AB1".
     */
    public void showReward() {
        mView.hideProgress();
        BalanceDTO balance = new BalanceDTO();
        balance.setCommerceId(mCommerce.getId());
        balance.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        balance.setPoints(mCommerce.getPoints());

        PromotionDTO reward;
        try {
            // findFirst().get() throws when nothing matches. That exception, and any other thrown
            // while matching, leads to the unavailable-code error.
            reward = Stream.of(mCommerce.getRewards())
                    .filter(commerceReward -> commerceReward.getId().equalsIgnoreCase(mQrCodeConfigDTO.getMeta().getId()))
                    .findFirst()
                    .get();
        } catch (Exception e) {
            showUnavailableQrError();
            return;
        }


        mView.showRewardDetailsScreen(mCommerce, balance, reward);

        createAnswerEvent("view reward");
    }

    /**
     * Looks for the meta id among the commerce's own promotions first, with a case-sensitive
     * match. If that lookup fails or throws, the promotion is fetched by id instead.
     */
    public void showPromotion() {
        mView.hideProgress();
        BalanceDTO balance = new BalanceDTO();
        balance.setCommerceId(mCommerce.getId());
        balance.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        balance.setPoints(mCommerce.getPoints());
        try {
            PromotionDTO promotion = Stream.of(mCommerce.getPromotions())
                    .filter(commercePromotion -> commercePromotion.getId().equals(mQrCodeConfigDTO.getMeta().getId()))
                    .findFirst()
                    .get();

            if (promotion != null) {
                mView.showPromotionDetailsScreen(mCommerce, promotion);
                createAnswerEvent("view promotion");
            } else {
                getSinglePromotion(mQrCodeConfigDTO.getMeta().getId());
            }
        } catch (Exception e) {
            getSinglePromotion(mQrCodeConfigDTO.getMeta().getId());
        }
    }

    /**
     * A failed fetch also reports the code as unavailable.
     */
    private void getSinglePromotion(String promotionId) {
        mGetPromotionUsecase.execute(promotionId).subscribe(promotion -> {
                    // A fetched promotion is shown only if it belongs to this commerce and is
                    // active. Otherwise the code is reported as unavailable.
                    if (promotion.getCommerceId().equals(mCommerce.getId()) && promotion.isActive()) {
                        mView.showPromotionDetailsScreen(mCommerce, promotion);
                        createAnswerEvent("view promotion");
                    } else {
                        showUnavailableQrError();
                    }
                },
                e -> showUnavailableQrError()
        );
    }

    /**
     * Logs a custom analytics event named "qrScanEvent" whose type attribute tells which path ran.
     * Any exception is caught and printed, so logging never stops the flow.
     */
    private void createAnswerEvent(String type) {
        try {
            Answers.getInstance().logCustom(new CustomEvent("qrScanEvent")
                    .putCustomAttribute("qrScanEventType", type));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
