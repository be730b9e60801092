// Part of the stand-in for the app's REST API server (api/WeldeTroV4Api), which can't be reached here.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import weldetro.netpoint.weldetro.BuildConfig;
import weldetro.netpoint.weldetro.api.Data.Country;
import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;
import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentAvailability;
import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentCreateType;
import weldetro.netpoint.weldetro.api.Data.Patient.BehandelvoortgangInfo;
import weldetro.netpoint.weldetro.api.Data.Patient.PatientDebtorData;
import weldetro.netpoint.weldetro.api.Data.Patient.PatientNAWData;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkAdditionalData;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkData;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkNewsData;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkVisieData;
import weldetro.netpoint.weldetro.api.Data.Request.Patient.AppointmentSaveData;
import weldetro.netpoint.weldetro.api.Data.Request.Patient.ToggleNotificationsRequest;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAanmeldenResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAppointmentAllowedTimePreferenceResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAppointmentMultiResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAppointmentSlotsResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAppointmentToBeMadeResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAppointmentsResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientBehandelvoortgangResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientNAWDebtorResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientNAWUpdateResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientPhotosListResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientQRCodeResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PushSMSToggleResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkDataResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkNewsResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkVisieResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkenResponse;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.utility.Constants;

/**
 * Stands in for the app's REST API server (api/WeldeTroV4Api), which can't be reached from here:
 * the endpoints the app calls, on the JDK's HTTP server bound to 127.0.0.1, each working on the
 * in-memory {@link State} seeded from stubserver/seed.json. It also serves the images, downloads
 * and OpenStreetMap-style map tiles (utility/OSMUtility) the app loads.
 */
public class StubServer {

    /** Who may call a route: the Bearer token the app sends for it. */
    private enum Auth { NONE, API_KEY, PRAKTIJK, PATIENT }

    private interface Handler {
        Object handle(Request request) throws IOException;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Auth auth;
        final Handler handler;

        Route(String method, Pattern pattern, Auth auth, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** One call: the matched path, query, body and whoever the token belongs to. */
    private static class Request {
        HttpExchange exchange;
        Matcher path;
        Map<String, String> query = new HashMap<>();
        byte[] body;
        State.Practice practice;
        State.Patient patient;

        int pathInt(int group) {
            return Integer.parseInt(path.group(group));
        }

        JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (element.isJsonObject()) return element.getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
            throw new Failure(400, "Ongeldige JSON.");
        }

        Map<String, String> form() {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                return multipart(type, body);
            }
            return parseQuery(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** A reply other than JSON: bytes of some content type. */
    private static class Bytes {
        final String contentType;
        final byte[] data;

        Bytes(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** Ends a call with an HTTP error status and a JSON body with success false and an info message. */
    private static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String info) {
            super(info);
            this.status = status;
        }
    }

    private static final String MEDIA_PATH = "/media";
    private static final String DOWNLOADS_PATH = "/downloads";
    private static final Pattern TILE = Pattern.compile("(?:/.*)?/(\\d+)/(\\d+)/(\\d+)\\.png");

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private volatile State state;
    private volatile long lastRequest;
    private final String url;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        state = State.seeded();
        addRoutes();
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server with fresh seeded state on a free port. */
    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Stub server did not start", e);
        }
    }

    /** Base URL, e.g. "http://127.0.0.1:PORT". */
    public String url() {
        return url;
    }

    /** The server's state, for tests that need to read or change it. */
    public State state() {
        return state;
    }

    /**
     * Drops every change and seeds the state again, on the same address, once the requests of the
     * previous client have stopped coming (at most 3 s).
     */
    public void reset() {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() - lastRequest < 300 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        state = State.seeded();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    //region Routing

    private void addRoutes() {
        route("POST", WeldeTroV4Api.AUTHENTICATE_ENDPOINT, Auth.PRAKTIJK, this::authenticate);

        route("GET", WeldeTroV4Api.PRAKTIJKEN_ENDPOINT, Auth.API_KEY, this::praktijken);
        route("GET", WeldeTroV4Api.PRAKTIJK_DATA_ENDPOINT, Auth.PRAKTIJK, this::praktijkData);
        route("GET", WeldeTroV4Api.PRAKTIJK_BEACON_ENDPOINT, Auth.PRAKTIJK, r -> ok("beacon", r.practice.beacon));
        route("GET", WeldeTroV4Api.PRAKTIJK_ALGEMEEN_ENDPOINT, Auth.PRAKTIJK, r -> ok("algemeen", r.practice.algemeen));
        route("GET", WeldeTroV4Api.PRAKTIJK_VISIE_ENDPOINT, Auth.PRAKTIJK, this::visie);
        route("GET", WeldeTroV4Api.PRAKTIJK_NIEUWS_ENDPOINT, Auth.PRAKTIJK, this::nieuws);

        route("GET", WeldeTroV4Api.PATIENT_QR_CODE_ENDPOINT, Auth.PATIENT, this::qrCode);
        route("GET", WeldeTroV4Api.PATIENT_AANMELDEN_ENDPOINT, Auth.PATIENT, this::aanmelden);
        route("POST", WeldeTroV4Api.PATIENT_NOTIFICATION_ENDPOINT, Auth.PATIENT, this::notificaties);
        route("GET", WeldeTroV4Api.PATIENT_NAW_ENDPOINT, Auth.PATIENT, r -> ok("naw", r.patient.naw));
        route("POST", WeldeTroV4Api.PATIENT_NAW_UPDATE, Auth.PATIENT, this::nawUpdate);
        route("GET", WeldeTroV4Api.PATIENT_NAW_DEBTOR, Auth.PATIENT, r -> ok("patient", r.patient.debtor));
        route("POST", WeldeTroV4Api.PATIENT_DEBTOR_UPDATE, Auth.PATIENT, this::debtorUpdate);
        route("GET", WeldeTroV4Api.PATIENT_PHOTOS_LIST_ENDPOINT, Auth.PATIENT, this::fotos);
        route("GET", WeldeTroV4Api.PATIENT_PHOTO_ENDPOINT, Auth.NONE, this::foto);
        route("GET", WeldeTroV4Api.PATIENT_ENDPOINT + DOWNLOADS_PATH + "/{file}/{name}", Auth.PATIENT, this::download);
        route("GET", WeldeTroV4Api.PATIENT_BEHANDELVOORTGANG_ENDPOINT, Auth.PATIENT, this::behandelvoortgang);

        route("POST", WeldeTroV4Api.PATIENT_APPOINTMENTS_MULTI_ENDPOINT, Auth.PATIENT, this::appointmentsMulti);
        route("GET", WeldeTroV4Api.PATIENT_APPOINTMENTS_TO_BE_MADE, Auth.PATIENT, this::toBeMade);
        route("GET", WeldeTroV4Api.PATIENT_APPOINTMENTS_PREFERENCE, Auth.PATIENT, r -> preferences(typeToMake(r)));
        route("POST", WeldeTroV4Api.PATIENT_APPOINTMENTS_SLOTS, Auth.PATIENT, r -> {
            State.AppointmentType type = typeToMake(r);
            return slots(r, type.length, type.id);
        });
        route("POST", WeldeTroV4Api.PATIENT_APPOINTMENTS_SAVE, Auth.PATIENT, this::save);
        route("GET", WeldeTroV4Api.PATIENT_APPOINTMENTS_CHANGE_ENDPOINT, Auth.PATIENT, this::changeable);
        route("GET", WeldeTroV4Api.PATIENT_APPOINTMENTS_CHANGE_PREFERENCE_ENDPOINT, Auth.PATIENT, r -> preferences(r.practice.type(changing(r).type)));
        route("POST", WeldeTroV4Api.PATIENT_APPOINTMENTS_CHANGE_SLOTS_ENDPOINT, Auth.PATIENT, r -> {
            State.Appointment appointment = changing(r);
            return slots(r, appointment.length, appointment.id);
        });
        route("POST", WeldeTroV4Api.PATIENT_APPOINTMENTS_CHANGE_SAVE_ENDPOINT, Auth.PATIENT, this::changeSave);

        route("GET", MEDIA_PATH + "/{name}", Auth.NONE, this::media);
    }

    /**
     * Adds a route for one of the app's path templates; {index} and {calendarSlot} match numbers,
     * {file} too; other {names} one path segment.
     */
    private void route(String method, String template, Auth auth, Handler handler) {
        StringBuilder regex = new StringBuilder();
        Matcher names = Pattern.compile("\\{(\\w+)}").matcher(template);
        int last = 0;
        while (names.find()) {
            regex.append(Pattern.quote(template.substring(last, names.start())));
            String name = names.group(1);
            regex.append(name.equals("index") || name.equals("calendarSlot") || name.equals("file") ? "(-?\\d+)" : "([^/]+)");
            last = names.end();
        }
        regex.append(Pattern.quote(template.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), auth, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        lastRequest = System.currentTimeMillis();
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Request request = new Request();
            request.exchange = exchange;
            request.body = readAll(exchange.getRequestBody());
            if (exchange.getRequestURI().getRawQuery() != null) {
                request.query = parseQuery(exchange.getRequestURI().getRawQuery());
            }

            Route found = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher matcher = route.pattern.matcher(path);
                if (matcher.matches()) {
                    pathKnown = true;
                    if (route.method.equals(method)) {
                        found = route;
                        request.path = matcher;
                        break;
                    }
                }
            }

            Object reply;
            if (found != null) {
                // One call at a time works on the state.
                synchronized (state) {
                    authorize(found.auth, request);
                    reply = found.handler.handle(request);
                }
            } else if (method.equals("GET") && TILE.matcher(path).matches()) {
                reply = tile(TILE.matcher(path));
            } else if (pathKnown) {
                throw new Failure(405, "Methode niet toegestaan.");
            } else {
                throw new Failure(404, "Niet gevonden.");
            }

            if (reply instanceof Bytes) {
                send(exchange, 200, ((Bytes) reply).contentType, ((Bytes) reply).data);
            } else {
                sendJson(exchange, 200, (JsonObject) reply);
            }
        } catch (Failure failure) {
            sendJson(exchange, failure.status, result(false, failure.getMessage()));
        } catch (RuntimeException e) {
            sendJson(exchange, 500, result(false, "Serverfout: " + e));
        } finally {
            exchange.close();
        }
    }

    private void authorize(Auth auth, Request request) {
        if (auth == Auth.NONE) return;
        String header = request.exchange.getRequestHeaders().getFirst(Constants.AUTHORIZATION_HEADER);
        String token = header != null && header.startsWith(Constants.TOKEN_PREFIX) ? header.substring(Constants.TOKEN_PREFIX.length()).trim() : null;
        if (token != null && !token.isEmpty()) {
            if (auth == Auth.API_KEY && token.equals(BuildConfig.WELDETRO_API_KEY)) return;
            if (auth == Auth.PRAKTIJK && (request.practice = state.practiceByToken(token)) != null) return;
            if (auth == Auth.PATIENT && (request.patient = state.patientByToken(token)) != null) {
                request.practice = request.patient.practice;
                return;
            }
        }
        throw new Failure(401, "Unauthenticated.");
    }

    //endregion

    //region Practices

    private Object authenticate(Request r) {
        Map<String, String> form = r.form();
        String onlineCode = form.get("online_code"), zipcode = form.get("zipcode"), dateOfBirth = form.get("date_of_birth");
        if (isBlank(onlineCode) || isBlank(zipcode) || isBlank(dateOfBirth)) {
            throw new Failure(422, "Onlinecode, postcode en geboortedatum zijn verplicht.");
        }
        String token = state.authenticate(r.practice, onlineCode, zipcode, dateOfBirth);
        if (token == null) throw new Failure(404, "Geen patiënt gevonden met deze gegevens.");
        JsonObject json = result(true, null);
        json.addProperty("access_token", token);
        return json;
    }

    /** All practices; with latitude and longitude, sorted by and with their distance in whole km. */
    private Object praktijken(Request r) {
        Double latitude = number(r.query.get("latitude"));
        Double longitude = number(r.query.get("longitude"));
        boolean near = latitude != null && longitude != null;
        List<State.Practice> practices = new ArrayList<>(state.practices);
        if (near) {
            practices.sort(Comparator.comparingDouble(p -> distanceKm(latitude, longitude, p.latitude, p.longitude)));
        }
        JsonArray list = new JsonArray();
        for (State.Practice practice : practices) {
            JsonObject json = new JsonObject();
            json.addProperty(PraktijkData.ID_KEY, practice.id);
            json.addProperty(PraktijkData.PRAKTIJK_NAAM_KEY, practice.praktijknaam);
            json.addProperty(PraktijkData.LOGO_URL_KEY, absolute(practice.logo));
            json.addProperty(PraktijkData.EXTERNAL_APP_URL_KEY, practice.external_app_url);
            json.addProperty(PraktijkData.BELGIUM_KEY, practice.belgium);
            json.addProperty(PraktijkData.ACCESS_TOKEN_KEY, practice.access_token);
            if (near) {
                json.addProperty(PraktijkData.DISTANCE_KEY, Math.round(distanceKm(latitude, longitude, practice.latitude, practice.longitude)));
            }
            list.add(json);
        }
        return ok(PraktijkenResponse.PRAKTIJKEN_KEY, list);
    }

    private Object praktijkData(Request r) {
        if (state.praktijkDataBody != null) return new Bytes("application/json; charset=utf-8", state.praktijkDataBody.getBytes(StandardCharsets.UTF_8));
        JsonObject data = new JsonObject();
        data.addProperty(PraktijkAdditionalData.ID_KEY, r.practice.id);
        data.addProperty(PraktijkAdditionalData.HEADER_COLOR_KEY, r.practice.header_color);
        data.addProperty(PraktijkAdditionalData.BAR_TINT_COLOR_KEY, r.practice.bar_tint_color);
        data.add(PraktijkAdditionalData.MODULES_KEY, array(r.practice.modules));
        return ok(PraktijkDataResponse.DATA_KEY, data);
    }

    private Object visie(Request r) {
        JsonArray list = array(r.practice.visie);
        for (JsonElement item : list) {
            absolute(item.getAsJsonObject(), PraktijkVisieData.IMAGE_URL_KEY);
        }
        return ok(PraktijkVisieResponse.VISION_KEY, list);
    }

    /** The practice's news, newest first. */
    private Object nieuws(Request r) {
        List<JsonObject> items = new ArrayList<>(r.practice.nieuws);
        items.sort(Comparator.comparing((JsonObject item) -> item.get(PraktijkNewsData.DATE_KEY).getAsString()).reversed());
        JsonArray list = array(items);
        for (JsonElement item : list) {
            item.getAsJsonObject().addProperty(PraktijkNewsData.PRAKTIJK_ID_KEY, r.practice.id);
            absolute(item.getAsJsonObject(), PraktijkNewsData.IMAGE_URL_KEY);
        }
        return ok(PraktijkNewsResponse.NIEUWS_KEY, list);
    }

    //endregion

    //region Patient

    private Object qrCode(Request r) {
        JsonObject json = result(true, null);
        json.addProperty(PatientQRCodeResponse.PATIENT_ID_KEY, String.valueOf(r.patient.patient_id));
        return json;
    }

    private Object aanmelden(Request r) {
        JsonObject json = result(true, null);
        json.addProperty(PatientAanmeldenResponse.STATUS_KEY, state.checkIn(r.patient));
        return json;
    }

    /** Stores the device token for push messages and whether the patient wants them. */
    private Object notificaties(Request r) {
        if (state.notificationsDown) throw new Failure(503, "Meldingen zijn tijdelijk niet beschikbaar.");
        JsonObject body = r.json();
        JsonElement token = body.get(ToggleNotificationsRequest.DEVICE_TOKEN_KEY);
        r.patient.deviceToken = token == null || token.isJsonNull() ? null : token.getAsString();
        r.patient.wantsSms = bool(body.get(ToggleNotificationsRequest.USER_WANTS_SMS_KEY));
        JsonObject json = result(true, null);
        json.addProperty(PushSMSToggleResponse.ENABLE_SMS_KEY, r.patient.wantsSms);
        return json;
    }

    private static final String[] NAW_KEYS = {
            PatientNAWData.ADDRESS_KEY, PatientNAWData.HOUSE_NUMBER_KEY, PatientNAWData.HOUSE_NUMBER_SUFFIX_KEY,
            PatientNAWData.CITY_KEY, PatientNAWData.PHONE_NUMBER_KEY, PatientNAWData.PHONE_NUMBER_2_KEY,
            PatientNAWData.SMS_NUMBER_KEY, PatientNAWData.EMAIL_KEY};

    /**
     * Stores the sent NAW fields (a missing field stays as it was) when they are valid and answers
     * with the stored data; otherwise success false with what is wrong, and nothing changes.
     */
    private Object nawUpdate(Request r) {
        JsonObject body = r.json();
        JsonObject naw = merged(r.patient.naw, body, NAW_KEYS);
        List<String> problems = new ArrayList<>();
        required(naw, PatientNAWData.ADDRESS_KEY, "straat", problems);
        required(naw, PatientNAWData.HOUSE_NUMBER_KEY, "huisnummer", problems);
        required(naw, PatientNAWData.CITY_KEY, "woonplaats", problems);
        matches(naw, PatientNAWData.HOUSE_NUMBER_KEY, "\\d{1,6}", "ongeldig huisnummer", problems);
        matches(naw, PatientNAWData.EMAIL_KEY, EMAIL, "ongeldig e-mailadres", problems);
        for (String phone : new String[]{PatientNAWData.PHONE_NUMBER_KEY, PatientNAWData.PHONE_NUMBER_2_KEY, PatientNAWData.SMS_NUMBER_KEY}) {
            matches(naw, phone, PHONE, "ongeldig telefoonnummer", problems);
        }
        JsonElement country = body.get(PatientNAWData.COUNTRY_KEY);
        if (country != null && !country.isJsonNull() && !selectCountry(naw, country.getAsString())) {
            problems.add("onbekend land");
        }
        if (problems.isEmpty()) {
            r.patient.naw = naw;
        }
        return stored(PatientNAWUpdateResponse.PATIENT_NAW_KEY, r.patient.naw, problems);
    }

    private static final String[] DEBTOR_KEYS = {
            PatientDebtorData.NAME_KEY, PatientDebtorData.ADDRESS_KEY, PatientDebtorData.ZIP_CODE_KEY,
            PatientDebtorData.HOUSE_NUMBER_KEY, PatientDebtorData.HOUSE_NUMBER_SUFFIX_KEY, PatientDebtorData.CITY_KEY,
            PatientDebtorData.EMAIL_KEY, PatientDebtorData.PHONE_NUMBER_KEY};

    /** As the NAW update, for the debtor; the country list's current entry picks the country. */
    private Object debtorUpdate(Request r) {
        JsonObject body = r.json();
        JsonObject debtor = merged(r.patient.debtor, body, DEBTOR_KEYS);
        List<String> problems = new ArrayList<>();
        required(debtor, PatientDebtorData.NAME_KEY, "naam", problems);
        required(debtor, PatientDebtorData.ADDRESS_KEY, "straat", problems);
        required(debtor, PatientDebtorData.HOUSE_NUMBER_KEY, "huisnummer", problems);
        required(debtor, PatientDebtorData.ZIP_CODE_KEY, "postcode", problems);
        required(debtor, PatientDebtorData.CITY_KEY, "woonplaats", problems);
        matches(debtor, PatientDebtorData.HOUSE_NUMBER_KEY, "\\d{1,6}", "ongeldig huisnummer", problems);
        matches(debtor, PatientDebtorData.ZIP_CODE_KEY, "\\d{4} ?[A-Za-z]{0,2}", "ongeldige postcode", problems);
        matches(debtor, PatientDebtorData.EMAIL_KEY, EMAIL, "ongeldig e-mailadres", problems);
        matches(debtor, PatientDebtorData.PHONE_NUMBER_KEY, PHONE, "ongeldig telefoonnummer", problems);
        JsonElement countries = body.get(PatientDebtorData.COUNTRY_KEY);
        if (countries != null && countries.isJsonArray()) {
            for (JsonElement country : countries.getAsJsonArray()) {
                JsonObject entry = country.getAsJsonObject();
                if (bool(entry.get(Country.CURRENT_KEY)) && !selectCountry(debtor, entry.get(Country.CODE_KEY).getAsString())) {
                    problems.add("onbekend land");
                }
            }
        }
        if (problems.isEmpty()) {
            r.patient.debtor = debtor;
        }
        return stored(PatientNAWDebtorResponse.NAW_KEY, r.patient.debtor, problems);
    }

    /** A copy of the record with the sent fields of these keys (trimmed); a missing field stays as it was. */
    private static JsonObject merged(JsonObject record, JsonObject body, String[] keys) {
        JsonObject copy = record.deepCopy();
        for (String key : keys) {
            if (body.has(key) && !body.get(key).isJsonNull()) copy.addProperty(key, body.get(key).getAsString().trim());
        }
        return copy;
    }

    /** The stored record under this key: saved, or with success false and what is wrong. */
    private static JsonObject stored(String key, JsonObject record, List<String> problems) {
        JsonObject json = ok(key, record);
        if (problems.isEmpty()) {
            json.addProperty("info", "Gegevens opgeslagen.");
        } else {
            json.addProperty("success", false);
            json.addProperty("info", "Ongeldige gegevens: " + String.join(", ", problems) + ".");
        }
        return json;
    }

    /** Photo categories with the urls of their photos, and the downloadable files. */
    private Object fotos(Request r) {
        String photoPath = WeldeTroV4Api.PATIENT_PHOTO_ENDPOINT.substring(WeldeTroV4Api.PATIENT_ENDPOINT.length())
                .replace("{token}", r.patient.photoToken);
        JsonArray categories = new JsonArray();
        for (State.PhotoCategory category : r.patient.fotos) {
            JsonArray photos = new JsonArray();
            for (String photo : category.photos) {
                JsonObject json = new JsonObject();
                json.addProperty("thumbnail_image_url", photoPath.replace("{size}", "thumbnail").replace("{photo}", photo));
                json.addProperty("large_image_url", photoPath.replace("{size}", "large").replace("{photo}", photo));
                photos.add(json);
            }
            JsonObject json = new JsonObject();
            json.addProperty("id", category.id);
            json.addProperty("title", category.title);
            json.add("photos", photos);
            categories.add(json);
        }
        JsonArray files = new JsonArray();
        for (State.File file : r.patient.downloads) {
            JsonObject json = new JsonObject();
            json.addProperty("url", DOWNLOADS_PATH + "/" + file.id + "/" + file.name);
            files.add(json);
        }
        JsonObject json = ok(PatientPhotosListResponse.PHOTOS_KEY, categories);
        json.add(PatientPhotosListResponse.FILES_KEY, files);
        return json;
    }

    /** A photo of the patient whose photo token is in the path: a small or a large image. */
    private Object foto(Request r) {
        String size = r.path.group(1), photo = r.path.group(3);
        State.Patient patient = state.patientByPhotoToken(r.path.group(2));
        boolean known = false;
        for (State.PhotoCategory category : patient == null ? new ArrayList<State.PhotoCategory>() : patient.fotos) {
            known |= category.photos.contains(photo);
        }
        if (!known || !(size.equals("thumbnail") || size.equals("large"))) throw new Failure(404, "Foto niet gevonden.");
        return size.equals("large") ? image(photo, 640, 480) : image(photo, 160, 120);
    }

    private Object download(Request r) {
        for (State.File file : r.patient.downloads) {
            if (file.id == r.pathInt(1) && file.name.equals(r.path.group(2))) {
                return file.name.toLowerCase().endsWith(".pdf")
                        ? new Bytes("application/pdf", Media.pdf(file.lines.toArray(new String[0])))
                        : new Bytes("text/plain; charset=utf-8", String.join("\n", file.lines).getBytes(StandardCharsets.UTF_8));
            }
        }
        throw new Failure(404, "Bestand niet gevonden.");
    }

    /**
     * Treatment progress, newest first. Each text goes out as its UTF-8 bytes read as Latin-1,
     * the form that BehandelvoortgangInfoFragment turns back into the text.
     */
    private Object behandelvoortgang(Request r) {
        List<JsonObject> items = new ArrayList<>(r.patient.behandelvoortgang);
        items.sort(Comparator.comparing((JsonObject item) -> item.get(BehandelvoortgangInfo.DATE_KEY).getAsString()).reversed());
        JsonArray list = array(items);
        for (JsonElement item : list) {
            JsonObject entry = item.getAsJsonObject();
            if (entry.has(BehandelvoortgangInfo.TEXT_KEY) && entry.get(BehandelvoortgangInfo.TEXT_KEY).isJsonPrimitive()) {
                byte[] utf8 = entry.get(BehandelvoortgangInfo.TEXT_KEY).getAsString().getBytes(StandardCharsets.UTF_8);
                entry.addProperty(BehandelvoortgangInfo.TEXT_KEY, new String(utf8, StandardCharsets.ISO_8859_1));
            }
        }
        return ok(PatientBehandelvoortgangResponse.BEHANDELVOORTGANG_KEY, list);
    }

    //endregion

    //region Appointments

    /** One list of coming appointments per patient token in the "patients" part, in that order. */
    private Object appointmentsMulti(Request r) {
        String patients = r.form().get(WeldeTroV4Api.PATIENT_MULTI_APPOINTMENTS_FORM_PART);
        if (patients == null) throw new Failure(422, "Het veld patients ontbreekt.");
        JsonArray lists = new JsonArray();
        for (String token : patients.split(";")) {
            State.Patient patient = state.patientByToken(token.trim());
            JsonArray list = new JsonArray();
            if (patient != null) {
                for (State.Appointment appointment : state.upcoming(patient)) {
                    list.add(appointmentJson(patient.practice, appointment));
                }
            }
            lists.add(list);
        }
        return ok(PatientAppointmentMultiResponse.APPOINTMENTS_KEY, lists);
    }

    private Object toBeMade(Request r) {
        JsonArray types = new JsonArray();
        for (int id : r.patient.to_be_made) {
            JsonObject json = new JsonObject();
            json.addProperty(AppointmentCreateType.ID_KEY, id);
            json.addProperty(AppointmentCreateType.DESCRIPTION_KEY, r.practice.type(id).description);
            types.add(json);
        }
        JsonObject json = ok(PatientAppointmentToBeMadeResponse.OPTIONS_KEY, types);
        json.addProperty(PatientAppointmentToBeMadeResponse.CHOOSE_PREFERENCE_KEY, r.patient.choose_preference);
        return json;
    }

    /** The appointment type at {index}, which the patient must still have to make. */
    private State.AppointmentType typeToMake(Request r) {
        int id = r.pathInt(1);
        if (!r.patient.to_be_made.contains(id)) throw new Failure(404, "Dit afspraaktype hoeft niet gemaakt te worden.");
        return r.practice.type(id);
    }

    /** The appointment at {calendarSlot}, which must be one the patient may change. */
    private State.Appointment changing(Request r) {
        State.Appointment appointment = r.patient.appointment(r.pathInt(1));
        if (appointment == null || !state.changeable(r.patient).contains(appointment)) {
            throw new Failure(404, "Deze afspraak kan niet gewijzigd worden.");
        }
        return appointment;
    }

    /** The days and dayparts the patient may choose for the type, as AppointmentTimePreference flags. */
    private Object preferences(State.AppointmentType type) {
        JsonObject choices = new JsonObject();
        for (int i = 0; i < DAY_KEYS.length; i++) choices.addProperty("choose_day_" + DAY_KEYS[i], type.days.charAt(i) == '1');
        for (int i = 0; i < DAYPART_KEYS.length; i++) choices.addProperty("choose_daypart_" + DAYPART_KEYS[i], type.dayparts.charAt(i) == '1');
        return ok(PatientAppointmentAllowedTimePreferenceResponse.TIME_PREFERENCE_CHOICES_KEY, choices);
    }

    private static final String[] DAY_KEYS = {AppointmentAvailability.MONDAY_KEY, AppointmentAvailability.TUESDAY_KEY,
            AppointmentAvailability.WEDNESDAY_KEY, AppointmentAvailability.THURSDAY_KEY, AppointmentAvailability.FRIDAY_KEY,
            AppointmentAvailability.SATURDAY_KEY, AppointmentAvailability.SUNDAY_KEY};
    private static final String[] DAYPART_KEYS = {AppointmentAvailability.MORNING_KEY, AppointmentAvailability.AFTERNOON_KEY,
            AppointmentAvailability.EVENING_KEY};

    /** The free slots that fit the length and the days and dayparts of the form ("1" chosen, "0" not). */
    private Object slots(Request r, int length, int id) {
        Map<String, String> form = r.form();
        boolean[] days = new boolean[DAY_KEYS.length];
        boolean[] parts = new boolean[DAYPART_KEYS.length];
        for (int i = 0; i < DAY_KEYS.length; i++) days[i] = isTrue(form.get(DAY_KEYS[i]));
        for (int i = 0; i < DAYPART_KEYS.length; i++) parts[i] = isTrue(form.get(DAYPART_KEYS[i]));

        List<State.Slot> free = state.freeSlots(r.practice, length, days, parts);
        JsonArray slots = new JsonArray();
        for (State.Slot slot : free) {
            JsonObject json = new JsonObject();
            json.addProperty("datum", SLOT_DATE.format(slot.start));
            json.addProperty("tijd", SLOT_TIME.format(slot.start));
            json.addProperty("practitioner", slot.practitioner);
            json.addProperty("appointmentlength", length);
            json.addProperty("total", free.size());
            slots.add(json);
        }
        JsonObject json = ok(PatientAppointmentSlotsResponse.SLOTS_KEY, slots);
        json.addProperty(PatientAppointmentSlotsResponse.ID_KEY, id);
        return json;
    }

    /** Books the type at {index} in the slot of the body (AppointmentSaveData). */
    private Object save(Request r) {
        State.AppointmentType type = typeToMake(r);
        JsonObject body = r.json();
        if (state.book(r.patient, type, slotTime(body), practitioner(body)) == null) {
            throw new Failure(409, "Dit tijdstip is niet (meer) beschikbaar.");
        }
        return result(true, "De afspraak is gemaakt.");
    }

    private Object changeable(Request r) {
        JsonArray list = new JsonArray();
        for (State.Appointment appointment : state.changeable(r.patient)) {
            list.add(appointmentJson(r.practice, appointment));
        }
        // With nothing to change the list is left out, which the app shows as its empty panel.
        JsonObject json = ok(PatientAppointmentsResponse.APPOINTMENTS_KEY, list.size() == 0 ? null : list);
        json.addProperty(PatientAppointmentsResponse.CHOOSE_PREFERENCE_KEY, r.patient.choose_preference);
        return json;
    }

    /** Moves the appointment at {calendarSlot} to the slot of the body. */
    private Object changeSave(Request r) {
        State.Appointment appointment = changing(r);
        JsonObject body = r.json();
        if (!state.move(r.patient, appointment, slotTime(body), practitioner(body))) {
            throw new Failure(409, "Dit tijdstip is niet (meer) beschikbaar.");
        }
        return result(true, "De afspraak is verplaatst.");
    }

    private static LocalDateTime slotTime(JsonObject body) {
        JsonElement value = body.get(AppointmentSaveData.DATE_KEY);
        try {
            return LocalDateTime.parse(value.getAsString(), SAVE_DATE_TIME);
        } catch (RuntimeException e) {
            throw new Failure(422, "Ongeldig tijdstip.");
        }
    }

    private static int practitioner(JsonObject body) {
        JsonElement value = body.get(AppointmentSaveData.PRACTITIONER_KEY);
        if (value == null || value.isJsonNull()) throw new Failure(422, "Behandelaar ontbreekt.");
        return value.getAsInt();
    }

    private static JsonObject appointmentJson(State.Practice practice, State.Appointment appointment) {
        JsonObject json = new JsonObject();
        json.addProperty(Appointment.ID_KEY, appointment.id);
        json.addProperty(Appointment.START_DATE_KEY, DATE_TIME.format(appointment.start));
        json.addProperty(Appointment.END_DATE_KEY, DATE_TIME.format(appointment.end()));
        json.addProperty(Appointment.DESCRIPTION_KEY, practice.type(appointment.type).description);
        return json;
    }

    //endregion

    //region Images

    /** A logo, news or vision image named in the seed. */
    private Object media(Request r) {
        String name = r.path.group(1);
        if (!name.endsWith(".png")) throw new Failure(404, "Niet gevonden.");
        return image(name, 200, 200);
    }

    /** A map tile of OSMUtility's {zoom}/{x}/{y}.png form, under any prefix. */
    private Object tile(Matcher tile) {
        tile.matches();
        int zoom = Integer.parseInt(tile.group(1));
        long x = Long.parseLong(tile.group(2)), y = Long.parseLong(tile.group(3));
        if (zoom > 22 || x >= (1L << zoom) || y >= (1L << zoom)) throw new Failure(404, "Tegel bestaat niet.");
        // Every tile in range gets the same plain 256 by 256 image in one colour. OpenStreetMap's
        // tile servers instead return the map drawn for that zoom, x and y.
        return image("tile", 256, 256);
    }

    private Bytes image(String name, int width, int height) {
        String key = name + "@" + width + "x" + height;
        byte[] png = images.get(key);
        if (png == null) {
            png = Media.png(width, height, name.equals("tile") ? 0xE8E4D8 : Media.colorOf(name));
            images.put(key, png);
        }
        return new Bytes("image/png", png);
    }

    //endregion

    //region Helpers

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter SAVE_DATE_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");
    private static final DateTimeFormatter SLOT_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter SLOT_TIME = DateTimeFormatter.ofPattern("HH:mm");
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    private static final String PHONE = "\\+?[0-9][0-9 ()-]{5,19}";

    private String absolute(String path) {
        return path != null && path.startsWith("/") ? url + path : path;
    }

    private void absolute(JsonObject json, String key) {
        if (json.has(key) && json.get(key).isJsonPrimitive()) json.addProperty(key, absolute(json.get(key).getAsString()));
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(item.deepCopy());
        return array;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** Reads a boolean as BooleanSerializer does: "1" or "true" (any case) is true. */
    private static boolean isTrue(String value) {
        return value != null && (value.equals("1") || value.equalsIgnoreCase("true"));
    }

    private static boolean bool(JsonElement value) {
        return value != null && value.isJsonPrimitive() && isTrue(value.getAsString());
    }

    private static Double number(String value) {
        if (isBlank(value)) return null;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new Failure(422, "Ongeldige coördinaat: " + value);
        }
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static void required(JsonObject data, String key, String label, List<String> problems) {
        if (!data.has(key) || data.get(key).isJsonNull() || data.get(key).getAsString().trim().isEmpty()) {
            problems.add(label + " ontbreekt");
        }
    }

    /** A filled-in value must match the pattern. */
    private static void matches(JsonObject data, String key, String regex, String problem, List<String> problems) {
        if (data.has(key) && !data.get(key).isJsonNull()) {
            String value = data.get(key).getAsString();
            if (!value.isEmpty() && !value.matches(regex)) problems.add(problem);
        }
    }

    /** Marks the country with that code current in the data's country list; false if it has none such. */
    private static boolean selectCountry(JsonObject data, String code) {
        JsonArray countries = data.has(PatientNAWData.COUNTRY_KEY) ? data.getAsJsonArray(PatientNAWData.COUNTRY_KEY) : new JsonArray();
        boolean found = false;
        for (JsonElement country : countries) {
            found |= country.getAsJsonObject().get(Country.CODE_KEY).getAsString().equals(code);
        }
        if (found) {
            for (JsonElement country : countries) {
                JsonObject entry = country.getAsJsonObject();
                entry.addProperty(Country.CURRENT_KEY, entry.get(Country.CODE_KEY).getAsString().equals(code));
            }
        }
        return found;
    }

    //endregion

    //region Replies

    private static JsonObject result(boolean success, String info) {
        JsonObject json = new JsonObject();
        json.addProperty("success", success);
        if (info != null) json.addProperty("info", info);
        return json;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject json = result(true, null);
        json.add(key, value == null ? null : value.deepCopy());
        return json;
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> values = new HashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    /** The text parts of a multipart/form-data body, by name. */
    private static Map<String, String> multipart(String contentType, byte[] body) {
        Map<String, String> values = new HashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!boundary.find()) return values;
        String text = new String(body, StandardCharsets.UTF_8);
        for (String part : text.split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (!name.find()) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            values.put(name.group(1), value);
        }
        return values;
    }

    //endregion
}
