/*
 * Shared string and integer constants: the preference file name, the pieces of an HTTP
 * Authorization header, and check-in result codes.
 */
package weldetro.netpoint.weldetro.utility;

public class Constants {

    public static final String PREF_FILE = "weldetro";

    public static final String AUTHORIZATION_HEADER = "Authorization";
    /**
     * Combined as "Authorization: Bearer <token>", with the space already included in the prefix.
     */
    public static final String TOKEN_PREFIX = "Bearer ";

    public static class CheckInStatusCodes {
        /**
         * Negative codes are set locally for a failed or timed-out request; positive codes are
         * check-in statuses.
         */
        public static final int RESULT_REQUEST_FAILED = -2;
        public static final int RESULT_TIMEOUT = -3;
        public static final int STATUS_AANGEMELD = 1;
        public static final int STATUS_REEDS_AANGEMELD = 2;
        public static final int STATUS_MELD_BIJ_BALIE = 3;
        public static final int STATUS_TE_LAAT_MELD_BIJ_BALIE = 4;
        public static final int STATUS_AANGEMELD_MEERDERE_AFSPRAKEN = 5;
        public static final int STATUS_GEEN_AFSPRAKEN_GEVONDEN = 9;
    }

}
