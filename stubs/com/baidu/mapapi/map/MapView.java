// Stand-in for com.baidu.mapapi.map.MapView (Baidu map SDK, not served by a registry; no map tiles here): a plain
// View that draws its BaiduMap's overlays (lines, then markers) fitted into the view, and reports marker taps.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapView extends View {
    private static final int BACKGROUND = 0xFFF2EFE9;
    private BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final SparseArray<Drawable> icons = new SparseArray<>();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Creates the map this view shows; call before getMap(). */
    public void onCreate(Context context, Bundle savedInstanceState) {
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(BACKGROUND);
        LatLngBounds bounds = shownBounds();
        if (bounds == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha(255);
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Polyline && ((Polyline) overlay).points.size() > 1) {
                Polyline line = (Polyline) overlay;
                Path path = new Path();
                for (int i = 0; i < line.points.size(); i++) {
                    PointF p = toScreen(line.points.get(i), bounds);
                    if (i == 0) {
                        path.moveTo(p.x, p.y);
                    } else {
                        path.lineTo(p.x, p.y);
                    }
                }
                paint.setColor(line.color);
                paint.setStrokeWidth(line.width);
                canvas.drawPath(path, paint);
            }
        }
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                Drawable icon = iconOf(marker);
                Rect rect = markerRect(marker, bounds);
                if (icon != null) {
                    icon.setBounds(rect);
                    icon.setAlpha((int) (marker.alpha * 255));
                    icon.draw(canvas);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0xFFE53935);
                    paint.setAlpha((int) (marker.alpha * 255));
                    canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), rect.width() / 2f, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && map.onMarkerClickListener != null) {
            LatLngBounds bounds = shownBounds();
            // The topmost marker under the finger gets the tap.
            for (int i = map.overlays.size() - 1; bounds != null && i >= 0; i--) {
                Overlay overlay = map.overlays.get(i);
                if (overlay instanceof Marker
                        && markerRect((Marker) overlay, bounds).contains((int) event.getX(), (int) event.getY())) {
                    map.onMarkerClickListener.onMarkerClick((Marker) overlay);
                    break;
                }
            }
        }
        return true;
    }

    // The area set on the map, else the one around all overlays; null when there is nothing to show.
    private LatLngBounds shownBounds() {
        if (map == null) {
            return null;
        }
        if (map.bounds != null) {
            return map.bounds;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean any = false;
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker && ((Marker) overlay).position != null) {
                builder.include(((Marker) overlay).position);
                any = true;
            } else if (overlay instanceof Polyline) {
                for (LatLng point : ((Polyline) overlay).points) {
                    builder.include(point);
                    any = true;
                }
            }
        }
        return any ? builder.build() : null;
    }

    // One scale for both axes, centred on the area, with a margin for the marker pictures.
    private PointF toScreen(LatLng point, LatLngBounds bounds) {
        float margin = 48 * density;
        double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        double scale = Math.min(lngSpan > 0 ? (getWidth() - 2 * margin) / lngSpan : Double.MAX_VALUE,
                latSpan > 0 ? (getHeight() - 2 * margin) / latSpan : Double.MAX_VALUE);
        if (scale == Double.MAX_VALUE) {
            scale = 0;
        }
        double centerLat = (bounds.northeast.latitude + bounds.southwest.latitude) / 2;
        double centerLng = (bounds.northeast.longitude + bounds.southwest.longitude) / 2;
        return new PointF((float) (getWidth() / 2f + (point.longitude - centerLng) * scale),
                (float) (getHeight() / 2f - (point.latitude - centerLat) * scale));
    }

    private Drawable iconOf(Marker marker) {
        if (marker.icon == null) {
            return null;
        }
        Drawable icon = icons.get(marker.icon.resourceId);
        if (icon == null) {
            icon = getContext().getDrawable(marker.icon.resourceId);
            icons.put(marker.icon.resourceId, icon);
        }
        return icon;
    }

    // The marker's picture stands on its point.
    private Rect markerRect(Marker marker, LatLngBounds bounds) {
        PointF p = toScreen(marker.position, bounds);
        int size = (int) (32 * density);
        Drawable icon = iconOf(marker);
        int width = icon != null && icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : size;
        int height = icon != null && icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : size;
        return new Rect((int) (p.x - width / 2f), (int) (p.y - height), (int) (p.x + width / 2f), (int) p.y);
    }
}
