// Stands in for the backend's ordering, payment and booking endpoints: order configs, slots and menus,
// orders and their discounts, payments with a tiny card page, and bookings.
package com.ixberio.klikinapp.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.ixberio.klikinapp.stubs.BackendStandIn.Fail;
import static com.ixberio.klikinapp.stubs.BackendStandIn.bool;
import static com.ixberio.klikinapp.stubs.BackendStandIn.contains;
import static com.ixberio.klikinapp.stubs.BackendStandIn.errorDto;
import static com.ixberio.klikinapp.stubs.BackendStandIn.list;
import static com.ixberio.klikinapp.stubs.BackendStandIn.num;
import static com.ixberio.klikinapp.stubs.BackendStandIn.obj;
import static com.ixberio.klikinapp.stubs.BackendStandIn.str;
import static com.ixberio.klikinapp.stubs.BackendStandIn.toArray;

final class OrderRoutes {

    /** Minutes between two offered pickup times; the first one is at least this far from now. */
    private static final int STEP = 15;
    private static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final String FINISH_URL = "https://www.loyalty.example/finishPaymentMobile?paymentId=%s&result=%s";

    private OrderRoutes() {
    }

    static void register(BackendStandIn b) {
        b.on("GET", "commerces/{commerceId}/orders/config", r -> commerceConfig(b, r, "ordersConfig"));
        b.on("GET", "commerces/{commerceId}/orders/slots", r -> {
            JsonObject config = obj(b.need("commerces", "id", r.p("commerceId")), "ordersConfig");
            List<String> slots = new ArrayList<>();
            if (open(config, r.q("delivery"))) {
                ZonedDateTime time = ZonedDateTime.now(ZoneId.of(str(config, "timezone")))
                        .plusMinutes(STEP).truncatedTo(ChronoUnit.MINUTES);
                time = time.plusMinutes((STEP - time.getMinute() % STEP) % STEP);
                for (int i = 0; i < 24 * 60 / STEP && slots.size() < 12; i++, time = time.plusMinutes(STEP)) {
                    if (inSlots(config, time)) slots.add(time.format(SLOT));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("available", !slots.isEmpty());
            answer.add("slots", b.gson.toJsonTree(slots));
            return answer;
        });
        b.on("GET", "commerces/{commerceId}/orders/availability", r -> {
            JsonObject config = obj(b.need("commerces", "id", r.p("commerceId")), "ordersConfig");
            if (!open(config, r.q("type")) || !inSlots(config, new Date())) {
                JsonObject cause = new JsonObject();
                cause.addProperty("code", "SLOT_ERROR");
                JsonObject error = new JsonObject();
                error.add("causes", toArray(Collections.singletonList(cause)));
                throw new Fail(412, error);
            }
            return null;
        });
        b.on("GET", "commerces/{commerceId}/menu/categories",
                r -> toArray(b.all("categories", c -> r.p("commerceId").equals(str(c, "commerceId")))));
        b.on("GET", "commerces/{commerceId}/menu/categories/{categoryId}/products", r -> toArray(b.all("products",
                p -> r.p("commerceId").equals(str(p, "commerceId")) && r.p("categoryId").equals(str(p, "categoryId")))));

        b.on("POST", "orders", r -> createOrder(b, r.body()));
        b.on("GET", "orders/{id}", r -> b.need("orders", "id", r.p("id")));
        b.on("GET", "customers/{customerId}/orders", r -> toArray(b.all("orders", o -> r.p("customerId").equals(str(o, "customerId")))));
        b.on("POST", "orders/promotion-discounts", r -> promotionDiscounts(b, r.body()));
        b.on("GET", "commerces/{commerceId}/discount-codes/available", r -> new JsonPrimitive(!b.all("discountCodes",
                d -> r.p("commerceId").equals(str(d, "commerceId")) && codeError(b, d, null) == null).isEmpty()));
        b.on("GET", "commerces/{commerceId}/discount-codes/{code}", r -> {
            List<JsonObject> found = b.all("discountCodes",
                    d -> r.p("commerceId").equals(str(d, "commerceId")) && r.p("code").equalsIgnoreCase(str(d, "code")));
            if (found.isEmpty()) throw new Fail(404, errorDto("DISCOUNT_CODE_NOT_FOUND"));
            String error = codeError(b, found.get(0), r.q("customerId"));
            if (error != null) throw new Fail(412, errorDto(error));
            return found.get(0);
        });

        b.on("GET", "commerces/{commerceId}/payments/config", r -> commerceConfig(b, r, "paymentsConfig"));
        b.on("GET", "customers/{customerId}/payments", r -> toArray(b.all("payments",
                p -> r.p("customerId").equals(str(p, "customerId")) && !"PENDING".equals(str(p, "status")))));
        b.on("POST", "payments", r -> createPayment(b, r.body()));
        b.on("GET", "payments/{id}/hpp", r -> {
            JsonObject payment = b.need("payments", "id", r.p("id"));
            String name = str(b.need("commerces", "id", str(payment, "commerceId")), "name");
            return String.format(Locale.US, "<html><body><h1>%s</h1><p>%.2f %s</p><a id=\"pay\" href=\"%s\">Pay</a>"
                            + " <a id=\"cancel\" href=\"%s\">Cancel</a></body></html>", name,
                    num(payment, "amount") / 100.0, str(payment, "currency"), str(payment, "okUrl"), str(payment, "koUrl"));
        });
        b.on("POST", "payments/{id}/verify", r -> {
            JsonObject payment = b.need("payments", "id", r.p("id"));
            if ("PENDING".equals(str(payment, "status"))) {
                if ("OK".equals(str(r.body(), "result")) && r.p("id").equals(str(r.body(), "paymentId"))) {
                    paid(b, payment);
                } else {
                    payment.addProperty("status", "REFUSED");
                    JsonObject order = b.find("orders", "id", str(payment, "orderId"));
                    if (order != null) order.addProperty("status", "REFUSED_PAYMENT");
                }
            }
            return payment;
        });

        b.on("GET", "commerces/{commerceId}/bookings/config", r -> commerceConfig(b, r, "bookingConfig"));
        b.on("GET", "customers/{customerId}/bookings",
                r -> toArray(b.all("bookings", x -> r.p("customerId").equals(str(x, "customerId")))));
        b.on("POST", "bookings", r -> book(b, r.body(), false));
        b.on("POST", "bookings/external", r -> book(b, r.body(), true));
        b.on("DELETE", "bookings/{id}", r -> {
            JsonObject booking = b.need("bookings", "id", r.p("id"));
            if (String.valueOf(str(booking, "status")).endsWith("CANCELLED")) throw new Fail(409, errorDto("BOOKING_ALREADY_CANCELLED"));
            booking.addProperty("status", "CUSTOMER_CANCELLED");
            return null;
        });
    }

    private static JsonObject commerceConfig(BackendStandIn b, BackendStandIn.Req r, String key) {
        return CommerceRoutes.config(b.need("commerces", "id", r.p("commerceId")), key);
    }

    /** Whether the config is active and takes orders of the type (ON_SITE, TAKE_AWAY or DELIVERY). */
    private static boolean open(JsonObject config, String type) {
        String flag = "ON_SITE".equals(type) ? "onSiteEnabled" : "TAKE_AWAY".equals(type) ? "takeAwayEnabled"
                : "DELIVERY".equals(type) ? "deliveryEnabled" : "";
        return bool(config, "active") && bool(config, flag);
    }

    private static boolean inSlots(JsonObject config, Date date) {
        return inSlots(config, date.toInstant().atZone(ZoneId.of(str(config, "timezone"))));
    }

    /** Whether the wall-clock time falls in a slot: days "MON".."SUN", ranges "H:mm" with both ends included. */
    private static boolean inSlots(JsonObject config, ZonedDateTime time) {
        String day = time.getDayOfWeek().name().substring(0, 3);
        int minute = time.getHour() * 60 + time.getMinute();
        for (JsonElement slot : list(config, "slots")) {
            if (!contains(list(slot.getAsJsonObject(), "daysOfWeek"), day)) continue;
            for (JsonElement range : list(slot.getAsJsonObject(), "timeRanges")) {
                if (minutes(str(range.getAsJsonObject(), "start")) <= minute && minute <= minutes(str(range.getAsJsonObject(), "end"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int minutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }

    private static JsonObject createOrder(BackendStandIn b, JsonObject order) {
        JsonObject commerce = b.need("commerces", "id", str(order, "commerceId"));
        JsonObject config = obj(commerce, "ordersConfig");
        String customerId = str(b.need("customers", "id", str(order, "customerId")), "id");
        String type = str(order, "delivery");
        Date pickup = b.date(order.get("pickupTime"));
        boolean needsPickup = !"ON_SITE".equals(type);
        if (!open(config, type) || (needsPickup && (pickup == null || pickup.getTime() < System.currentTimeMillis() - 60_000))
                || !inSlots(config, pickup == null ? new Date() : pickup)) {
            throw new Fail(412, errorDto("ORDER_NOT_AVAILABLE", "SLOT_ERROR"));
        }
        if (kliksToSpend(b, order) > b.kliks(customerId, str(commerce, "id"))) throw new Fail(412, errorDto("NOT_ENOUGH_KLIKS"));
        for (JsonObject reward : rewards(b, order)) {
            String error = CommerceRoutes.redeemError(b, reward, customerId);
            if (error != null) throw new Fail(412, errorDto(error));
        }
        if (str(order, "discountCodeId") != null) {
            String error = codeError(b, b.need("discountCodes", "id", str(order, "discountCodeId")), customerId);
            if (error != null) throw new Fail(412, errorDto(error));
        }
        priceCart(b, order);
        order.addProperty("id", b.newId());
        order.addProperty("reference", String.format(Locale.US, "K%04d", b.arr("orders").size() + 1));
        order.add("created", b.date(new Date()));
        order.addProperty("currency", str(config, "currency"));
        if (str(order, "source") == null) order.addProperty("source", "APP");
        if ("DELIVERY".equals(type) && obj(config, "deliveryDuration") != null) {
            order.add("deliveryDuration", obj(config, "deliveryDuration"));
            order.addProperty("deliveryTime", num(obj(config, "deliveryDuration"), "qty"));
        }
        String method = String.valueOf(str(order, "paymentMethod"));
        boolean online = num(order, "subtotal") > 0 && (method.equals("APP") || method.equals("MASTERPASS"));
        order.addProperty("status", online ? "PENDING_PAYMENT" : "CONFIRMED");
        if (!online) settle(b, order);
        return b.add("orders", order);
    }

    /** The kliks of the slider plus the price of every reward picked for the order. */
    private static long kliksToSpend(BackendStandIn b, JsonObject order) {
        long kliks = num(order, "kliks");
        for (JsonObject reward : rewards(b, order)) kliks += num(reward, "kliks");
        return kliks;
    }

    private static List<JsonObject> rewards(BackendStandIn b, JsonObject order) {
        JsonArray ids = list(order, "promotionIds");
        return b.all("promotions", p -> "REWARD".equals(str(p, "type")) && contains(ids, str(p, "id")));
    }

    /** A confirmed or paid order spends its kliks and rewards and earns kliks for its amount. */
    private static void settle(BackendStandIn b, JsonObject order) {
        String customerId = str(order, "customerId");
        String commerceId = str(order, "commerceId");
        for (JsonObject reward : rewards(b, order)) CommerceRoutes.redeem(b, reward, customerId);
        long earned = b.earned(commerceId, num(order, "amount"));
        order.addProperty("kliksEarned", earned);
        b.addKliks(customerId, commerceId, earned - num(order, "kliks"));
    }

    /** Prices a posted cart ("products", CartProductDTO lines) from the menu: the subtotal and the summary, in cents. */
    private static void priceCart(BackendStandIn b, JsonObject order) {
        if (!order.has("products")) return;
        long subtotal = 0;
        JsonArray lines = new JsonArray();
        for (JsonElement e : list(order, "products")) {
            JsonObject chosen = obj(e.getAsJsonObject(), "product");
            JsonObject product = b.need("products", "id", str(chosen, "id"));
            JsonArray options = new JsonArray();
            list(product, "optionGroups").forEach(group -> options.addAll(list(group.getAsJsonObject(), "options")));
            JsonArray extras = picked(list(product, "extras"), list(chosen, "extras"));
            JsonArray picked = picked(options, list(chosen, "options"));
            long unit = cents(product);
            for (JsonElement item : extras) unit += num(item.getAsJsonObject(), "priceAmount");
            for (JsonElement item : picked) unit += num(item.getAsJsonObject(), "priceAmount");
            JsonObject line = new JsonObject();
            line.add("name", product.get("name"));
            line.addProperty("summaryTotalAmount", unit * num(e.getAsJsonObject(), "amount"));
            line.add("extras", extras);
            line.add("options", picked);
            lines.add(line);
            subtotal += unit * num(e.getAsJsonObject(), "amount");
        }
        JsonObject summary = new JsonObject();
        summary.add("products", lines);
        order.add("summary", summary);
        order.addProperty("subtotal", subtotal);
    }

    /** The menu items whose ids were chosen, as summary items: name, price as shown and price in cents. */
    private static JsonArray picked(JsonArray menuItems, JsonArray ids) {
        JsonArray items = new JsonArray();
        for (JsonElement e : menuItems) {
            JsonObject menuItem = e.getAsJsonObject();
            if (contains(ids, str(menuItem, "id"))) {
                JsonObject item = new JsonObject();
                item.add("name", menuItem.get("name"));
                item.addProperty("price", String.format(Locale.US, "%.2f", cents(menuItem) / 100.0));
                item.addProperty("priceAmount", cents(menuItem));
                items.add(item);
            }
        }
        return items;
    }

    private static long cents(JsonObject priced) {
        return Math.round(priced.get("price").getAsDouble() * 100);
    }

    /** N x M promotions: of every n units of the promotion's category in the cart, the n - m cheapest are free. */
    private static JsonObject promotionDiscounts(BackendStandIn b, JsonObject order) {
        long total = 0;
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (JsonObject promotion : b.all("promotions", p -> String.valueOf(str(order, "commerceId")).equals(str(p, "commerceId"))
                && bool(p, "active") && "PROMOTION_ORDER_N_X_M".equals(str(p, "subtype")))) {
            List<Long> units = new ArrayList<>();
            for (JsonElement e : list(order, "products")) {
                JsonObject product = b.find("products", "id", str(obj(e.getAsJsonObject(), "product"), "id"));
                if (product != null && String.valueOf(str(promotion, "categoryId")).equals(str(product, "categoryId"))) {
                    for (long i = 0; i < num(e.getAsJsonObject(), "amount"); i++) units.add(cents(product));
                }
            }
            units.sort(Collections.reverseOrder());
            long n = num(promotion, "n");
            long free = n == 0 ? 0 : units.size() / n * (n - num(promotion, "m"));
            long discount = 0;
            for (int i = units.size() - 1; i >= units.size() - free; i--) discount += units.get(i);
            if (discount > 0) {
                total += discount;
                ids.add(str(promotion, "id"));
                names.add(str(promotion, "title"));
            }
        }
        if (total == 0) throw new Fail(404, errorDto("NO_PROMOTION_DISCOUNTS"));
        JsonObject discounts = new JsonObject();
        discounts.addProperty("displayName", String.join(", ", names));
        discounts.add("promotionsIds", b.gson.toJsonTree(ids));
        discounts.addProperty("totalDiscountAmount", total);
        return discounts;
    }

    /** Why the code can't be used now (by the customer, when given), or null when it can. */
    private static String codeError(BackendStandIn b, JsonObject code, String customerId) {
        Date now = new Date();
        if (code.has("start") && now.before(b.date(code.get("start")))) return "DISCOUNT_CODE_START_OUT_OF_RANGE";
        if (code.has("end") && now.after(b.date(code.get("end")))) return "DISCOUNT_CODE_END_OUT_OF_RANGE";
        if (customerId != null && code.has("maxRedeemsPerUser") && num(code, "maxRedeemsPerUser") <= b.all("orders",
                o -> str(code, "id").equals(str(o, "discountCodeId")) && customerId.equals(str(o, "customerId"))
                        && !"REFUSED_PAYMENT".equals(str(o, "status"))).size()) {
            return "DISCOUNT_CODE_MAX_REDEEMS_PER_USER";
        }
        return null;
    }

    private static JsonObject createPayment(BackendStandIn b, JsonObject payment) {
        JsonObject commerce = b.need("commerces", "id", str(payment, "commerceId"));
        String customerId = str(b.need("customers", "id", str(payment, "customerId")), "id");
        JsonObject order = str(payment, "orderId") == null ? null : b.need("orders", "id", str(payment, "orderId"));
        JsonObject qr = b.find("qrCodes", "code", str(payment, "qrCode"));
        if (order == null && !bool(obj(commerce, "paymentsConfig"), "active")) throw new Fail(412, errorDto("PAYMENTS_NOT_AVAILABLE"));
        if (qr != null && bool(qr, "used")) throw new Fail(412, errorDto("QR_ALREADY_USED"));
        if (order == null && num(payment, "kliks") > b.kliks(customerId, str(commerce, "id"))) {
            throw new Fail(412, errorDto("NOT_ENOUGH_KLIKS"));
        }
        String id = b.newId();
        payment.addProperty("id", id);
        payment.addProperty("status", "PENDING");
        if (!payment.has("date")) payment.add("date", b.date(new Date()));
        if (!payment.has("currency")) payment.add("currency", obj(commerce, "config").get("currency"));
        payment.addProperty("hppUrl", b.url() + "payments/" + id + "/hpp");
        if (!payment.has("okUrl")) payment.addProperty("okUrl", String.format(FINISH_URL, id, "OK"));
        if (!payment.has("koUrl")) payment.addProperty("koUrl", String.format(FINISH_URL, id, "KO"));
        b.add("payments", payment);
        if (num(payment, "amount") <= 0) paid(b, payment);
        return payment;
    }

    /** A paid order is settled; a paid bill spends its kliks, earns kliks for its amount and uses up its QR code. */
    private static void paid(BackendStandIn b, JsonObject payment) {
        payment.addProperty("status", "PAID");
        JsonObject order = b.find("orders", "id", str(payment, "orderId"));
        if (order != null) {
            order.addProperty("status", "PAID");
            settle(b, order);
            payment.add("kliksEarned", order.get("kliksEarned"));
        } else {
            long earned = b.earned(str(payment, "commerceId"), num(payment, "amount") - num(payment, "tip"));
            payment.addProperty("kliksEarned", earned);
            b.addKliks(str(payment, "customerId"), str(payment, "commerceId"), earned - num(payment, "kliks"));
            JsonObject qr = b.find("qrCodes", "code", str(payment, "qrCode"));
            if (qr != null) qr.addProperty("used", true);
        }
    }

    private static JsonObject book(BackendStandIn b, JsonObject booking, boolean external) {
        String commerceId = str(booking, "commerceId") != null ? str(booking, "commerceId") : str(obj(booking, "commerce"), "id");
        JsonObject commerce = b.need("commerces", "id", commerceId);
        if (external ? obj(commerce, "external") == null : !bool(obj(commerce, "bookingConfig"), "active")) {
            throw new Fail(412, errorDto("BOOKINGS_NOT_AVAILABLE"));
        }
        if (str(booking, "date") == null) throw new Fail(400, errorDto("DATE_REQUIRED"));
        booking.addProperty("id", b.newId());
        booking.addProperty("commerceId", commerceId);
        booking.addProperty("status", external ? "PENDING" : "AUTO_CONFIRMED");
        return b.add("bookings", booking);
    }
}
