/*
 * Drives the order menu screen through Robolectric against the test backend. open builds a
 * NewOrderActivity for the Trattoria commerce from an order JSON and waits for its two categories.
 * category taps a category row and waits for the next fragment's two product rows, and margherita
 * follows a product tap into ProductDetailsActivity. Rows are read by binding fresh view holders
 * through rows, so each row list is a snapshot and must be read again after any change. cartLine
 * ends a flow by pressing the details button and decoding the order that the cart activity would
 * receive.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.ExtraDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.stubs.BackendStandIn;
import com.ixberio.klikinapp.views.fragments.OrderCategoryDetailsFragment;
import com.ixberio.klikinapp.views.fragments.ProductsByCategoryListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.TRATTORIA;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewOrderActivityTest {

    /** J2: a delivery to Centro shows the area's minimums and the categories; Pizzas lists its products with allergens and a photo. */
    @Test
    public void browsesCategoriesThenProductsWithAllergens() {
        // The JSON holds only the delivery type and area, and open adds the commerce id before it
        // builds the intent.
        NewOrderActivity menu = open("{\"delivery\":\"DELIVERY\",\"deliveryArea\":{\"code\":\"Centro\"}}", null);
        assertEquals("Minimum order for delivery: " + Currency.format("EUR", 1000), text(menu, R.id.order_categories_minimum_text_view));
        assertEquals("Free delivery from " + Currency.format("EUR", 3000), text(menu, R.id.order_categories_free_delivery_text_view));
        // category waits until ProductsByCategoryListFragment is on top with two rows, so the
        // asserts below never read the category list by mistake.
        View pizza = category(menu, 0, ProductsByCategoryListFragment.class).get(0);
        assertEquals("Pizzas", String.valueOf(menu.getSupportActionBar().getTitle()));
        assertEquals("Margherita", rowText(pizza, R.id.product_item_name));
        assertEquals(Currency.format("EUR", 9.5, false), rowText(pizza, R.id.product_item_price));
        // The allergen icons are checked by content description, in the order the row adds them.
        ViewGroup allergens = pizza.findViewById(R.id.allergen_lists_view);
        assertEquals("Cereals with gluten", allergens.getChildAt(0).getContentDescription());
        assertEquals("Milk", allergens.getChildAt(1).getContentDescription());
        pizza.findViewById(R.id.product_see_photo_text).performClick();
        // Only that the photo tap shows a dialog is checked, not what the dialog holds.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** J3: a drink goes straight to the cart: count, price and badge; the details button opens the cart with it. */
    @Test
    public void quickAddUpdatesCounterPriceAndCart() {
        NewOrderActivity menu = open("{\"delivery\":\"ON_SITE\"}", null);
        // Position 1 is the second category, and the add button on its first product puts the
        // product straight in the cart rather than opening details.
        category(menu, 1, ProductsByCategoryListFragment.class).get(0).findViewById(R.id.product_item_add_button).performClick();
        assertEquals("1", text(menu, R.id.new_order_counter_text_view));
        assertEquals(Currency.format("EUR", 2.5, false), text(menu, R.id.new_order_price_text_view));
        // rows is called again because a row bound before the click would still show the old
        // count.
        assertEquals("1", rowText(rows(list(menu)).get(0), R.id.product_item_number));

        // The cart line is decoded from the intent that the details button starts, not read from
        // the menu.
        CartProductDTO line = cartLine(menu);
        assertEquals("prod-cola", line.getProduct().getId());
        assertEquals(1, line.getAmount());
    }

    /**
     * J4: Margherita opens its details; without a size it is refused, then Large, cheese, a comment and
     * 2 units give (9.50 + 2.50 + 1.00) × 2, and the cart gets both units with the choices.
     */
    @Test
    public void productWithChoicesAddsItsUnitsToTheCart() {
        NewOrderActivity menu = open("{\"delivery\":\"TAKE_AWAY\"}", null);
        ProductDetailsActivity details = margherita(menu);
        // This first press comes before any option is picked, so the product is refused with a
        // dialog.
        details.findViewById(R.id.product_details_add_button).performClick();
        assertEquals("Choose an option in each group.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        RecyclerView rows = details.findViewById(R.id.products_details_recycler);
        // Row 1 holds the size group, and its second child is the option the cart later reports as
        // Large. Row 2's first child is the extra checkbox and row 3's first child is the comment
        // field.
        choices(rows, 1).getChildAt(1).performClick();
        ((CheckBox) choices(rows, 2).getChildAt(0)).setChecked(true);
        ((EditText) choices(rows, 3).getChildAt(0)).setText("No basil");
        // number_picker_plus is looked up inside quantity_picker, so the tap reaches that picker
        // and not another view with the same id.
        details.findViewById(R.id.quantity_picker).findViewById(R.id.number_picker_plus).performClick();
        assertEquals(Currency.format("EUR", 26f, false), text(details, R.id.product_details_total_price));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through
        details.findViewById(R.id.product_details_add_button).performClick();

        // A successful add closes the details screen, and the menu below then shows the cart as it
        // now stands.
        assertTrue(details.isFinishing());
        // The counter counts units, not lines, so one line with an amount of 2 shows "2".
        assertEquals("2", text(menu, R.id.new_order_counter_text_view));
        assertEquals(Currency.format("EUR", 26, false), text(menu, R.id.new_order_price_text_view));
        CartProductDTO line = cartLine(menu);
        assertEquals(2, line.getAmount());
        assertEquals("Large", line.getProduct().getOptionsString());
        assertEquals("Extra cheese", line.getProduct().getExtrasString());
        assertEquals("No basil", line.getProduct().getComments());
    }

    /** Slip: the extras dialog lists each extra's name, in order. */
    @Test
    public void extrasDialogListsNames() {
        ProductDetailsActivity details = margherita(open("{\"delivery\":\"TAKE_AWAY\"}", null));
        // The dialog is shown directly with two extras parsed from JSON, so this checks only the
        // dialog and not how the screen gathers extras.
        details.showExtrasDialog(Arrays.asList(new Gson().fromJson("[{\"name\":\"Extra cheese\"},{\"name\":\"Olives\"}]", ExtraDTO[].class)));
        // Waits until the latest dialog is an AlertDialog before reading its list view.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListAdapter names = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        // getItem returns the names themselves, so the adapter holds one string per extra, in
        // input order.
        assertEquals(2, names.getCount());
        assertEquals("Extra cheese", names.getItem(0));
        assertEquals("Olives", names.getItem(1));
    }

    /**
     * Slips: a category with subcategories opens its details, which load its own products (commerce
     * and category in their places) and redraw the counts on a quick add (registered on the bus).
     */
    @Test
    public void categoryDetailsShowSubcategoriesAndRefreshCounts() {
        // The subcategory JSON goes into the Pizzas record before the menu loads, which makes
        // position 0 open OrderCategoryDetailsFragment instead of the plain product list.
        NewOrderActivity menu = open("{\"delivery\":\"ON_SITE\"}", "[{\"id\":\"cat-drinks\",\"name\":\"Drinks\"}]");
        // The second product row of the details screen is Diavola, and this quick add is what its
        // count check below sees.
        category(menu, 0, OrderCategoryDetailsFragment.class).get(1).findViewById(R.id.product_item_add_button).performClick();
        // The single subcategory row is the one that open added to the Pizzas record.
        RecyclerView subcategories = top(menu).getView().findViewById(R.id.order_category_details_subcategories);
        assertEquals(1, subcategories.getAdapter().getItemCount());
        // The rows are bound again after the add so the count reflects the click.
        View diavola = rows(list(menu)).get(1);
        assertEquals("Diavola", rowText(diavola, R.id.product_item_name));
        assertEquals("1", rowText(diavola, R.id.product_item_number));
    }

    /** The menu for a Trattoria order as the type screen hands it on; subcategories, if any, go under Pizzas. */
    private static NewOrderActivity open(String order, String pizzaSubcategories) {
        // Logs in as the test account, and the session id this sets is the one the customer lookup
        // below uses.
        HomeActivityTest.logIn(TestBackend.EMAIL);
        // A null argument leaves the Pizzas record as the backend already has it.
        if (pizzaSubcategories != null) {
            // The change is written to BackendStandIn's record before any screen asks for
            // categories, so the menu sees it on its first request.
            BackendStandIn.get().record("categories", "cat-pizza").add("subcategories", new JsonParser().parse(pizzaSubcategories));
        }
        // toBlocking().first() waits for the repository's first customer and fails if none comes,
        // so the session holds the customer before any screen starts.
        IxberioSession.getInstance().setCustomer(app().customersRepository().getCustomer(IxberioSession.getInstance().getId()).toBlocking().first());
        OrderDTO orderDTO = new Gson().fromJson(order, OrderDTO.class);
        // The commerce id is set here so that each test's JSON needs only the type and the area.
        orderDTO.setCommerceId(TRATTORIA);
        // The order config is read from the repository at this point, after any change made above,
        // and passed in the intent. The six trailing arguments are null.
        Intent intent = NewOrderActivity.createIntent(RuntimeEnvironment.getApplication(), orderDTO,
                app().ordersRepository().getOrderConfig(TRATTORIA).toBlocking().first(), null, null, null, null, null, null);
        // setup() runs the activity through create, start and resume, so its fragments exist.
        NewOrderActivity menu = Robolectric.buildActivity(NewOrderActivity.class, intent).setup().get();
        // Two rows is the number of categories the menu shows for Trattoria. The null checks let
        // the wait poll before the fragment or its adapter exists.
        TestBackend.await(() -> list(menu) != null && list(menu).getAdapter() != null && list(menu).getAdapter().getItemCount() == 2);
        return menu;
    }

    /** Taps the category and returns the product rows of the screen it opens, once the two products are there. */
    private static List<View> category(NewOrderActivity menu, int position, Class<? extends Fragment> screen) {
        rows(list(menu)).get(position).findViewById(R.id.order_category_button).performClick();
        // Checking the fragment class keeps the old category list, which also has two rows, from
        // ending the wait before the new screen is on top.
        TestBackend.await(() -> screen.isInstance(top(menu)) && list(menu).getAdapter() != null && list(menu).getAdapter().getItemCount() == 2);
        return rows(list(menu));
    }

    private static ProductDetailsActivity margherita(NewOrderActivity menu) {
        category(menu, 0, ProductsByCategoryListFragment.class).get(0).findViewById(R.id.product_item_add_button).performClick();
        // The intent the menu started is replayed into a new ProductDetailsActivity, so the
        // details screen gets exactly the extras the tap put in. getNextStartedActivity also
        // removes that intent from the queue.
        return Robolectric.buildActivity(ProductDetailsActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /** The first cart line, as the details button hands the order to the cart. */
    private static CartProductDTO cartLine(NewOrderActivity menu) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through
        // The details button starts the cart activity with the order, but the cart screen itself
        // is never built.
        menu.findViewById(R.id.new_order_details_button).performClick();
        Intent cart = shadowOf(menu).getNextStartedActivity();
        assertEquals(CartDetailsActivity.class.getName(), cart.getComponent().getClassName());
        // The order travels as JSON under "extras.order", and get(0) throws if the order has no
        // products.
        return new Gson().fromJson(cart.getStringExtra("extras.order"), OrderDTO.class).getProducts().get(0);
    }

    private static Fragment top(NewOrderActivity menu) {
        // Returns null until a fragment has been added to new_order_container.
        return menu.getSupportFragmentManager().findFragmentById(R.id.new_order_container);
    }

    private static RecyclerView list(NewOrderActivity menu) {
        // Returns null instead of throwing, so await conditions can poll it while a fragment is
        // being swapped in.
        return top(menu) == null || top(menu).getView() == null ? null : top(menu).getView().findViewById(R.id.generic_recycler_view);
    }

    private static ViewGroup choices(RecyclerView details, int position) {
        // Each details row keeps its option views under product_details_item_container, read here
        // from a freshly bound row.
        return rows(details).get(position).findViewById(R.id.product_details_item_container);
    }

    /** Every row of the list, each bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static List<View> rows(RecyclerView list) {
        // Creating and binding holders directly yields every row, even those the RecyclerView has
        // not laid out. View type 0 is used for every position.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /**
     * Throws a cast error if the id is not a TextView, and a NullPointerException if the row lacks
     * that id.
     */
    private static String rowText(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
