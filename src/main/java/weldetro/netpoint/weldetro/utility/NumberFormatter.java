package weldetro.netpoint.weldetro.utility;

import java.text.DecimalFormat;

/**
 * Utility class responsible for formatting numbers using the correct format.
 */
public class NumberFormatter {
    DecimalFormat distanceFormatter = new DecimalFormat("0.0");

    /**
     * Formats the provided number to a string with a kilometer suffix.
     * @param distance Number describing the distance.
     * @return Distance in kilometers
     */
    public String formatDistanceToKm(double distance) {
        // Any '.' produced by the locale's symbols becomes ',', so the result uses commas whatever
        // the locale.
        return distanceFormatter.format(distance)
                .replace('.', ',')
                + " km";
    }
}
