// Stand-in for the camera cloud backend behind api/ApiService.kt: a small HTTP server on 127.0.0.1 that
// answers every endpoint the app declares from backend-data.json, computing each answer from the request,
// and records the commands it is sent. It also serves the OSS-style upload the signature points to, the
// update APK, the media URLs of the live and playback answers, event snapshots and the H5 pages.
package com.evrevan.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class BackendServer {

    /** The port of the app's dev environment (ApiConfigDev: http://api-dev.example:8080). */
    public static final int DEFAULT_PORT = 8080;
    public static final String DATA_RESOURCE = "com/evrevan/backend/backend-data.json";

    public static final String SUCCESS_CODE = "200";
    public static final String BAD_REQUEST = "4000";
    public static final String DEVICE_NOT_FOUND = "4004";
    public static final String SHOP_NOT_FOUND = "4005";
    public static final String NO_RECORDING = "4006";
    public static final String TAG_NOT_FOUND = "4007";
    public static final String TAG_DISABLED = "4008";
    public static final String DEVICE_OFFLINE = "4009";
    public static final String UNSUPPORTED_FUNCTION = "4010";
    public static final String UNKNOWN_PROPERTY = "4011";
    public static final String UNKNOWN_OPERATION = "4012";
    public static final String OPERATION_DISABLED = "4013";
    public static final String HOSTING_FINISHED = "4015";

    private static final String API = "/api/v2/web/unify/center/";

    /** One request the server got; kind is set for the ones that command something. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        /** The JSON body, or the form fields of an upload; null when there is none. */
        public final JsonObject body;
        public final String kind;
        /** The code of the answer (SUCCESS_CODE or an error code), or the HTTP status as text. */
        public volatile String code;

        Received(String method, String path, String query, Map<String, String> headers, JsonObject body, String kind) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.kind = kind;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public boolean succeeded() {
            return SUCCESS_CODE.equals(code) || "204".equals(code);
        }

        @Override
        public String toString() {
            return method + " " + path + (kind != null ? " [" + kind + "]" : "") + " -> " + code + " " + body;
        }
    }

    private static final class Failure extends Exception {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A page of a list: the items and the paginationOutput that goes beside them. */
    private static final class Page {
        final JsonElement items;
        final JsonObject pagination;

        Page(JsonElement items, JsonObject pagination) {
            this.items = items;
            this.pagination = pagination;
        }
    }

    private interface Endpoint {
        Object answer(Call call) throws Failure;
    }

    /** What an endpoint reads of a request. */
    private final class Call {
        final JsonObject body;
        final Map<String, String> query;
        final String host;

        Call(JsonObject body, Map<String, String> query, String host) {
            this.body = body;
            this.query = query;
            this.host = host;
        }

        String string(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        Long number(String name) throws Failure {
            String s = string(name);
            if (s == null || s.isEmpty()) return null;
            try {
                return new java.math.BigDecimal(s).longValue();
            } catch (NumberFormatException e) {
                throw new Failure(BAD_REQUEST, name + " is not a number: " + s);
            }
        }

        long required(String name) throws Failure {
            Long value = number(name);
            if (value == null) throw new Failure(BAD_REQUEST, name + " is required");
            return value;
        }

        BackendData.Device device() throws Failure {
            String deviceNo = string("deviceNo");
            Long deviceId = number("deviceId");
            if ((deviceNo == null || deviceNo.isEmpty()) && deviceId == null) {
                throw new Failure(BAD_REQUEST, "deviceNo or deviceId is required");
            }
            BackendData.Device device = data.device(deviceNo, deviceId);
            if (device == null) {
                throw new Failure(DEVICE_NOT_FOUND, "device not found: " + (deviceNo != null ? deviceNo : deviceId));
            }
            return device;
        }

        BackendData.Device onlineDevice() throws Failure {
            BackendData.Device device = device();
            if (!device.online()) throw new Failure(DEVICE_OFFLINE, "device offline: " + device.deviceNo);
            return device;
        }

        /** The shop named by shopId (shopCode, when given, must be the shop's), or by hostingId. */
        BackendData.Shop shop() throws Failure {
            String shopId = string("shopId");
            String hostingId = string("hostingId");
            BackendData.Shop shop = null;
            if (shopId != null && !shopId.isEmpty()) {
                shop = data.shop(shopId);
            } else if (hostingId != null) {
                for (BackendData.Shop s : data.root.shops) {
                    if (s.hosting != null && hostingId.equals(s.hosting.id)) shop = s;
                }
            } else {
                throw new Failure(BAD_REQUEST, "shopId is required");
            }
            String shopCode = string("shopCode");
            if (shop == null || (shopCode != null && !shopCode.isEmpty() && !shopCode.equals(shop.shopCode))) {
                throw new Failure(SHOP_NOT_FOUND, "shop not found: " + (shopId != null ? shopId : hostingId));
            }
            return shop;
        }
    }

    private final BackendData data;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final Map<String, String> commandKinds = new LinkedHashMap<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final List<JsonObject> gallery = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong sessions = new AtomicLong();
    private boolean stopped;

    private BackendServer(BackendData data, int port) throws IOException {
        this.data = data;
        declareEndpoints();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1:port with the data file on the classpath. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(BackendData.loadResource(DATA_RESOURCE), port);
    }

    /** Starts the server on 127.0.0.1:port with the given data file. */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        return new BackendServer(BackendData.load(dataFile), port);
    }

    /** Stops listening and drops open connections; a second call does nothing. */
    public synchronized void stop() {
        if (stopped) return;
        stopped = true;
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Every request received so far, in order. */
    public List<Received> requests() {
        return new ArrayList<>(received);
    }

    /** The commands received so far (device and playback commands, property pushes, tags, ...), in order. */
    public List<Received> commands() {
        List<Received> commands = new ArrayList<>();
        for (Received r : received) {
            if (r.kind != null) commands.add(r);
        }
        return commands;
    }

    /**
     * The commands of one kind: "command" (device/command), "property" (property/push), "playback"
     * (playbackCommand), "review" (GET of a media URL), "tag" (shopAdmit/tag), "opendoor", "operate"
     * (processOperate), "folder" (folder/insert), "snapshot" (takeSnapShotAndRecord), "upload" (OSS),
     * "changeShop", "finishTakeOver", "finishTrusteeship".
     */
    public List<Received> commands(String kind) {
        List<Received> commands = new ArrayList<>();
        for (Received r : received) {
            if (kind.equals(r.kind)) commands.add(r);
        }
        return commands;
    }

    /** The bytes uploaded under an OSS key, or null. */
    public byte[] uploadedFile(String key) {
        return uploads.get(key);
    }

    /** The update package the server offers for download, as its URL path. */
    public String updatePath() {
        return "/app/" + data.root.update.fileName;
    }

    /** Runs the server until the process is stopped: [port [data file]]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + server.port()
                + " (update: http://127.0.0.1:" + server.port() + server.updatePath() + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------------------------------------
    // The endpoints of api/ApiService.kt

    private void post(String path, String kind, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        if (kind != null) commandKinds.put(path, kind);
    }

    private void declareEndpoints() {
        post(API + "hosting/query", null, this::hostingRecords);
        post("/api/v2/web/center/changeShop", "changeShop", this::changeShop);
        post(API + "media/transcribeList", null, this::cloudRecordings);
        post(API + "device/property/push", "property", this::pushProperties);
        post(API + "media/playbackCommand", "playback", this::playbackCommand);
        post(API + "hosting/queryMergeMonthRecord", null, this::monthRecord);
        post(API + "media/new/startReviewForEvent", null, this::reviewForEvent);
        post(API + "eventTag/list", null, this::tags);
        post(API + "media/live", null, this::live);
        post(API + "hosting/listAggregateEvents", null, this::aggregateEvents);
        post(API + "device/property/get", null, c -> properties(c.device()));
        post(API + "media/localTranscribeListNew", null, this::sdRecordings);
        post(API + "folder/insert", "folder", this::insertFolder);
        post(API + "media/operateConfig", null, c -> operateConfigs());
        post(API + "hosting/shopAdmit/tag", "tag", this::tagEvent);
        post(API + "media/processOperate", "operate", this::processOperate);
        post(API + "media/getDeviceFunctionSet", null, c -> functionSet(c.device()));
        post(API + "device/command", "command", this::deviceCommand);
        post(API + "device/opendoor", "opendoor", this::openDoor);
        post(API + "hosting/shopAdmit/finishTakeOver", "finishTakeOver", this::finishTakeOver);
        post(API + "hosting/getGuardEventDetails", null, this::eventDetails);
        post(API + "hosting/finishTrusteeship", "finishTrusteeship", this::finishTrusteeship);
        post(API + "device/getDeviceLockStatus", null, this::lockStatus);
        post(API + "device/getSmartAbilityList", null, c -> smartAbilities());
        post(API + "media/takeSnapShotAndRecord", "snapshot", this::snapshotRecord);
    }

    /** The shop's events (not aggregated) between eventStartTime and eventEndTime, today by default. */
    private Object hostingRecords(Call c) throws Failure {
        BackendData.Shop shop = c.shop();
        LocalDate today = data.today();
        Long from = c.number("eventStartTime");
        Long to = c.number("eventEndTime");
        long start = from != null ? from : data.millis(today, LocalTime.MIDNIGHT);
        long end = to != null ? to : data.millis(today.plusDays(1), LocalTime.MIDNIGHT);
        Long tagType = c.number("tagType");
        String deviceNo = c.string("deviceNo");
        JsonArray records = new JsonArray();
        for (BackendData.Event e : newestFirst(shopEvents(shop, start, end, tagType))) {
            if (deviceNo == null || deviceNo.equals(e.device.deviceNo)) {
                records.add(record(Collections.singletonList(e), c.host));
            }
        }
        return records;
    }

    private Object changeShop(Call c) throws Failure {
        return shopJson(c.shop());
    }

    /** Cloud recordings of [startTime, endTime], newest first, paged (index from 1), grouped by day. */
    private Object cloudRecordings(Call c) throws Failure {
        BackendData.Device device = c.device();
        List<BackendData.Recording> files = data.recordings(device, true, c.required("startTime"), c.required("endTime"));
        Collections.reverse(files);
        Page page = page(files, c, "index", "length");
        Map<LocalDate, JsonArray> days = new LinkedHashMap<>();
        for (JsonElement file : page.items.getAsJsonArray()) {
            long start = file.getAsJsonObject().get("startTime").getAsLong();
            days.computeIfAbsent(data.dayOf(start), d -> new JsonArray()).add(file);
        }
        JsonArray groups = new JsonArray();
        for (JsonArray list : days.values()) {
            JsonObject group = new JsonObject();
            group.add("listFile", list);
            groups.add(group);
        }
        if (!"true".equals(c.string("showTotal"))) page.pagination.remove("total");
        return new Page(groups, page.pagination);
    }

    /** SD-card recordings of [startTime, endTime], asked of the camera, so it must be online; paged. */
    private Object sdRecordings(Call c) throws Failure {
        BackendData.Device device = c.onlineDevice();
        List<BackendData.Recording> files = data.recordings(device, false, c.required("startTime"), c.required("endTime"));
        Collections.reverse(files);
        Page page = page(files, c, "index", "length");
        if (!"true".equals(c.string("showTotal"))) page.pagination.remove("total");
        return page;
    }

    private Object pushProperties(Call c) throws Failure {
        BackendData.Device device = c.onlineDevice();
        JsonElement properties = c.body.get("properties");
        if (properties == null || !properties.isJsonObject() || properties.getAsJsonObject().size() == 0) {
            throw new Failure(BAD_REQUEST, "properties are required");
        }
        synchronized (data) {
            for (String name : properties.getAsJsonObject().keySet()) {
                if (!device.properties.containsKey(name)) {
                    throw new Failure(UNKNOWN_PROPERTY, "unknown property " + name + " of " + device.deviceNo);
                }
            }
            for (Map.Entry<String, JsonElement> p : properties.getAsJsonObject().entrySet()) {
                device.properties.put(p.getKey(), asText(p.getValue()));
            }
        }
        return true;
    }

    /** A command to the camera's SD-card playback: the camera must be online to take it. */
    private Object playbackCommand(Call c) throws Failure {
        c.onlineDevice();
        return true;
    }

    /** One character per day of [startTime, endTime): '1' where the device has recordings / events. */
    private Object monthRecord(Call c) throws Failure {
        BackendData.Device device = c.device();
        long start = c.required("startTime");
        long end = c.required("endTime");
        Long recordType = c.number("recordType");
        List<BackendData.Recording> files = new ArrayList<>();
        if (recordType == null || recordType == 1) files.addAll(data.recordings(device, true, start, end));
        if (recordType == null || recordType == 2) files.addAll(data.recordings(device, false, start, end));
        StringBuilder videoMask = new StringBuilder();
        StringBuilder eventMask = new StringBuilder();
        List<BackendData.Event> events = data.events();
        LocalDate last = data.dayOf(end - 1);
        for (LocalDate day = data.dayOf(start); !day.isAfter(last); day = day.plusDays(1)) {
            long dayStart = data.millis(day, LocalTime.MIDNIGHT);
            long dayEnd = data.millis(day.plusDays(1), LocalTime.MIDNIGHT);
            boolean video = false;
            for (BackendData.Recording r : files) video |= r.start < dayEnd && r.end > dayStart;
            boolean event = false;
            for (BackendData.Event e : events) event |= e.device == device && e.start >= dayStart && e.start < dayEnd;
            videoMask.append(video ? '1' : '0');
            eventMask.append(event ? '1' : '0');
        }
        JsonObject masks = new JsonObject();
        masks.addProperty("eventMask", eventMask.toString());
        masks.addProperty("videoMask", videoMask.toString());
        return masks;
    }

    /** The playback of [reviewStartTime, reviewEndTime] from the cloud (searchModeForView 1) or the SD card (2). */
    private Object reviewForEvent(Call c) throws Failure {
        Long mode = c.number("searchModeForView");
        boolean cloud = mode == null || mode != 2;
        BackendData.Device device = cloud ? c.device() : c.onlineDevice();
        long start = c.required("reviewStartTime");
        long end = c.required("reviewEndTime");
        List<BackendData.Recording> files = data.recordings(device, cloud, start, end);
        if (files.isEmpty()) {
            throw new Failure(NO_RECORDING, "no " + (cloud ? "cloud" : "SD card") + " recording of " + device.deviceNo
                    + " between " + Instant.ofEpochMilli(start) + " and " + Instant.ofEpochMilli(end));
        }
        Long channel = c.number("channelId");
        String query = "start=" + start + "&end=" + end + "&mode=" + (cloud ? "cloud" : "sd");
        JsonObject answer = streams(c.host, device, channel != null ? channel.intValue() : device.channelId, "review", query,
                !"false".equals(c.string("forceEncrypt")));
        JsonArray records = new JsonArray();
        for (BackendData.Recording r : files) records.add(reviewFile(r, false, c.host));
        answer.add("records", records);
        return answer;
    }

    /** The tags, by order; "enable" and "source" in the body filter them. */
    private Object tags(Call c) {
        String enable = c.string("enable");
        String source = c.string("source");
        List<BackendData.Tag> tags = new ArrayList<>(data.root.tags);
        tags.sort((a, b) -> a.order.compareTo(b.order));
        JsonArray list = new JsonArray();
        for (BackendData.Tag t : tags) {
            if (enable != null && Boolean.parseBoolean(enable) != t.enable) continue;
            if (source != null && !source.equals(t.source)) continue;
            JsonObject tag = (JsonObject) gson.toJsonTree(t);
            tag.remove("color");
            list.add(tag);
        }
        return list;
    }

    /** The live stream of the camera's channel; the camera must be online. */
    private Object live(Call c) throws Failure {
        BackendData.Device device = c.onlineDevice();
        Long channel = c.number("channelId");
        return streams(c.host, device, channel != null ? channel.intValue() : device.channelId, "live", null,
                "true".equals(c.string("forceEncrypt")));
    }

    /**
     * The shop's events of [eventStartTime, eventEndTime] (of one tagType when given), aggregated per tag
     * and half hour, newest first.
     */
    private Object aggregateEvents(Call c) throws Failure {
        BackendData.Shop shop = c.shop();
        List<BackendData.Event> events = shopEvents(shop, c.required("eventStartTime"), c.required("eventEndTime"), c.number("tagType"));
        Map<String, List<BackendData.Event>> groups = new LinkedHashMap<>();
        for (BackendData.Event e : events) {
            groups.computeIfAbsent(e.tagType + "@" + data.dayOf(e.start) + "#" + slot(e.start), k -> new ArrayList<>()).add(e);
        }
        List<List<BackendData.Event>> ordered = new ArrayList<>(groups.values());
        Collections.reverse(ordered);
        JsonArray records = new JsonArray();
        for (List<BackendData.Event> group : ordered) records.add(record(group, c.host));
        return records;
    }

    private Object properties(BackendData.Device device) {
        JsonObject properties = new JsonObject();
        synchronized (data) {
            for (Map.Entry<String, JsonElement> p : device.properties.entrySet()) properties.add(p.getKey(), p.getValue());
        }
        return properties;
    }

    private Object insertFolder(Call c) throws Failure {
        String fileUrl = c.string("fileUrl");
        if (fileUrl == null || fileUrl.isEmpty()) throw new Failure(BAD_REQUEST, "fileUrl is required");
        BackendData.Device device = c.device();
        JsonObject entry = c.body.deepCopy();
        entry.addProperty("deviceNo", device.deviceNo);
        gallery.add(entry);
        return true;
    }

    /** The operations; one whose camera is offline is not enabled. */
    private Object operateConfigs() {
        JsonArray list = new JsonArray();
        for (BackendData.OperateConfig config : data.root.operateConfigs) {
            BackendData.Device device = data.device(config.deviceNo, null);
            JsonObject model = new JsonObject();
            model.addProperty("aliasName", config.aliasName);
            model.addProperty("iconUrl", config.iconUrl);
            model.addProperty("identifier", config.identifier);
            model.addProperty("operateType", config.operateType);
            model.addProperty("operateKey", config.operateKey);
            model.addProperty("enable", config.enable && device != null && device.online());
            list.add(model);
        }
        return list;
    }

    /** A tag set by hand: a new event of the camera at eventTime (now when absent). */
    private Object tagEvent(Call c) throws Failure {
        BackendData.Device device = c.device();
        if (c.string("shopId") != null && !c.shop().shopId.equals(device.shopId)) {
            throw new Failure(DEVICE_NOT_FOUND, "device " + device.deviceNo + " is not in shop " + c.string("shopId"));
        }
        long tagType = c.required("tagType");
        BackendData.Tag tag = data.tag(tagType);
        if (tag == null) throw new Failure(TAG_NOT_FOUND, "tag not found: " + tagType);
        if (!tag.enable) throw new Failure(TAG_DISABLED, "tag disabled: " + tag.tagName);
        Long time = c.number("eventTime");
        String account = c.string("hostingId");
        BackendData.Event event = data.addTaggedEvent(device, tagType, time != null ? time : System.currentTimeMillis(),
                account != null ? account : "manual", c.string("eventImg"));
        return record(Collections.singletonList(event), c.host);
    }

    /** Runs the operation's command on its camera. */
    private Object processOperate(Call c) throws Failure {
        String key = c.string("operateKey");
        if (key == null) throw new Failure(BAD_REQUEST, "operateKey is required");
        BackendData.OperateConfig config = data.operateConfig(key);
        if (config == null) throw new Failure(UNKNOWN_OPERATION, "unknown operation: " + key);
        if (!config.enable) throw new Failure(OPERATION_DISABLED, "operation disabled: " + config.aliasName);
        BackendData.Device device = data.device(config.deviceNo, null);
        if (device == null) throw new Failure(DEVICE_NOT_FOUND, "device not found: " + config.deviceNo);
        JsonObject result = run(device, config.identifier, config.params != null ? config.params : new JsonObject());
        result.addProperty("operateKey", key);
        return result;
    }

    private Object functionSet(BackendData.Device device) {
        JsonArray items = new JsonArray();
        for (BackendData.Function f : device.functions) items.add(gson.toJsonTree(f));
        JsonObject set = new JsonObject();
        set.add("productFunctionConfigItemList", items);
        set.addProperty("ptzAbility", device.ptzAbility);
        return set;
    }

    private Object deviceCommand(Call c) throws Failure {
        String identifier = c.string("identifier");
        if (identifier == null || identifier.isEmpty()) throw new Failure(BAD_REQUEST, "identifier is required");
        JsonElement params = c.body.get("params");
        return run(c.device(), identifier, params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject());
    }

    /**
     * Sends a command to a camera: it must be online and run the command; the command's effects (in the
     * data file) set properties from its parameters, and OpenDoor unlocks for "duration" seconds (5).
     */
    private JsonObject run(BackendData.Device device, String identifier, JsonObject params) throws Failure {
        if (!device.online()) throw new Failure(DEVICE_OFFLINE, "device offline: " + device.deviceNo);
        if (!device.runs(identifier)) {
            throw new Failure(UNSUPPORTED_FUNCTION, device.deviceNo + " does not support " + identifier);
        }
        long now = System.currentTimeMillis();
        synchronized (data) {
            Map<String, String> effects = device.effects.get(identifier);
            if (effects != null) {
                for (Map.Entry<String, String> effect : effects.entrySet()) {
                    JsonElement value = params.get(effect.getValue());
                    if (value != null && !value.isJsonNull()) device.properties.put(effect.getKey(), asText(value));
                }
            }
            if ("OpenDoor".equals(identifier)) {
                JsonElement duration = params.get("duration");
                device.unlockedUntil = now + (duration != null ? duration.getAsLong() : 5) * 1000L;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("deviceNo", device.deviceNo);
        result.addProperty("identifier", identifier);
        result.add("params", params);
        result.addProperty("executedAt", now);
        return result;
    }

    private Object openDoor(Call c) throws Failure {
        JsonElement params = c.body.get("params");
        JsonObject result = run(c.device(), "OpenDoor", params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject());
        result.addProperty("lockStatus", 1);
        return result;
    }

    private Object finishTakeOver(Call c) throws Failure {
        BackendData.Shop shop = c.shop();
        synchronized (data) {
            if (shop.hostingStatus == 2) throw new Failure(HOSTING_FINISHED, "hosting already finished: " + shop.shopId);
            shop.hostingStatus = 2;
        }
        return shopJson(shop);
    }

    /** One page (index from 1; 0 reads as 1) of a camera's or every camera's events, newest first. */
    private Object eventDetails(Call c) throws Failure {
        long start = c.required("eventStartTime");
        long end = c.required("eventEndTime");
        BackendData.Device device = c.string("deviceNo") != null ? c.device() : null;
        List<BackendData.Event> events = new ArrayList<>();
        for (BackendData.Event e : data.events()) {
            if ((device == null || e.device == device) && e.start >= start && e.start < end) events.add(e);
        }
        Collections.reverse(events);
        JsonArray records = new JsonArray();
        for (BackendData.Event e : events) records.add(record(Collections.singletonList(e), c.host));
        return page(records, c, "index", "length");
    }

    /** Ends the shop's hosting of today and sums it up. */
    private Object finishTrusteeship(Call c) throws Failure {
        BackendData.Shop shop = c.shop();
        BackendData.Hosting h = shop.hosting;
        long now = System.currentTimeMillis();
        long start = data.millis(data.today(), LocalTime.parse(h.startTime));
        int in = 0;
        int paid = 0;
        List<BackendData.Event> events = shopEvents(shop, start, now, null);
        for (BackendData.Event e : events) {
            if (e.tagType == h.inTagType) in++;
            if (e.tagType == h.payTagType) paid++;
        }
        synchronized (data) {
            shop.hostingStatus = 2;
        }
        JsonObject guard = new JsonObject();
        guard.addProperty("appId", h.appId);
        guard.addProperty("createTime", start);
        guard.addProperty("endTime", now);
        guard.addProperty("hostingAccountName", h.hostingAccountName);
        guard.addProperty("hostingName", h.hostingName);
        guard.addProperty("hostingStatus", shop.hostingStatus);
        guard.addProperty("hostingType", h.hostingType);
        guard.addProperty("id", h.id);
        guard.addProperty("inCount", in);
        guard.addProperty("linkTime", start);
        guard.addProperty("organizeCode", shop.organizeCode);
        guard.addProperty("organizeId", shop.organizeId);
        guard.addProperty("paySuccessCount", paid);
        guard.addProperty("refreshHostingType", false);
        guard.addProperty("selfHostingPersonId", h.selfHostingPersonId);
        guard.addProperty("selfHostingPersonName", h.selfHostingPersonName);
        guard.addProperty("sendTime", now);
        guard.addProperty("shopCode", shop.shopCode);
        guard.addProperty("shopId", Integer.parseInt(shop.shopId));
        guard.addProperty("shopName", shop.shopName);
        guard.addProperty("spenId", h.spenId);
        guard.addProperty("startTime", start);
        guard.addProperty("tagCount", events.size());
        guard.addProperty("userId", h.userId);
        return guard;
    }

    private Object lockStatus(Call c) throws Failure {
        JsonObject status = new JsonObject();
        status.addProperty("lockStatus", c.device().lockStatus(System.currentTimeMillis()));
        return status;
    }

    private Object smartAbilities() {
        return gson.toJsonTree(data.root.smartAbilities);
    }

    /** A snapshot or clip the app uploaded, filed with its camera. */
    private Object snapshotRecord(Call c) throws Failure {
        BackendData.Device device = c.device();
        String fileUrl = c.string("fileUrl");
        if (fileUrl == null || fileUrl.isEmpty()) throw new Failure(BAD_REQUEST, "fileUrl is required");
        Long start = c.number("startTime");
        Long end = c.number("endTime");
        long now = System.currentTimeMillis();
        JsonObject file = new JsonObject();
        file.addProperty("fileName", fileUrl.substring(fileUrl.lastIndexOf('/') + 1));
        file.addProperty("filePath", fileUrl);
        file.addProperty("startTime", start != null && start > 0 ? start : now);
        file.addProperty("endTime", end != null && end > 0 ? end : now);
        file.addProperty("recordType", c.number("type") != null ? c.number("type") : 0L);
        file.addProperty("fileType", fileUrl.endsWith(".mp4") ? 1 : 2);
        JsonArray records = new JsonArray();
        records.add(file);
        JsonObject answer = new JsonObject();
        answer.addProperty("deviceNo", device.deviceNo);
        answer.addProperty("deviceId", String.valueOf(device.deviceId));
        answer.add("records", records);
        return answer;
    }

    /** The OSS upload policy for files under superKey, valid for the data file's expireSeconds. */
    private Object signature(Map<String, String> query, String host) throws Failure {
        String dir = query.get("superKey");
        if (dir == null || dir.isEmpty()) throw new Failure(BAD_REQUEST, "superKey is required");
        if (!dir.endsWith("/")) dir += "/";
        BackendData.Oss oss = data.root.oss;
        long expire = System.currentTimeMillis() / 1000 + oss.expireSeconds;
        JsonObject policy = new JsonObject();
        policy.addProperty("expiration", Instant.ofEpochSecond(expire).toString());
        JsonArray conditions = new JsonArray();
        JsonArray range = new JsonArray();
        range.add("content-length-range");
        range.add(0);
        range.add(oss.maxSize);
        conditions.add(range);
        JsonArray startsWith = new JsonArray();
        startsWith.add("starts-with");
        startsWith.add("$key");
        startsWith.add(dir);
        conditions.add(startsWith);
        policy.add("conditions", conditions);
        String encodedPolicy = Base64.getEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject sign = new JsonObject();
        sign.addProperty("accessid", oss.accessKeyId);
        sign.addProperty("dir", dir);
        sign.addProperty("expire", String.valueOf(expire));
        sign.addProperty("host", "http://" + host + "/oss");
        sign.addProperty("policy", encodedPolicy);
        sign.addProperty("signature", hmac(oss.accessKeySecret, encodedPolicy));
        return sign;
    }

    // ---------------------------------------------------------------------------------------------
    // Answers built from the data

    private List<BackendData.Event> shopEvents(BackendData.Shop shop, long start, long end, Long tagType) {
        List<BackendData.Event> events = new ArrayList<>();
        for (BackendData.Event e : data.events()) {
            if (shop.shopId.equals(e.device.shopId) && e.start >= start && e.start < end
                    && (tagType == null || tagType == e.tagType)) {
                events.add(e);
            }
        }
        return events;
    }

    private static <T> List<T> newestFirst(List<T> oldestFirst) {
        List<T> list = new ArrayList<>(oldestFirst);
        Collections.reverse(list);
        return list;
    }

    /** The half hour of the day an instant falls in (0..47). */
    private int slot(long millis) {
        LocalTime time = Instant.ofEpochMilli(millis).atZone(data.zone).toLocalTime();
        return time.toSecondOfDay() / 1800;
    }

    /** A GuardRecordBean of one or more events of the same tag. */
    private JsonObject record(List<BackendData.Event> events, String host) {
        BackendData.Event first = events.get(0);
        long end = first.end;
        for (BackendData.Event e : events) end = Math.max(end, e.end);
        BackendData.Tag tag = data.tag(first.tagType);
        String tagName = tag != null ? tag.tagName : "";
        JsonArray attributes = new JsonArray();
        JsonArray deviceTags = new JsonArray();
        List<BackendData.Device> seen = new ArrayList<>();
        for (BackendData.Event e : events) {
            if (seen.contains(e.device)) continue;
            seen.add(e.device);
            JsonObject attribute = new JsonObject();
            attribute.addProperty("channelId", e.device.channelId);
            attribute.addProperty("deviceNo", e.device.deviceNo);
            attribute.addProperty("deviceId", e.device.deviceId);
            attribute.addProperty("eventImg", eventImg(e, host));
            attribute.addProperty("productKey", e.device.productKey);
            attributes.add(attribute);
            JsonObject deviceTag = new JsonObject();
            deviceTag.addProperty("eventTagTypeForIcon", e.tagType);
            deviceTag.addProperty("deviceNo", e.device.deviceNo);
            deviceTag.addProperty("deviceId", e.device.deviceId);
            deviceTag.addProperty("tagType", e.tagType);
            deviceTags.add(deviceTag);
        }
        JsonArray names = new JsonArray();
        JsonObject name = new JsonObject();
        name.addProperty("content", tagName);
        name.addProperty("color", tag != null && tag.color != null ? tag.color : "#333333");
        names.add(name);
        if (events.size() > 1) {
            JsonObject count = new JsonObject();
            count.addProperty("content", " x" + events.size());
            count.addProperty("color", "#999999");
            names.add(count);
        }
        JsonObject record = new JsonObject();
        record.addProperty("attributes", attributes.toString());
        record.addProperty("deviceId", first.device.deviceId);
        record.addProperty("deviceNo", first.device.deviceNo);
        record.addProperty("eventEndTime", end);
        record.addProperty("eventImg", eventImg(first, host));
        record.addProperty("eventStartTime", first.start);
        record.addProperty("eventTime", first.start);
        record.addProperty("tagName", tagName);
        record.addProperty("tagType", first.tagType);
        if (first.admitName != null) {
            record.addProperty("tagAccountName", first.admitName);
            record.addProperty("tagAccountRole", 1);
            record.addProperty("admitName", first.admitName);
            record.addProperty("admitTagType", 1);
        }
        record.addProperty("timeIndex", slot(first.start));
        record.addProperty("eventTagTypeForIcon", first.tagType);
        record.add("tagNameExtendModels", names);
        record.add("eventTagTypeDeviceMapModels", deviceTags);
        return record;
    }

    private String eventImg(BackendData.Event e, String host) {
        if (e.eventImg != null && !e.eventImg.isEmpty()) return e.eventImg;
        return "http://" + host + "/snap/" + e.device.deviceNo + "/" + e.start + ".jpg";
    }

    /** A ReviewFile; an encrypted one carries its key and iv. */
    private JsonObject reviewFile(BackendData.Recording r, boolean encrypt, String host) {
        String storage = r.cloud ? "cloud" : "sd";
        String fileName = r.device.deviceNo + "_" + r.start + ".mp4";
        JsonObject file = new JsonObject();
        file.addProperty("encodeType", "H264");
        file.addProperty("startTime", r.start);
        file.addProperty("endTime", r.end);
        file.addProperty("fileName", fileName);
        file.addProperty("filePath", "http://" + host + "/media/" + r.device.deviceNo + "/" + storage + "/" + fileName);
        file.addProperty("fileProtocol", r.cloud ? 1 : 2);
        file.addProperty("recordType", r.cloud ? 1 : 2);
        file.addProperty("fileType", 1);
        file.addProperty("storageId", storage + "-" + r.device.deviceNo);
        file.addProperty("id", r.device.deviceNo + "-" + storage + "-" + r.start);
        if (!r.cloud) file.addProperty("localId", String.valueOf(r.start / 1000));
        file.addProperty("videoCoverUrl", "http://" + host + "/snap/" + r.device.deviceNo + "/" + r.start + ".jpg");
        file.addProperty("originEndTime", r.end);
        if (encrypt) {
            String key = keyJson(BackendData.keyAndIv(file.get("id").getAsString()));
            file.addProperty("fileEncodeType", 1);
            file.addProperty("fileEncodeKey", key);
            file.addProperty("encodeKey", key);
        } else {
            file.addProperty("fileEncodeType", 0);
        }
        return file;
    }

    /** A LiveDataBean: the stream URLs of one session, with a fresh AES key and iv when encrypted. */
    private JsonObject streams(String host, BackendData.Device device, int channel, String kind, String query, boolean encrypt) {
        String session = Long.toString(sessions.incrementAndGet(), 36) + Long.toString(random.nextInt(1 << 30), 36);
        String name = device.deviceNo + "_" + channel;
        String params = "?session=" + session + (query != null ? "&" + query : "");
        String hostName = host.contains(":") ? host.substring(0, host.lastIndexOf(':')) : host;
        JsonObject answer = new JsonObject();
        answer.addProperty("flv", "http://" + host + "/" + kind + "/" + name + ".flv" + params);
        answer.addProperty("hls", "http://" + host + "/" + kind + "/" + name + ".m3u8" + params);
        answer.addProperty("playStatus", true);
        answer.addProperty("rtmp", "rtmp://" + hostName + "/" + kind + "/" + name + params);
        answer.addProperty("rtsp", "rtsp://" + hostName + ":8554/" + kind + "/" + name + params);
        answer.addProperty("evrevan", "http://" + host + "/media/" + device.deviceNo + "/" + channel + "/" + kind + params);
        answer.addProperty("deviceNo", device.deviceNo);
        answer.addProperty("deviceId", String.valueOf(device.deviceId));
        answer.addProperty("channelId", String.valueOf(channel));
        if (encrypt) {
            byte[] bytes = new byte[32];
            random.nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) hex.append(String.format("%02x", b));
            answer.addProperty("encryptKey", keyJson(new String[]{hex.substring(0, 32), hex.substring(32)}));
        }
        return answer;
    }

    private static String keyJson(String[] keyAndIv) {
        JsonObject key = new JsonObject();
        key.addProperty("key", keyAndIv[0]);
        key.addProperty("iv", keyAndIv[1]);
        return key.toString();
    }

    private JsonObject shopJson(BackendData.Shop shop) {
        JsonObject json = new JsonObject();
        json.addProperty("shopId", shop.shopId);
        json.addProperty("shopCode", shop.shopCode);
        json.addProperty("shopName", shop.shopName);
        json.addProperty("organizeCode", shop.organizeCode);
        json.addProperty("organizeId", shop.organizeId);
        json.addProperty("hostingId", shop.hosting != null ? shop.hosting.id : null);
        json.addProperty("hostingStatus", shop.hostingStatus);
        return json;
    }

    /** One page of items (recordings become ReviewFiles); index counts from 1, a missing length takes all. */
    private Page page(List<?> items, Call c, String indexName, String lengthName) throws Failure {
        Long index = c.number(indexName);
        Long length = c.number(lengthName);
        int total = items.size();
        int perPage = length == null || length <= 0 ? Math.max(total, 1) : length.intValue();
        int pages = total == 0 ? 0 : (total + perPage - 1) / perPage;
        int current = index == null || index < 1 ? 1 : index.intValue();
        boolean encrypt = !"false".equals(c.string("forceEncrypt"));
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * perPage; i < Math.min(total, current * perPage); i++) {
            Object item = items.get(i);
            list.add(item instanceof BackendData.Recording
                    ? reviewFile((BackendData.Recording) item, encrypt, c.host)
                    : (JsonElement) item);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", total);
        pagination.addProperty("size", pages);
        pagination.addProperty("length", perPage);
        pagination.addProperty("index", current);
        return new Page(list, pagination);
    }

    private Page page(JsonArray items, Call c, String indexName, String lengthName) throws Failure {
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        return page(list, c, indexName, lengthName);
    }

    private static JsonElement asText(JsonElement value) {
        return value.isJsonPrimitive() ? new JsonPrimitive(value.getAsString()) : value;
    }

    private static String hmac(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            Map<String, String> query = parseQuery(rawQuery);
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
            String host = headers.getOrDefault("host", "127.0.0.1:" + port());
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            String contentType = headers.getOrDefault("content-type", "");

            if ("POST".equals(method) && (path.equals("/oss") || path.equals("/oss/"))) {
                upload(exchange, path, rawQuery, headers, contentType, bytes);
                return;
            }
            // a media URL, or a cloud review stream (/reviewLive/<deviceNo>_<channel>.flv) that carries playback control
            boolean media = path.startsWith("/media/") || path.startsWith("/reviewLive/");
            JsonObject body = media ? mediaBody(path, query) : parseBody(bytes);
            Endpoint endpoint = "POST".equals(method) ? endpoints.get(path) : null;
            String kind = endpoint != null ? commandKinds.get(path) : media ? "review" : null;
            Received request = new Received(method, path, rawQuery, headers, body, kind);
            received.add(request);

            if (endpoint != null) {
                answer(exchange, request, () -> endpoint.answer(new Call(body, query, host)));
            } else if ("GET".equals(method) && path.equals("/api/v2/web/signature")) {
                answer(exchange, request, () -> signature(query, host));
            } else if ("GET".equals(method) && media) {
                answer(exchange, request, () -> media(body));
            } else if ("GET".equals(method)) {
                get(exchange, request, path, query);
            } else {
                request.code = "404";
                send(exchange, 404, "application/json; charset=utf-8", envelope(null, null, "404", "no such endpoint: " + method + " " + path));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json; charset=utf-8", envelope(null, null, "500", String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private interface Answer {
        Object get() throws Failure;
    }

    private void answer(HttpExchange exchange, Received request, Answer answer) throws IOException {
        byte[] reply;
        try {
            Object data = answer.get();
            request.code = SUCCESS_CODE;
            reply = data instanceof Page
                    ? envelope(((Page) data).items, ((Page) data).pagination, SUCCESS_CODE, "success")
                    : envelope(gson.toJsonTree(data), null, SUCCESS_CODE, "success");
        } catch (Failure f) {
            request.code = f.code;
            reply = envelope(null, null, f.code, f.getMessage());
        }
        send(exchange, 200, "application/json; charset=utf-8", reply);
    }

    /** The ResultBean / ApiResponse envelope. */
    private byte[] envelope(JsonElement data, JsonObject pagination, String code, String msg) {
        boolean success = SUCCESS_CODE.equals(code);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("result", success ? "success" : "fail");
        envelope.addProperty("msg", msg);
        envelope.addProperty("code", code);
        envelope.addProperty("success", success);
        envelope.addProperty("errorCode", success ? 0 : Integer.parseInt(code));
        envelope.addProperty("errorMsg", msg);
        if (data != null) envelope.add("data", data);
        if (pagination != null) envelope.add("paginationOutput", pagination);
        return gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
    }

    /** What a GET of a media URL (HttpRequestManger.reviewLive) asks: its path, seek, forceSeek and record. */
    private JsonObject mediaBody(String path, Map<String, String> query) {
        JsonObject body = new JsonObject();
        JsonArray segments = new JsonArray();
        for (String s : path.substring(path.indexOf('/', 1) + 1).split("/")) {
            if (!s.isEmpty()) segments.add(s);
        }
        body.add("path", segments);
        for (Map.Entry<String, String> q : query.entrySet()) {
            if ("record".equals(q.getKey())) {
                try {
                    body.add("record", JsonParser.parseString(q.getValue()));
                } catch (RuntimeException e) {
                    body.addProperty("record", q.getValue());
                }
            } else {
                body.addProperty(q.getKey(), q.getValue());
            }
        }
        return body;
    }

    /** A media URL's answer: the camera it names (any path segment) and where playback goes. */
    private Object media(JsonObject body) throws Failure {
        BackendData.Device device = null;
        for (JsonElement segment : body.getAsJsonArray("path")) {
            String name = segment.getAsString();
            if (device == null) device = data.device(name, null);
            // a stream name: deviceNo_channel.flv
            if (device == null && name.lastIndexOf('_') > 0) device = data.device(name.substring(0, name.lastIndexOf('_')), null);
        }
        if (device == null) throw new Failure(DEVICE_NOT_FOUND, "no device in " + body.get("path"));
        JsonObject answer = body.deepCopy();
        answer.addProperty("deviceNo", device.deviceNo);
        answer.addProperty("online", device.online());
        return answer;
    }

    private void get(HttpExchange exchange, Received request, String path, Map<String, String> query) throws IOException {
        if (path.equals(updatePath())) {
            reply(exchange, request, 200, "application/vnd.android.package-archive", apk());
        } else if (path.startsWith("/oss/")) {
            byte[] file = uploads.get(path.substring("/oss/".length()));
            if (file != null) {
                reply(exchange, request, 200, "application/octet-stream", file);
            } else {
                reply(exchange, request, 404, "application/xml", ossError("NoSuchKey", "The specified key does not exist."));
            }
        } else if (path.startsWith("/snap/") && path.endsWith(".jpg")) {
            String[] parts = path.split("/");
            BackendData.Device device = parts.length > 2 ? data.device(parts[2], null) : null;
            if (device == null) {
                reply(exchange, request, 404, "text/plain", "no such camera".getBytes(StandardCharsets.UTF_8));
            } else {
                reply(exchange, request, 200, "image/jpeg", snapshot(device, path));
            }
        } else if (path.startsWith("/live/") || path.startsWith("/review/")) {
            // An FLV header with no tags: the stand-in has no camera video to relay.
            byte[] flv = {'F', 'L', 'V', 1, 5, 0, 0, 0, 9, 0, 0, 0, 0};
            reply(exchange, request, 200, "video/x-flv", flv);
        } else if (path.startsWith("/pages/")) {
            reply(exchange, request, 200, "text/html; charset=utf-8", h5Page(path, query));
        } else {
            reply(exchange, request, 404, "application/json; charset=utf-8", envelope(null, null, "404", "no such endpoint: GET " + path));
        }
    }

    private void reply(HttpExchange exchange, Received request, int status, String type, byte[] body) throws IOException {
        request.code = String.valueOf(status == 200 ? SUCCESS_CODE : status);
        send(exchange, status, type, body);
    }

    /** A minimal installable-looking package: a zip with a manifest naming the update's version. */
    private byte[] apk() throws IOException {
        BackendData.Update update = data.root.update;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"" + update.packageName + "\" android:versionCode=\"" + update.versionCode
                    + "\" android:versionName=\"" + update.versionName + "\"/>\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nCreated-By: backend stand-in\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** A small picture for an event or recording cover: a shade picked by the camera and the time. */
    private byte[] snapshot(BackendData.Device device, String path) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int shade = Math.floorMod((device.deviceNo + path).hashCode(), 0xFFFFFF);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(shade));
        g.fillRect(0, 0, 160, 90);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", bytes);
        return bytes.toByteArray();
    }

    /** The H5 pages the app opens on webBaseUrl (the cloud storage page). */
    private byte[] h5Page(String path, Map<String, String> query) {
        boolean english = !"zhcn".equals(query.get("lang"));
        String title = path.startsWith("/pages/cloudStorage") ? (english ? "Cloud storage" : "云存储") : path;
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h1>").append(title).append("</h1><ul>");
        for (BackendData.Device d : data.root.devices) {
            html.append("<li>").append(d.deviceName).append(" (").append(d.deviceNo).append("): ")
                    .append(d.hasCloudStorage() ? (english ? "active" : "已开通") : (english ? "not active" : "未开通"))
                    .append("</li>");
        }
        html.append("</ul>");
        if (!"false".equals(query.get("isShowAction"))) html.append("<button>").append(english ? "Buy" : "购买").append("</button>");
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * An OSS PostObject: the policy must be signed with the access key's secret and not expired, and the
     * key must lie under the policy's directory; answers 204 like OSS, or 403 with OSS's error XML.
     */
    private void upload(HttpExchange exchange, String path, String rawQuery, Map<String, String> headers,
                        String contentType, byte[] bytes) throws IOException {
        Map<String, byte[]> fields = new LinkedHashMap<>();
        Map<String, String> fileNames = new LinkedHashMap<>();
        parseMultipart(contentType, bytes, fields, fileNames);
        JsonObject body = new JsonObject();
        for (Map.Entry<String, byte[]> f : fields.entrySet()) {
            body.addProperty(f.getKey(), fileNames.containsKey(f.getKey())
                    ? fileNames.get(f.getKey()) + " (" + f.getValue().length + " bytes)"
                    : new String(f.getValue(), StandardCharsets.UTF_8));
        }
        Received request = new Received("POST", path, rawQuery, headers, body, "upload");
        received.add(request);
        String error = checkUpload(fields);
        if (error != null) {
            reply(exchange, request, 403, "application/xml", ossError(error, "Upload refused: " + error));
            return;
        }
        uploads.put(text(fields, "key"), fields.get("file"));
        request.code = "204";
        exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(fields.get("file"))) + "\"");
        // Always answers 204 with no body, and any success_action_status field in the form is
        // ignored; OSS answers with the status that field names (200, 201 or 204).
        exchange.sendResponseHeaders(204, -1);
    }

    private String checkUpload(Map<String, byte[]> fields) {
        BackendData.Oss oss = data.root.oss;
        String key = text(fields, "key");
        String policy = text(fields, "policy");
        byte[] file = fields.get("file");
        if (key == null || policy == null || file == null) return "InvalidArgument";
        if (!oss.accessKeyId.equals(text(fields, "OSSAccessKeyId"))) return "InvalidAccessKeyId";
        if (!hmac(oss.accessKeySecret, policy).equals(text(fields, "signature"))) return "SignatureDoesNotMatch";
        JsonObject decoded;
        try {
            decoded = JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return "InvalidPolicyDocument";
        }
        if (Instant.parse(decoded.get("expiration").getAsString()).isBefore(Instant.now())) return "AccessDenied";
        // Only starts-with and content-length-range conditions are checked here, and any other
        // condition in the policy, such as eq, is passed over; OSS enforces every condition the
        // policy lists.
        for (JsonElement condition : decoded.getAsJsonArray("conditions")) {
            JsonArray c = condition.getAsJsonArray();
            String name = c.get(0).getAsString();
            if ("starts-with".equals(name) && !key.startsWith(c.get(2).getAsString())) return "AccessDenied";
            if ("content-length-range".equals(name) && (file.length < c.get(1).getAsLong() || file.length > c.get(2).getAsLong())) {
                return "EntityTooLarge";
            }
        }
        return null;
    }

    private static String text(Map<String, byte[]> fields, String name) {
        byte[] value = fields.get(name);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    private static byte[] ossError(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message></Error>\n").getBytes(StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body: field name -> content, and the file name of file parts. */
    private static void parseMultipart(String contentType, byte[] body, Map<String, byte[]> fields, Map<String, String> fileNames) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) return;
        String boundary = contentType.substring(at + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) break;
            String partHeaders = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = null;
            String fileName = null;
            for (String line : partHeaders.split("\r\n")) {
                if (!line.toLowerCase().startsWith("content-disposition:")) continue;
                for (String p : line.split(";")) {
                    String t = p.trim();
                    if (t.startsWith("name=")) name = t.substring(5).replace("\"", "");
                    if (t.startsWith("filename=")) fileName = t.substring(9).replace("\"", "");
                }
            }
            if (name != null) {
                fields.put(name, content);
                if (fileName != null) fileNames.put(name, fileName);
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static JsonObject parseBody(byte[] bytes) {
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(name, value);
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
