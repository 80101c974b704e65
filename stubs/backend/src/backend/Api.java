// Stands in for the app's backend (its endpoints): the routes of the passenger API that ShotlService
// calls, answered from the in-memory State with the JSON shapes of com.sysania.domain.api, and the
// Google Directions request behind GMapsCallsV2 answered with a straight-line route.
// Payments never charge a card: every payment answer leaves the ride unpaid.
package backend;

import static backend.Backend.*;
import static backend.State.*;

import backend.Backend.Req;
import com.google.gson.*;

import java.time.*;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.stream.Stream;

final class Api {
    static final List<String> PROGRESS = List.of("SCHEDULED", "VEHICLE_LAUNCHED", "ON_BOARD", "FINISHED");
    static final List<String> BOOKED = List.of("SCHEDULED", "WAITING_VEHICLE", "VEHICLE_LAUNCHED", "PASSENGER_LAUNCHED", "ON_BOARD");
    static final Map<String, String> LEGAL = Map.of("terms", "Terms and conditions", "privacy", "Privacy policy",
            "imprint", "Imprint", "acknowledgments", "Acknowledgments");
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
        b.on("POST", "v2/auth/validations", r -> o("token", a.open(new Validation("signup"))));
        b.on("PATCH", "auth/validations/{}", a::signupStep);
        b.on("POST", "auth/signup", a::signup);
        b.on("POST", "auth/reset-password/authorize", r -> {
            JsonObject p = s.passengerByPhone(str(r.body, "phone"));
            if (p == null) throw notFound("Passenger");
            Validation v = new Validation("reset");
            v.phone = str(p, "phone");
            s.sendSms(v);
            return o("validation_token", a.open(v));
        });
        b.on("POST", "auth/reset-password/check", r -> {
            a.checkCode(a.validation(str(r.body, "validation_token"), "reset"), str(r.body, "validation_code"));
            return o("validation_token", str(r.body, "validation_token"));
        });
        b.on("POST", "auth/reset-password/confirm", r -> {
            Validation v = a.validation(str(r.body, "validation_token"), "reset");
            if (!v.verified) throw error(400, "validation-not-verified", "The code has not been checked");
            JsonObject p = s.passengerByPhone(v.phone);
            if (p == null) throw notFound("Passenger");
            p.addProperty("password", checkPassword(str(r.body, "password")));
            s.validations.values().remove(v);
            return o("validation_token", str(r.body, "validation_token"));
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
            p.addProperty("fullname", need(r.body, "fullname"));
            p.addProperty("email", checkEmail(str(r.body, "email")));
            p.addProperty("wheelchair", bool(r.body, "wheelchair", false));
            return null;
        });
        b.on("PUT", "me/password", r -> {
            JsonObject p = r.me();
            if (!Objects.equals(str(p, "password"), str(r.body, "old_password"))) throw error(400, "invalid-credentials", "PASSWORD_INVALID");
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
            double[] at = latLng(obj(r.body, "coordinates"));
            if (at == null) throw invalid("coordinates is required");
            JsonObject f = o("id", s.newId("fav-"), "name", need(r.body, "name"), "address", str(r.body, "address"), "location", latLngJson(at));
            list(r.me(), "favorites").add(f);
            return f;
        });
        b.on("GET", "favorites", r -> list(r.me(), "favorites"));
        b.on("PATCH", "favorites/{}", r -> { a.favorite(r).addProperty("name", need(r.body, "name")); return null; });
        b.on("DELETE", "favorites/{}", r -> {
            JsonObject f = a.favorite(r);
            list(r.me(), "favorites").remove(f);
            return o("id", str(f, "id"));
        });
        // areas
        b.on("GET", "geo/areas", r -> o("type", "FeatureCollection", "features", arr(a.areasNear(r.qPoint()).stream().map(Api::feature))));
        b.on("GET", "areas/{}", r -> config(a.area(r.param(0))));
        b.on("GET", "areas/{}/bases", r -> {
            JsonObject ar = a.area(r.param(0));
            return arr(objs(ar.getAsJsonArray("bases")).map(x -> base(ar, x)));
        });
        b.on("GET", "contact-info", r -> {
            double[] at = r.qPoint();
            List<JsonObject> in = objs(s.areas).filter(x -> at != null && inside(x, at)).toList();
            return arr((in.isEmpty() ? a.areasNear(at) : in).stream().map(x -> {
                JsonObject c = obj(x, "contact").deepCopy();
                c.addProperty("area_id", str(x, "id"));
                c.addProperty("area_name", str(x, "name"));
                return c;
            }));
        });
        // tool
        b.on("PUT", "devices/{}", r -> { r.me().addProperty("player_id", r.param(0)); return null; });
        b.on("GET", "settings/passenger-apps/name/{}", r -> objs(s.seed.getAsJsonArray("app_settings"))
                .filter(x -> r.param(0).equals(str(x, "name"))).findFirst().orElseThrow(() -> notFound("App")));
        // rides
        b.on("GET", "rides/on-going", r -> {
            JsonObject p = r.me();
            return arr(s.rides.stream().filter(x -> x.passenger == p && BOOKED.contains(x.status))
                    .sorted(Comparator.comparingLong(x -> x.expectedPickup)).map(Api::listItem));
        });
        b.on("GET", "rides/active", r -> {
            Ride active = a.activeRide(r.me());
            return o("status", "OK", "data", o("service", active == null ? "" : active.id));
        });
        b.on("GET", "schedule-ride-hours-selector", a::hours);
        b.on("GET", "rides/historic", r -> {
            JsonObject p = r.me();
            return arr(s.rides.stream().filter(x -> x.passenger == p && PAST.contains(x.status))
                    .sorted(Comparator.comparingLong((Ride x) -> x.expectedPickup).reversed())
                    .skip(Math.max(0, r.qInt("skip", 0))).limit(Math.max(0, r.qInt("limit", 20))).map(Api::listItem));
        });
        b.on("POST", "rides/{}/cancel-form", r -> {
            Ride ride = a.ride(r);
            ride.cancelReason = need(r.body, "reason");
            ride.cancelOther = str(r.body, "other_reason");
            return null;
        });
        b.on("POST", "rides/{}/cancel", r -> {
            Ride ride = a.ride(r);
            if (!ride.status.equals("DRAFT") && (!BOOKED.contains(ride.status) || ride.status.equals("ON_BOARD")))
                throw error(409, "forbidden-status-transaction", "This ride can no longer be cancelled");
            ride.status = "CANCELLED_BY_PASSENGER";
            return null;
        });
        b.on("GET", "fares/passenger-fare-types", r -> a.area(r.q("area_id")).getAsJsonArray("fare_types"));
        b.on("GET", "v2/rides/status/{}", a::status);
        b.on("POST", "rides", r -> quoteItem(a.quote(r.me(), r.body, "RIDE_NOW", 0)));
        b.on("POST", "schedule-rides/multi", a::quoteSchedule);
        b.on("POST", "v2/rides/{}/confirm", a::confirm);
        // payments: nothing is ever charged
        b.on("PATCH", "rides/{}/payment-method", r -> { a.ride(r).paymentMethodId = str(r.body, "payment_method_id"); return null; });
        b.on("POST", "rides/{}/payment-action-required", r -> { a.ride(r).paymentActionStatus = str(r.body, "status"); return null; });
        b.on("POST", "rides/{}/pay", a::pay);
        b.on("PUT", "payments/stripe/cards/{}", r -> {
            JsonArray cards = list(r.me(), "cards");
            cards.remove(byId(cards, r.param(0)));
            cards.add(o("id", r.param(0), "last4", str(r.body, "last4"), "brand", str(r.body, "brand"),
                    "exp_month", r.body.get("exp_month"), "exp_year", r.body.get("exp_year")));
            return null;
        });
        b.on("POST", "payments/stripe/ephemeral-key", r -> {
            JsonArray owners = new JsonArray();
            owners.add(o("type", "customer", "id", "cus_" + str(r.me(), "id")));
            return o("key", o("id", s.newId("ephkey_"), "associated_objects", owners, "created", now(),
                    "expires", now() + 3600, "secret", "ek_test_" + s.token().replace("-", "")));
        });
        b.on("DELETE", "payments/stripe/cards/{}", r -> {
            JsonArray cards = list(r.me(), "cards");
            if (!cards.remove(byId(cards, r.param(0)))) throw notFound("Card");
            return null;
        });
        // notifications
        b.on("GET", "notifications/push", r -> {
            long oldest = r.qLong("oldest_date", 0), limit = r.qInt("limit", 0);
            return arr(objs(list(r.me(), "notifications")).filter(n -> num(n, "created_at", 0) >= oldest)
                    .sorted(Comparator.comparingDouble((JsonObject n) -> num(n, "created_at", 0)).reversed())
                    .skip(Math.max(0, r.qInt("offset", 0))).limit(limit > 0 ? limit : Long.MAX_VALUE));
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
                if (given != null) for (Map.Entry<String, JsonElement> e : given.entrySet())
                    if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isBoolean()) kept.add(e.getKey(), e.getValue());
                any |= given != null;
            }
            if (!any) throw invalid("No settings given");
            return null;
        });
        // legal documents, for the app's web views: the document for the user's area, or for all areas
        b.on("GET", "legal/{}", r -> {
            String title = LEGAL.get(r.param(0));
            if (title == null) throw notFound("Document");
            double[] at = r.qPoint();
            String area = objs(s.areas).filter(x -> at != null && inside(x, at)).map(x -> str(x, "name")).findFirst().orElse("all areas");
            return new Html("<html><body><h1>" + title + "</h1><p>" + title + " of the service in " + area + ".</p></body></html>");
        });
        // Google Directions, for GMapsCallsV2
        b.on("GET", "maps/api/directions/json", Api::directions);
    }

    // ---- auth ----

    private Object login(Req r) {
        JsonObject p = s.passengerByPhone(first(r.body, "phone", "phone_number", "username"));
        if (p == null) throw error(400, "invalid-credentials", "USERNAME_INVALID");
        if (!Objects.equals(str(p, "password"), str(r.body, "password"))) throw error(400, "invalid-credentials", "PASSWORD_INVALID");
        if (str(obj(r.body, "client_details"), "player_id") != null) p.addProperty("player_id", str(obj(r.body, "client_details"), "player_id"));
        int latest = (int) num(s.seed, "latest_version_code", 0);
        // The app tells its version code in its User-Agent: "name/version (package; code) ...".
        java.util.regex.Matcher app = java.util.regex.Pattern.compile("\\(.*?; (\\d+)\\)").matcher(r.agent);
        double version = app.find() ? Double.parseDouble(app.group(1))
                : num(obj(r.body, "client_details"), "version_code", num(r.body, "version_code", latest));
        return session(p, version < latest);
    }

    private JsonObject session(JsonObject p, boolean newVersion) {
        String token = s.token();
        s.sessions.put(token, p);
        if (str(p, "push_token") == null) p.addProperty("push_token", s.token());
        return o("session", token, "push_token", str(p, "push_token"),
                "profile", o("fullname", str(p, "fullname"), "email", str(p, "email"), "phone", str(p, "phone"),
                        "wheelchair", bool(p, "wheelchair", false), "payments", list(p, "cards").size() > 0),
                "new_version_available", newVersion, "version_available", (int) num(s.seed, "latest_version_code", 0),
                "terms_accepted", bool(p, "terms_accepted", false), "can_accept_later_terms", bool(p, "can_accept_later_terms", true), "user_favorites", list(p, "favorites"));
    }

    private String open(Validation v) {
        String token = s.token();
        s.validations.put(token, v);
        return token;
    }

    private Validation validation(String token, String kind) {
        Validation v = token == null ? null : s.validations.get(token);
        if (v == null || !v.kind.equals(kind)) throw notFound("Validation");
        return v;
    }

    private void checkCode(Validation v, String code) {
        if (code == null || !code.trim().equals(v.code)) throw error(400, "invalid-validation-code", "The code is not valid");
        v.verified = true;
    }

    private static String checkPassword(String password) {
        if (password == null || password.length() < 6) throw invalid("The password needs at least 6 characters");
        return password;
    }

    private static String checkEmail(String email) {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw error(400, "invalid-email", "EMAIL_NOT_VALID");
        return email.trim();
    }

    /** "+34600000001" as is; a national number gets the country code's digits in front. */
    private static String fullPhone(String phone, String countryCode) {
        String cc = digits(countryCode);
        return phone.trim().startsWith("+") || cc.isEmpty() ? phone.trim() : "+" + cc + digits(phone);
    }

    private void checkNewPhone(String phone) {
        if (s.passengerByPhone(phone) != null) throw error(409, "passenger-already-exists", "This phone number is already registered");
    }

    /** One signup step: a phone number gets an SMS code, the code verifies it, then the passenger's details. */
    private Object signupStep(Req r) {
        Validation v = validation(r.param(0), "signup");
        if (str(r.body, "phone_number") != null) {
            v.phone = fullPhone(str(r.body, "phone_number"), str(r.body, "country_code"));
            checkNewPhone(v.phone);
            s.sendSms(v);
        }
        if (str(r.body, "sms_code") != null) checkCode(v, str(r.body, "sms_code"));
        JsonObject next = v.data.deepCopy();
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (e.getValue().isJsonNull() || List.of("phone_number", "country_code", "sms_code", "hash_sms_code").contains(e.getKey())) continue;
            if (!v.verified) throw error(400, "validation-not-verified", "The phone number is not verified yet");
            if (e.getKey().equals("password")) checkPassword(e.getValue().getAsString());
            if (e.getKey().equals("email")) checkEmail(e.getValue().getAsString());
            next.add(e.getKey(), e.getValue());
        }
        checkAge((long) num(next, "birthdate", 0), next.get("age_verified"));
        next.entrySet().forEach(e -> v.data.add(e.getKey(), e.getValue()));
        List<String> views = new ArrayList<>();
        if (v.phone == null) views.add("PHONE");
        else if (!v.verified) views.add("SMS_CODE");
        else Map.of("PASSWORD", "password", "EMAIL", "email", "USERNAME", "fullname", "MULTI", "wheelchair", "TERMS_CONDITIONS_AGE", "age_verified").forEach((view, k) -> {
            if (!v.data.has(k)) views.add(view);
        });
        views.sort(Comparator.comparingInt(List.of("PHONE", "SMS_CODE", "PASSWORD", "EMAIL", "USERNAME", "MULTI", "TERMS_CONDITIONS_AGE")::indexOf));
        return o("id", r.param(0), "min_age", (int) num(s.seed, "min_age", 16), "views", views);
    }

    /** Under the area's minimum age, or the age not confirmed: the error the app shows as error_api_117. */
    private void checkAge(long birth, JsonElement ageVerified) {
        if (birth > 100_000_000_000L) birth /= 1000;
        if (ageVerified instanceof JsonPrimitive && !ageVerified.getAsBoolean() || birth != 0 && Period.between(
                Instant.ofEpochSecond(birth).atZone(ZoneOffset.UTC).toLocalDate(), LocalDate.now()).getYears() < num(s.seed, "min_age", 16))
            throw error(400, "age-not-enough", "AGE_NOT_ENOUGHT");
    }

    /** Creates the passenger from the body, or else from what the steps gave; answers its id and a session. */
    private Object signup(Req r) {
        JsonObject b = r.body;
        Validation v = validation(str(b, "token"), "signup");
        if (!v.verified) throw error(400, "validation-not-verified", "The phone number is not verified yet");
        if (!blank(str(b, "phone_number")) && !digits(fullPhone(str(b, "phone_number"), str(b, "country_code"))).equals(digits(v.phone)))
            throw invalid("The phone number is not the validated one");
        checkNewPhone(v.phone);
        for (String k : new String[]{"fullname", "password", "email", "wheelchair", "age_verified"})
            if (b.get(k) == null || b.get(k).isJsonNull() || blank(b.get(k).getAsString())) b.add(k, v.data.get(k));
        String email = blank(str(b, "email")) ? null : checkEmail(str(b, "email"));
        checkAge((long) num(obj(b, "others"), "birth_date", num(v.data, "birthdate", 0)), b.get("age_verified"));
        JsonObject p = o("id", s.newId("p-"), "phone", v.phone, "password", checkPassword(str(b, "password")), "fullname", need(b, "fullname"),
                "email", email, "wheelchair", bool(b, "wheelchair", false), "language", str(b, "language"), "terms_accepted", true,
                "others", obj(b, "others"), "notification_settings", obj(s.seed, "default_notification_settings").deepCopy());
        s.passengers.add(p);
        s.validations.values().remove(v);
        JsonObject out = session(p, false);
        out.addProperty("id", str(p, "id"));
        return out;
    }

    // ---- places, favorites, areas ----

    /** Stops and places whose name holds the text, nearest first. */
    private Object searchPlaces(Req r) {
        String text = Objects.requireNonNullElse(r.q("text"), "").trim().toLowerCase(Locale.ROOT);
        double[] at = r.qPoint();
        List<JsonObject> all = new ArrayList<>();
        objs(s.areas).forEach(ar -> objs(ar.getAsJsonArray("bases")).forEach(x -> all.add(o("id", str(x, "id"), "type", "stop",
                "name", str(x, "address"), "addr", str(ar, "name"), "geo", geo(point(x.get("point")))))));
        objs(s.places).forEach(x -> all.add(o("id", str(x, "id"), "type", "place", "name", str(x, "name"), "addr", str(x, "addr"),
                "geo", geo(point(x.get("point"))))));
        return arr(all.stream().filter(h -> !text.isEmpty() && str(h, "name").toLowerCase(Locale.ROOT).contains(text))
                .sorted(Comparator.comparingDouble(h -> at == null ? 0 : dist(at, point(obj(h, "geo").get("coordinates"))))));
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
        return objs(s.areas).sorted(Comparator.comparingDouble(x -> at == null ? 0 : dist(at, point(x.get("center"))))).toList();
    }

    /** A GeoJSON-like feature; its coordinates are [longitude, latitude], as ResponseAreaGeoKt reads them. */
    private static JsonObject feature(JsonObject a) {
        JsonArray ring = arr(a.getAsJsonArray("polygon").asList().stream().map(e -> GSON.toJsonTree(lngLat(point(e)))));
        JsonArray subs = arr(objs(a.getAsJsonArray("subareas")).map(x -> o("id", str(x, "id"), "color", str(x, "color"))));
        return o("type", "Feature", "geometry", o("type", "Polygon", "coordinates", ring), "properties", o("id", str(a, "id"),
                "name", str(a, "name"), "center", lngLat(point(a.get("center"))), "show_stops", bool(a, "show_stops", true), "subareas", subs));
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
        return s.rides.stream().filter(x -> x.id.equals(r.param(0)) && x.passenger == p).findFirst().orElseThrow(() -> notFound("Ride"));
    }

    private Ride activeRide(JsonObject p) {
        return s.rides.stream().filter(x -> x.passenger == p && x.type.equals("RIDE_NOW") && BOOKED.contains(x.status))
                .max(Comparator.comparingLong(x -> x.petition)).orElse(null);
    }

    /** Prices and places a ride from the request: nearest stops, nearest vehicle, straight-line times. */
    private Ride quote(JsonObject p, JsonObject b, String type, long desiredTime) {
        JsonObject a = s.area(str(b, "area_id"));
        if (a == null) throw invalid("Unknown area");
        JsonObject svc = obj(a, "service"), from = obj(b, "desired_pickup_location"), to = obj(b, "desired_dropoff_location");
        if (!bool(svc, type.equals("RIDE_NOW") ? "ride_now" : "schedule_ride", false))
            throw error(400, "service-not-available", "This service is not offered in the area");
        Ride ride = new Ride();
        ride.start = latLng(from);
        ride.end = latLng(to);
        if (ride.start == null || ride.end == null) throw invalid("Pickup and dropoff are required");
        if (!inside(a, ride.start) || !inside(a, ride.end))
            throw error(400, "outside-area", "The pickup or the dropoff is outside the service area");
        ride.startAddr = first(from, "name", "address", "addr");
        ride.endAddr = first(to, "name", "address", "addr");
        ride.regular = (int) num(obj(b, "passengers"), "regular", 0);
        ride.wheelchair = (int) num(obj(b, "passengers"), "wheelchair", 0);
        // Fare types given count every passenger, the wheelchair user among them.
        int fared = b.get("passenger_fare_type") instanceof JsonArray fares ? objs(fares).mapToInt(f -> Math.max(0, (int) num(f, "count", 0))).sum() : 0;
        if (fared > 0) ride.regular = fared - ride.wheelchair;
        int total = ride.regular + ride.wheelchair;
        if (total < 1 || ride.regular < 0 || total > num(svc, "max_passengers", 8)) throw invalid("The number of passengers is not allowed");
        if (ride.wheelchair > 0 && !bool(svc, "wheelchair_available", false))
            throw error(400, "wheelchair-not-available", "No wheelchair-accessible vehicle in this area");
        if (type.equals("RIDE_NOW") && activeRide(p) != null) throw error(409, "passenger-concurrent-rides", "You already have a ride in progress");
        ride.items = priceItems(a, total, b.get("passenger_fare_type"));
        ride.pickupBase = nearest(a.getAsJsonArray("bases"), ride.start);
        ride.dropoffBase = nearest(a.getAsJsonArray("bases"), ride.end);
        double[] pickup = point(ride.pickupBase.get("point")), dropoff = point(ride.dropoffBase.get("point"));
        ride.vehicle = nearest(a.getAsJsonArray("vehicles"), pickup);
        ride.petition = now();
        ride.desiredPickup = desiredTime == 0 ? ride.petition : desiredTime;
        ride.expectedPickup = desiredTime != 0 ? desiredTime : ride.petition + (long) Math.max(120,
                Math.max(dist(ride.start, pickup) / WALK_MPS, dist(point(ride.vehicle.get("point")), pickup) / DRIVE_MPS));
        ride.expectedDropoff = ride.expectedPickup + 60 + (long) (dist(pickup, dropoff) / DRIVE_MPS);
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
    private static JsonArray priceItems(JsonObject a, int passengers, JsonElement fares) {
        double perTicket = num(obj(a, "pricing"), "price_per_ticket", 0);
        JsonArray items = new JsonArray();
        if (fares instanceof JsonArray) for (JsonObject f : objs(fares.getAsJsonArray()).toList()) {
            int count = (int) num(f, "count", 0);
            JsonObject ft = fareType(a, str(f, "type"));
            if (count <= 0) continue;
            if (ft == null) throw invalid("Unknown fare type " + str(f, "type"));
            items.add(o("passenger_fare_type", str(ft, "id"), "passenger_fare_type_kind", str(ft, "type"), "passenger_count", count,
                    "price_amount", count * num(ft, "price", perTicket)));
            passengers -= count;
        }
        if (passengers > 0) items.add(o("passenger_fare_type", str(fareType(a, "REGULAR"), "id"), "passenger_fare_type_kind", "REGULAR",
                "passenger_count", passengers, "price_amount", passengers * perTicket));
        return items;
    }

    /** The price; amount times factor: 100 (cents) in quotes, 1 in ride lists, as the app's mappers read them. Items are in units. */
    private static JsonObject priceJson(Ride r, double factor) {
        double amount = objs(r.items).mapToDouble(it -> num(it, "price_amount", 0)).sum();
        JsonObject from = byId(r.area.getAsJsonArray("subareas"), str(r.pickupBase, "subarea"));
        JsonObject to = byId(r.area.getAsJsonArray("subareas"), str(r.dropoffBase, "subarea"));
        return o("amount", Math.round(amount * factor * 100) / 100.0, "currency", str(obj(r.area, "pricing"), "currency"), "fare_type", "flat",
                "breakdown", o("origin_zone", str(from, "id"), "origin_zone_name", str(from, "name"),
                        "destination_zone", str(to, "id"), "destination_zone_name", str(to, "name"), "breakdown_items", r.items));
    }

    /** One quote per desired pickup time (epoch seconds, the first number of each desired_request entry). */
    private Object quoteSchedule(Req r) {
        JsonObject p = r.me(), a = s.area(str(r.body, "area_id"));
        if (a == null) throw invalid("Unknown area");
        if (!(r.body.get("desired_request") instanceof JsonArray wanted) || wanted.isEmpty()) throw invalid("No desired times");
        List<Long> times = new ArrayList<>();
        for (JsonElement e : wanted) {
            JsonElement t = e.isJsonObject() ? e.getAsJsonObject().entrySet().stream().map(Map.Entry::getValue)
                    .filter(v -> v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()).findFirst().orElse(null) : e;
            if (t == null || !t.isJsonPrimitive()) throw invalid("No desired pickup time");
            long time = t.getAsLong() > 100_000_000_000L ? t.getAsLong() / 1000 : t.getAsLong();
            ZonedDateTime at = Instant.ofEpochSecond(time).atZone(ZoneId.of(str(a, "timezone")));
            int second = at.toLocalTime().toSecondOfDay();
            if (time <= now() || at.toLocalDate().isAfter(lastDay(a)) || second < secondOfDay(a, "from") || second > secondOfDay(a, "to"))
                throw error(400, "desired-ride-out-of-hours", "The desired time is outside the service hours");
            times.add(time);
        }
        return arr(times.stream().map(t -> quoteItem(quote(p, r.body, "SCHEDULE_RIDE", t))));
    }

    private static LocalDate lastDay(JsonObject a) {
        return LocalDate.now(ZoneId.of(str(a, "timezone"))).plusDays((long) num(obj(a, "service"), "scheduled_ride_maximum_advance_days", 7));
    }

    private static int secondOfDay(JsonObject a, String k) { return LocalTime.parse(str(obj(a, "schedule_hours"), k)).toSecondOfDay(); }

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
        JsonArray out = new JsonArray();
        if (!day.isBefore(LocalDate.now(zone)) && !day.isAfter(lastDay(a)))
            for (int sec = secondOfDay(a, "from"); sec <= secondOfDay(a, "to"); sec += 60 * (int) num(obj(a, "schedule_hours"), "step_minutes", 30))
                if (day.atStartOfDay(zone).plusSeconds(sec).toEpochSecond() > now()) out.add(o("start", sec));
        return o("time_ranges", out);
    }

    private Object confirm(Req r) {
        Ride ride = ride(r);
        if (!ride.status.equals("DRAFT")) throw error(409, "forbidden-status-transaction", "This ride is not waiting for confirmation");
        boolean rideNow = ride.type.equals("RIDE_NOW");
        if (now() - ride.petition > num(obj(ride.area, "service"), rideNow ? "ride_now_confirmation_time" : "schedule_ride_confirmation_time", 300)) {
            ride.status = "EXPIRED";
            throw error(400, "ride-expired", "The quote has expired, please ask again");
        }
        if (rideNow && activeRide(ride.passenger) != null) throw error(409, "passenger-concurrent-rides", "You already have a ride in progress");
        ride.status = "SCHEDULED";
        ride.polled = false;
        ride.paymentMethodId = str(r.body, "payment_method_id");
        return null;
    }

    /** Pay on board is recorded as LATER; a card payment is refused, since no card is ever charged. */
    private Object pay(Req r) {
        Ride ride = ride(r);
        JsonObject payments = obj(ride.area, "payments");
        if (!bool(payments, "enabled", false)) throw error(400, "payments-not-enabled", "Payments are not enabled in this area");
        if (bool(r.body, "paid", false)) throw error(402, "payment-unsuccessful", "PAYMENT_UNSUCCESSFUL");
        if (!bool(payments, "in_vehicle", false)) throw error(400, "pay-later-not-allowed", "Paying on board is not allowed in this area");
        ride.paymentStatus = "LATER";
        return null;
    }

    /** Each poll after the first moves a booked ride one step: requested, vehicle on its way, on board, finished. */
    private Object status(Req r) {
        Ride ride = ride(r);
        int step = PROGRESS.indexOf(ride.status);
        if (ride.polled && step >= 0 && step < PROGRESS.size() - 1) {
            ride.status = PROGRESS.get(++step);
            if (step == 2) ride.effectivePickup = now();
            if (step == 3) ride.effectiveDropoff = now();
        }
        ride.polled = true;
        double[] home = point(ride.vehicle.get("point")), pickup = point(ride.pickupBase.get("point")), dropoff = point(ride.dropoffBase.get("point"));
        double[] at = step == 1 ? new double[]{(home[0] + pickup[0]) / 2, (home[1] + pickup[1]) / 2} : step == 2 ? pickup : step == 3 ? dropoff : home;
        int total = ride.regular + ride.wheelchair;
        JsonArray timeline = new JsonArray();
        if (step < 2) timeline.add(o("pickup_here", true, "dropoff_here", false, "stop", str(ride.pickupBase, "address"),
                "pickups", total, "dropoffs", 0, "time", ride.expectedPickup));
        if (step < 3) timeline.add(o("pickup_here", false, "dropoff_here", true, "stop", str(ride.dropoffBase, "address"),
                "pickups", 0, "dropoffs", total, "time", ride.expectedDropoff));
        JsonArray others = arr(objs(ride.area.getAsJsonArray("vehicles")).filter(v -> v != ride.vehicle).map(v -> vehicle(v, point(v.get("point")))));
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
        return o("id", r.id, "user_id", str(r.passenger, "id"), "type", r.type, "status", r.status, "code", r.code,
                "desired_pickup_location", latLngJson(r.start), "desired_dropoff_location", latLngJson(r.end),
                "scheduled_pickup_place", o("name", str(r.pickupBase, "address"), "location", latLngJson(point(r.pickupBase.get("point")))),
                "scheduled_dropoff_place", o("name", str(r.dropoffBase, "address"), "location", latLngJson(point(r.dropoffBase.get("point")))),
                "desired_pickup_time", r.desiredPickup, "user_expected_pickup_time", r.expectedPickup,
                "user_expected_dropoff_time", r.expectedDropoff, "petition_time", r.petition,
                "passengers", o("regular", r.regular, "wheelchair", r.wheelchair),
                "payment", o("paid", false, "price", priceJson(r, 100)), "vehicle_id", str(r.vehicle, "id"));
    }

    /** ResponseGetCurrentRides / ResponseGetHistoryRides. */
    private static JsonObject listItem(Ride r) {
        return o("id", r.id, "area_id", str(r.area, "id"), "area_name", str(r.area, "name"), "type", r.type, "status", r.status,
                "scheduled_pickup_place", place(r.pickupBase), "scheduled_dropoff_place", place(r.dropoffBase),
                "expected_pickup", r.expectedPickup, "effective_pickup", r.effectivePickup == 0 ? null : r.effectivePickup,
                "effective_dropoff", r.effectiveDropoff == 0 ? null : r.effectiveDropoff,
                "passengers", o("regular", r.regular, "wheelchair", r.wheelchair), "code", r.code,
                "area_payments_configuration", paymentsConfig(r.area), "payment_status", r.paymentStatus,
                "price", priceJson(r, 1), "timezone", str(r.area, "timezone"));
    }

    private static JsonObject place(JsonObject base) {
        double[] p = point(base.get("point"));
        return o("address", str(base, "address"), "latitude", p[0], "longitude", p[1]);
    }

    // ---- Google Directions: a straight line, timed at walking or driving speed ----

    private static Object directions(Req r) {
        // Unlike Google Directions, which follows the road network and asks for an API key, this
        // reads no key and always answers one route with one leg of one step, the straight line
        // between origin and destination; the distance comes from dist() and the time from
        // WALK_MPS for walking or DRIVE_MPS for any other mode, bicycling and transit included.
        double[] from = parseLatLng(r.q("origin")), to = parseLatLng(r.q("destination"));
        // Google Directions also takes place names, addresses and place IDs for origin and
        // destination; here only "lat,lng" text is read, and anything else answers NOT_FOUND with
        // no routes.
        if (from == null || to == null) return o("status", "NOT_FOUND", "routes", new JsonArray());
        String mode = Objects.requireNonNullElse(r.q("mode"), "driving").toLowerCase(Locale.ROOT);
        double metres = dist(from, to);
        long secs = Math.round(metres / (mode.equals("walking") ? WALK_MPS : DRIVE_MPS));
        JsonObject step = o("distance", o("text", metres >= 1000 ? String.format(Locale.ROOT, "%.1f km", metres / 1000) : Math.round(metres) + " m",
                        "value", Math.round(metres)),
                "duration", o("text", Math.max(1, Math.round(secs / 60.0)) + " mins", "value", secs),
                "start_location", o("lat", from[0], "lng", from[1]), "end_location", o("lat", to[0], "lng", to[1]),
                "polyline", o("points", polyline(from, to)), "travel_mode", mode.toUpperCase(Locale.ROOT));
        JsonObject leg = step.deepCopy();
        leg.remove("polyline");
        leg.remove("travel_mode");
        leg.add("steps", arr(Stream.of(step)));
        return o("status", "OK", "routes", arr(Stream.of(o("legs", arr(Stream.of(leg)), "overview_polyline", step.get("polyline")))));
    }

    /**
     * Takes exactly two comma-separated numbers, latitude first, so "41.38,2.17" gives {41.38,
     * 2.17}; a missing value, a third part or a non-number gives null.
     */
    private static double[] parseLatLng(String s) {
        String[] parts = s == null ? new String[0] : s.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- small helpers ----

    private static Stream<JsonObject> objs(JsonArray a) { return a.asList().stream().map(JsonElement::getAsJsonObject); }

    private static JsonArray arr(Stream<? extends JsonElement> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    private static JsonArray list(JsonObject o, String k) {
        if (!(o.get(k) instanceof JsonArray)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    private static JsonObject child(JsonObject o, String k) {
        if (obj(o, k) == null) o.add(k, new JsonObject());
        return obj(o, k);
    }

    private static String need(JsonObject o, String k) {
        String v = str(o, k);
        if (blank(v)) throw invalid(k + " is required");
        return v.trim();
    }

    private static boolean blank(String v) { return v == null || v.isBlank(); }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (str(o, k) != null) return str(o, k);
        return null;
    }

    private static JsonObject latLngJson(double[] p) { return o("latitude", p[0], "longitude", p[1]); }

    /** {type: Point, coordinates: [latitude, longitude]}, the order the app's mappers read. */
    private static JsonObject geo(double[] p) { return o("type", "Point", "coordinates", new double[]{p[0], p[1]}); }

    private static double[] lngLat(double[] p) { return new double[]{p[1], p[0]}; }
}
