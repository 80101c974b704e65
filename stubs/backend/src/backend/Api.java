// Stands in for the app's backend (its endpoints): the routes of the passenger API that ShotlService
// calls, answered from the in-memory State with the JSON shapes of com.sysania.domain.api, and the
// Google Directions request behind GMapsCallsV2 answered with a straight-line route.
// Payments never charge a card: every payment answer leaves the ride unpaid.
package backend;

import static backend.Backend.error;
import static backend.Backend.invalid;
import static backend.Backend.notFound;
import static backend.State.bool;
import static backend.State.byId;
import static backend.State.dist;
import static backend.State.latLng;
import static backend.State.now;
import static backend.State.num;
import static backend.State.o;
import static backend.State.obj;
import static backend.State.point;
import static backend.State.str;

import backend.Backend.Req;
import backend.State.Ride;
import backend.State.Validation;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

final class Api {
    static final List<String> PROGRESS = List.of("SCHEDULED", "VEHICLE_LAUNCHED", "ON_BOARD", "FINISHED");
    static final List<String> BOOKED = List.of("SCHEDULED", "WAITING_VEHICLE", "VEHICLE_LAUNCHED", "PASSENGER_LAUNCHED", "ON_BOARD");
    static final List<String> PAST = List.of("FINISHED", "NO_SHOW", "CANCELLED_BY_PASSENGER", "CANCELLED_BY_SYSTEM", "CANCELLED_BY_INCIDENCE");

    private final State s;

    private Api(State s) { this.s = s; }

    static void register(Backend b, State s) {
        Api a = new Api(s);
        // auth, passengers, signup, reset password
        b.on("GET", "passengers", r -> {
            if (s.passengerByPhone(r.q("phone")) == null) throw notFound("Passenger");
            return null;
        });
        b.on("POST", "v2/auth/login", a::login);
        b.on("POST", "auth/logout", r -> { r.me(); s.sessions.remove(r.token()); return null; });
        b.on("POST", "v2/auth/validations", r -> {
            Validation v = new Validation("signup");
            v.data.add("client_details", obj(r.body, "client_details"));
            String token = s.token();
            s.validations.put(token, v);
            return o("id", token, "validation_token", token);
        });
        b.on("PATCH", "auth/validations/{}", a::signupStep);
        b.on("POST", "auth/signup", a::signup);
        b.on("POST", "auth/reset-password/authorize", r -> {
            JsonObject p = s.passengerByPhone(str(r.body, "phone"));
            if (p == null) throw notFound("Passenger");
            Validation v = new Validation("reset");
            v.phone = str(p, "phone");
            s.sendSms(v);
            String token = s.token();
            s.validations.put(token, v);
            return o("validation_token", token);
        });
        b.on("POST", "auth/reset-password/check", r -> {
            a.checkCode(a.validation(str(r.body, "validation_token"), "reset"), str(r.body, "validation_code"));
            return o();
        });
        b.on("POST", "auth/reset-password/confirm", r -> {
            String token = str(r.body, "validation_token");
            Validation v = a.validation(token, "reset");
            if (!v.verified) throw error(400, "validation-not-verified", "INVALID_CODE", "The code has not been checked");
            String password = checkPassword(str(r.body, "password"));
            JsonObject p = s.passengerByPhone(v.phone);
            if (p == null) throw notFound("Passenger");
            p.addProperty("password", password);
            s.validations.remove(token);
            return o();
        });
        // me
        b.on("PATCH", "me/terms", r -> {
            JsonObject p = r.me();
            p.addProperty("terms_accepted", true);
            p.add("client_details", obj(r.body, "client_details"));
            return null;
        });
        b.on("PUT", "me", r -> {
            JsonObject p = r.me();
            String name = str(r.body, "fullname");
            if (name == null || name.isBlank()) throw invalid("The name is required");
            p.addProperty("fullname", name.trim());
            p.addProperty("email", checkEmail(str(r.body, "email")));
            p.addProperty("wheelchair", bool(r.body, "wheelchair", false));
            return null;
        });
        b.on("PUT", "me/password", r -> {
            JsonObject p = r.me();
            if (!Objects.equals(str(p, "password"), str(r.body, "old_password")))
                throw error(400, "invalid-credentials", "PASSWORD_INVALID", "PASSWORD_INVALID");
            p.addProperty("password", checkPassword(str(r.body, "new_password")));
            return null;
        });
        b.on("DELETE", "me", r -> {
            JsonObject p = r.me();
            s.passengers.remove(p);
            s.sessions.values().removeIf(x -> x == p);
            return null;
        });
        // places and favorites
        b.on("GET", "places/search", a::searchPlaces);
        b.on("POST", "favorites", r -> {
            JsonObject p = r.me();
            String name = str(r.body, "name");
            double[] at = latLng(obj(r.body, "coordinates"));
            if (name == null || name.isBlank() || at == null) throw invalid("Name and coordinates are required");
            JsonObject f = o("id", s.newId("fav-"), "name", name.trim(), "address", str(r.body, "address"), "location", latLngJson(at));
            list(p, "favorites").add(f);
            return f;
        });
        b.on("GET", "favorites", r -> list(r.me(), "favorites"));
        b.on("PATCH", "favorites/{}", r -> {
            JsonObject f = a.favorite(r);
            String name = str(r.body, "name");
            if (name == null || name.isBlank()) throw invalid("The name is required");
            f.addProperty("name", name.trim());
            return null;
        });
        b.on("DELETE", "favorites/{}", r -> {
            JsonObject f = a.favorite(r);
            list(r.me(), "favorites").remove(f);
            return o("id", str(f, "id"));
        });
        // areas
        b.on("GET", "geo/areas", r -> {
            JsonArray features = new JsonArray();
            a.areasNear(r.qPoint()).forEach(ar -> features.add(feature(ar)));
            return o("type", "FeatureCollection", "features", features);
        });
        b.on("GET", "areas/{}", r -> config(a.area(r.param(0))));
        b.on("GET", "areas/{}/bases", r -> {
            JsonObject ar = a.area(r.param(0));
            JsonArray out = new JsonArray();
            for (JsonElement e : ar.getAsJsonArray("bases")) out.add(base(ar, e.getAsJsonObject()));
            return out;
        });
        b.on("GET", "areas/{}/subareas", r -> {
            JsonArray subs = a.area(r.param(0)).getAsJsonArray("subareas"), out = new JsonArray();
            int from = Math.max(0, r.qInt("offset", 0)), limit = r.qInt("limit", subs.size());
            for (int i = from; i < subs.size() && i < from + limit; i++) out.add(subs.get(i));
            return out;
        });
        b.on("GET", "contact-info", r -> {
            double[] at = r.qPoint();
            List<JsonObject> hit = new ArrayList<>();
            for (JsonElement e : s.areas) if (at != null && State.inside(e.getAsJsonObject(), at)) hit.add(e.getAsJsonObject());
            JsonArray out = new JsonArray();
            for (JsonObject ar : hit.isEmpty() ? a.areasNear(at) : hit) {
                JsonObject c = obj(ar, "contact").deepCopy();
                c.addProperty("area_id", str(ar, "id"));
                c.addProperty("area_name", str(ar, "name"));
                out.add(c);
            }
            return out;
        });
        // tool
        b.on("PUT", "devices/{}", r -> { r.me().addProperty("player_id", r.param(0)); return null; });
        b.on("GET", "settings/passenger-apps/name/{}", r -> {
            for (JsonElement e : s.seed.getAsJsonArray("app_settings"))
                if (r.param(0).equals(str(e.getAsJsonObject(), "name"))) return e;
            throw notFound("App");
        });
        // rides
        b.on("GET", "rides/on-going", r -> {
            JsonObject p = r.me();
            JsonArray out = new JsonArray();
            s.rides.stream().filter(x -> x.passenger == p && BOOKED.contains(x.status))
                    .sorted(Comparator.comparingLong(x -> x.expectedPickup)).forEach(x -> out.add(listItem(x)));
            return out;
        });
        b.on("GET", "rides/active", r -> {
            Ride active = a.activeRide(r.me());
            return o("status", "OK", "data", o("service", active == null ? "" : active.id));
        });
        b.on("GET", "schedule-ride-hours-selector", a::hours);
        b.on("GET", "rides/historic", r -> {
            JsonObject p = r.me();
            JsonArray out = new JsonArray();
            s.rides.stream().filter(x -> x.passenger == p && PAST.contains(x.status))
                    .sorted(Comparator.comparingLong((Ride x) -> x.expectedPickup).reversed())
                    .skip(Math.max(0, r.qInt("skip", 0))).limit(Math.max(0, r.qInt("limit", 20)))
                    .forEach(x -> out.add(listItem(x)));
            return out;
        });
        b.on("POST", "rides/{}/cancel-form", r -> {
            Ride ride = a.ride(r);
            String reason = str(r.body, "reason");
            if (reason == null || reason.isBlank()) throw invalid("A reason is required");
            ride.cancelReason = reason;
            ride.cancelOther = str(r.body, "other_reason");
            return null;
        });
        b.on("POST", "rides/{}/cancel", r -> {
            Ride ride = a.ride(r);
            if (!ride.status.equals("DRAFT") && (!BOOKED.contains(ride.status) || ride.status.equals("ON_BOARD")))
                throw error(409, "forbidden-status-transaction", "FORBIDDEN_STATUS", "This ride can no longer be cancelled");
            ride.status = "CANCELLED_BY_PASSENGER";
            return null;
        });
        b.on("GET", "fares/passenger-fare-types", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : a.area(r.q("area_id")).getAsJsonArray("fare_types")) out.add(e);
            return out;
        });
        b.on("GET", "v2/rides/status/{}", a::status);
        b.on("POST", "rides", r -> quoteItem(a.quote(r.me(), r.body, "RIDE_NOW", 0)));
        b.on("POST", "schedule-rides/multi", a::quoteSchedule);
        b.on("POST", "v2/rides/{}/confirm", a::confirm);
        // payments: nothing is ever charged
        b.on("PATCH", "rides/{}/payment-method", r -> { a.ride(r).paymentMethodId = str(r.body, "payment_method_id"); return null; });
        b.on("POST", "rides/{}/payment-action-required", r -> { a.ride(r).paymentActionStatus = str(r.body, "status"); return null; });
        b.on("POST", "rides/{}/pay", a::pay);
        b.on("GET", "payments/stripe/cards", r -> o("cards", list(r.me(), "cards")));
        b.on("POST", "payments/stripe/setup-intent", r -> { r.me(); return o("id", "seti_" + s.token().replace("-", "")); });
        b.on("PUT", "payments/stripe/cards/{}", r -> {
            JsonArray cards = list(r.me(), "cards");
            cards.remove(byId(cards, r.param(0)));
            cards.add(o("id", r.param(0), "last4", str(r.body, "last4"), "brand", str(r.body, "brand"),
                    "exp_month", r.body.get("exp_month"), "exp_year", r.body.get("exp_year")));
            return null;
        });
        b.on("POST", "payments/stripe/ephemeral-key", r -> {
            JsonObject p = r.me();
            long now = now();
            JsonArray owners = new JsonArray();
            owners.add(o("type", "customer", "id", "cus_" + str(p, "id")));
            return o("key", o("id", "ephkey_" + s.seq.incrementAndGet(), "object", "ephemeral_key", "associated_objects", owners,
                    "created", now, "expires", now + 3600, "livemode", false, "secret", "ek_test_" + s.token().replace("-", "")));
        });
        b.on("DELETE", "payments/stripe/cards/{}", r -> {
            JsonArray cards = list(r.me(), "cards");
            if (!cards.remove(byId(cards, r.param(0)))) throw notFound("Card");
            return null;
        });
        // notifications
        b.on("GET", "notifications/push", r -> {
            JsonObject p = r.me();
            Long oldest = r.q("oldest_date") == null ? null : r.qLong("oldest_date", 0);
            int limit = r.qInt("limit", 0);
            JsonArray out = new JsonArray();
            list(p, "notifications").asList().stream().map(JsonElement::getAsJsonObject)
                    .filter(n -> oldest == null || num(n, "date", 0) >= oldest)
                    .sorted(Comparator.comparingDouble((JsonObject n) -> num(n, "date", 0)).reversed())
                    .skip(Math.max(0, r.qInt("offset", 0))).limit(limit > 0 ? limit : Long.MAX_VALUE).forEach(out::add);
            return out;
        });
        b.on("POST", "notifications/push/{}/read", r -> {
            JsonObject n = byId(list(r.me(), "notifications"), r.param(0));
            if (n == null) throw notFound("Notification");
            n.addProperty("read", true);
            return null;
        });
        b.on("GET", "notifications/settings", r -> child(r.me(), "notification_settings"));
        b.on("PUT", "notifications/settings", r -> {
            JsonObject settings = child(r.me(), "notification_settings");
            boolean any = false;
            for (String group : new String[]{"ride_related", "alerts_and_news"}) {
                JsonObject given = obj(r.body, group), kept = child(settings, group);
                if (given == null) continue;
                any = true;
                for (Map.Entry<String, JsonElement> e : given.entrySet())
                    if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isBoolean()) kept.add(e.getKey(), e.getValue());
            }
            if (!any) throw invalid("No settings given");
            return null;
        });
        // Google Directions, for GMapsCallsV2
        b.on("GET", "maps/api/directions/json", Api::directions);
    }

    // ---- auth ----

    private Object login(Req r) {
        JsonObject p = s.passengerByPhone(first(r.body, "phone", "phone_number", "username"));
        if (p == null) throw error(400, "invalid-credentials", "USERNAME_INVALID", "USERNAME_INVALID");
        if (!Objects.equals(str(p, "password"), str(r.body, "password")))
            throw error(400, "invalid-credentials", "PASSWORD_INVALID", "PASSWORD_INVALID");
        int latest = (int) num(s.seed, "latest_version_code", 0);
        double client = num(obj(r.body, "client_details"), "version_code", num(r.body, "version_code", latest));
        return session(p, client < latest);
    }

    private JsonObject session(JsonObject p, boolean newVersion) {
        String token = s.token();
        s.sessions.put(token, p);
        if (str(p, "push_token") == null) p.addProperty("push_token", s.token());
        return o("session", token, "push_token", str(p, "push_token"),
                "profile", o("fullname", str(p, "fullname"), "email", str(p, "email"), "phone", str(p, "phone"),
                        "wheelchair", bool(p, "wheelchair", false), "payments", list(p, "cards").size() > 0),
                "new_version_available", newVersion, "version_available", (int) num(s.seed, "latest_version_code", 0),
                "terms_accepted", bool(p, "terms_accepted", false), "can_accept_later_terms", true,
                "user_favorites", list(p, "favorites"));
    }

    private Validation validation(String token, String kind) {
        Validation v = token == null ? null : s.validations.get(token);
        if (v == null || !v.kind.equals(kind)) throw notFound("Validation");
        return v;
    }

    private void checkCode(Validation v, String code) {
        if (code == null || !code.trim().equals(v.code))
            throw error(400, "invalid-validation-code", "INVALID_CODE", "The code is not valid");
        v.verified = true;
    }

    private static String checkPassword(String password) {
        if (password == null || password.length() < 6) throw invalid("The password needs at least 6 characters");
        return password;
    }

    private static String checkEmail(String email) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw error(400, "invalid-email", "EMAIL_NOT_VALID", "EMAIL_NOT_VALID");
        return email.trim();
    }

    /** "+34600000001" as is; a national number gets the country code's digits in front. */
    private static String fullPhone(String phone, String countryCode) {
        String cc = State.digits(countryCode);
        return phone.trim().startsWith("+") || cc.isEmpty() ? phone.trim() : "+" + cc + State.digits(phone);
    }

    private Object signupStep(Req r) {
        String token = r.param(0);
        Validation v = validation(token, "signup");
        String phone = str(r.body, "phone_number");
        if (phone != null) {
            String full = fullPhone(phone, str(r.body, "country_code"));
            if (s.passengerByPhone(full) != null)
                throw error(409, "passenger-already-exists", "PASSENGER_EXISTS", "This phone number is already registered");
            v.phone = full;
            s.sendSms(v);
        }
        if (str(r.body, "sms_code") != null) checkCode(v, str(r.body, "sms_code"));
        for (String k : new String[]{"password", "email", "invitation_code"}) {
            String value = str(r.body, k);
            if (value == null) continue;
            if (!v.verified) throw error(400, "validation-not-verified", "INVALID_CODE", "The phone number is not verified yet");
            v.data.addProperty(k, k.equals("password") ? checkPassword(value) : k.equals("email") ? checkEmail(value) : value);
        }
        List<String> views = new ArrayList<>();
        if (v.phone == null) views.add("PHONE");
        else if (!v.verified) views.add("SMS_CODE");
        else {
            if (!v.data.has("password")) views.add("PASSWORD");
            if (!v.data.has("email")) views.add("EMAIL");
            views.add("MULTI");
            views.add("TERMS_CONDITIONS_AGE");
        }
        return o("id", token, "min_age", (int) num(s.seed, "min_age", 16), "views", views);
    }

    private Object signup(Req r) {
        JsonObject b = r.body;
        String token = str(b, "token");
        Validation v = validation(token, "signup");
        if (!v.verified) throw error(400, "validation-not-verified", "INVALID_CODE", "The phone number is not verified yet");
        String phone = str(b, "phone_number");
        if (phone != null && !State.digits(fullPhone(phone, str(b, "country_code"))).equals(State.digits(v.phone)))
            throw invalid("The phone number is not the validated one");
        if (s.passengerByPhone(v.phone) != null)
            throw error(409, "passenger-already-exists", "PASSENGER_EXISTS", "This phone number is already registered");
        String fullname = str(b, "fullname");
        if (fullname == null || fullname.isBlank()) throw invalid("The name is required");
        String password = checkPassword(Objects.requireNonNullElse(str(b, "password"), Objects.toString(str(v.data, "password"), "")));
        String email = checkEmail(Objects.requireNonNullElse(str(b, "email"), Objects.toString(str(v.data, "email"), "")));
        JsonObject others = obj(b, "others");
        long birth = (long) num(others, "birth_date", 0);
        if (birth > 1e11) birth /= 1000;
        int minAge = (int) num(s.seed, "min_age", 16);
        boolean ageRefused = b.has("age_verified") && !b.get("age_verified").isJsonNull() && !bool(b, "age_verified", true);
        if (ageRefused || birth != 0 && Period.between(Instant.ofEpochSecond(birth).atZone(ZoneId.of("UTC")).toLocalDate(), LocalDate.now()).getYears() < minAge)
            throw error(400, "age-not-enough", "117", "AGE_NOT_ENOUGHT");
        JsonObject p = o("id", s.newId("p-"), "phone", v.phone, "password", password, "fullname", fullname.trim(), "email", email,
                "wheelchair", bool(b, "wheelchair", false), "language", str(b, "language"), "terms_accepted", true, "others", others,
                "notification_settings", obj(s.seed, "default_notification_settings").deepCopy());
        s.passengers.add(p);
        s.validations.remove(token);
        return session(p, false);
    }

    // ---- places, favorites, areas ----

    private Object searchPlaces(Req r) {
        String text = r.q("text") == null ? "" : r.q("text").trim().toLowerCase(Locale.ROOT);
        double[] at = r.qPoint();
        List<JsonObject> hits = new ArrayList<>();
        if (!text.isEmpty()) {
            for (JsonElement ae : s.areas)
                for (JsonElement be : ae.getAsJsonObject().getAsJsonArray("bases")) {
                    JsonObject base = be.getAsJsonObject();
                    if (str(base, "address").toLowerCase(Locale.ROOT).contains(text))
                        hits.add(o("id", str(base, "id"), "type", "stop", "name", str(base, "address"),
                                "addr", str(ae.getAsJsonObject(), "name"), "geo", geo(point(base.get("point")))));
                }
            for (JsonElement pe : s.places) {
                JsonObject pl = pe.getAsJsonObject();
                if ((str(pl, "name") + " " + str(pl, "addr")).toLowerCase(Locale.ROOT).contains(text))
                    hits.add(o("id", str(pl, "id"), "type", "place", "name", str(pl, "name"), "addr", str(pl, "addr"),
                            "geo", geo(point(pl.get("point")))));
            }
        }
        if (at != null) hits.sort(Comparator.comparingDouble(h -> dist(at, point(obj(h, "geo").get("coordinates")))));
        return hits;
    }

    private JsonObject favorite(Req r) {
        JsonObject f = byId(list(r.me(), "favorites"), r.param(0));
        if (f == null) throw notFound("Favorite");
        return f;
    }

    private JsonObject area(String id) {
        JsonObject a = s.area(id);
        if (a == null) throw notFound("Area");
        return a;
    }

    /** All areas, nearest centre first when a point is given. */
    private List<JsonObject> areasNear(double[] at) {
        List<JsonObject> list = new ArrayList<>();
        s.areas.forEach(e -> list.add(e.getAsJsonObject()));
        if (at != null) list.sort(Comparator.comparingDouble(a -> dist(at, point(a.get("center")))));
        return list;
    }

    private static JsonObject feature(JsonObject a) {
        JsonArray ring = new JsonArray(), center = new JsonArray(), subs = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("polygon")) ring.add(lngLat(point(e)));
        double[] c = point(a.get("center"));
        center.add(c[1]);
        center.add(c[0]);
        for (JsonElement e : a.getAsJsonArray("subareas")) subs.add(o("id", str(e.getAsJsonObject(), "id"), "color", str(e.getAsJsonObject(), "color")));
        return o("type", "Feature", "geometry", o("type", "Polygon", "coordinates", ring),
                "properties", o("id", str(a, "id"), "name", str(a, "name"), "center", center, "show_stops", bool(a, "show_stops", true), "subareas", subs));
    }

    private static JsonObject config(JsonObject a) {
        return o("area_id", str(a, "id"), "area_name", str(a, "name"), "service", obj(a, "service"), "timezone", str(a, "timezone"),
                "payments", obj(a, "payments"), "pricing", obj(a, "pricing"), "typeform", obj(a, "typeform"));
    }

    private static JsonObject base(JsonObject a, JsonObject b) {
        double[] p = point(b.get("point"));
        return o("id", str(b, "id"), "area", str(a, "id"), "subarea", str(b, "subarea"),
                "loc", o("type", "Point", "latitude", p[0], "longitude", p[1]), "address", str(b, "address"), "active", bool(b, "active", true));
    }

    // ---- rides ----

    private Ride ride(Req r) {
        JsonObject p = r.me();
        for (Ride x : s.rides) if (x.id.equals(r.param(0)) && x.passenger == p) return x;
        throw notFound("Ride");
    }

    private Ride activeRide(JsonObject p) {
        Ride active = null;
        for (Ride x : s.rides)
            if (x.passenger == p && x.type.equals("RIDE_NOW") && BOOKED.contains(x.status) && (active == null || x.petition >= active.petition)) active = x;
        return active;
    }

    /** Prices and places a ride from the request: nearest stops, nearest vehicle, straight-line times. */
    private Ride quote(JsonObject p, JsonObject b, String type, long desiredTime) {
        JsonObject a = s.area(str(b, "area_id"));
        if (a == null) throw invalid("Unknown area");
        JsonObject svc = obj(a, "service");
        if (!bool(svc, type.equals("RIDE_NOW") ? "ride_now" : "schedule_ride", false))
            throw error(400, "service-not-available", "SERVICE_NOT_AVAILABLE", "This service is not offered in the area");
        Ride ride = new Ride();
        JsonObject from = obj(b, "desired_pickup_location"), to = obj(b, "desired_dropoff_location");
        ride.start = latLng(from);
        ride.end = latLng(to);
        if (ride.start == null || ride.end == null) throw invalid("Pickup and dropoff are required");
        if (!State.inside(a, ride.start) || !State.inside(a, ride.end))
            throw error(400, "outside-area", "OUTSIDE_AREA", "The pickup or the dropoff is outside the service area");
        ride.startAddr = first(from, "name", "address", "addr");
        ride.endAddr = first(to, "name", "address", "addr");
        JsonObject pax = obj(b, "passengers");
        ride.regular = (int) num(pax, "regular", 0);
        ride.wheelchair = (int) num(pax, "wheelchair", 0);
        int total = ride.regular + ride.wheelchair;
        if (total < 1 || total > num(svc, "max_passengers", 8)) throw invalid("The number of passengers is not allowed");
        if (ride.wheelchair > 0 && !bool(svc, "wheelchair_available", false))
            throw error(400, "wheelchair-not-available", "WHEELCHAIR_NOT_AVAILABLE", "No wheelchair-accessible vehicle in this area");
        if (type.equals("RIDE_NOW") && activeRide(p) != null)
            throw error(409, "passenger-concurrent-rides", "CONCURRENT_RIDES", "You already have a ride in progress");
        price(ride, a, b.get("passenger_fare_type"));
        ride.pickupBase = s.nearest(a.getAsJsonArray("bases"), ride.start);
        ride.dropoffBase = s.nearest(a.getAsJsonArray("bases"), ride.end);
        double[] pickup = point(ride.pickupBase.get("point")), dropoff = point(ride.dropoffBase.get("point"));
        ride.vehicle = s.nearest(a.getAsJsonArray("vehicles"), pickup);
        long now = now();
        ride.petition = now;
        ride.desiredPickup = desiredTime == 0 ? now : desiredTime;
        ride.expectedPickup = desiredTime != 0 ? desiredTime : now + (long) Math.max(120,
                Math.max(dist(ride.start, pickup) / State.WALK_MPS, dist(point(ride.vehicle.get("point")), pickup) / State.DRIVE_MPS));
        ride.expectedDropoff = ride.expectedPickup + 60 + (long) (dist(pickup, dropoff) / State.DRIVE_MPS);
        ride.id = s.newId("ride-");
        ride.code = "R" + s.seq.get();
        ride.passenger = p;
        ride.area = a;
        ride.type = type;
        ride.paymentStatus = bool(obj(a, "payments"), "enabled", false) ? "UNPAID" : "NOT_APPLICABLE";
        s.rides.add(ride);
        return ride;
    }

    /** Each requested fare type at its price; passengers not covered by one pay price_per_ticket. */
    private static void price(Ride ride, JsonObject a, JsonElement fares) {
        double perTicket = num(obj(a, "pricing"), "price_per_ticket", 0);
        JsonArray items = new JsonArray();
        int counted = 0;
        if (fares != null && fares.isJsonArray()) for (JsonElement e : fares.getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            int count = (int) num(f, "count", 0);
            if (count <= 0) continue;
            JsonObject ft = State.fareType(a, str(f, "type"));
            if (ft == null) throw invalid("Unknown fare type " + str(f, "type"));
            items.add(o("passenger_fare_type", str(ft, "id"), "passenger_fare_type_kind", str(ft, "type"), "passenger_count", count,
                    "price_amount", count * num(ft, "price", perTicket)));
            counted += count;
        }
        int rest = ride.regular + ride.wheelchair - counted;
        JsonObject regular = State.fareType(a, "REGULAR");
        if (rest > 0) items.add(o("passenger_fare_type", str(regular, "id"), "passenger_fare_type_kind", "REGULAR",
                "passenger_count", rest, "price_amount", rest * perTicket));
        ride.amount = 0;
        for (JsonElement e : items) ride.amount += num(e.getAsJsonObject(), "price_amount", 0);
        ride.breakdown = o("breakdown_items", items);
    }

    /** The price with amounts times factor: 100 (cents) in quotes, 1 in ride lists, as the app reads them. */
    private static JsonObject priceJson(Ride r, double factor) {
        JsonArray items = new JsonArray();
        for (JsonElement e : r.breakdown.getAsJsonArray("breakdown_items")) {
            JsonObject it = e.getAsJsonObject().deepCopy();
            it.addProperty("price_amount", round(num(it, "price_amount", 0) * factor));
            items.add(it);
        }
        JsonObject from = State.subarea(r.area, str(r.pickupBase, "subarea")), to = State.subarea(r.area, str(r.dropoffBase, "subarea"));
        return o("amount", round(r.amount * factor), "currency", str(obj(r.area, "pricing"), "currency"), "fare_type", "flat",
                "breakdown", o("origin_zone", str(from, "id"), "origin_zone_name", str(from, "name"),
                        "destination_zone", str(to, "id"), "destination_zone_name", str(to, "name"), "breakdown_items", items));
    }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    private Object quoteSchedule(Req r) {
        JsonObject p = r.me();
        JsonObject a = s.area(str(r.body, "area_id"));
        if (a == null) throw invalid("Unknown area");
        JsonElement wanted = r.body.get("desired_request");
        if (wanted == null || !wanted.isJsonArray() || wanted.getAsJsonArray().isEmpty()) throw invalid("No desired times");
        List<Long> times = new ArrayList<>();
        for (JsonElement e : wanted.getAsJsonArray()) {
            JsonElement t = e.isJsonObject() ? e.getAsJsonObject().entrySet().stream().map(Map.Entry::getValue)
                    .filter(v -> v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()).findFirst().orElse(null) : e;
            if (t == null || !t.isJsonPrimitive()) throw invalid("No desired pickup time");
            long time = t.getAsLong() > 100_000_000_000L ? t.getAsLong() / 1000 : t.getAsLong();
            checkScheduleTime(a, time);
            times.add(time);
        }
        JsonArray out = new JsonArray();
        for (long t : times) out.add(quoteItem(quote(p, r.body, "SCHEDULE_RIDE", t)));
        return out;
    }

    private void checkScheduleTime(JsonObject a, long t) {
        ZoneId zone = ZoneId.of(str(a, "timezone"));
        ZonedDateTime at = Instant.ofEpochSecond(t).atZone(zone);
        JsonObject hours = obj(a, "schedule_hours");
        int second = at.toLocalTime().toSecondOfDay();
        if (t <= now() || at.toLocalDate().isAfter(LocalDate.now(zone).plusDays((long) num(obj(a, "service"), "scheduled_ride_maximum_advance_days", 7)))
                || second < LocalTime.parse(str(hours, "from")).toSecondOfDay() || second > LocalTime.parse(str(hours, "to")).toSecondOfDay())
            throw error(400, "desired-ride-out-of-hours", "OUT_OF_HOURS", "The desired time is outside the service hours");
    }

    /** Bookable pickup times (seconds of the day) of a date, from now to the area's last bookable day. */
    private Object hours(Req r) {
        JsonObject a = area(r.q("area_id"));
        LocalDate day;
        try {
            day = LocalDate.parse(Objects.requireNonNullElse(r.q("date"), ""));
        } catch (DateTimeParseException e) {
            throw invalid("The date must be yyyy-MM-dd");
        }
        ZoneId zone = ZoneId.of(str(a, "timezone"));
        LocalDate today = LocalDate.now(zone);
        JsonObject hours = obj(a, "schedule_hours");
        JsonArray out = new JsonArray();
        if (!day.isBefore(today) && !day.isAfter(today.plusDays((long) num(obj(a, "service"), "scheduled_ride_maximum_advance_days", 7)))) {
            int to = LocalTime.parse(str(hours, "to")).toSecondOfDay(), step = 60 * (int) num(hours, "step_minutes", 30);
            for (int sec = LocalTime.parse(str(hours, "from")).toSecondOfDay(); sec <= to; sec += step)
                if (day.atStartOfDay(zone).plusSeconds(sec).toEpochSecond() > now()) out.add(o("start", sec));
        }
        return o("time_ranges", out);
    }

    private Object confirm(Req r) {
        Ride ride = ride(r);
        if (!ride.status.equals("DRAFT"))
            throw error(409, "forbidden-status-transaction", "FORBIDDEN_STATUS", "This ride is not waiting for confirmation");
        boolean now = ride.type.equals("RIDE_NOW");
        if (now() - ride.petition > num(obj(ride.area, "service"), now ? "ride_now_confirmation_time" : "schedule_ride_confirmation_time", 300)) {
            ride.status = "EXPIRED";
            throw error(400, "ride-expired", "RIDE_EXPIRED", "The quote has expired, please ask again");
        }
        if (now && activeRide(ride.passenger) != null)
            throw error(409, "passenger-concurrent-rides", "CONCURRENT_RIDES", "You already have a ride in progress");
        ride.status = "SCHEDULED";
        ride.polled = false;
        ride.paymentMethodId = str(r.body, "payment_method_id");
        return null;
    }

    /** Pay on board is recorded as LATER; a card payment is refused, since no card is ever charged. */
    private Object pay(Req r) {
        Ride ride = ride(r);
        JsonObject payments = obj(ride.area, "payments");
        if (!bool(payments, "enabled", false))
            throw error(400, "payments-not-enabled", "PAYMENTS_NOT_ENABLED", "Payments are not enabled in this area");
        if (bool(r.body, "paid", false)) throw error(402, "payment-unsuccessful", "PAYMENT_UNSUCCESSFUL", "PAYMENT_UNSUCCESSFUL");
        if (!bool(payments, "in_vehicle", false))
            throw error(400, "pay-later-not-allowed", "PAY_LATER_NOT_ALLOWED", "Paying on board is not allowed in this area");
        ride.paymentStatus = "LATER";
        return null;
    }

    /** Each poll after the first moves a booked ride one step: requested, vehicle on its way, on board, finished. */
    private Object status(Req r) {
        Ride ride = ride(r);
        int step = PROGRESS.indexOf(ride.status);
        if (ride.polled && step >= 0 && step < PROGRESS.size() - 1) {
            ride.status = PROGRESS.get(++step);
            if (ride.status.equals("ON_BOARD")) ride.effectivePickup = now();
            if (ride.status.equals("FINISHED")) ride.effectiveDropoff = now();
        }
        ride.polled = true;
        double[] home = point(ride.vehicle.get("point")), pickup = point(ride.pickupBase.get("point")), dropoff = point(ride.dropoffBase.get("point"));
        double[] at = step == 1 ? new double[]{(home[0] + pickup[0]) / 2, (home[1] + pickup[1]) / 2} : step == 2 ? pickup : step == 3 ? dropoff : home;
        int total = ride.regular + ride.wheelchair;
        JsonArray timeline = new JsonArray(), others = new JsonArray();
        if (step < 2) timeline.add(o("pickup_here", true, "dropoff_here", false, "stop", str(ride.pickupBase, "address"),
                "pickups", total, "dropoffs", 0, "time", ride.expectedPickup));
        if (step < 3) timeline.add(o("pickup_here", false, "dropoff_here", true, "stop", str(ride.dropoffBase, "address"),
                "pickups", 0, "dropoffs", total, "time", ride.expectedDropoff));
        for (JsonElement e : ride.area.getAsJsonArray("vehicles"))
            if (e != ride.vehicle) others.add(vehicle(e.getAsJsonObject(), point(e.getAsJsonObject().get("point"))));
        return o("service", ride.id, "status", ride.status, "area_id", str(ride.area, "id"), "ride_id", ride.code,
                "start", stop(ride.startAddr, ride.start, null), "end", stop(ride.endAddr, ride.end, null),
                "pickup", stop(str(ride.pickupBase, "address"), pickup, str(ride.pickupBase, "id")),
                "dropoff", stop(str(ride.dropoffBase, "address"), dropoff, str(ride.dropoffBase, "id")),
                "passengers", total, "wheelchair", ride.wheelchair > 0,
                "service_times", o("timestamp", now(), "etd", ride.expectedPickup, "eta", ride.expectedDropoff),
                "current_vehicle", vehicle(ride.vehicle, at), "other_vehicles", others, "timeline", timeline,
                "payment_status", ride.paymentStatus, "area_payments_configuration", paymentsConfig(ride.area));
    }

    private static JsonObject stop(String addr, double[] p, String station) { return o("addr", addr, "geo", geo(p), "station", station); }

    private static JsonObject vehicle(JsonObject v, double[] at) {
        return o("id", str(v, "id"), "position", o("geo", geo(at)), "name", str(v, "name"), "surname", str(v, "surname"), "car", str(v, "car"));
    }

    private static JsonObject paymentsConfig(JsonObject a) {
        return o("active", bool(obj(a, "payments"), "enabled", false), "enable_in_vehicle", bool(obj(a, "payments"), "in_vehicle", false));
    }

    /** ResponseQuoteRideNow / ResponseQuoteScheduleRide. */
    private static JsonObject quoteItem(Ride r) {
        double[] pickup = point(r.pickupBase.get("point")), dropoff = point(r.dropoffBase.get("point"));
        return o("id", r.id, "user_id", str(r.passenger, "id"), "type", r.type, "status", r.status, "code", r.code,
                "desired_pickup_location", latLngJson(r.start), "desired_dropoff_location", latLngJson(r.end),
                "scheduled_pickup_place", o("name", str(r.pickupBase, "address"), "location", latLngJson(pickup)),
                "scheduled_dropoff_place", o("name", str(r.dropoffBase, "address"), "location", latLngJson(dropoff)),
                "desired_pickup_time", r.desiredPickup, "user_expected_pickup_time", r.expectedPickup,
                "user_expected_dropoff_time", r.expectedDropoff, "petition_time", r.petition,
                "passengers", o("regular", r.regular, "wheelchair", r.wheelchair),
                "payment", o("paid", false, "price", priceJson(r, 100)), "vehicle_id", str(r.vehicle, "id"));
    }

    /** ResponseGetCurrentRides / ResponseGetHistoryRides. */
    private static JsonObject listItem(Ride r) {
        double[] pickup = point(r.pickupBase.get("point")), dropoff = point(r.dropoffBase.get("point"));
        return o("id", r.id, "area_id", str(r.area, "id"), "area_name", str(r.area, "name"), "type", r.type, "status", r.status,
                "scheduled_pickup_place", o("address", str(r.pickupBase, "address"), "latitude", pickup[0], "longitude", pickup[1]),
                "scheduled_dropoff_place", o("address", str(r.dropoffBase, "address"), "latitude", dropoff[0], "longitude", dropoff[1]),
                "expected_pickup", r.expectedPickup, "effective_pickup", r.effectivePickup == 0 ? null : r.effectivePickup,
                "effective_dropoff", r.effectiveDropoff == 0 ? null : r.effectiveDropoff,
                "passengers", o("regular", r.regular, "wheelchair", r.wheelchair), "code", r.code,
                "area_payments_configuration", paymentsConfig(r.area), "payment_status", r.paymentStatus,
                "price", priceJson(r, 1), "timezone", str(r.area, "timezone"));
    }

    // ---- Google Directions: a straight line, timed at walking or driving speed ----

    private static Object directions(Req r) {
        double[] from = parseLatLng(r.q("origin")), to = parseLatLng(r.q("destination"));
        if (from == null || to == null) return o("status", "NOT_FOUND", "routes", new JsonArray());
        String mode = Objects.requireNonNullElse(r.q("mode"), "driving").toLowerCase(Locale.ROOT);
        double metres = dist(from, to);
        long secs = Math.round(metres / (mode.equals("walking") ? State.WALK_MPS : State.DRIVE_MPS));
        JsonObject distance = o("text", metres >= 1000 ? String.format(Locale.ROOT, "%.1f km", metres / 1000) : Math.round(metres) + " m",
                "value", Math.round(metres));
        JsonObject duration = o("text", Math.max(1, Math.round(secs / 60.0)) + " mins", "value", secs);
        String line = State.polyline(from, to);
        JsonArray steps = new JsonArray(), legs = new JsonArray(), routes = new JsonArray();
        steps.add(o("distance", distance, "duration", duration, "start_location", latLngShort(from), "end_location", latLngShort(to),
                "polyline", o("points", line), "travel_mode", mode.toUpperCase(Locale.ROOT)));
        legs.add(o("distance", distance, "duration", duration, "start_location", latLngShort(from), "end_location", latLngShort(to),
                "start_address", r.q("origin"), "end_address", r.q("destination"), "steps", steps));
        routes.add(o("summary", "", "legs", legs, "overview_polyline", o("points", line),
                "bounds", o("northeast", latLngShort(new double[]{Math.max(from[0], to[0]), Math.max(from[1], to[1])}),
                        "southwest", latLngShort(new double[]{Math.min(from[0], to[0]), Math.min(from[1], to[1])}))));
        return o("status", "OK", "routes", routes);
    }

    private static double[] parseLatLng(String s) {
        String[] parts = s == null ? new String[0] : s.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- small helpers ----

    private static JsonArray list(JsonObject o, String k) {
        if (!(o.get(k) instanceof JsonArray)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    private static JsonObject child(JsonObject o, String k) {
        if (obj(o, k) == null) o.add(k, new JsonObject());
        return obj(o, k);
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (str(o, k) != null) return str(o, k);
        return null;
    }

    private static JsonObject latLngJson(double[] p) { return o("latitude", p[0], "longitude", p[1]); }

    private static JsonObject latLngShort(double[] p) { return o("lat", p[0], "lng", p[1]); }

    /** {type: Point, coordinates: [latitude, longitude]}, the order the app's mappers read. */
    private static JsonObject geo(double[] p) {
        JsonArray c = new JsonArray();
        c.add(p[0]);
        c.add(p[1]);
        return o("type", "Point", "coordinates", c);
    }

    private static JsonArray lngLat(double[] p) {
        JsonArray c = new JsonArray();
        c.add(p[1]);
        c.add(p[0]);
        return c;
    }
}
