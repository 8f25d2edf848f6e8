package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the outside sticker library, which no registry here serves.
 * A layer of stickers over the photo. A touched sticker is selected and can be dragged; its
 * handles remove it (top left), rotate it (top right) and scale it (bottom right) about its
 * centre. Touches that hit no sticker or handle pass through to the views below.
 */
public class StickerLayout extends View {
    static final int NONE = 0, DRAG = 1, ZOOM = 2, ROTATE = 3;

    final List<Sticker> stickers = new ArrayList<>();
    Sticker selected;
    int mode = NONE;
    private Bitmap zoomIcon, removeIcon, rotateIcon;
    private float lastX, lastY;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static class Sticker {
        final Bitmap bitmap;
        final Matrix matrix = new Matrix();

        Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        float[] point(float x, float y) {
            float[] p = {x, y};
            matrix.mapPoints(p);
            return p;
        }

        float[] centre() {
            return point(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        }

        boolean contains(float x, float y) {
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            float[] p = {x, y};
            inverse.mapPoints(p);
            return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
        }
    }

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setColor(Color.WHITE);
    }

    public void setZoomRes(int res) {
        zoomIcon = BitmapFactory.decodeResource(getResources(), res);
    }

    public void setRemoveRes(int res) {
        removeIcon = BitmapFactory.decodeResource(getResources(), res);
    }

    public void setRotateRes(int res) {
        rotateIcon = BitmapFactory.decodeResource(getResources(), res);
    }

    /** Adds the drawable as a new, selected sticker in the middle of the layer. */
    public void addSticker(int drawableRes) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableRes);
        if (bitmap == null) {
            return;
        }
        Sticker sticker = new Sticker(bitmap);
        sticker.matrix.postTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        stickers.add(sticker);
        selected = sticker;
        invalidate();
    }

    /** Hides the handles, so that a capture of the layer shows the stickers alone. */
    public void getPreview() {
        selected = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, sticker.matrix, null);
        }
        if (selected != null) {
            RectF bounds = new RectF(0, 0, selected.bitmap.getWidth(), selected.bitmap.getHeight());
            selected.matrix.mapRect(bounds);
            canvas.drawRect(bounds, borderPaint);
            drawHandle(canvas, removeIcon, selected.point(0, 0));
            drawHandle(canvas, rotateIcon, selected.point(selected.bitmap.getWidth(), 0));
            drawHandle(canvas, zoomIcon, selected.point(selected.bitmap.getWidth(), selected.bitmap.getHeight()));
        }
    }

    private void drawHandle(Canvas canvas, Bitmap icon, float[] at) {
        if (icon != null) {
            canvas.drawBitmap(icon, at[0] - icon.getWidth() / 2f, at[1] - icon.getHeight() / 2f, null);
        }
    }

    private boolean onHandle(float[] handle, float x, float y) {
        float radius = Math.max(24, zoomIcon == null ? 0 : zoomIcon.getWidth() / 2f);
        return Math.hypot(handle[0] - x, handle[1] - y) <= radius;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = NONE;
                if (selected != null) {
                    int w = selected.bitmap.getWidth(), h = selected.bitmap.getHeight();
                    if (onHandle(selected.point(0, 0), x, y)) {
                        stickers.remove(selected);
                        selected = null;
                        invalidate();
                        return true;
                    } else if (onHandle(selected.point(w, 0), x, y)) {
                        mode = ROTATE;
                    } else if (onHandle(selected.point(w, h), x, y)) {
                        mode = ZOOM;
                    }
                }
                if (mode == NONE) {
                    selected = null;
                    for (int i = stickers.size() - 1; i >= 0; i--) {
                        if (stickers.get(i).contains(x, y)) {
                            selected = stickers.get(i);
                            mode = DRAG;
                            break;
                        }
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                return mode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (selected == null || mode == NONE) {
                    return false;
                }
                float[] c = selected.centre();
                if (mode == DRAG) {
                    selected.matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == ZOOM) {
                    double before = Math.hypot(lastX - c[0], lastY - c[1]);
                    if (before > 0) {
                        float scale = (float) (Math.hypot(x - c[0], y - c[1]) / before);
                        selected.matrix.postScale(scale, scale, c[0], c[1]);
                    }
                } else {
                    double angle = Math.atan2(y - c[1], x - c[0]) - Math.atan2(lastY - c[1], lastX - c[0]);
                    selected.matrix.postRotate((float) Math.toDegrees(angle), c[0], c[1]);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                mode = NONE;
                return true;
        }
    }
}
