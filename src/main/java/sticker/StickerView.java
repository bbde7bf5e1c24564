/*
 * Draws one bitmap inside the rectangle content, which holds the sticker's position and size.
 * place sets content only while it is empty and the view has a size. setBitmap therefore clears
 * it, and the first size change or touch centres the picture, while later drags just offset it. In
 * edit mode onDraw adds a white border and a red square on the top right corner, and a touch in
 * that square asks the listener to remove the item. A touch elsewhere inside content selects the
 * sticker, moves it forward and starts a drag.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker drawn over the photo. A touch on it selects it and drags it; in edit mode it shows a
 * border and a delete corner, and a touch on that corner removes it.
 */
public class StickerView extends View {
    private Bitmap bitmap;
    private final RectF content = new RectF();
    private final RectF deleteCorner = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 24 dp in pixels: the side of the delete square, which is centred on the sticker's top right
     * corner.
     */
    private final float cornerSize;
    private boolean inEdit;
    private boolean dragging;
    private float lastX, lastY;
    private StickerOperationListener operationListener;

    public StickerView(Context context) {
        super(context);
        cornerSize = 24 * getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing content lets place size the new picture afresh instead of keeping the old
        // picture's rectangle.
        content.setEmpty();
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** Centres the sticker, shrunk to fit when it is larger than the view. */
    private void place() {
        // Returns at once when content is already set, so a later size change never moves a
        // sticker that was placed or dragged.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0 || !content.isEmpty()) {
            return;
        }
        // The scale never exceeds 1, so small pictures keep their size: a 400×200 bitmap in a
        // 200×300 view gives min(1, 0.5, 1.5) = 0.5, a 200×100 rectangle spanning (0, 100) to
        // (200, 200).
        float scale = Math.min(1f, Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight()));
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        content.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
    }

    /** The delete corner sits on the sticker's top right corner. */
    private void placeDeleteCorner() {
        deleteCorner.set(content.right - cornerSize / 2, content.top - cornerSize / 2,
                content.right + cornerSize / 2, content.top + cornerSize / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, content, null);
        if (inEdit) {
            canvas.drawRect(content, borderPaint);
            placeDeleteCorner();
            canvas.drawRect(deleteCorner, deletePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Both rectangles are refreshed here because a touch can arrive before the first
                // draw has placed them.
                place();
                placeDeleteCorner();
                // The corner is tested first; it overhangs content, so a touch there removes the
                // sticker rather than dragging it.
                if (inEdit && deleteCorner.contains(x, y)) {
                    if (operationListener != null) {
                        operationListener.removeItem();
                    }
                    return true;
                }
                if (!content.contains(x, y)) {
                    // Returning false on the down event gives up the whole gesture, so it can
                    // reach views beneath this one.
                    return false;
                }
                if (operationListener != null) {
                    operationListener.select(this);
                    operationListener.moveForward(this);
                }
                dragging = true;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    content.offset(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return dragging;
            default:
                // Up, cancel and every other action end the drag.
                dragging = false;
                return true;
        }
    }

    /**
     * What the sticker asks its owner to do.
     */
    public interface StickerOperationListener {
        void select(StickerView stickerView);

        void moveForward(StickerView stickerView);

        void removeItem();
    }
}
