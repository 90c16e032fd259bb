// Stand-in for the camera cloud backend: the shops, cameras, tags, events, recordings and operations it
// serves, read from backend-data.json, and the state that commands change (properties, door locks, tags).
package com.evrevan.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BackendData {

    static final class Shop {
        String shopId;
        String shopCode;
        String shopName;
        String organizeCode;
        int organizeId;
        Hosting hosting;
        /** 1 while the shop is hosted, 2 once the hosting was finished. */
        int hostingStatus = 1;
    }

    static final class Hosting {
        String id;
        String hostingName;
        String hostingAccountName;
        int hostingType;
        int appId;
        int userId;
        int spenId;
        long selfHostingPersonId;
        String selfHostingPersonName;
        String startTime;
        long inTagType;
        long payTagType;
    }

    static final class Device {
        String deviceNo;
        long deviceId;
        String productKey;
        String shopId;
        String deviceName;
        int channelId;
        int onlineState;
        int cloudStorageType;
        boolean talkDevice;
        boolean ptzDirect;
        int defaultPtzStep;
        int ptzAbility;
        int lockStatus;
        /** Until when (epoch millis) an OpenDoor command keeps the door unlocked. */
        long unlockedUntil;
        LinkedHashMap<String, JsonElement> properties = new LinkedHashMap<>();
        List<Function> functions = new ArrayList<>();
        List<String> commands = new ArrayList<>();
        /** command identifier -> (property it sets -> the command parameter holding the value) */
        Map<String, Map<String, String>> effects = new LinkedHashMap<>();

        boolean online() {
            return onlineState == 1;
        }

        /** 1 (unlocked) while an OpenDoor command holds the door open, else the data file's state. */
        int lockStatus(long now) {
            return now < unlockedUntil ? 1 : lockStatus;
        }

        boolean hasCloudStorage() {
            return cloudStorageType == 1 || cloudStorageType == 2;
        }

        /** The commands the device runs: its fixed commands and its enabled functions. */
        boolean runs(String identifier) {
            if (commands.contains(identifier)) return true;
            for (Function f : functions) {
                if (f.identifier.equals(identifier) && f.enable) return true;
            }
            return false;
        }
    }

    static final class Function {
        String identifier;
        boolean enable;
        String desc;
        String icon;
    }

    static final class Tag {
        int id;
        String tagName;
        long tagType;
        boolean enable;
        boolean needPush;
        boolean blacklistMark;
        String order;
        String source;
        String color;
        String gmtCreate;
        String gmtModified;
    }

    static final class EventSpec {
        String deviceNo;
        long tagType;
        int daysAgo;
        String time;
        int seconds;
    }

    static final class RecordingSpec {
        String deviceNo;
        String storage;
        List<Integer> days = new ArrayList<>();
        String from;
        String to;
        int segmentMinutes;
    }

    static final class OperateConfig {
        String aliasName;
        String iconUrl;
        String identifier;
        String operateType;
        String operateKey;
        boolean enable;
        String deviceNo;
        JsonObject params;
    }

    static final class SmartAbility {
        String simpleName;
        String prompt;
    }

    static final class Update {
        String fileName;
        String packageName;
        String versionName;
        int versionCode;
    }

    static final class Oss {
        String accessKeyId;
        String accessKeySecret;
        int expireSeconds;
        long maxSize;
    }

    /** The file's layout. */
    static final class Root {
        String timeZone;
        Oss oss;
        Update update;
        List<Shop> shops = new ArrayList<>();
        List<Device> devices = new ArrayList<>();
        List<Tag> tags = new ArrayList<>();
        List<EventSpec> events = new ArrayList<>();
        List<RecordingSpec> recordings = new ArrayList<>();
        List<OperateConfig> operateConfigs = new ArrayList<>();
        List<SmartAbility> smartAbilities = new ArrayList<>();
    }

    /** One event on the timeline, at absolute times. */
    static final class Event {
        final Device device;
        final long tagType;
        final long start;
        final long end;
        /** Tagged by hand through shopAdmit/tag: its account name, or null. */
        final String admitName;
        final String eventImg;

        Event(Device device, long tagType, long start, long end, String admitName, String eventImg) {
            this.device = device;
            this.tagType = tagType;
            this.start = start;
            this.end = end;
            this.admitName = admitName;
            this.eventImg = eventImg;
        }
    }

    /** One recorded file, cloud or SD card. */
    static final class Recording {
        final Device device;
        final boolean cloud;
        final long start;
        final long end;

        Recording(Device device, boolean cloud, long start, long end) {
            this.device = device;
            this.cloud = cloud;
            this.start = start;
            this.end = end;
        }
    }

    final Root root;
    final ZoneId zone;
    /** Events tagged by hand while the server runs. */
    private final List<Event> taggedEvents = new ArrayList<>();

    private BackendData(Root root) {
        this.root = root;
        this.zone = root.timeZone == null || root.timeZone.isEmpty() ? ZoneId.systemDefault() : ZoneId.of(root.timeZone);
    }

    static BackendData load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new BackendData(new Gson().fromJson(reader, Root.class));
        }
    }

    static BackendData loadResource(String resource) throws IOException {
        InputStream in = BackendData.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) throw new IOException("not on the classpath: " + resource);
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new BackendData(new Gson().fromJson(reader, Root.class));
        }
    }

    Shop shop(String shopId) {
        for (Shop s : root.shops) {
            if (s.shopId.equals(shopId)) return s;
        }
        return null;
    }

    /**
     * The device a request names: by deviceNo (also in the "<deviceNo>_<channel>" form), else by
     * deviceId; null when neither matches.
     */
    Device device(String deviceNo, Long deviceId) {
        if (deviceNo != null && !deviceNo.isEmpty()) {
            for (Device d : root.devices) {
                if (d.deviceNo.equals(deviceNo)) return d;
            }
            int cut = deviceNo.lastIndexOf('_');
            if (cut > 0) return device(deviceNo.substring(0, cut), null);
            return null;
        }
        if (deviceId != null) {
            for (Device d : root.devices) {
                if (d.deviceId == deviceId) return d;
            }
        }
        return null;
    }

    Tag tag(long tagType) {
        for (Tag t : root.tags) {
            if (t.tagType == tagType) return t;
        }
        return null;
    }

    OperateConfig operateConfig(String operateKey) {
        for (OperateConfig c : root.operateConfigs) {
            if (c.operateKey.equals(operateKey)) return c;
        }
        return null;
    }

    LocalDate today() {
        return LocalDate.now(zone);
    }

    long millis(LocalDate day, LocalTime time) {
        return ZonedDateTime.of(day, time, zone).toInstant().toEpochMilli();
    }

    LocalDate dayOf(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(zone).toLocalDate();
    }

    /** "HH:mm[:ss]", where "24:00" is the end of the day. */
    private long at(LocalDate day, String time) {
        if (time.startsWith("24:")) return millis(day.plusDays(1), LocalTime.MIDNIGHT);
        return millis(day, LocalTime.parse(time));
    }

    /** Every event that has happened by now, oldest first. */
    synchronized List<Event> events() {
        long now = System.currentTimeMillis();
        LocalDate today = today();
        List<Event> events = new ArrayList<>();
        for (EventSpec spec : root.events) {
            Device device = device(spec.deviceNo, null);
            long start = at(today.minusDays(spec.daysAgo), spec.time);
            if (device == null || start > now) continue;
            events.add(new Event(device, spec.tagType, start, start + spec.seconds * 1000L, null, null));
        }
        events.addAll(taggedEvents);
        events.sort(Comparator.comparingLong(e -> e.start));
        return events;
    }

    synchronized Event addTaggedEvent(Device device, long tagType, long time, String admitName, String eventImg) {
        Event event = new Event(device, tagType, time, time, admitName, eventImg);
        taggedEvents.add(event);
        return event;
    }

    /**
     * The device's recordings that overlap [from, to), oldest first: cloud ones only while the device
     * has cloud storage; today's stop at the current time, as the camera is still recording.
     */
    List<Recording> recordings(Device device, boolean cloud, long from, long to) {
        if (cloud && !device.hasCloudStorage()) return Collections.emptyList();
        long now = System.currentTimeMillis();
        LocalDate today = today();
        List<Recording> files = new ArrayList<>();
        for (RecordingSpec spec : root.recordings) {
            if (!spec.deviceNo.equals(device.deviceNo) || cloud != "cloud".equals(spec.storage)) continue;
            for (int daysAgo : spec.days) {
                LocalDate day = today.minusDays(daysAgo);
                long dayEnd = at(day, spec.to);
                long step = spec.segmentMinutes * 60_000L;
                for (long start = at(day, spec.from); start < dayEnd && start < now; start += step) {
                    long end = Math.min(Math.min(start + step, dayEnd), now);
                    if (end > from && start < to) files.add(new Recording(device, cloud, start, end));
                }
            }
        }
        files.sort(Comparator.comparingLong(r -> r.start));
        return files;
    }

    /** A stable AES-128 key and iv (hex) for what seed names. */
    static String[] keyAndIv(String seed) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) hex.append(String.format("%02x", b));
            return new String[]{hex.substring(0, 32), hex.substring(32, 64)};
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
