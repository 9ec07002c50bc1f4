/*
 * Tests the order type screen that comes before the menu. build logs in, lets a test change the
 * commerce's ordersConfig in BackendStandIn, puts the customer in the session, and makes the
 * intent with the order config read after that change; open starts the screen. choose idles the
 * looper, taps a type button and waits for the tagged dialog, while menuOrder and message read
 * what followed. Confirming a type's dialog either starts NewOrderActivity or, in change mode,
 * sets a result for the cart.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.stubs.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.TRATTORIA;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTypeActivityTest {

    /** J1: on site asks the table, take away the prefilled name and phone, delivery the area; each opens the menu. */
    @Test
    public void eachTypeAsksItsDialogThenOpensMenu() {
        // This is not change mode, so confirming a dialog starts the menu screen.
        OrderTypeActivity type = open(false);
        AlertDialog table = choose(type, R.id.order_type_on_site_button, "table");
        table.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming with an empty table keeps the dialog open and shows the required-field error.
        assertEquals("This field is required", String.valueOf(((TextInputLayout) table.findViewById(R.id.dialog_input_layout)).getError()));
        ((EditText) table.findViewById(R.id.dialog_edit_text)).setText("7");
        table.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // menuOrder consumes the started intent, so the next type's check sees only its own.
        String onSite = menuOrder(type);
        assertTrue(onSite.contains("\"delivery\":\"ON_SITE\"") && onSite.contains("\"tableNumber\":\"7\""));

        AlertDialog name = choose(type, R.id.order_type_take_away_button, "name");
        // Take away prefills the name from the session customer that build sets.
        assertEquals("Ana Garcia", ((EditText) name.findViewById(R.id.name_edit_text)).getText().toString());
        name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String takeAway = menuOrder(type);
        assertTrue(takeAway.contains("\"delivery\":\"TAKE_AWAY\"") && takeAway.contains("\"phone\":\"+34600111222\""));

        AlertDialog areas = choose(type, R.id.order_type_delivery_button, "areas");
        ((Spinner) areas.findViewById(R.id.dialog_spinner)).setSelection(1);
        areas.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The order is parsed as an OrderDTO rather than matched as a string, so the nested area
        // price can be read.
        OrderDTO delivery = new Gson().fromJson(menuOrder(type), OrderDTO.class);
        assertEquals("DELIVERY", delivery.getDelivery());
        assertEquals(400, delivery.getDeliveryArea().getDeliveryPrice());
    }

    /** Recreated with the delivery dialog up, the screen shows it again with the commerce's areas. */
    @Test
    public void deliveryAreasSurviveRecreation() {
        // The no-op change leaves the config as it is, and the controller is kept so the activity
        // can be recreated.
        ActivityController<OrderTypeActivity> controller = build(false, config -> { }).setup();
        choose(controller.get(), R.id.order_type_delivery_button, "areas");
        // recreate destroys and rebuilds the activity, so the dialog found next belongs to the new
        // instance.
        OrderTypeActivity type = controller.recreate().get();
        AlertDialog areas = dialog(type, "areas");
        ((Spinner) areas.findViewById(R.id.dialog_spinner)).setSelection(1);
        areas.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The recreated dialog still gives the 400 price, which shows its areas were restored
        // along with it.
        assertEquals(400, new Gson().fromJson(menuOrder(type), OrderDTO.class).getDeliveryArea().getDeliveryPrice());
    }

    /** J1: with zip delivery, a zip outside the commerce's list is refused and one matching "28*" opens the menu. */
    @Test
    public void zipIsCheckedAgainstTheDeliveryZips() {
        // Setting deliveryAreaType to ZIP makes the delivery button ask for a zip code instead of
        // an area.
        OrderTypeActivity type = open(false, config -> config.addProperty("deliveryAreaType", "ZIP"));
        AlertDialog zip = choose(type, R.id.order_type_delivery_button, "zip");
        ((EditText) zip.findViewById(R.id.dialog_edit_text)).setText("99999");
        zip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The refusal shows a dialog and starts no menu, so the same button can be tried again.
        assertEquals("The commerce does not deliver to this zip code.", message());

        zip = choose(type, R.id.order_type_delivery_button, "zip");
        ((EditText) zip.findViewById(R.id.dialog_edit_text)).setText("28010");
        zip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // "28010" matches the "28*" pattern, so the zip is carried into the order as selectedZip.
        assertTrue(menuOrder(type).contains("\"selectedZip\":\"28010\""));
    }

    /** J1: a type the stand-in no longer takes shows the opening hours. */
    @Test
    public void closedTypeShowsOpeningHours() {
        OrderTypeActivity type = open(false);
        // The change is made after the screen is open, so the intent's config still allows take
        // away and the refusal comes from the backend when the button is tapped.
        BackendStandIn.get().record("commerces", TRATTORIA).getAsJsonObject("ordersConfig").addProperty("takeAwayEnabled", false);
        type.findViewById(R.id.order_type_take_away_button).performClick();
        // The hours dialog follows a request, so the test waits for it.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(message().startsWith("This commerce takes no orders of this type now. Opening hours:\n"));
        // Only the start of the message and its final range are checked, not each line of hours.
        assertTrue(message().endsWith(": 0:00 - 23:59"));
    }

    /** J7's type side: in change mode the chosen type and table go back to the cart. */
    @Test
    public void changeModeReturnsTypeAndTable() {
        // Change mode sends the choice back as a result instead of starting the menu.
        OrderTypeActivity type = open(true);
        AlertDialog table = choose(type, R.id.order_type_on_site_button, "table");
        ((EditText) table.findViewById(R.id.dialog_edit_text)).setText("12");
        table.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(type).getResultCode());
        // The type and the table come back as plain string extras.
        assertEquals("ON_SITE", shadowOf(type).getResultIntent().getStringExtra("extra_type"));
        assertEquals("12", shadowOf(type).getResultIntent().getStringExtra("extra_table"));
    }

    /** Joins: the single home's order button and the details' order and catalogue buttons open the type screen. */
    @Test
    public void homeAndDetailsOpenTheTypeScreen() {
        HomeActivityTest.logIn(TestBackend.EMAIL);
        SingleHomeActivity home = Robolectric.buildActivity(SingleHomeActivity.class,
                SingleHomeActivity.createIntent(RuntimeEnvironment.getApplication(), TRATTORIA, true)).setup().get();
        // The info button becoming visible is the sign that the commerce has loaded, so the order
        // button can be pressed.
        TestBackend.await(() -> home.mInfoButton.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.order_button).performClick();
        assertEquals(OrderTypeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        IxberioSession.getInstance().setCustomer(app().customersRepository().getCustomer(IxberioSession.getInstance().getId()).toBlocking().first());
        CommerceDTO commerce = new Gson().fromJson("{\"id\":\"" + TRATTORIA + "\"}", CommerceDTO.class);
        CommerceDetailsActivity details = Robolectric.buildActivity(CommerceDetailsActivity.class,
                CommerceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), commerce)).setup().get();
        // Both buttons must be visible before either one is clicked.
        TestBackend.await(() -> details.findViewById(R.id.catalogue_button).getVisibility() == View.VISIBLE
                && details.findViewById(R.id.order_button).getVisibility() == View.VISIBLE);
        for (int button : new int[]{R.id.order_button, R.id.catalogue_button}) {
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through
            details.findViewById(button).performClick();
            Intent next = shadowOf(details).getNextStartedActivity();
            assertEquals(OrderTypeActivity.class.getName(), next.getComponent().getClassName());
            // The commerce reaches the type screen as a string extra that contains its id.
            assertTrue(next.getStringExtra("extra.commerce").contains(TRATTORIA));
        }
    }

    private static OrderTypeActivity open(boolean changeMode) {
        // The no-op consumer leaves the commerce config unchanged.
        return open(changeMode, config -> { });
    }

    /** The type screen for La Trattoria as the commerce screens open it, its config changed first at the stand-in. */
    private static OrderTypeActivity open(boolean changeMode, Consumer<JsonObject> change) {
        return build(changeMode, change).setup().get();
    }

    /**
     * The steps run in this order so the config change reaches the intent: the change comes first,
     * then the config is read.
     */
    private static ActivityController<OrderTypeActivity> build(boolean changeMode, Consumer<JsonObject> change) {
        HomeActivityTest.logIn(TestBackend.EMAIL);
        // The change edits BackendStandIn's ordersConfig record in place.
        change.accept(BackendStandIn.get().record("commerces", TRATTORIA).getAsJsonObject("ordersConfig"));
        IxberioSession.getInstance().setCustomer(app().customersRepository().getCustomer(IxberioSession.getInstance().getId()).toBlocking().first());
        // Only the id and the name are set on the commerce handed to the screen.
        CommerceRequestDTO commerce = new CommerceRequestDTO(new Gson().fromJson("{\"id\":\"" + TRATTORIA + "\",\"name\":\"La Trattoria\"}", CommerceDTO.class));
        Intent intent = OrderTypeActivity.newIntent(RuntimeEnvironment.getApplication(), commerce,
                app().ordersRepository().getOrderConfig(TRATTORIA).toBlocking().first(), changeMode);
        // The controller is returned unstarted, so callers can choose setup alone or setup
        // followed by a recreate.
        return Robolectric.buildActivity(OrderTypeActivity.class, intent);
    }

    /** Taps the type button and returns the dialog it opens once the stand-in allows the type. */
    private static AlertDialog choose(OrderTypeActivity type, int button, String tag) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through
        type.findViewById(button).performClick();
        return dialog(type, tag);
    }

    /** The order handed to the menu screen, as JSON. */
    private static String menuOrder(OrderTypeActivity type) {
        // The started activity is asserted to be NewOrderActivity before its order is read.
        Intent menu = shadowOf(type).getNextStartedActivity();
        assertEquals(NewOrderActivity.class.getName(), menu.getComponent().getClassName());
        // The order is passed as JSON under "extras.order", the same key the cart intent uses.
        return menu.getStringExtra("extras.order");
    }

    private static String message() {
        // Reads the message view of the latest dialog, and throws a NullPointerException if no
        // dialog has been shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
