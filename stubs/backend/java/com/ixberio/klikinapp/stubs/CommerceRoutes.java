// Stands in for the backend's commerce endpoints: commerces and their search, favourites, kliks
// balances and points, promotions, rewards and coupons, QR codes and the external booking provider.
package com.ixberio.klikinapp.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.ixberio.klikinapp.stubs.BackendStandIn.Fail;
import static com.ixberio.klikinapp.stubs.BackendStandIn.bool;
import static com.ixberio.klikinapp.stubs.BackendStandIn.contains;
import static com.ixberio.klikinapp.stubs.BackendStandIn.errorDto;
import static com.ixberio.klikinapp.stubs.BackendStandIn.errorResponse;
import static com.ixberio.klikinapp.stubs.BackendStandIn.list;
import static com.ixberio.klikinapp.stubs.BackendStandIn.num;
import static com.ixberio.klikinapp.stubs.BackendStandIn.obj;
import static com.ixberio.klikinapp.stubs.BackendStandIn.str;
import static com.ixberio.klikinapp.stubs.BackendStandIn.toArray;

final class CommerceRoutes {

    /** Stored with a commerce but answered only by their own endpoints or the "full" commerce. */
    private static final String[] CONFIGS = {"ordersConfig", "bookingConfig", "paymentsConfig", "pointsConfig", "external"};

    private CommerceRoutes() {
    }

    static void register(BackendStandIn b) {
        b.on("GET", "franchises/{franchiseId}/commerces", r -> toArray(commerces(b, r.p("franchiseId"), r.q("customerId"))));
        b.on("GET", "commerces/search", r -> {
            String query = String.valueOf(r.q("q")).toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : b.all("commerces", c -> matches(c, query))) {
                JsonObject view = commerce(b, c, r.q("customerId"));
                if (r.qs("fields").isEmpty()) {
                    found.add(view);
                } else {
                    JsonObject projected = new JsonObject();
                    projected.add("id", view.get("id"));
                    r.qs("fields").forEach(f -> projected.add(f, view.get(f)));
                    found.add(projected);
                }
            }
            return toArray(found);
        });
        b.on("GET", "commerces/old/{oldId}", r -> {
            JsonObject c = b.find("commerces", "oldId", r.p("oldId"));
            return c == null ? null : commerce(b, c, null);
        });
        b.on("GET", "commerces/{id}", r -> commerce(b, b.need("commerces", "id", r.p("id")), r.q("customerId")));
        b.on("GET", "commerces/{id}/full", r -> fullCommerce(b, b.need("commerces", "id", r.p("id")), r.q("customerId")));

        b.on("PUT", "commerces/{commerceId}/favorites/{customerId}", r -> {
            b.need("commerces", "id", r.p("commerceId"));
            JsonObject customer = b.need("customers", "id", r.p("customerId"));
            if (!customer.has("favorites")) customer.add("favorites", new JsonArray());
            if (!contains(list(customer, "favorites"), r.p("commerceId"))) customer.getAsJsonArray("favorites").add(r.p("commerceId"));
            JsonObject favorite = new JsonObject();
            favorite.addProperty("commerceId", r.p("commerceId"));
            favorite.addProperty("customerId", r.p("customerId"));
            return favorite;
        });
        b.on("DELETE", "commerces/{commerceId}/favorites/{customerId}", r -> {
            JsonArray favorites = list(b.need("customers", "id", r.p("customerId")), "favorites");
            for (int i = favorites.size() - 1; i >= 0; i--) {
                if (favorites.get(i).getAsString().equals(r.p("commerceId"))) favorites.remove(i);
            }
            return null;
        });
        b.on("GET", "commerces/{commerceId}/balance", r -> {
            b.need("commerces", "id", r.p("commerceId"));
            return balance(r.q("customerId"), r.p("commerceId"), b.kliks(r.q("customerId"), r.p("commerceId")));
        });
        b.on("GET", "payments/{paymentId}/balance", r -> {
            JsonObject payment = b.need("payments", "id", r.p("paymentId"));
            return balance(str(payment, "customerId"), str(payment, "commerceId"), num(payment, "kliksEarned"));
        });
        b.on("GET", "points/config/{id}", r -> {
            // A customer's id answers with the config of the commerce of the customer's first kliks.
            JsonObject kliks = obj(b.find("customers", "id", r.p("id")), "kliks");
            String commerceId = kliks == null || kliks.size() == 0 ? r.p("id") : kliks.keySet().iterator().next();
            return config(b.need("commerces", "id", commerceId), "pointsConfig");
        });
        b.on("POST", "points/transactions", r -> {
            JsonObject transaction = r.body();
            JsonObject qr = b.find("qrCodes", "code", str(transaction, "qrCode"));
            if (qr == null || bool(qr, "used") || !bool(qr, "points") || !str(qr, "commerceId").equals(str(transaction, "commerceId"))) {
                throw new Fail(412, errorDto("QR_NOT_VALID"));
            }
            long points = b.earned(str(qr, "commerceId"), num(qr, "amount"));
            qr.addProperty("used", true);
            b.addKliks(str(transaction, "customerId"), str(qr, "commerceId"), points);
            transaction.addProperty("points", points);
            return b.add("transactions", transaction);
        });

        b.on("GET", "commerces/{commerceId}/promotions", r -> toArray(listed(b, r.p("commerceId"))));
        b.on("GET", "commerces/{commerceId}/order-promotions", r -> {
            boolean firstOrder = b.all("orders", o -> r.p("commerceId").equals(str(o, "commerceId"))
                    && String.valueOf(r.q("customerId")).equals(str(o, "customerId"))).isEmpty();
            return toArray(b.all("promotions", p -> r.p("commerceId").equals(str(p, "commerceId")) && bool(p, "active")
                    && String.valueOf(str(p, "subtype")).startsWith("PROMOTION_ORDER_")
                    && (firstOrder || !"PROMOTION_ORDER_FIRST".equals(str(p, "subtype")))));
        });
        b.on("GET", "commerces/{commerceId}/checkin-promotion", r -> {
            for (JsonObject p : b.all("promotions",
                    p -> r.p("commerceId").equals(str(p, "commerceId")) && bool(p, "checkin") && bool(p, "active"))) {
                if (!taken(b, p, r.q("customerId"))) return p;
            }
            return null;
        });
        b.on("GET", "promotions/{id}", r -> b.need("promotions", "id", r.p("id")));
        b.on("GET", "promotions/{id}/qrcode", r -> {
            b.need("promotions", "id", r.p("id"));
            JsonObject user = b.userOrNull(r);
            JsonObject customer = user == null ? null : b.find("customers", "userId", str(user, "id"));
            JsonObject code = new JsonObject();
            code.addProperty("qrCode", "PRM:" + r.p("id") + (customer == null ? "" : ":" + str(customer, "code")));
            return code;
        });
        b.on("GET", "customers/{customerId}/coupons", r -> {
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonObject c : b.all("coupons", c -> r.p("customerId").equals(str(c, "customerId")) && str(c, "used") == null)) {
                coupons.add(coupon(b, c));
            }
            return toArray(coupons);
        });
        b.on("POST", "coupons", r -> {
            JsonObject promotion = b.need("promotions", "id", str(r.body(), "promotionId"));
            String customerId = str(b.need("customers", "id", str(r.body(), "customerId")), "id");
            if (taken(b, promotion, customerId)) throw new Fail(409, errorResponse("ALREADY_REDEEMED"));
            String error = redeemError(b, promotion, customerId);
            if (error != null) throw new Fail(412, errorResponse(error));
            JsonObject coupon = new JsonObject();
            coupon.addProperty("code", "CPN-" + b.newId().substring(16).toUpperCase());
            coupon.addProperty("customerId", customerId);
            coupon.addProperty("promotionId", str(promotion, "id"));
            return coupon(b, b.add("coupons", coupon));
        });
        b.on("POST", "coupons/redeem", r -> {
            JsonObject coupon = b.need("coupons", "code", str(r.body(), "code"));
            if (str(coupon, "used") != null) throw new Fail(409, errorResponse("ALREADY_REDEEMED"));
            JsonObject promotion = b.need("promotions", "id", str(coupon, "promotionId"));
            coupon.add("used", b.date(new Date()));
            redeem(b, promotion, str(coupon, "customerId"));
            return null;
        });
        b.on("POST", "promotions/redeem", r -> {
            JsonObject promotion = b.find("promotions", "id", str(r.body(), "promotionId"));
            if (promotion == null) throw new Fail(404, errorResponse("PROMOTION_NOT_FOUND"));
            String customerId = str(b.need("customers", "id", str(r.body(), "customerId")), "id");
            String error = redeemError(b, promotion, customerId);
            if (error == null && "REWARD".equals(str(promotion, "type"))
                    && b.kliks(customerId, str(promotion, "commerceId")) < num(promotion, "kliks")) {
                error = "NOT_ENOUGH_KLIKS";
            }
            if (error != null) throw new Fail(412, errorResponse(error));
            return redeem(b, promotion, customerId);
        });

        b.on("POST", "qrcodes/check", r -> {
            JsonObject qr = b.need("qrCodes", "code", str(r.body(), "qrCode"));
            JsonObject meta = obj(qr, "meta");
            String customerId = str(r.body(), "customerId");
            boolean registered = meta != null && "PROMOTION_REGISTER".equals(str(meta, "type"))
                    && !b.all("redemptions", x -> str(meta, "id").equals(str(x, "promotionId")) && customerId != null
                    && customerId.equals(str(x, "customerId"))).isEmpty();
            if (bool(qr, "used") || registered) throw new Fail(412, errorDto("QR_ALREADY_USED"));
            JsonObject config = new JsonObject();
            config.add("commerce", fullCommerce(b, b.need("commerces", "id", str(qr, "commerceId")), customerId));
            config.addProperty("amount", num(qr, "amount"));
            config.addProperty("payments", bool(qr, "payments"));
            config.addProperty("points", bool(qr, "points"));
            config.add("meta", meta);
            return config;
        });
        b.on("GET", "thirdparties/commerces/{id}", r -> {
            JsonObject external = obj(b.need("commerces", "id", r.p("id")), "external");
            if (external == null) return null;
            JsonObject answer = new JsonObject();
            answer.add("id", external.get("id"));
            answer.addProperty("commerceId", r.p("id"));
            for (String field : String.valueOf(r.q("fields")).split(",")) {
                if (external.has(field)) answer.add(field, external.get(field));
            }
            return answer;
        });
    }

    /** A commerce as lists and details show it: without its configs, with the customer's favourite flag and kliks. */
    static JsonObject commerce(BackendStandIn b, JsonObject c, String customerId) {
        JsonObject view = c.deepCopy();
        for (String key : CONFIGS) view.remove(key);
        JsonObject customer = b.find("customers", "id", customerId);
        view.addProperty("favorite", contains(list(customer, "favorites"), str(c, "id")));
        view.addProperty("points", b.kliks(customerId, str(c, "id")));
        return view;
    }

    /** The commerce with its order, booking and payment configs, listed promotions and rewards. */
    static JsonObject fullCommerce(BackendStandIn b, JsonObject c, String customerId) {
        JsonObject view = commerce(b, c, customerId);
        view.add("ordersConfig", config(c, "ordersConfig"));
        view.add("bookingConfig", config(c, "bookingConfig"));
        view.add("paymentsConfig", config(c, "paymentsConfig"));
        List<JsonObject> promotions = new ArrayList<>();
        List<JsonObject> rewards = new ArrayList<>();
        for (JsonObject p : listed(b, str(c, "id"))) {
            ("REWARD".equals(str(p, "type")) ? rewards : promotions).add(p);
        }
        view.add("promotions", toArray(promotions));
        view.add("rewards", toArray(rewards));
        return view;
    }

    static List<JsonObject> commerces(BackendStandIn b, String franchiseId, String customerId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : b.all("commerces", c -> contains(list(c, "whiteLabelGroupId"), franchiseId))) {
            found.add(commerce(b, c, customerId));
        }
        return found;
    }

    /** One of the commerce's configs, carrying the commerce id; null when it has none. */
    static JsonObject config(JsonObject c, String key) {
        JsonObject config = obj(c, key);
        if (config == null) return null;
        config = config.deepCopy();
        config.add("commerceId", c.get("id"));
        return config;
    }

    private static boolean matches(JsonObject c, String query) {
        JsonObject address = obj(c, "address");
        for (String text : new String[]{str(c, "name"), str(c, "shortDescription"), str(c, "description"),
                str(c, "category"), str(address, "street"), str(address, "city")}) {
            if (text != null && text.toLowerCase().contains(query)) return true;
        }
        return false;
    }

    /** What the commerce's promotions list shows: active, not hidden and not an order promotion. */
    private static List<JsonObject> listed(BackendStandIn b, String commerceId) {
        return b.all("promotions", p -> commerceId.equals(str(p, "commerceId")) && bool(p, "active") && !bool(p, "hidden")
                && !String.valueOf(str(p, "subtype")).startsWith("PROMOTION_ORDER_"));
    }

    private static JsonObject balance(String customerId, String commerceId, long points) {
        JsonObject balance = new JsonObject();
        balance.addProperty("customerId", customerId);
        balance.addProperty("commerceId", commerceId);
        balance.addProperty("points", points);
        return balance;
    }

    private static JsonObject coupon(BackendStandIn b, JsonObject stored) {
        JsonObject coupon = stored.deepCopy();
        JsonObject promotion = b.need("promotions", "id", str(stored, "promotionId"));
        coupon.add("promotion", promotion);
        coupon.add("commerce", commerce(b, b.need("commerces", "id", str(promotion, "commerceId")), str(stored, "customerId")));
        return coupon;
    }

    /** Whether the customer already holds a coupon of the promotion or has redeemed it. */
    private static boolean taken(BackendStandIn b, JsonObject promotion, String customerId) {
        String id = str(promotion, "id");
        return customerId == null
                || !b.all("coupons", c -> id.equals(str(c, "promotionId")) && customerId.equals(str(c, "customerId"))).isEmpty()
                || !b.all("redemptions", x -> id.equals(str(x, "promotionId")) && customerId.equals(str(x, "customerId"))).isEmpty();
    }

    /** Why the customer can't redeem the promotion now, with the codes RewardDetailsPresenter knows; null when they can. */
    static String redeemError(BackendStandIn b, JsonObject promotion, String customerId) {
        Date now = new Date();
        String id = str(promotion, "id");
        if (!bool(promotion, "active")) return "PROMOTION_NOT_ACTIVE";
        if (promotion.has("start") && now.before(b.date(promotion.get("start")))) return "BEFORE_START";
        if (promotion.has("end") && now.after(b.date(promotion.get("end")))) return "AFTER_END";
        if (promotion.has("maxPerUser") && num(promotion, "maxPerUser")
                <= b.all("redemptions", x -> id.equals(str(x, "promotionId")) && customerId.equals(str(x, "customerId"))).size()) {
            return "MAX_USER_LIMIT";
        }
        if (promotion.has("maxTotal") && num(promotion, "maxTotal") <= b.all("redemptions", x -> id.equals(str(x, "promotionId"))).size()) {
            return "MAX_TOTAL_LIMIT";
        }
        return null;
    }

    /** Records the redemption: a reward spends its kliks, a promotion gives its points. */
    static JsonObject redeem(BackendStandIn b, JsonObject promotion, String customerId) {
        String commerceId = str(promotion, "commerceId");
        boolean reward = "REWARD".equals(str(promotion, "type"));
        b.addKliks(customerId, commerceId, reward ? -num(promotion, "kliks") : Math.abs(num(promotion, "points")));
        JsonObject redemption = new JsonObject();
        redemption.addProperty("id", b.newId());
        redemption.add("promotionId", promotion.get("id"));
        redemption.addProperty("commerceId", commerceId);
        redemption.addProperty("customerId", customerId);
        redemption.add("used", b.date(new Date()));
        return b.add("redemptions", redemption);
    }
}
