package weldetro.netpoint.weldetro.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import weldetro.netpoint.weldetro.R;

import java.io.File;
import java.util.Locale;

/**
 * Utility class for creating a list of frequently used intents across the app
 */
public class IntentUtility {
    /**
     * Creates a send intent
     * @param context The activity you are called from.
     * @param mailAddress The mailaddress of the person receiving the email.
     * @param subject The subject. (Preset)
     * @param message The body of the email. (Preset)
     * @return An intent with a chooser parameter.
     */
    public static Intent createMailIntent(Context context, String mailAddress, String subject, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        String escapedMail = Uri.encode(mailAddress);
        String escapedSubject = Uri.encode(subject);
        String escapedMessage = Uri.encode(message);
        // Each part is URI-encoded first, so '&', '?' or spaces in the subject or body cannot
        // break the mailto query.
        String uri = "mailto:" + escapedMail + "?subject="
                + escapedSubject
                + "&body=" + escapedMessage;
        intent.setData(Uri.parse(uri));
        // Returns the chooser wrapper rather than the send intent itself.
        return Intent.createChooser(intent, context.getString(R.string.chooser_message));
    }

    /**
     * Creates an intent to open google maps.
     * @param latitude The latitude
     * @param longitude The longitude
     * @return Gmaps intent
     */
    public static Intent createMapsIntent(String latitude, String longitude) {
        // A null string throws NullPointerException and non-numeric text throws
        // NumberFormatException, both reaching the caller.
        return createMapsIntent(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }

    public static Intent createMapsIntent(double latitude, double longitude) {
        // Locale.ENGLISH keeps '.' as the decimal point; a locale comma would clash with the comma
        // that separates the two values. %f prints six decimals.
        String uri = String.format(Locale.ENGLISH, "geo:%f,%f", longitude, latitude);
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /**
     * Creates a call intent.
     * @param number The phonenumber to be called.
     * @return The call intent
     */
    public static Intent createDialerIntent(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        return intent;
    }

    /**
     * Creates an intent to open Google maps.
     * @param address The address you wish to get directions to.
     * @return The route intent.
     */
    public static Intent createRouteIntent(String address) {
        String uri = "google.navigation:q=" + address;
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    public static Intent createBrowserIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Creates an Intent to the openfiledialog
     * @param context The calling activity.
     * @param filePath The path the file you wish to show.
     * @return The Open intent.
     */
    public static Intent createOpenIntent(Context context, File filePath) {
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // in its configured paths, or getUriForFile throws IllegalArgumentException.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                FileProvider.getUriForFile(
                context,
                "exampleortho.netpoint.provider",
                filePath));
        // Lets the receiving app read and write through the content URI without storage
        // permissions.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }
}
