package weldetro.netpoint.weldetro.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import jp.wasabeef.picasso.transformations.CropTransformation;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Fetches OpenStreetMap tiles for a coordinate, for rendering into views or as bitmaps.
 */
public class OSMUtility {

    // OpenStreetMap specific values and constants.
    private static final int OSM_TILE_WIDTH = 256;
    private static final int OSM_TILE_HEIGHT = 256;
    // Like the API host, the tile host can be set with a system property (e.g. for a test server).
    private static final String OSM_TILE_URL = System.getProperty("weldetro.tile.url", "https://tile.openstreetmap.org/");
    private static final String USER_AGENT_HEADER = "User-Agent";
    private static final String USER_AGENT = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Mobile Safari/537.36";
    private static final double CROP_RATIO = 0.5;

    // Separate Picasso instance used for the OSM tiles.
    private final Picasso osmPicasso;

    public OSMUtility(Context context) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Create client and replace the user-agent header of each request.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    // The default header is removed before ours is added so each request carries
                    // exactly one User-Agent.
                    Request request = original.newBuilder()
                            .removeHeader(USER_AGENT_HEADER)
                            .addHeader(USER_AGENT_HEADER, USER_AGENT)
                            .addHeader("Accept", "*/*")
                            .build();
                    return chain.proceed(request);
                }).build();

        // A separate Picasso instance keeps these headers off the app's other image requests.
        osmPicasso = new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(client))
                .build();
    }

    /**
     * Generates a path using zoom/x/y format.
     * @return The resource URL.
     */
    private static String GetTileURL(TileInfo tileInfo) {
        return tileInfo.Zoom + "/" + tileInfo.XPos + "/" + tileInfo.YPos;
    }
    private static String GetTileURL(double lat, double lon, int zoom) {
        return GetTileURL(GetTileInfo(lat, lon, zoom));
    }

    /**
     * Generate the correct GET URL
     * @return The complete URL.
     */
    private static String GenerateOsmRenderUrl(TileInfo tileInfo) {
        return OSM_TILE_URL + GetTileURL(tileInfo) + ".png";
    }
    private static String GenerateOsmRenderUrl(double lat, double lon, int zoom) {
        return GenerateOsmRenderUrl(GetTileInfo(lat, lon, zoom));
    }

    /**
     * Gets the needed tile at the position and zoom specified.
     * @param lat Latitude
     * @param lon Longitude
     * @param zoom zoom level
     * @return TileInfo needed to put together the correct url
     */
    static TileInfo GetTileInfo(double lat, double lon, int zoom) {
        TileInfo tileInfo = new TileInfo();
        // Tiles per axis at this zoom: zoom 3 gives 8 tiles, so valid positions are 0 to 7. Zoom
        // must be between 0 and 30 for the shift to give a positive int.
        int divisor = 1 << zoom;

        // Web Mercator projection. Example: lat 0, lon 0, zoom 1 gives xd = 1.0 and yd = 1.0, so
        // tile 1/1 with offsets 0.
        double xd = (lon + 180.0) / 360.0 * divisor;
        double yd = (1.0 - Math.log(Math.tan(Math.toRadians(lat)) + (1 / Math.cos(Math.toRadians(lat)))) / Math.PI) / 2.0 * divisor;

        tileInfo.Zoom = zoom;
        tileInfo.XPos = (int) Math.floor(xd);
        tileInfo.YPos = (int) Math.floor(yd);

        // Clamp the tile position to the valid tile range.
        if(tileInfo.XPos < 0)
            tileInfo.XPos = 0;
        // lon 180 gives xd equal to divisor, and latitudes beyond about ±85.05 fall outside the
        // map; clamping keeps the URL on an existing tile.
        if(tileInfo.XPos >= divisor)
            tileInfo.XPos = divisor - 1;
        if(tileInfo.YPos < 0)
            tileInfo.YPos = 0;
        if(tileInfo.YPos >= divisor)
            tileInfo.YPos = divisor - 1;

        // Relative position of the coordinate within the tile.
        tileInfo.XOffset = xd - tileInfo.XPos;
        // Normally between 0 and 1, but after clamping it can reach 1 or more or go below 0.
        tileInfo.YOffset = yd - tileInfo.YPos;

        return tileInfo;
    }

    public Bitmap getMapBitmap(double lat, double lon, int zoom) throws IOException {
        String url = GenerateOsmRenderUrl(lat, lon, zoom);

        // Blocks until the tile is downloaded, so this must not run on the main thread.
        return osmPicasso.load(url).get();
    }

    public void renderMapInto(double lat, double lon, int zoom, ImageView imageView, Callback callback) {
        // Generate the URL
        TileInfo latLonInfo =  GetTileInfo(lat, lon, zoom);
        String url = GenerateOsmRenderUrl(latLonInfo);

        CropTransformation.GravityVertical gravity = CropTransformation.GravityVertical.TOP;
        // An offset above 0.5 puts the point in the lower half of the tile, so that half is kept.
        if(latLonInfo.YOffset > CROP_RATIO) {
            gravity = CropTransformation.GravityVertical.BOTTOM;
        }

        // Keeps the full width and half the height of the tile, the half that contains the
        // coordinate.
        osmPicasso.load(url)
                .transform(new CropTransformation(
                        1, (float) CROP_RATIO,
                        CropTransformation.GravityHorizontal.CENTER,
                        gravity
                ))
                .into(
                    imageView,
                    callback
                );
    }

    public void renderMapInto(double lat, double lon, int zoom, ImageView imageView) {
        renderMapInto(lat, lon, zoom, imageView, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
            }
        });

    }

    /**
     * class storing tileinfo
     */
    static class TileInfo {
        public TileInfo() {

        }
        public TileInfo(int Zoom, int XPos, int YPos, double XOffset, double YOffset) {
            this.Zoom = Zoom;
            this.XPos = XPos;
            this.YPos = YPos;
            this.XOffset = XOffset;
            this.YOffset = YOffset;
        }
        int Zoom, XPos, YPos;
        double XOffset, YOffset;
    }
}
