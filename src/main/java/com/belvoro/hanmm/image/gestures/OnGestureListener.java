/*
 * Callbacks a gesture detector makes for drags, for flings with start point and velocity, and for
 * scaling around a focus point.
 */
package com.belvoro.hanmm.image.gestures;

public interface OnGestureListener {

	void onDrag(float dx, float dy);

	void onFling(float startX, float startY, float velocityX,
                 float velocityY);

	void onScale(float scaleFactor, float focusX, float focusY);

}
