// Stands in for the app's backend (its data): the in-memory state of a small HTTP server on
// 127.0.0.1 — passengers, sessions, SMS validations, areas with their geometry, stops, pricing and
// fare types, rides and their statuses — seeded from seed.json, plus the geometry it computes with.
package backend;

import com.google.gson.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

final class State {
    static final Gson GSON = new Gson();
    static final double WALK_MPS = 1.4, DRIVE_MPS = 8.3;

    final JsonObject seed;
    final JsonArray areas, places, passengers;
    final Map<String, JsonObject> sessions = new HashMap<>();
    final Map<String, Validation> validations = new HashMap<>();
    final Map<String, String> outbox = new HashMap<>();
    final List<Ride> rides = new ArrayList<>();
    final AtomicInteger seq = new AtomicInteger(1000);
    final Random random = new Random();

    State(Path seedFile) throws IOException {
        seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        areas = seed.getAsJsonArray("areas");
        places = seed.getAsJsonArray("places");
        passengers = seed.getAsJsonArray("passengers");
    }

    /** An SMS validation (signup or password reset), keyed by its token. */
    static final class Validation {
        final String kind;
        String phone, code;
        boolean verified;
        final JsonObject data = new JsonObject();
        Validation(String kind) { this.kind = kind; }
    }

    /** A quoted or booked ride. Times are epoch seconds; items are its priced fare lines, in currency units. */
    static final class Ride {
        String id, code, type, status = "DRAFT", paymentStatus, paymentMethodId, paymentActionStatus;
        String cancelReason, cancelOther;
        JsonObject passenger, area, pickupBase, dropoffBase, vehicle;
        JsonArray items;
        double[] start, end;
        String startAddr, endAddr;
        int regular, wheelchair;
        long petition, desiredPickup, expectedPickup, expectedDropoff, effectivePickup, effectiveDropoff;
        boolean polled;
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    String newId(String prefix) { return prefix + seq.incrementAndGet(); }

    String token() { return UUID.randomUUID().toString(); }

    /** Issues a fresh 4-digit code (never the one sent before) and hands it to the SMS gateway stand-in (the log). */
    void sendSms(Validation v) {
        String previous = v.code;
        do v.code = String.format("%04d", random.nextInt(10_000)); while (v.code.equals(previous));
        v.verified = false;
        outbox.put(digits(v.phone), v.code);
        System.out.println("SMS to " + v.phone + ": " + v.code);
    }

    // ---- look-ups ----

    static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    /** Matches the full number, or a national number of at least 9 digits at its end. */
    JsonObject passengerByPhone(String phone) {
        String d = digits(phone);
        if (d.length() < 6) return null;
        for (JsonElement e : passengers) {
            String pd = digits(str(e.getAsJsonObject(), "phone"));
            if (pd.equals(d) || (d.length() >= 9 && pd.endsWith(d))) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject area(String id) { return byId(areas, id); }

    static JsonObject byId(JsonArray list, String id) {
        if (list == null || id == null) return null;
        for (JsonElement e : list) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    /** The area's fare type by its id, or else by its kind (e.g. "REGULAR"). */
    static JsonObject fareType(JsonObject area, String idOrType) {
        JsonObject ft = byId(area.getAsJsonArray("fare_types"), idOrType);
        if (ft != null) return ft;
        for (JsonElement e : area.getAsJsonArray("fare_types"))
            if (str(e.getAsJsonObject(), "type").equalsIgnoreCase(idOrType)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject nearest(JsonArray list, double[] p) {
        return list.asList().stream().map(JsonElement::getAsJsonObject)
                .min(Comparator.comparingDouble(x -> dist(p, point(x.get("point"))))).orElse(null);
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static double num(JsonObject o, String k, double dflt) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? dflt : e.getAsDouble();
    }

    static boolean bool(JsonObject o, String k, boolean dflt) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? dflt : e.getAsBoolean();
    }

    /** Builds an object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    // ---- geometry (points are [latitude, longitude]) ----

    static double[] point(JsonElement e) {
        JsonArray a = e.getAsJsonArray();
        return new double[]{a.get(0).getAsDouble(), a.get(1).getAsDouble()};
    }

    /** Reads a point from {latitude, longitude}, {lat, lng} or a nested "location"/"coordinates". */
    static double[] latLng(JsonObject o) {
        if (o == null) return null;
        for (String k : new String[]{"location", "coordinates"}) if (obj(o, k) != null) return latLng(obj(o, k));
        if (o.has("latitude") && o.has("longitude")) return new double[]{num(o, "latitude", 0), num(o, "longitude", 0)};
        if (o.has("lat") && o.has("lng")) return new double[]{num(o, "lat", 0), num(o, "lng", 0)};
        return null;
    }

    static double dist(double[] a, double[] b) {
        double r = 6_371_000, dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    static boolean inside(JsonObject area, double[] p) {
        JsonArray poly = area.getAsJsonArray("polygon");
        boolean in = false;
        for (int i = 0, j = poly.size() - 1; i < poly.size(); j = i++) {
            double[] a = point(poly.get(i)), b = point(poly.get(j));
            if ((a[0] > p[0]) != (b[0] > p[0]) && p[1] < (b[1] - a[1]) * (p[0] - a[0]) / (b[0] - a[0]) + a[1]) in = !in;
        }
        return in;
    }

    /** Google's encoded-polyline format, which the Directions shape carries. */
    static String polyline(double[]... pts) {
        StringBuilder sb = new StringBuilder();
        long pLat = 0, pLng = 0;
        for (double[] p : pts) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - pLat, lng - pLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                while (v >= 0x20) { sb.append((char) ((0x20 | (v & 0x1f)) + 63)); v >>= 5; }
                sb.append((char) (v + 63));
            }
            pLat = lat; pLng = lng;
        }
        return sb.toString();
    }
}
