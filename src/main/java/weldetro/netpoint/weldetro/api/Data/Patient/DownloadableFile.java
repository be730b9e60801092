/*
 * Turns a file URL read by Gson into a full download address under the API's patient endpoint.
 */
package weldetro.netpoint.weldetro.api.Data.Patient;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.BuildConfig;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;

public class DownloadableFile {
    private static final String URL_KEY = "url";

    @SerializedName(URL_KEY)
    private String url;

    public String getUrl() {
        // Every occurrence of the endpoint is removed from the stored field itself, so endpoint
        // plus "f.pdf" becomes endpoint plus patient endpoint plus "f.pdf", and later calls see
        // the shortened value.
        if(url.startsWith(BuildConfig.API_ENDPOINT_URL))    //Relative URL
            url = url.replace(BuildConfig.API_ENDPOINT_URL, "");

        return GetDownloadAPIURL() + url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static String GetDownloadAPIURL() {
        return BuildConfig.API_ENDPOINT_URL + WeldeTroV4Api.PATIENT_ENDPOINT;
    }
}
