// Stands in for the backend's account endpoints: security (login, registration, tokens, consents),
// customers, messages, surveys, email preferences, devices and the franchise's public info and app config.
package com.ixberio.klikinapp.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.ixberio.klikinapp.stubs.BackendStandIn.Fail;
import static com.ixberio.klikinapp.stubs.BackendStandIn.errorDto;
import static com.ixberio.klikinapp.stubs.BackendStandIn.list;
import static com.ixberio.klikinapp.stubs.BackendStandIn.num;
import static com.ixberio.klikinapp.stubs.BackendStandIn.str;
import static com.ixberio.klikinapp.stubs.BackendStandIn.toArray;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(BackendStandIn b) {
        b.on("POST", "security/login", r -> {
            JsonObject user = b.find("users", "email", r.f("username"));
            if (user == null || !String.valueOf(str(user, "password")).equals(r.f("password"))) {
                throw new Fail(400, errorDto("BAD_CREDENTIALS"));
            }
            return b.session(user, false);
        });
        b.on("POST", "security/refresh", r -> b.session(b.user(r), false));
        b.on("POST", "security/logout", r -> {
            b.forget(r.token);
            return new JsonPrimitive("OK");
        });
        b.on("POST", "security/register/email", r -> {
            String email = str(r.body(), "username");
            JsonObject existing = b.find("users", "email", email);
            if (existing != null) {
                JsonObject franchise = b.find("franchises", "id", str(existing, "lastLoginFranchiseId"));
                JsonObject error = errorDto("EMAIL_ALREADY_REGISTERED");
                error.addProperty("lastLoginFranchiseName", franchise == null ? "" : str(franchise, "name"));
                throw new Fail(412, error);
            }
            JsonObject user = newUser(b, email, str(r.body(), "password"), str(r.body(), "emailPreference"));
            return b.session(user, true);
        });
        b.on("POST", "security/register/facebook", r -> {
            String email = str(r.body(), "email");
            JsonObject user = b.find("users", "email", email);
            boolean isNew = user == null;
            if (isNew) {
                user = newUser(b, email, null, "ALL_EMAILS");
                user.addProperty("facebookId", str(r.body(), "userId"));
            }
            return b.session(user, isNew);
        });
        b.on("POST", "security/password/reminder", r -> {
            b.need("users", "email", r.f("email"));
            return null;
        });
        b.on("DELETE", "security/users/{userId}", r -> {
            b.need("users", "id", r.p("userId"));
            b.remove("users", u -> r.p("userId").equals(str(u, "id")));
            b.remove("customers", c -> r.p("userId").equals(str(c, "userId")));
            b.forgetUser(r.p("userId"));
            return null;
        });
        b.on("GET", "security/lopd", r -> {
            JsonObject user = b.find("users", "email", r.q("email"));
            List<JsonObject> consents = new ArrayList<>();
            list(user, "contracts").forEach(id -> {
                JsonObject consent = new JsonObject();
                consent.add("contractId", id);
                consents.add(consent);
            });
            return toArray(consents);
        });

        b.on("GET", "customers", r -> b.find("customers", "userId", r.q("userId")));
        b.on("POST", "customers", r -> {
            JsonObject existing = b.find("customers", "userId", str(r.body(), "userId"));
            return existing != null ? existing : newCustomer(b, r.body());
        });
        b.on("PUT", "customers", r -> {
            JsonObject customer = b.need("customers", "id", str(r.body(), "id"));
            r.body().entrySet().forEach(e -> customer.add(e.getKey(), e.getValue()));
            return customer;
        });

        b.on("GET", "customers/{customerId}/messages",
                r -> toArray(b.all("messages", m -> r.p("customerId").equals(str(m, "customerId")))));
        b.on("PUT", "messages/{id}/read", r -> {
            JsonObject message = b.need("messages", "id", r.p("id"));
            if (str(message, "read") == null) message.add("read", b.date(new Date()));
            return message;
        });
        b.on("GET", "customers/{customerId}/survey", r -> {
            List<JsonObject> pending = b.all("surveys",
                    s -> r.p("customerId").equals(str(s, "customerId")) && str(s, "status") == null);
            if (pending.isEmpty()) return null;
            JsonObject survey = pending.get(0).deepCopy();
            survey.add("commerce", CommerceRoutes.commerce(b, b.need("commerces", "id", str(survey, "commerceId")), r.p("customerId")));
            return survey;
        });
        b.on("POST", "surveys/{id}", r -> {
            JsonObject survey = pendingSurvey(b, r.p("id"));
            survey.addProperty("status", "ANSWERED");
            survey.addProperty("score", num(r.body(), "score"));
            survey.addProperty("comments", str(r.body(), "comments"));
            b.addKliks(str(survey, "customerId"), str(survey, "commerceId"), num(survey, "points"));
            return null;
        });
        b.on("POST", "surveys/{id}/skip", r -> {
            pendingSurvey(b, r.p("id")).addProperty("status", "SKIPPED");
            return null;
        });
        // No device is registered through this API, so unregistering has nothing to drop.
        b.on("DELETE", "devices", r -> r.body());
        b.on("GET", "customers/{customerId}/email-preferences", r -> preferences(b.need("customers", "id", r.p("customerId"))));
        b.on("PUT", "customers/{customerId}/email-preferences", r -> {
            JsonObject customer = b.need("customers", "id", r.p("customerId"));
            customer.addProperty("mailPreferences", r.f("mailPreferences"));
            return preferences(customer);
        });

        b.on("GET", "franchises/{franchiseId}/public", r -> {
            JsonObject franchise = b.need("franchises", "id", r.p("franchiseId"));
            JsonObject info = new JsonObject();
            info.add("name", franchise.get("name"));
            info.add("contractId", franchise.get("contractId"));
            info.add("doubleLopd", franchise.get("doubleLopd"));
            return info;
        });
        b.on("GET", "whitelabel/groups/{franchiseId}/config", r -> b.need("franchises", "id", r.p("franchiseId")).get("config"));
        b.on("POST", "franchises/customers", r -> {
            b.need("customers", "id", str(r.body(), "customerId")).addProperty("franchiseMember", true);
            return null;
        });
        b.on("POST", "whitelabel/login-transactions", r -> {
            JsonObject customer = b.need("customers", "id", str(r.body(), "customerId"));
            JsonObject commerce = b.find("commerces", "id", str(r.body(), "commerceId"));
            JsonObject user = b.find("users", "id", str(customer, "userId"));
            if (commerce != null && user != null && list(commerce, "whiteLabelGroupId").size() > 0) {
                user.add("lastLoginFranchiseId", list(commerce, "whiteLabelGroupId").get(0));
            }
            b.add("transactions", r.body());
            return null;
        });
    }

    private static JsonObject newUser(BackendStandIn b, String email, String password, String emailPreference) {
        JsonObject user = new JsonObject();
        user.addProperty("id", b.newId());
        user.addProperty("email", email);
        user.addProperty("password", password);
        b.add("users", user);
        JsonObject customer = new JsonObject();
        customer.addProperty("userId", str(user, "id"));
        customer.addProperty("email", email);
        customer.addProperty("mailPreferences", emailPreference);
        newCustomer(b, customer);
        return user;
    }

    private static JsonObject newCustomer(BackendStandIn b, JsonObject posted) {
        JsonObject customer = posted.deepCopy();
        customer.addProperty("id", b.newId());
        customer.addProperty("code", "KL" + (1001 + b.arr("customers").size()));
        return b.add("customers", customer);
    }

    private static JsonObject pendingSurvey(BackendStandIn b, String id) {
        JsonObject survey = b.need("surveys", "id", id);
        if (str(survey, "status") != null) throw new Fail(409, errorDto("SURVEY_ALREADY_ANSWERED"));
        return survey;
    }

    private static JsonObject preferences(JsonObject customer) {
        JsonObject preferences = new JsonObject();
        String value = str(customer, "mailPreferences");
        preferences.addProperty("mailPreferences", value == null ? "ALL_EMAILS" : value);
        return preferences;
    }
}
