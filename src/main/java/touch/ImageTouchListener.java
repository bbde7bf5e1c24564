/*
 * Moves the view by as far as the finger travels. The distance is measured in raw screen
 * coordinates, so moving the view does not shift the reference point. Each move adds the change
 * since the previous event to the view's x and y.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the view it is set on.
 */
public class ImageTouchListener implements View.OnTouchListener {
    private float lastX, lastY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setX(view.getX() + event.getRawX() - lastX);
                view.setY(view.getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            default:
                return false;
        }
    }
}
