/*
 * Holds a patient's availability as ten public booleans, one for each weekday and one for each of
 * three dayparts, and turns them into a form body for an OkHttp request. Each key constant is used
 * as the form field name for the flag of the same name.
 */
package weldetro.netpoint.weldetro.api.Data.Patient;

import weldetro.netpoint.weldetro.api.Serialization.BooleanSerializer;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class AppointmentAvailability {
	public static final String MORNING_KEY = "morning";
	public static final String AFTERNOON_KEY = "afternoon";
	public static final String EVENING_KEY = "evening";
	public static final String MONDAY_KEY = "monday";
	public static final String TUESDAY_KEY = "tuesday";
	public static final String WEDNESDAY_KEY = "wednesday";
	public static final String THURSDAY_KEY = "thursday";
	public static final String FRIDAY_KEY = "friday";
	public static final String SATURDAY_KEY = "saturday";
	public static final String SUNDAY_KEY = "sunday";

	/**
	 * The fields are public and default to false, so any flag the caller never sets is still sent,
	 * as false.
	 */
	public boolean morning;
	public boolean afternoon;
	public boolean evening;

	public boolean monday;
	public boolean tuesday;
	public boolean wednesday;
	public boolean thursday;
	public boolean friday;
	public boolean saturday;
	public boolean sunday;

	/**
	 * Builds a URL-encoded form with FormBody. All ten keys are always sent, false ones included,
	 * as the strings BooleanSerializer produces: the seven days first, then the three dayparts.
	 */
	public RequestBody createFormBody() {
		// A new serializer is made on each call. Each value passes through its serialize result
		// and back out with getAsString, so the text of true and false on the wire is whatever
		// BooleanSerializer emits.
		BooleanSerializer booleanSerializer = new BooleanSerializer();

		return new FormBody.Builder()
				.add(MONDAY_KEY, booleanSerializer.serialize(monday).getAsString())
				.add(TUESDAY_KEY, booleanSerializer.serialize(tuesday).getAsString())
				.add(WEDNESDAY_KEY, booleanSerializer.serialize(wednesday).getAsString())
				.add(THURSDAY_KEY, booleanSerializer.serialize(thursday).getAsString())
				.add(FRIDAY_KEY, booleanSerializer.serialize(friday).getAsString())
				.add(SATURDAY_KEY, booleanSerializer.serialize(saturday).getAsString())
				.add(SUNDAY_KEY, booleanSerializer.serialize(sunday).getAsString())
				.add(MORNING_KEY, booleanSerializer.serialize(morning).getAsString())
				.add(AFTERNOON_KEY, booleanSerializer.serialize(afternoon).getAsString())
				.add(EVENING_KEY, booleanSerializer.serialize(evening).getAsString())
				.build();
	}
}
