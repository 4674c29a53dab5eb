/*
 * Identity interpolator: animation progress equals elapsed fraction, e.g. 0.25 gives 0.25.
 */
package app.main;

import android.view.animation.Interpolator;

final class LinearInterpolator implements Interpolator {

	@Override
	public final float getInterpolation(final float input) {
		return input;
	}
}
