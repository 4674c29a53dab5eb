/*
 * Game GL surface that, each time its surface is created, runs the activity's pending crop action
 * after the superclass has set up the surface.
 */
package app.main;

import android.content.Context;
import android.view.SurfaceHolder;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

final class GameGLSurfaceView extends Cocos2dxGLSurfaceView {

    final MainActivity activity;
    GameGLSurfaceView(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        if(this.activity.pendingCropAction != null) {
            this.activity.pendingCropAction.run();
            // Cleared after it runs, so a later re-creation of the surface does not repeat it.
            this.activity.pendingCropAction = null;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
    }
}
