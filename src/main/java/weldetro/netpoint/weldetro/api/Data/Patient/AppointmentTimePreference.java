/*
 * Gson-mapped set of flags saying which dayparts and weekdays may be chosen when picking an
 * appointment time. The JSON keys use the prefixes "choose_daypart_" and "choose_day_". It covers
 * the same three dayparts and seven days that AppointmentAvailability sends as form fields. Each
 * flag has a plain getter with an "is" prefix and a setter, and nothing links the flags to one
 * another.
 */
package weldetro.netpoint.weldetro.api.Data.Patient;

import com.google.gson.annotations.SerializedName;

public class AppointmentTimePreference {

    /**
     * A daypart key missing from the JSON leaves its flag at the Java default of false, so a
     * missing daypart reads as not allowed.
     */
    @SerializedName("choose_daypart_morning")
    private boolean allowMorning;
    @SerializedName("choose_daypart_afternoon")
    private boolean allowAfternoon;
    @SerializedName("choose_daypart_evening")
    private boolean allowEvening;

    /**
     * Day flags follow the same rule: a missing "choose_day_" key reads as false, so that day is
     * treated as not selectable.
     */
    @SerializedName("choose_day_monday")
    private boolean allowMonday;
    @SerializedName("choose_day_tuesday")
    private boolean allowTuesday;
    @SerializedName("choose_day_wednesday")
    private boolean allowWednesday;
    @SerializedName("choose_day_thursday")
    private boolean allowThursday;
    @SerializedName("choose_day_friday")
    private boolean allowFriday;
    @SerializedName("choose_day_saturday")
    private boolean allowSaturday;
    @SerializedName("choose_day_sunday")
    private boolean allowSunday;

    public boolean isAllowMorning() {
        return allowMorning;
    }

    public void setAllowMorning(boolean allowMorning) {
        this.allowMorning = allowMorning;
    }

    public boolean isAllowAfternoon() {
        return allowAfternoon;
    }

    public void setAllowAfternoon(boolean allowAfternoon) {
        this.allowAfternoon = allowAfternoon;
    }

    public boolean isAllowEvening() {
        return allowEvening;
    }

    public void setAllowEvening(boolean allowEvening) {
        this.allowEvening = allowEvening;
    }

    public boolean isAllowMonday() {
        return allowMonday;
    }

    public void setAllowMonday(boolean allowMonday) {
        this.allowMonday = allowMonday;
    }

    public boolean isAllowTuesday() {
        return allowTuesday;
    }

    public void setAllowTuesday(boolean allowTuesday) {
        this.allowTuesday = allowTuesday;
    }

    public boolean isAllowWednesday() {
        return allowWednesday;
    }

    public void setAllowWednesday(boolean allowWednesday) {
        this.allowWednesday = allowWednesday;
    }

    public boolean isAllowThursday() {
        return allowThursday;
    }

    public void setAllowThursday(boolean allowThursday) {
        this.allowThursday = allowThursday;
    }

    public boolean isAllowFriday() {
        return allowFriday;
    }

    public void setAllowFriday(boolean allowFriday) {
        this.allowFriday = allowFriday;
    }

    public boolean isAllowSaturday() {
        return allowSaturday;
    }

    public void setAllowSaturday(boolean allowSaturday) {
        this.allowSaturday = allowSaturday;
    }

    public boolean isAllowSunday() {
        return allowSunday;
    }

    public void setAllowSunday(boolean allowSunday) {
        this.allowSunday = allowSunday;
    }
}
