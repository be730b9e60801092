package weldetro.netpoint.weldetro.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.zxing.common.BitMatrix;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.activities.orthoSelectorActivity.OrthoActivity;
import weldetro.netpoint.weldetro.api.Data.ActivePraktijk;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkData;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkBeaconResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkDataResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkenResponse;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class Utility {
    public interface PraktijkSelectionSaver {
        void SaveActivePraktijk(ActivePraktijk pActivePraktijk);
    }

    /**
     * Looks up the practices near the device and, on success, opens OrthoActivity with the list.
     * The caller's callback runs for every response, successful or not. Only an enqueued call
     * returns the Call; an executed one returns null.
     */
    public static Call<PraktijkenResponse> switchOrthodontist(Context context, WeldeTroV4Api pApi, Callback<PraktijkenResponse> onResponse, boolean enqueue) {
        Callback<PraktijkenResponse> callback = new Callback<PraktijkenResponse>() {
            @Override
            public void onResponse(Call<PraktijkenResponse> call, Response<PraktijkenResponse> response) {
                if (response.isSuccessful()) {
                    PraktijkenResponse r = response.body();
                    Intent intent = new Intent(context, OrthoActivity.class)
                            .putExtra(context.getString(R.string.ortho_session_prefix), (ArrayList<PraktijkData>) r.getPraktijken());
                    context.startActivity(intent);
                }

                onResponse.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<PraktijkenResponse> call, Throwable t) {
                onResponse.onFailure(call, t);
            }
        };


        Call<PraktijkenResponse> call = callGetOrthodontistLocation(context, pApi);
        ApiUtility.getInstance().CallAPIEndpointWithToken(BearerTokenType.API_KEY, call, callback, enqueue);

        if (enqueue)
            return call;
        return null;
    }

    /**
     * Without a device location the unfiltered endpoint is used.
     */
    public static Call<PraktijkenResponse> callGetOrthodontistLocation(Context context, WeldeTroV4Api pApi) {
        Location mLocation = Utility.GetDeviceLocation(context);

        String lon = "", lat = "";

        if (mLocation != null) {
            lat = String.valueOf(mLocation.getLatitude());
            lon = String.valueOf(mLocation.getLongitude());
        }
        if (lon.equals("") | (lat.equals("") | lon.equals("0"))) // If Location is null
        {
            return pApi.getPraktijken();
        } else {
            return pApi.getPraktijken(lat, lon);
        }
    }

    public static void switchOrthodontist(Activity context, WeldeTroV4Api pApi, boolean enqueue) {
        Utility.switchOrthodontist(context, pApi, new Callback<PraktijkenResponse>() {
            @Override
            public void onResponse(Call<PraktijkenResponse> call, Response<PraktijkenResponse> response) {

            }

            @Override
            public void onFailure(Call<PraktijkenResponse> call, Throwable t) {

            }

        }, enqueue);
    }

    /**
     * Fetches the practice data and then its beacons with the practice's own token. The selection
     * is saved only when both calls succeed. An unsuccessful response of either call reaches the
     * caller's onResponse as an unsuccessful practice-data response, with nothing saved.
     */
    public static void selectOrthodontist(PraktijkSelectionSaver pPraktijkSelectionSaver, PraktijkData pPraktijk, Callback<PraktijkDataResponse> onResponse, boolean enqueue, WeldeTroV4Api pApi) {
        final String token = pPraktijk.getAccessToken();

        final PraktijkSelectionSaver selectionSaver = pPraktijkSelectionSaver;
        final PraktijkData praktijk = pPraktijk;
        final Callback<PraktijkDataResponse> additionalCallback = onResponse;

        final ApiUtility apiUtility = ApiUtility.getInstance();

        Callback<PraktijkDataResponse> callback = new Callback<PraktijkDataResponse>() {
            @Override
            public void onResponse(Call<PraktijkDataResponse> praktijkDataCall, Response<PraktijkDataResponse> praktijkDataResponse) {
                if (!praktijkDataResponse.isSuccessful()) {
                    additionalCallback.onResponse(praktijkDataCall, praktijkDataResponse);
                    return;
                }

                Callback<PraktijkBeaconResponse> callback = new Callback<PraktijkBeaconResponse>() {
                    @Override
                    public void onResponse(Call<PraktijkBeaconResponse> beaconCall, Response<PraktijkBeaconResponse> beaconResponse) {

                        if (!beaconResponse.isSuccessful()) {
                            additionalCallback.onResponse(praktijkDataCall, Response.error(beaconResponse.errorBody(), beaconResponse.raw()));
                            return;
                        }

                        // Save the selected orthodontist together with its beacon data.
                        selectionSaver.SaveActivePraktijk(new ActivePraktijk(token, praktijk.getBelgium(), praktijkDataResponse.body().getData(), beaconResponse.body().getBeaconData()));
                        additionalCallback.onResponse(praktijkDataCall, praktijkDataResponse);
                    }

                    @Override
                    public void onFailure(Call<PraktijkBeaconResponse> call, Throwable t) {
                        // A beacon failure is reported against the practice-data call, so the
                        // caller sees a single call type.
                        additionalCallback.onFailure(praktijkDataCall, t);
                    }
                };

                apiUtility.CallAPIEndpointWithToken(token, pApi.getPraktijkBeacon(), callback, enqueue);
            }

            @Override
            public void onFailure(Call<PraktijkDataResponse> call, Throwable t) {
                additionalCallback.onFailure(call, t);
            }
        };

        // Try to get information about the orthodontist.
        final Call<PraktijkDataResponse> call = pApi.getPraktijk();

        // Execute the api call with the correct bearer token
        ApiUtility.getInstance().CallAPIEndpointWithToken(token, call, callback, enqueue);
    }

    /**
     * Enqueues the calls with callbacks that do nothing, so the result is visible only through the
     * saver.
     */
    public static void selectOrthodontist(PraktijkSelectionSaver pPraktijkSelectionSaver, PraktijkData pPraktijk, WeldeTroV4Api pApi) {
        Utility.selectOrthodontist(pPraktijkSelectionSaver, pPraktijk, new Callback<PraktijkDataResponse>() {
            @Override
            public void onResponse(Call<PraktijkDataResponse> call, Response<PraktijkDataResponse> response) {
            }

            @Override
            public void onFailure(Call<PraktijkDataResponse> call, Throwable t) {
            }
        }, true, pApi);
    }

    /**
     * Returns null when the tracker reports that no location is available; the tracker is stopped
     * after a single reading.
     */
    public static Location GetDeviceLocation(Context context) {
        Location mLocation = null;
        GpsTracker gt = new GpsTracker(context);

        if (!gt.canGetLocation()) {
            return null;
        }

        mLocation = gt.getLocation();
        gt.stopUsingGPS();

        return mLocation;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            // A fresh view has no window token, so in that case the hide request has no window to
            // act on.
            view = new View(activity);
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view to show the keyboard for.
        View view = activity.getCurrentFocus();

        imm.showSoftInput(view, 0);
    }

    public static Bitmap BitMatrixToBitmap(BitMatrix matrix) {

        int width = matrix.getWidth();
        int height = matrix.getHeight();

        // RGB_565 has no alpha channel and uses half the memory of ARGB_8888, which is enough for
        // pure black and white.
        Bitmap ret = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Set bits become black and clear bits white.
                ret.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }

        return ret;
    }

    /**
     * Default network types for isAnyNetworkOnline and waitForNetwork.
     */
    public static final int[] MobileOrWifiNetworkTypes = new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI};

    /**
     * Removes the following chars from the start and the end of the text: \r \n
     */
    public static String TrimNewlines(String text) {
        // Note: \X+? matches extended grapheme clusters, e.g. \r\n is considered 1 character.
        // The second capture group matches the text between the leading and trailing newlines, non-greedy so the trailing newlines end up in the third group.
        Matcher m = Pattern.compile("^([\r\n]*)(\\X+?)([\r\n]*)$").matcher(text);     // Matches to newlines at the start and finish and matches all other characters (without being greedy)

        // Any non-empty text matches, because group 2 can take all of it. An empty string has no
        // match and is returned as is. Text of only newlines still keeps one character in group 2.
        if(!m.find()) {
            return text;
        } else {
            return m.group(2);      // group 2 contains the inline characters of the text
        }
    }
    /**
     * Returns true as soon as any listed type reports CONNECTED; any exception, for example a
     * missing service, counts as offline.
     */
    public static boolean isAnyNetworkOnline(final Context context, final int[] networkTypes) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            for (int networkType : networkTypes) {
                NetworkInfo info = manager.getNetworkInfo(networkType);
                if (verifyNetInfoState(info, NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } catch (Exception pExp) {
            return false;
        }

        return false;
    }

    private static boolean verifyNetInfoState(NetworkInfo netInfo, NetworkInfo.State state) {
        return netInfo != null && netInfo.getState() == state;
    }

    /**
     * Networktypes: {@link ConnectivityManager}
     *
     * @param pContext      The context
     * @param networktypes  The network type
     * @param pWaitDuration Waiting duration in MS
     */
    public static boolean waitForNetwork(final Context pContext, final int[] networktypes, final int pWaitDuration) {
        // Polls about once per millisecond for pWaitDuration rounds, so the real wait is at least
        // pWaitDuration ms. Zero or a negative value returns false without checking.
        for (int i = 0; i < pWaitDuration; i++) {
            boolean isNetworkForced = Utility.isAnyNetworkOnline(pContext, networktypes);
            if (isNetworkForced)
                return true;
            // An interrupt ends only the current sleep, and the interrupt flag stays cleared.
            try {
                Thread.sleep(1);
            } catch (InterruptedException pIE) {
            }
        }
        return false;
    }

    /**
     * Null elements and null values compare safely through Objects.equals, but the array itself
     * must not be null.
     */
    public static <T> boolean ArrayContains(T[] array, T value) {
        for (T v : array) {
            if (Objects.equals(v, value)) {
                return true;
            }
        }

        return false;
    }

    public static boolean ArrayContains(int[] array, int value) {
        for (int v : array) {
            if (Objects.equals(v, value)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Lower-cased extension after the last dot, or "" when there is none. Examples: "a/b.TXT"
     * gives "txt", "a.b/c" gives "", "file." gives "", ".bashrc" gives "bashrc".
     */
    public static String GetExtension(String filename) {
        String result = "";

        if (filename == null) {
            return "";
        }

        int len = filename.length();
        if (len == 0) {
            return "";
        }

        char last = (filename.charAt(len - 1));
        if (last != '/' && last != '\\' && last != '.') {
            int index = filename.lastIndexOf('.');

            if (index > Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'))) {
                result = filename.substring(index + 1).toLowerCase();
            }
        }

        return result;
    }

    /**
     * Returns the file name from a path."user/file.txt" -> "file"
     *
     * @param withExtension Whether to include an extension or not
     */
    public static String GetFileName(String filePath, boolean withExtension) {
        if (filePath == null) return "";

        int startIndex = filePath.lastIndexOf('/') + 1;   // 1 for not including the '/' character
        int extIndex = withExtension ? filePath.length() : filePath.lastIndexOf('.');
        // Only '/' counts as a separator. For "a.b/c" the dot lies before the name, so "c" is
        // returned whole.
        if (extIndex < startIndex) extIndex = filePath.length();   // no extension in the file name

        return filePath.substring(startIndex, extIndex);
    }

    /**
     * Downloads into Downloads/exampleortho under the last path segment of the URL, using the
     * active user's token. An existing file is returned at once without a request unless overwrite
     * is set. In that case it is deleted first, so a failed download leaves no file.
     */
    public static void DownloadDocumentFile(WeldeTroV4Api api, String url, boolean overwrite, DownloadCallback<File> callback) {
        String fileName = Utility.GetFileName(url, true);
        Call<ResponseBody> downloadCall = api.DownloadFile(url);
        final File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "exampleortho/" + fileName);

        // See if the file already exists
        if (outputFile.exists()) {
            if (!overwrite) {
                // Runs synchronously, before this method returns.
                callback.OnSucceeded(outputFile);
                return;
            }

            outputFile.delete();
        }

        Callback<ResponseBody> downloadCallback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (outputFile.isDirectory() == false) {
                        // First remove the filename from the path
                        String parentPath = outputFile.getParent();
                        if (parentPath == null)
                            throw new IOException("Cannot create parent folder.");

                        // Try to create the parent, in case it doesn't exist yet.
                        File parentFile = new File(parentPath);
                        parentFile.mkdirs();
                    }

                    if (!response.isSuccessful()) {
                        outputFile.delete();
                        throw new IllegalStateException("Request failed.");
                    }

                    ResponseBody body = response.body();
                    if (body == null) {
                        outputFile.delete();
                        throw new IllegalStateException("Body is empty.");
                    }

                    // Write to a file; it is closed either way, and a failed write leaves none
                    try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                        // Reads the whole body into memory before writing it.
                        outputStream.write(body.bytes());
                    } catch (IOException e) {
                        outputFile.delete();
                        throw e;
                    }

                    // Invoke the callback
                    callback.OnSucceeded(outputFile);
                } catch (Exception e) {
                    Timber.e(e);
                    // Every error in writing, including an unsuccessful or empty response, reaches
                    // the caller through OnFailure.
                    callback.OnFailure(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.OnFailure(t);
            }
        };

        ApiUtility.getInstance().CallAPIEndpointWithToken(BearerTokenType.ACTIVE_USER, downloadCall, downloadCallback);
    }

    public static boolean CanChooseOrtho() {
        return true;
    }

    public interface DownloadCallback<T> {
        void OnSucceeded(T item);
        void OnFailure(Throwable t);
    }
}
