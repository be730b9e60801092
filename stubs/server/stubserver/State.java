// Part of the stand-in for the app's REST API server (api/WeldeTroV4Api), which can't be reached here.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import weldetro.netpoint.weldetro.utility.Constants.CheckInStatusCodes;

/**
 * In-memory state of the stub server: the practices with their free calendar slots, and their
 * patients with tokens, appointments and data. Seeded from the class-path resource
 * stubserver/seed.json, whose keys are the field names below; times of appointments and slots are
 * given relative to the moment of seeding. Methods that change state are synchronized.
 */
public class State {

    /** How long before its start an appointment may be checked in, and how late after it. */
    static final int CHECK_IN_EARLY_MINUTES = 60;
    static final int CHECK_IN_LATE_MINUTES = 15;

    public static class Practice {
        public int id;
        public String praktijknaam;
        public String belgium;
        public String external_app_url;
        public String access_token;
        public String logo;
        public double latitude;
        public double longitude;
        public String header_color;
        public String bar_tint_color;
        public List<JsonObject> modules = new ArrayList<>();
        public JsonObject beacon;
        public JsonObject algemeen;
        public List<JsonObject> visie = new ArrayList<>();
        public List<JsonObject> nieuws = new ArrayList<>();
        public List<AppointmentType> appointment_types = new ArrayList<>();
        public Calendar calendar;
        public List<Patient> patients = new ArrayList<>();
        /** Free calendar slots, in time order. */
        public transient List<Slot> freeSlots = new ArrayList<>();

        public AppointmentType type(int id) {
            for (AppointmentType type : appointment_types) {
                if (type.id == id) return type;
            }
            return null;
        }
    }

    /** Rule the free slots are made from: these times on these weekdays (1 = Monday) for the coming days. */
    public static class Calendar {
        public int days_ahead;
        public List<Integer> weekdays = new ArrayList<>();
        public List<String> times = new ArrayList<>();
        public List<Integer> practitioners = new ArrayList<>();
        public int length;
    }

    public static class AppointmentType {
        public int id;
        public String description;
        public int length;
        /** Which days (Monday to Sunday) and dayparts (morning, afternoon, evening) the patient may choose, "1" or "0" each. */
        public String days;
        public String dayparts;
    }

    public static class Patient {
        public int patient_id;
        public String online_code;
        public String zipcode;
        /** dd-MM-yyyy, as the app sends it. */
        public String date_of_birth;
        public JsonObject naw;
        public JsonObject debtor;
        public List<PhotoCategory> fotos = new ArrayList<>();
        public List<File> downloads = new ArrayList<>();
        public List<JsonObject> behandelvoortgang = new ArrayList<>();
        public List<Appointment> appointments = new ArrayList<>();
        /** Ids of the appointment types the patient still has to book. */
        public List<Integer> to_be_made = new ArrayList<>();
        public boolean choose_preference;
        /** The token in the patient's photo urls (the app loads images without a Bearer header). */
        public transient String photoToken;
        public transient String deviceToken;
        public transient Boolean wantsSms;
        public transient Practice practice;

        public Appointment appointment(int id) {
            for (Appointment appointment : appointments) {
                if (appointment.id == id) return appointment;
            }
            return null;
        }
    }

    public static class PhotoCategory {
        public int id;
        public String title;
        public List<String> photos = new ArrayList<>();
    }

    public static class File {
        public int id;
        public String name;
        public List<String> lines = new ArrayList<>();
    }

    public static class Appointment {
        public int id;
        public int type;
        public int practitioner;
        /** Seeded as days from today at a time, or as minutes from now. */
        public int day;
        public String time;
        public Integer in_minutes;
        public transient LocalDateTime start;
        public transient int length;
        public transient boolean checkedIn;

        public LocalDateTime end() {
            return start.plusMinutes(length);
        }
    }

    public static class Slot {
        public final LocalDateTime start;
        public final int practitioner;
        public final int length;

        Slot(LocalDateTime start, int practitioner, int length) {
            this.start = start;
            this.practitioner = practitioner;
            this.length = length;
        }
    }

    public List<Practice> practices = new ArrayList<>();
    /** Set by a test: /patient/notificaties then fails, as when the push service is down. */
    public transient boolean notificationsDown;
    /** Set by a test: /praktijk/data then answers 200 with this body, as "null" or "{}" for one without the practice's data. */
    public transient String praktijkDataBody;
    private final transient Map<String, Patient> patientTokens = new HashMap<>();
    private transient int nextCalendarSlot = 1;

    private static final DateTimeFormatter DATE_OF_BIRTH = DateTimeFormatter.ofPattern("d-M-uuuu");

    /** A state read from the seed file, with times counted from now. */
    public static State seeded() {
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("stubserver/seed.json not on the class path");
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            State state = new Gson().fromJson(reader, State.class);
            state.prepare(LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES));
            return state;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void prepare(LocalDateTime now) {
        for (Practice practice : practices) {
            Calendar calendar = practice.calendar;
            for (int day = 1; calendar != null && day <= calendar.days_ahead; day++) {
                LocalDate date = now.toLocalDate().plusDays(day);
                if (!calendar.weekdays.contains(date.getDayOfWeek().getValue())) continue;
                for (String time : calendar.times) {
                    for (int practitioner : calendar.practitioners) {
                        practice.freeSlots.add(new Slot(date.atTime(LocalTime.parse(time)), practitioner, calendar.length));
                    }
                }
            }
            for (Patient patient : practice.patients) {
                patient.practice = practice;
                patient.photoToken = UUID.randomUUID().toString().replace("-", "");
                for (Appointment appointment : patient.appointments) {
                    appointment.start = appointment.in_minutes != null
                            ? now.plusMinutes(appointment.in_minutes)
                            : now.toLocalDate().plusDays(appointment.day).atTime(LocalTime.parse(appointment.time));
                    // An appointment due in some minutes stays today, also just before midnight.
                    if (appointment.in_minutes != null && appointment.start.toLocalDate().isAfter(now.toLocalDate())) {
                        appointment.start = now.toLocalDate().atTime(23, 59);
                    }
                    appointment.length = practice.type(appointment.type).length;
                    nextCalendarSlot = Math.max(nextCalendarSlot, appointment.id + 1);
                    // A booked time is not free.
                    practice.freeSlots.removeIf(slot -> slot.start.equals(appointment.start) && slot.practitioner == appointment.practitioner);
                }
            }
            practice.freeSlots.sort(Comparator.comparing((Slot slot) -> slot.start).thenComparingInt(slot -> slot.practitioner));
        }
    }

    //region Tokens

    public synchronized Practice practiceByToken(String token) {
        for (Practice practice : practices) {
            if (practice.access_token.equals(token)) return practice;
        }
        return null;
    }

    public synchronized Patient patientByToken(String token) {
        return patientTokens.get(token);
    }

    /**
     * Logs a patient of the practice in by online code, zipcode (spaces and case ignored) and date
     * of birth; returns a new access token, or null when no patient matches.
     */
    public synchronized String authenticate(Practice practice, String onlineCode, String zipcode, String dateOfBirth) {
        if (onlineCode == null || zipcode == null || dateOfBirth == null) return null;
        LocalDate born;
        try {
            born = LocalDate.parse(dateOfBirth.trim(), DATE_OF_BIRTH);
        } catch (DateTimeParseException e) {
            return null;
        }
        for (Patient patient : practice.patients) {
            if (patient.online_code.equals(onlineCode.trim())
                    && normalizeZipcode(patient.zipcode).equals(normalizeZipcode(zipcode))
                    && LocalDate.parse(patient.date_of_birth, DATE_OF_BIRTH).equals(born)) {
                String token = "pat-" + UUID.randomUUID();
                patientTokens.put(token, patient);
                return token;
            }
        }
        return null;
    }

    public synchronized Patient patientByPhotoToken(String photoToken) {
        for (Practice practice : practices) {
            for (Patient patient : practice.patients) {
                if (patient.photoToken.equals(photoToken)) return patient;
            }
        }
        return null;
    }

    private static String normalizeZipcode(String zipcode) {
        return zipcode.replace(" ", "").toUpperCase();
    }

    //endregion

    //region Appointments

    /** The patient's appointments from today on, in time order. */
    public synchronized List<Appointment> upcoming(Patient patient) {
        LocalDateTime today = LocalDate.now().atStartOfDay();
        List<Appointment> list = new ArrayList<>();
        for (Appointment appointment : patient.appointments) {
            if (!appointment.start.isBefore(today)) list.add(appointment);
        }
        list.sort(Comparator.comparing(appointment -> appointment.start));
        return list;
    }

    /** Appointments that may still be moved: those after today. */
    public synchronized List<Appointment> changeable(Patient patient) {
        LocalDateTime tomorrow = LocalDate.now().plusDays(1).atStartOfDay();
        List<Appointment> list = new ArrayList<>();
        for (Appointment appointment : upcoming(patient)) {
            if (!appointment.start.isBefore(tomorrow)) list.add(appointment);
        }
        return list;
    }

    /**
     * Checks the patient in for today's appointments and gives a CheckInStatusCodes value: none
     * today, all already checked in, too late, too early (report at the desk), or checked in for
     * one or more appointments.
     */
    public synchronized int checkIn(Patient patient) {
        LocalDateTime now = LocalDateTime.now();
        List<Appointment> today = new ArrayList<>();
        for (Appointment appointment : patient.appointments) {
            if (appointment.start.toLocalDate().equals(now.toLocalDate())) today.add(appointment);
        }
        if (today.isEmpty()) return CheckInStatusCodes.STATUS_GEEN_AFSPRAKEN_GEVONDEN;

        boolean late = false;
        boolean early = false;
        List<Appointment> due = new ArrayList<>();
        for (Appointment appointment : today) {
            if (appointment.checkedIn) continue;
            if (now.isAfter(appointment.start.plusMinutes(CHECK_IN_LATE_MINUTES))) {
                late = true;
            } else if (now.isBefore(appointment.start.minusMinutes(CHECK_IN_EARLY_MINUTES))) {
                early = true;
            } else {
                due.add(appointment);
            }
        }
        if (!due.isEmpty()) {
            for (Appointment appointment : due) {
                appointment.checkedIn = true;
            }
            return due.size() > 1 ? CheckInStatusCodes.STATUS_AANGEMELD_MEERDERE_AFSPRAKEN : CheckInStatusCodes.STATUS_AANGEMELD;
        }
        if (early) return CheckInStatusCodes.STATUS_MELD_BIJ_BALIE;
        if (late) return CheckInStatusCodes.STATUS_TE_LAAT_MELD_BIJ_BALIE;
        return CheckInStatusCodes.STATUS_REEDS_AANGEMELD;
    }

    /**
     * Free future slots of at least the given length on the chosen weekdays (index 0 = Monday) and
     * dayparts (morning before 12:00, afternoon before 17:00, evening after).
     */
    public synchronized List<Slot> freeSlots(Practice practice, int length, boolean[] weekdays, boolean[] dayparts) {
        LocalDateTime now = LocalDateTime.now();
        List<Slot> list = new ArrayList<>();
        for (Slot slot : practice.freeSlots) {
            if (slot.start.isAfter(now) && slot.length >= length
                    && weekdays[slot.start.getDayOfWeek().getValue() - 1]
                    && dayparts[daypart(slot.start.toLocalTime())]) {
                list.add(slot);
            }
        }
        return list;
    }

    private static int daypart(LocalTime time) {
        return time.getHour() < 12 ? 0 : time.getHour() < 17 ? 1 : 2;
    }

    /** Takes the free slot at that time with that practitioner out of the calendar; null if there is none. */
    private Slot take(Practice practice, LocalDateTime start, int practitioner, int length) {
        for (Slot slot : practice.freeSlots) {
            if (slot.start.equals(start) && slot.practitioner == practitioner
                    && slot.length >= length && slot.start.isAfter(LocalDateTime.now())) {
                practice.freeSlots.remove(slot);
                return slot;
            }
        }
        return null;
    }

    /**
     * Books an appointment of a type the patient still has to make in a free slot: the slot leaves
     * the calendar, the appointment joins the patient's and the type leaves to_be_made. Null when
     * the slot is not free.
     */
    public synchronized Appointment book(Patient patient, AppointmentType type, LocalDateTime start, int practitioner) {
        if (take(patient.practice, start, practitioner, type.length) == null) return null;
        Appointment appointment = new Appointment();
        appointment.id = nextCalendarSlot++;
        appointment.type = type.id;
        appointment.practitioner = practitioner;
        appointment.start = start;
        appointment.length = type.length;
        patient.appointments.add(appointment);
        patient.to_be_made.remove(Integer.valueOf(type.id));
        return appointment;
    }

    /** Moves an appointment to a free slot and frees its old time; false when the slot is not free. */
    public synchronized boolean move(Patient patient, Appointment appointment, LocalDateTime start, int practitioner) {
        Slot slot = take(patient.practice, start, practitioner, appointment.length);
        if (slot == null) return false;
        Practice practice = patient.practice;
        practice.freeSlots.add(new Slot(appointment.start, appointment.practitioner, slot.length));
        practice.freeSlots.sort(Comparator.comparing((Slot s) -> s.start).thenComparingInt(s -> s.practitioner));
        appointment.start = start;
        appointment.practitioner = practitioner;
        appointment.checkedIn = false;
        return true;
    }

    //endregion
}
