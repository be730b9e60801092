/*
 * Lets the user draw a loop around part of a photo, zooms in on that part, and lets them tap
 * markers in two rows that are then saved as a PNG on the full-resolution photo. The State field
 * drives everything: onTouchEvent, onDraw, undo and next each branch on it. The phases run NOZOOM,
 * FIRSTROW, SECONDROW, FINISH, DONE. In NOZOOM, onDraw computes the fit multiplier, the centering
 * offsets and the bitmap size limit, and the ACTION_UP handler reads them to build the zoomed
 * photo. setActivity, setPath and drawingViewStateListener must be set before the view is touched
 * or drawn, because they are used without null checks.
 */
package weldetro.netpoint.weldetro.beugelpassen;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.utility.ExifUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DrawingView extends View {

    /**
     * Set in onDraw from the canvas during NOZOOM and used by the zoom step to cap the zoomed
     * photo; it stays 0 until that first draw.
     */
    private static int MAX_BITMAP_DIMENSION;

    private Path drawPath;
    private Paint drawPaint;
    private final int paintColor = 0xFF660000;
    private Canvas drawCanvas;
    private Bitmap canvasBitmap;
    private Paint canvasPaint;

    private float brushSize;
    private float lastBrushSize;
    private final boolean erase = false;

    /**
     * Bounding box of the drawn loop in view coordinates, where -1 means no touch recorded yet.
     */
    private float xMin = -1;
    private float xMax = -1;
    private float yMin = -1;
    private float yMax = -1;

    /**
     * Both rows hold view coordinates on the zoomed photo until next() in FINISH rewrites them in
     * place to coordinates on the fitted full-screen photo.
     */
    private final List<DrawItem> redrawList = new ArrayList<>();
    private final List<DrawItem> redrawList2 = new ArrayList<>();

    /**
     * Receives 0 for NOZOOM, 1 for FIRSTROW, 2 for SECONDROW and 3 for FINISH.
     */
    public DrawingViewStateListener drawingViewStateListener;

    /**
     * photo is the decoded, upright source at full resolution; zoomedPhoto and fullScreenPhoto are
     * scaled copies of it for the zoomed and fitted views.
     */
    private Bitmap photo = null;
    private Bitmap zoomedPhoto = null;
    private Bitmap fullScreenPhoto = null;
    private Paint linePaint;

    private String path = "";

    private State state = State.NOZOOM;
    private boolean initialized = false;

    private double viewWidth = 0;
    private double viewHeight = 0;
    private double photoWidth = 0;
    private double photoHeight = 0;

    /**
     * Size of the whole photo scaled so that the selected region spans the view width, reduced
     * afterwards if it exceeds MAX_BITMAP_DIMENSION.
     */
    private double zoomedPhotoWidth = 0;
    private double zoomedPhotoHeight = 0;

    //this is the fullscreen width/height of the picture
    private double fullScreenWidth = 0;
    private double fullScreenHeight = 0;

    //this is the multiplier we have to multiply the width and height with to
    //fit the photo to the view
    private double zoomMultiplier = 0;

    //xMin, xMax etc. are in view coordinates, but we need to know
    //those on the original bitmap. will be calculated after zooming in
    private double xMinOnOriginal = 0;
    private double xMaxOnOriginal = 0;
    private double yMinOnOriginal = 0;
    private double yMaxOnOriginal = 0;

    //these are for the top left corner of the zoomed area
    //on the fullscreen image.
    private double xCorner = 0;
    private double yCorner = 0;

    //this is for the offset of the fullscreen photo
    //its always calculated on NOZOOM, always at the middle
    //of the screen
    private float cx = 0;
    private float cy = 0;

    /**
     * Size of the selected region on the zoomed photo, used to center it in the view.
     */
    private double zoomedAreaHeight = 0;
    private double zoomedAreaWidth = 0;

    private static final int MEDIA_TYPE_IMAGE = 100;
    /**
     * Marker side as a fraction of the zoomed photo height, so a 2000 px tall zoomed photo gives
     * 60 px markers.
     */
    private static final double RELATIVE_BRACKET_SIZE = 0.03;

    private DrawingViewActivity activity;

    /**
     * Each subscription renders a full-resolution copy with both rows joined by lines, writes it
     * as a PNG and hands the path to the activity for sharing. It expects next() in FINISH to have
     * already moved the markers onto full-screen coordinates.
     */
    Observable<Boolean> obs = Observable.create(new Observable.OnSubscribe<Boolean>() {
        @Override
        public void call(final Subscriber<? super Boolean> subscriber) {
            final Bitmap bitmap = Bitmap.createBitmap((int)photoWidth, (int)photoHeight,
                    Bitmap.Config.ARGB_8888);

            final Canvas canvas = new Canvas();

            canvas.setBitmap(bitmap);
            canvas.drawBitmap(photo, 0, 0, new Paint());

            //we need a real copy, else we will draw the results twice
            final List<DrawItem> redrawListCopy = copyArrayList(redrawList);
            final List<DrawItem> redrawList2Copy = copyArrayList(redrawList2);

            // Scales full-screen coordinates up to photo pixels, so a photo 4000 px wide fitted to
            // 1080 px gives about 3.7.
            final double multiplier = photoWidth/fullScreenWidth;

            //this only updates the items of the copies
            updateBracketLocations(redrawListCopy, multiplier, 0, 0);
            updateBracketLocations(redrawList2Copy, multiplier, 0, 0);

            drawBrackets(canvas, redrawListCopy, true);
            drawBrackets(canvas, redrawList2Copy, true);

            try {
                // File named by a seconds timestamp in the public Pictures directory.
                File chosenPhotoFile = getOutputMediaFile(MEDIA_TYPE_IMAGE);

                FileOutputStream outputStream = new FileOutputStream(chosenPhotoFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();

                activity.startShareActivity(chosenPhotoFile.getAbsolutePath());

                subscriber.onNext(true);

            } catch(IOException fne) {
                // The failure reaches the subscriber in storePhoto, which closes the dialog and
                // shows a toast.
                subscriber.onError(fne);
            }

            subscriber.onCompleted();
        }
    });


    /**
     * The marker drawable is decoded twice: pic only seeds the line loop in drawBrackets, and
     * originalPic is rescaled into zoomedPic on each zoom.
     */
    public DrawingView(Context context, AttributeSet attrs){
        super(context, attrs);
        pic = BitmapFactory.decodeResource(getResources(), R.drawable.bracket);
        originalPic = BitmapFactory.decodeResource(getResources(), R.drawable.bracket);
        setupDrawing();
    }

    /**
     * Field initializers run before the constructor body whatever their position in the class, so
     * pic and originalPic are ready before setupDrawing.
     */
    private Bitmap originalPic = null;
    private Bitmap zoomedPic = null;
    private final Bitmap pic;

    /**
     * drawPaint strokes the selection loop with round joins and caps; linePaint draws the grey
     * lines that connect markers in a row.
     */
    private void setupDrawing(){
        brushSize = 10;
        lastBrushSize = 10;
        drawPath = new Path();
        drawPaint = new Paint();
        drawPaint.setColor(paintColor);
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeWidth(brushSize);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        canvasPaint = new Paint(Paint.DITHER_FLAG);

        linePaint = new Paint();
        linePaint.setColor(Color.DKGRAY);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(4);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Returns null when the directory cannot be created or the type is not MEDIA_TYPE_IMAGE.
     */
    private static File getOutputMediaFile(int type) {

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_PICTURES), "BeugelPassen");

        if (! mediaStorageDir.exists()){
            if (! mediaStorageDir.mkdirs()){
                Timber.tag("BeugelPassen").d("failed to create directory");
                return null;
            }
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaFile;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_"+ timeStamp + ".png");
        } else {
            return null;
        }

        return mediaFile;
    }

    public void setActivity(DrawingViewActivity activity) {
        this.activity = activity;
    }

    /**
     * The file must decode to a bitmap. The rotation has to run before the size is read, so a
     * photo turned by 90 or 270 degrees reports its swapped width and height.
     */
    public void setPath(String path) {
        this.path = path;
        photo = BitmapFactory.decodeFile(path);
        rotatePhoto();
        photoWidth = photo.getWidth();
        photoHeight = photo.getHeight();
        initialized = true;
    }

    /**
     * Orientations other than normal, 90, 180 and 270 leave the matrix empty, so createBitmap
     * makes an unrotated copy; a read failure keeps the bitmap as decoded.
     */
    public void rotatePhoto() {
        ExifUtil exif = new ExifUtil();
        int orientation = 0;
        try {
            orientation = exif.getExifOrientation(path);
            if (orientation == ExifInterface.ORIENTATION_NORMAL) {
                return;
            }

            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }

            photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(),
                    matrix, true); // rotating bitmap
        } catch (IOException io) {
            io.printStackTrace();
        }
    }

    /**
     * Actions other than down, move and up return false and skip invalidate. In FINISH and DONE
     * touches are consumed without effect.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (state == State.NOZOOM) {
                    drawPath.moveTo(touchX, touchY);
                    updateMinMaxXYValues(touchX, touchY);
                } else if (state == State.FIRSTROW) {
                    // A new marker is stored in view coordinates over the zoomed photo and uses
                    // the current zoomed marker bitmap.
                    redrawList.add(new DrawItem(zoomedPic, touchX, touchY, true));
                } else if (state == State.SECONDROW) {
                    redrawList2.add(new DrawItem(zoomedPic, touchX, touchY, true));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == State.NOZOOM) {
                    drawPath.lineTo(touchX, touchY);
                    updateMinMaxXYValues(touchX, touchY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (state == State.NOZOOM) {
                    drawPath.lineTo(touchX, touchY);
                    updateMinMaxXYValues(touchX, touchY);

                    //make sure the square area has some width/height
                    if (!invalidMinMaxXYValues()) {
                        // Removes the centering offset and undoes the fit multiplier, so with cx 0
                        // and zoomMultiplier 0.27 a loop edge at x 270 becomes photo pixel 1000.
                        xMinOnOriginal = (xMin - cx) / zoomMultiplier;
                        xMaxOnOriginal = (xMax - cx) / zoomMultiplier;

                        yMinOnOriginal = (yMin - cy) / zoomMultiplier;
                        yMaxOnOriginal = (yMax - cy) / zoomMultiplier;

                        //calculate the dimensions for the zoomed part of the photo
                        double width = xMaxOnOriginal - xMinOnOriginal;
                        // Makes the selected width fill the view: a 500 px selection in a 1080 px
                        // view gives factor 2.16, so a 4000 px photo becomes 8640 px wide.
                        double factor = viewWidth / width;

                        zoomedPhotoWidth = photoWidth * factor;
                        zoomedPhotoHeight = photoHeight * factor;

                        zoomedAreaHeight = (yMaxOnOriginal - yMinOnOriginal) * factor;
                        zoomedAreaWidth = width * factor;

                        //xMin.. etc. are now relative to the fullscreen picture,
                        //but we need their real coordinates and that depends
                        //on the zoom
                        xCorner = xMinOnOriginal * factor;
                        yCorner = yMinOnOriginal * factor;

                        //if we are over the max limit, and our width
                        //or height is over, then we need to resize
                        //because we are limited (max) bitmap sizes
                        if (zoomedPhotoWidth > MAX_BITMAP_DIMENSION || zoomedPhotoHeight > MAX_BITMAP_DIMENSION) {

                            //find out how much bigger it is then it should be, then determine the
                            //correct multiplier for the width and height
                            final double widthDifference = zoomedPhotoWidth / MAX_BITMAP_DIMENSION;
                            final double heightDifference = zoomedPhotoHeight / MAX_BITMAP_DIMENSION;

                            //we find which ever is closer/smaller than the other,
                            //this gets the maximum number
                            final double maximumDifference;
                            // With a limit of 4096 and a zoomed size of 8640 by 11520, the ratios
                            // are about 2.11 and 2.81, so the height wins and everything is
                            // multiplied by 4096/11520, giving 3072 by 4096.
                            if (widthDifference > heightDifference) {
                                maximumDifference = MAX_BITMAP_DIMENSION / zoomedPhotoWidth;
                            } else {
                                maximumDifference = MAX_BITMAP_DIMENSION / zoomedPhotoHeight;
                            }

                            zoomedPhotoWidth = (zoomedPhotoWidth * maximumDifference);
                            zoomedPhotoHeight = zoomedPhotoHeight * maximumDifference;

                            // Corner and area shrink by the same factor as the photo so they keep
                            // pointing at the same region.
                            xCorner = xCorner * maximumDifference;
                            yCorner = yCorner * maximumDifference;

                            zoomedAreaHeight = zoomedAreaHeight * maximumDifference;
                            zoomedAreaWidth = zoomedAreaWidth * maximumDifference;
                        }

                        //make sure there isn't any space, we do this by offsetting
                        //the top left corner, i.e. xCorner and yCorner
                        if (viewHeight > zoomedAreaHeight) {
                            // Shifting the corner up or left by half the slack centers a region
                            // smaller than the view; the corner can go negative, which draws the
                            // photo with a positive offset.
                            yCorner -= (viewHeight - zoomedAreaHeight) / 2;
                        }
                        if (viewWidth > zoomedAreaWidth) {
                            xCorner -= (viewWidth - zoomedAreaWidth) / 2;
                        }

                        zoomedPhoto = scaleBitmap(photo, (int) zoomedPhotoWidth, (int) zoomedPhotoHeight);
                        // The marker side follows the zoomed height, so markers keep the same size
                        // relative to the photo at any zoom.
                        zoomedPic = scaleBitmap(originalPic, (int) (zoomedPhotoHeight * RELATIVE_BRACKET_SIZE), (int) (zoomedPhotoHeight * RELATIVE_BRACKET_SIZE));

                        state = State.FIRSTROW;
                        drawingViewStateListener.onDrawingViewStateChanged(1);

                        // Clearing the path stops the loop from being drawn over the zoomed photo.
                        drawPath.reset();
                        resetMinMaxXYValues();
                    } else {
                        // A tap or a purely straight stroke collapses the box on one axis and is
                        // rejected here.
                        drawPath.reset();
                        resetMinMaxXYValues();
                        showToast("Teken een cirkel om je mond");
                    }
                }
                break;
            default:
                return false;
        }

        invalidate();
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The backing bitmap is recreated at the new view size and is drawn first on every frame.
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // After the save has started nothing is drawn.
        if (state == State.DONE) {
            return;
        }

        //first draw normal canvas
        canvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);

        //draw the photo if we have one, if we already are zoomed in we dont
        //need the local photo
        if (initialized) {
            if (state == State.NOZOOM) {

                //the view may not have a size yet, then the photo can't be fitted
                if(getWidth() != 0 && getHeight() != 0) {
                    // The fit is recomputed on every NOZOOM frame, so it follows size changes.
                    MAX_BITMAP_DIMENSION = canvas.getMaximumBitmapWidth();

                    viewWidth = getWidth();
                    viewHeight = getHeight();

                    //determine which side fills the view first
                    if (photoWidth / photoHeight > viewWidth / viewHeight) {
                        zoomMultiplier = viewWidth / photoWidth;
                    } else {
                        zoomMultiplier = viewHeight / photoHeight;
                    }

                    //based on the zoom, determine what the height and width need to be
                    //to fit the screen
                    fullScreenWidth = photoWidth * zoomMultiplier;
                    fullScreenHeight = photoHeight * zoomMultiplier;

                    //resize the bitmap photo to fit the view in which we want to zoom
                    //the result is a bitmap which fills completely the DrawingView
                    fullScreenPhoto = scaleBitmap(photo, (int) fullScreenWidth, (int) fullScreenHeight);

                    //we need to take the offset
                    double xOffCheck = (viewWidth - fullScreenWidth);
                    if (xOffCheck == 0) {
                        cx = 0;
                    } else {
                        double width = xOffCheck / 2;
                        width = Math.abs(width);
                        cx = (float) width;
                    }

                    double yOffCheck = (viewHeight - fullScreenHeight);
                    if (yOffCheck == 0) {
                        cy = 0;
                    } else {
                        double height = yOffCheck / 2;
                        height = Math.abs(height);
                        cy = (float) height;
                    }
                    Timber.d(String.format("X:%f, Y:%f", cx, cy));
                    canvas.drawBitmap(fullScreenPhoto, (int) cx, (int) cy, new Paint());
                }
            } else if (state == State.FIRSTROW || state == State.SECONDROW || state == State.FINISH) {
                //this photo should already be resized as desired and a mapping is
                //available where we can use the xCorner and yCorner to access the original
                //we need to draw this photo with an offset
                canvas.drawBitmap(zoomedPhoto, -((int) xCorner), -((int) yCorner), new Paint());
            }
        }

        //now draw the temp path for the user to determine zoom
        canvas.drawPath(drawPath, drawPaint);

        // The row being edited shows bare markers; finished rows are drawn joined by lines.
        if (state == State.FIRSTROW) {
            drawBrackets(canvas, redrawList, false);
        } else if (state == State.SECONDROW) {
            drawBrackets(canvas, redrawList, true);
            drawBrackets(canvas, redrawList2, false);
        } else if (state == State.FINISH) {
            drawBrackets(canvas, redrawList, true);
            drawBrackets(canvas, redrawList2, true);
        }
    }

    /**
     * The button update is posted to the UI thread because the save observable calls this from an
     * IO thread. With lines, each step draws the line from the previous marker to the current one
     * and then the previous marker, and the last marker comes after the loop, so markers always
     * sit on top of lines; an empty list draws nothing.
     */
    public void drawBrackets(Canvas canvas, List<DrawItem> redrawListToUse, boolean drawLines) {
        //only allow the user to go to next when there is more than one bracket
        activity.runOnUiThread(() -> activity.binding.next.setEnabled(redrawListToUse.size() > 1));
        if (drawLines) {
            if (redrawListToUse.size() == 1) {
                DrawItem item = redrawListToUse.get(0);
                final Bitmap bitmap = item.getBitmap();
                canvas.drawBitmap(bitmap, item.getX() - (bitmap.getWidth() / 2), item.getY() - (bitmap.getHeight() / 2), null);
            } else {
                // Only a seed: the index check skips it, and the first iteration replaces it
                // before any use.
                DrawItem item = new DrawItem(pic, 0, 0, true);
                for (int i = 0; i < redrawListToUse.size(); i++) {
                    DrawItem item2 = redrawListToUse.get(i);
                    if (i != 0) {
                        canvas.drawLine(item.getX(), item.getY(), item2.getX(), item2.getY(), linePaint);

                        final Bitmap bitmap = item.getBitmap();
                        canvas.drawBitmap(bitmap, item.getX() - (bitmap.getWidth() / 2), item.getY() - (bitmap.getHeight() / 2), null);
                    }

                    if (i == redrawListToUse.size() - 1) {
                        final Bitmap bitmap = item2.getBitmap();
                        canvas.drawBitmap(bitmap, item2.getX() - (bitmap.getWidth() / 2), item2.getY() - (bitmap.getHeight() / 2), null);
                    }

                    item = item2;
                }
            }
        } else {
            for (DrawItem item : redrawListToUse) {
                final Bitmap bitmap = item.getBitmap();
                canvas.drawBitmap(bitmap, item.getX() - (bitmap.getWidth() / 2), item.getY() - (bitmap.getHeight() / 2), null);
            }
        }
    }

    /**
     * Returns null for a null input or when createBitmap throws. A 4000 px width scaled to 1080
     * uses a factor of 0.27 with filtering.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, float newWidth, float newHeight) {
        if (bitmapToScale == null) {
            return null;
        }

        //get the original width and height
        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();

        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bitmap
        matrix.postScale(newWidth / width, newHeight / height);

        try {
            // recreate the new Bitmap
            final Bitmap resizedBitmap = Bitmap.createBitmap(bitmapToScale, 0, 0, bitmapToScale.getWidth(),
                    bitmapToScale.getHeight(), matrix, true);

            return resizedBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean invalidMinMaxXYValues() {
        // Also true right after a reset, when every bound is -1.
        return xMin == xMax || yMin == yMax;
    }

    /**
     * The -1 sentinel makes the first touch set both the minimum and the maximum on each axis.
     */
    public void updateMinMaxXYValues(float touchX, float touchY) {
        if (xMin == -1) {
            xMin = touchX;
        } else {
            if (touchX < xMin) {
                xMin = touchX;
            }
        }

        if (xMax == -1) {
            xMax = touchX;
        } else {
            if (touchX > xMax) {
                xMax = touchX;
            }
        }

        if (yMin == -1) {
            yMin = touchY;
        } else {
            if (touchY < yMin) {
                yMin = touchY;
            }
        }

        if (yMax == -1) {
            yMax = touchY;
        } else {
            if (touchY > yMax) {
                yMax = touchY;
            }
        }
    }

    /**
     * Restores the sentinel so the next gesture starts a fresh box.
     */
    public void resetMinMaxXYValues() {
        xMin = -1;
        xMax = -1;

        yMin = -1;
        yMax = -1;
    }

    public void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * In FIRSTROW an empty row steps back to NOZOOM and drops the zoomed photo. In SECONDROW only
     * second-row markers are removed and the view never returns to FIRSTROW.
     */
    public void undo() {
        if (state == State.FIRSTROW) {
            if (!redrawList.isEmpty()) {
                redrawList.remove(redrawList.size() - 1);
            } else {
                state = State.NOZOOM;
                drawingViewStateListener.onDrawingViewStateChanged(0);
                zoomedPhoto = null;
            }
        } else if (state == State.SECONDROW) {
            if (!redrawList2.isEmpty()) {
                redrawList2.remove(redrawList2.size() - 1);
            } else {
                showToast("Er is niets om ongedaan te maken");
            }
        } else if (state == State.NOZOOM) {
            showToast("Er is niets om ongedaan te maken");
        } else if (state == State.FINISH) {
            showToast("Er is niets om ongedaan te maken");
        }

        invalidate();
    }

    /**
     * A row needs at least one marker and is sorted by x so its lines run left to right. In FINISH
     * the coordinates are converted, the save starts and the state becomes DONE; in DONE nothing
     * happens.
     */
    public void next() {
        if (state == State.FIRSTROW) {
            if (!redrawList.isEmpty()) {
                //sort the array by x
                sortBracketsByX(redrawList);
                state = State.SECONDROW;
                drawingViewStateListener.onDrawingViewStateChanged(2);
            } else {
                showToast("Je hebt nog geen brackets geplaatst");
            }
        } else if (state == State.SECONDROW) {
            if (!redrawList2.isEmpty()) {
                //sort the array by x
                sortBracketsByX(redrawList2);
                state = State.FINISH;
                drawingViewStateListener.onDrawingViewStateChanged(3);
            } else {
                showToast("Je hebt nog geen brackets geplaatst");
            }
        } else if (state == State.FINISH) {
            // Converts view coordinates to full-screen photo coordinates: with xCorner 1200 and
            // multiplier 1080/3072 ≈ 0.35, a tap at x 500 goes to 1700 on the zoomed photo and
            // about 598 on the full-screen photo.
            final double multi = fullScreenWidth / zoomedPhotoWidth;
            updateBracketLocations(redrawList, multi, xCorner, yCorner);
            updateBracketLocations(redrawList2, multi, xCorner, yCorner);

            storePhoto();

            // DONE is set while the save is still running, so onDraw stops drawing at once.
            state = State.DONE;
        } else if (state == State.NOZOOM) {
            showToast("Je hebt nog niet ingezoomd om brackets te plaatsen");
        }

        invalidate();
    }

    /**
     * Ascending x; Collections.sort is stable, so markers with equal x keep their placement order.
     */
    public void sortBracketsByX(List<DrawItem> list) {
        Collections.sort(list, new Comparator<DrawItem>() {
            @Override
            public int compare(DrawItem lhs, DrawItem rhs) {
                return Float.compare(lhs.getX(), rhs.getX());
            }
        });
    }

    public void updateBracketLocations(List<DrawItem> list, double multi, double offsetx, double offsety) {
        // The list must not be empty because the first item sizes the bitmap; one rescaled bitmap
        // is shared by every item.
        final Bitmap singleResizedBitmap = scaleBitmap(list.get(0).getBitmap(), (float) (list.get(0).getBitmap().getWidth() * multi), (float) (list.get(0).getBitmap().getHeight() * multi));
        for (DrawItem item : list) {
            // The offset is added before scaling, so the coordinates move into the space of the
            // whole photo before the multiplier changes their scale.
            float newx = (float) ((item.getX() + offsetx) * multi);
            float newy = (float) ((item.getY() + offsety) * multi);
            item.setX(newx);
            item.setY(newy);
            item.setBitmap(singleResizedBitmap);
        }
    }

    public void storePhoto() {
        // A modal, non-cancelable spinner covers the screen until the observable completes or
        // fails.
        final ProgressDialog progressDialog = new ProgressDialog(this.getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Foto opslaan...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        //run in a separate thread
        obs
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                    progressDialog.cancel();
                }

                @Override
                public void onError(Throwable e) {
                    progressDialog.cancel();
                    showToast("Er is iets fout gegaan met het opslaan van de foto");
                }

                @Override
                public void onNext(Boolean complete) {
                }
            });
    }

    /**
     * Each item is copied with newCopy, so rescaling the result leaves the source rows unchanged.
     */
    public List<DrawItem> copyArrayList(final List<DrawItem> list) {
        final List<DrawItem> result = new ArrayList<>();

        for(final DrawItem itm : list) {
            result.add(itm.newCopy());
        }

        return result;
    }

    /**
     * Decodes a file at a power-of-two sample size near the requested size, turned upright by its
     * EXIF orientation. Like rotatePhoto, it keeps the bitmap as decoded when the orientation
     * cannot be read; it returns null when the file cannot be decoded.
     */
    public Bitmap resizeBitMapImage(File f, int requiredWidth, int requiredHeight) {
        //Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getAbsolutePath(), o);

        //Find the correct scale value. It should be the power of 2.
        int scale = 0;

        Boolean useHeight = false;

        // Targets the dimension whose size differs more from the request; a tie picks the height.
        if (Math.abs(o.outHeight - requiredHeight) >= Math.abs(o.outWidth - requiredWidth)) {
            useHeight = true;
        }

        //if our image is big enough, we make it $scale times smaller than
        //the required image
        if (o.outHeight * o.outWidth * 2 >= 1638) {
            double scaleDouble;
            if (useHeight) {
                // The integer division runs first: 4000/1000 gives 4, log2 2 and scale 4, while
                // 3000/1000 gives 3, log2 about 1.58, floor 1 and scale 2; a ratio of 0 gives a
                // log of negative infinity and scale 0.
                scaleDouble = o.outHeight / requiredHeight;
            } else {
                scaleDouble = o.outWidth / requiredWidth;
            }
            scaleDouble = Math.log(scaleDouble) / Math.log(2);
            scaleDouble = Math.floor(scaleDouble);
            scale = (int) Math.pow(2, scaleDouble);
        }

        o.inJustDecodeBounds = false;
        o.inTempStorage = new byte[128];
        Bitmap b = null;

        //keep decoding the image file, doubling the sample size, until decoding doesn't fail
        while (true) {
            try {
                o.inSampleSize = scale;
                b = BitmapFactory.decodeFile(f.getAbsolutePath(), o);
                break;
            } catch (Exception | OutOfMemoryError e) {
                scale = Math.max(scale * 2, 2);
            }
        }

        ExifUtil exif = new ExifUtil();
        int orientation = 0;
        try {
            orientation = exif.getExifOrientation(f.getAbsolutePath());
            // Rotation is applied only to a decoded bitmap; unlisted orientations get an empty
            // matrix and a plain copy.
            if (b != null && orientation != ExifInterface.ORIENTATION_NORMAL) {
                Matrix matrix = new Matrix();
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(180);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(270);
                }
                b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true); // rotating bitmap
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            return b;
        }

        return b;
    }

    /**
     * Phases in the order next() moves through them; DONE has no listener number and stops
     * drawing.
     */
    public enum State {
        NOZOOM, FIRSTROW, SECONDROW, FINISH, DONE
    }

}
