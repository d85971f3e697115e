/*
 * Keeps one decoded bitmap and two rectangles in view coordinates: mImageRect, where the bitmap is
 * drawn fitted and centred, and mFrameRect, the crop frame. resetFrame recomputes both when the
 * bitmap, mode or view size changes, which throws away any frame the user dragged. Touch handling
 * then edits only mFrameRect, clamped to mImageRect. getCropRect maps the frame back to bitmap
 * pixels through mScale. The crop thread works on the bitmap and frame captured when startCrop is
 * called, but reads the output size and JPEG quality when it gets to them.
 */
package com.ixtano.wuliu.activity.library.cropView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixtano.wuliu.activity.library.cropView.callback.CropCallback;
import com.ixtano.wuliu.activity.library.cropView.callback.LoadCallback;
import com.ixtano.wuliu.activity.library.cropView.callback.SaveCallback;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows an image fitted into the view with a crop frame over it. The frame is moved by dragging
 * inside it and resized by dragging a corner; it never leaves the image. startLoad reads the image
 * from a Uri, startCrop cuts the framed part out, scales it into the output size and writes it as
 * JPEG to a Uri. Loading and saving run off the main thread; callbacks come on the main thread.
 */
public class CropImageView extends View {

    /**
     * FREE is the only value, and resetFrame sets the frame only in FREE mode.
     */
    public enum CropMode {
        /** The frame takes any width and height the user drags it to. */
        FREE
    }

    public enum RotateDegrees {
        /**
         * The value goes to Matrix.postRotate, where a positive angle turns clockwise on screen.
         */
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Longest side the image is decoded to. */
    private static final int MAX_DECODE_SIZE = 2048;

    /**
     * Tells which part of the frame the current gesture holds. findTouchArea sets it on
     * ACTION_DOWN, and each ACTION_MOVE reads it to choose between moving and resizing.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int TOUCH_LEFT_TOP = 2;
    private static final int TOUCH_RIGHT_TOP = 3;
    private static final int TOUCH_LEFT_BOTTOM = 4;
    private static final int TOUCH_RIGHT_BOTTOM = 5;

    /**
     * Brings results from the plain worker threads back to the main thread, where the bitmap is
     * set and the callbacks run.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Filtering smooths the bitmap when onDraw scales it into mImageRect.
     */
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mOverlayPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Bitmap mBitmap;
    private CropMode mCropMode = CropMode.FREE;
    /**
     * Used when the crop thread compresses the image, so a change after startCrop can still affect
     * that save.
     */
    private int mCompressQuality = 100;
    /**
     * Both start at 0. scaleToOutput leaves the crop at its own size unless both limits are above
     * 0.
     */
    private int mOutputMaxWidth;
    private int mOutputMaxHeight;

    /** Where the image is drawn, in view coordinates, and its scale from bitmap pixels. */
    private final RectF mImageRect = new RectF();
    /**
     * View pixels per bitmap pixel. For example, a 2000 px wide bitmap in a 1000 px wide view,
     * when the width is the limit, gives 0.5.
     */
    private float mScale = 1f;
    /** The crop frame, in view coordinates. */
    private final RectF mFrameRect = new RectF();

    /**
     * The diameter of the corner dots. findTouchArea also uses it, so a press within 1.5 times
     * this distance of a corner grabs that corner.
     */
    private final float mHandleSize;
    /**
     * The smallest frame side allowed while resizing. resizeFrame lowers it to the image size when
     * the shown image is smaller.
     */
    private final float mMinFrameSize;
    private int mTouchArea = TOUCH_NONE;
    /**
     * The previous pointer position, so that each ACTION_MOVE applies only the change since the
     * last event.
     */
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns dp into pixels. At density 3 the handle is 48 px, the minimum frame is 150 px and
        // the frame line is 6 px.
        float density = getResources().getDisplayMetrics().density;
        mHandleSize = 16 * density;
        mMinFrameSize = 50 * density;
        // This ARGB colour is black at alpha 0xAA of 0xFF, so the image under the overlay still
        // shows through.
        mOverlayPaint.setColor(0xAA000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
        mHandlePaint.setColor(Color.WHITE);
    }

    public void setCropMode(CropMode mode) {
        mCropMode = mode;
        // Changing the mode puts the frame back over the whole image, and the user's frame is
        // lost.
        resetFrame();
        invalidate();
    }

    /** JPEG quality of the saved image, 0 to 100. */
    public void setCompressQuality(int quality) {
        // No range check is done here. A value outside 0 to 100 makes Bitmap.compress throw, which
        // startCrop catches, and saving is reported as onError.
        mCompressQuality = quality;
    }

    /** The saved image is scaled down, keeping its ratio, to fit within this size. */
    public void setOutputMaxSize(int maxWidth, int maxHeight) {
        // The values are read only when the crop thread reaches scaleToOutput.
        mOutputMaxWidth = maxWidth;
        mOutputMaxHeight = maxHeight;
    }

    /**
     * Returns null before a load succeeds. After rotateImage it returns the new, rotated bitmap.
     */
    public Bitmap getImageBitmap() {
        return mBitmap;
    }

    /**
     * Reads the image behind the Uri (file or content), decoded no larger than 2048 pixels a side,
     * and shows it with the frame over the whole image.
     */
    public void startLoad(final Uri sourceUri, final LoadCallback callback) {
        // The context is taken on the calling thread and then used by the worker thread.
        final Context context = getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // Any exception while decoding, such as an unreadable Uri, leaves bitmap null and
                // ends in callback.onError.
                try {
                    bitmap = decode(context, sourceUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap result = bitmap;
                // The bitmap is applied on the main thread, where onDraw and the touch handling
                // also run.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // decodeStream also returns null for data it cannot decode, so that case
                        // reaches onError as well.
                        if (result == null) {
                            callback.onError();
                        } else {
                            setImageBitmap(result);
                            callback.onSuccess();
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap decode(Context context, Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight and allocates no pixels. It uses up
        // the stream, so a second stream is opened for the real decode.
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        int sampleSize = 1;
        // Doubles the sample size until the longest side divided by it is 2048 or less. For
        // example, with 5000x3000, 5000/2 = 2500 is still too large, and 5000/4 = 1250 fits, so
        // the sample size is 4 and the result is about 1250x750. If the size could not be read,
        // outWidth is -1 and the loop is skipped.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_DECODE_SIZE) {
            sampleSize *= 2;
        }
        // New options are needed because inJustDecodeBounds must be false again for pixels to be
        // decoded.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        // Before layout, resetFrame returns early, and onSizeChanged fits the image later.
        resetFrame();
        invalidate();
    }

    /** Turns the image by the given quarter turn; the frame goes back over the whole image. */
    public void rotateImage(RotateDegrees degrees) {
        if (mBitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.getValue());
        // A quarter turn swaps the sides, so 800x600 becomes 600x800. That is why the fit and the
        // frame must be recomputed.
        mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        resetFrame();
        invalidate();
    }

    /**
     * Cuts the framed part out of the image, scales it into the output size, hands it to
     * cropCallback, then writes it as JPEG to saveUri and tells saveCallback. A failure calls
     * onError on both.
     */
    public void startCrop(final Uri saveUri, final CropCallback cropCallback, final SaveCallback saveCallback) {
        // The bitmap and crop rectangle are taken now, so a rotation or frame drag during the work
        // does not change this crop.
        final Bitmap source = mBitmap;
        final Rect cropRect = getCropRect();
        final Context context = getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap cropped = null;
                try {
                    // createBitmap throws when it has no source or when the rectangle has no area.
                    // The catch turns that into a null result, and both callbacks get onError.
                    cropped = Bitmap.createBitmap(source, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
                    cropped = scaleToOutput(cropped);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap result = cropped;
                // Both posts go to the same main-thread handler in order, so cropCallback always
                // runs before saveCallback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            cropCallback.onError();
                            saveCallback.onError();
                        } else {
                            cropCallback.onSuccess(result);
                        }
                    }
                });
                // After a failure both callbacks have already been told, so nothing is written.
                if (result == null) {
                    return;
                }
                boolean saved = false;
                try {
                    // An exception while opening the stream or compressing leaves saved false, and
                    // saveCallback gets onError.
                    OutputStream out = context.getContentResolver().openOutputStream(saveUri);
                    try {
                        // compress returns false when it could not write the image, which is also
                        // reported as onError.
                        saved = result.compress(Bitmap.CompressFormat.JPEG, mCompressQuality, out);
                    } finally {
                        out.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean success = saved;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            saveCallback.onSuccess(saveUri);
                        } else {
                            saveCallback.onError();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The frame in bitmap pixels, kept inside the bitmap and at least one pixel a side; the whole
     * bitmap while the view has not been laid out.
     */
    private Rect getCropRect() {
        // With no image, the empty rectangle makes startCrop fail and report onError.
        if (mBitmap == null) {
            return new Rect();
        }
        // The frame stays empty until resetFrame has run on a laid-out view.
        if (mFrameRect.isEmpty()) {
            return new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        }
        // Converts view coordinates to bitmap pixels by removing the image offset and dividing by
        // the scale. For example, an image left of 100, a frame left of 150 and mScale 0.5 give
        // (150 - 100) / 0.5 = 100.
        int left = Math.round((mFrameRect.left - mImageRect.left) / mScale);
        int top = Math.round((mFrameRect.top - mImageRect.top) / mScale);
        int right = Math.round((mFrameRect.right - mImageRect.left) / mScale);
        int bottom = Math.round((mFrameRect.bottom - mImageRect.top) / mScale);
        // Rounding can push an edge a pixel past the bitmap. Clamping keeps the rectangle inside
        // the bitmap and at least one pixel wide and high, which createBitmap needs.
        left = Math.max(0, Math.min(left, mBitmap.getWidth() - 1));
        top = Math.max(0, Math.min(top, mBitmap.getHeight() - 1));
        right = Math.max(left + 1, Math.min(right, mBitmap.getWidth()));
        bottom = Math.max(top + 1, Math.min(bottom, mBitmap.getHeight()));
        return new Rect(left, top, right, bottom);
    }

    private Bitmap scaleToOutput(Bitmap bitmap) {
        if (mOutputMaxWidth <= 0 || mOutputMaxHeight <= 0) {
            return bitmap;
        }
        // The smaller ratio makes both sides fit. For example, a 1200x800 crop with a 600x600
        // limit gives min(0.5, 0.75) = 0.5, so the output is 600x400.
        float ratio = Math.min((float) mOutputMaxWidth / bitmap.getWidth(), (float) mOutputMaxHeight / bitmap.getHeight());
        // A crop already inside the limits is never enlarged.
        if (ratio >= 1f) {
            return bitmap;
        }
        // Keeping at least 1 stops a very thin crop from rounding down to a zero side, which
        // createScaledBitmap rejects.
        int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change, such as a rotation of the device, fits the image again and resets the
        // frame.
        resetFrame();
    }

    /** Fits the image into the view and puts the frame over the whole image. */
    private void resetFrame() {
        // Padding is taken off, so the image is fitted inside the content area only.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (mBitmap == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // The smaller ratio makes the whole image visible. For example, a 1000x1000 view with a
        // 2000x1000 bitmap gives scale 0.5, a 1000x500 image and a top of (1000 - 500) / 2 = 250.
        mScale = Math.min((float) viewWidth / mBitmap.getWidth(), (float) viewHeight / mBitmap.getHeight());
        float width = mBitmap.getWidth() * mScale;
        float height = mBitmap.getHeight() * mScale;
        float left = getPaddingLeft() + (viewWidth - width) / 2;
        float top = getPaddingTop() + (viewHeight - height) / 2;
        mImageRect.set(left, top, left + width, top + height);
        if (mCropMode == CropMode.FREE) {
            mFrameRect.set(mImageRect);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        // A null source rectangle draws the whole bitmap, stretched into mImageRect.
        canvas.drawBitmap(mBitmap, null, mImageRect, mBitmapPaint);
        // Darkens the image outside the frame.
        canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, mFrameRect.top, mOverlayPaint);
        canvas.drawRect(mImageRect.left, mFrameRect.bottom, mImageRect.right, mImageRect.bottom, mOverlayPaint);
        // The side strips cover only the frame's height, so they do not overlap the top and bottom
        // strips and darken any area twice.
        canvas.drawRect(mImageRect.left, mFrameRect.top, mFrameRect.left, mFrameRect.bottom, mOverlayPaint);
        canvas.drawRect(mFrameRect.right, mFrameRect.top, mImageRect.right, mFrameRect.bottom, mOverlayPaint);
        canvas.drawRect(mFrameRect, mFramePaint);
        // The dots are centred on the corners, so half of each lies outside the frame.
        float radius = mHandleSize / 2;
        canvas.drawCircle(mFrameRect.left, mFrameRect.top, radius, mHandlePaint);
        canvas.drawCircle(mFrameRect.right, mFrameRect.top, radius, mHandlePaint);
        canvas.drawCircle(mFrameRect.left, mFrameRect.bottom, radius, mHandlePaint);
        canvas.drawCircle(mFrameRect.right, mFrameRect.bottom, radius, mHandlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no image, returning false lets the touches go to the parent.
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchArea = findTouchArea(x, y);
                mLastX = x;
                mLastY = y;
                if (mTouchArea != TOUCH_NONE) {
                    // Stops a scrolling parent from taking over the gesture while the frame is
                    // being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false for a press outside the frame means the rest of that gesture is
                // not sent here.
                return mTouchArea != TOUCH_NONE;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mLastX;
                float dy = y - mLastY;
                mLastX = x;
                mLastY = y;
                if (mTouchArea == TOUCH_MOVE) {
                    moveFrame(dx, dy);
                } else if (mTouchArea != TOUCH_NONE) {
                    resizeFrame(dx, dy);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchArea = TOUCH_NONE;
                // Lets the parent intercept touches again once the drag ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return false;
    }

    private int findTouchArea(float x, float y) {
        // For example, a 16 dp handle at density 2 is 32 px, which gives a reach of 48 px. The
        // test area around each corner is a square, not a circle.
        float reach = mHandleSize * 1.5f;
        // Corners are checked before the inside of the frame, so a press near a corner resizes the
        // frame instead of moving it. When the frame is small and the corner areas overlap, the
        // earlier corner in this order wins.
        if (near(x, y, mFrameRect.left, mFrameRect.top, reach)) return TOUCH_LEFT_TOP;
        if (near(x, y, mFrameRect.right, mFrameRect.top, reach)) return TOUCH_RIGHT_TOP;
        if (near(x, y, mFrameRect.left, mFrameRect.bottom, reach)) return TOUCH_LEFT_BOTTOM;
        if (near(x, y, mFrameRect.right, mFrameRect.bottom, reach)) return TOUCH_RIGHT_BOTTOM;
        if (mFrameRect.contains(x, y)) return TOUCH_MOVE;
        return TOUCH_NONE;
    }

    private static boolean near(float x, float y, float px, float py, float reach) {
        return Math.abs(x - px) <= reach && Math.abs(y - py) <= reach;
    }

    private void moveFrame(float dx, float dy) {
        // Limits the step so the frame stays inside the image. For example, if the frame's left
        // edge is 10 px from the image's left edge, a dx of -30 becomes -10.
        dx = Math.max(mImageRect.left - mFrameRect.left, Math.min(dx, mImageRect.right - mFrameRect.right));
        dy = Math.max(mImageRect.top - mFrameRect.top, Math.min(dy, mImageRect.bottom - mFrameRect.bottom));
        mFrameRect.offset(dx, dy);
    }

    /** Moves the dragged corner, keeping the frame inside the image and not smaller than the minimum. */
    private void resizeFrame(float dx, float dy) {
        // Capping the minimum at the image size keeps the two clamps below from contradicting each
        // other on small images.
        float minWidth = Math.min(mMinFrameSize, mImageRect.width());
        float minHeight = Math.min(mMinFrameSize, mImageRect.height());
        if (mTouchArea == TOUCH_LEFT_TOP || mTouchArea == TOUCH_LEFT_BOTTOM) {
            // The left edge stops at the image's left edge and at minWidth from the right edge.
            // For example, with right at 500, minWidth 150 and left + dx at 400, the left edge is
            // set to 350.
            mFrameRect.left = Math.max(mImageRect.left, Math.min(mFrameRect.left + dx, mFrameRect.right - minWidth));
        } else {
            mFrameRect.right = Math.min(mImageRect.right, Math.max(mFrameRect.right + dx, mFrameRect.left + minWidth));
        }
        // The vertical edge is chosen on its own, so together with the horizontal choice each
        // corner moves exactly its own two edges.
        if (mTouchArea == TOUCH_LEFT_TOP || mTouchArea == TOUCH_RIGHT_TOP) {
            mFrameRect.top = Math.max(mImageRect.top, Math.min(mFrameRect.top + dy, mFrameRect.bottom - minHeight));
        } else {
            mFrameRect.bottom = Math.min(mImageRect.bottom, Math.max(mFrameRect.bottom + dy, mFrameRect.top + minHeight));
        }
    }
}
