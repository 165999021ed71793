/* Stand-in for the cocos2d-x engine's activity: it hosts the game view and pauses and resumes it
 * with the activity. The engine itself (renderer, scenes, native code) is not part of this project. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public abstract class Cocos2dxActivity extends Activity {

	private Cocos2dxGLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout frameLayout = new FrameLayout(this);
		mGLSurfaceView = onCreateView();
		frameLayout.addView(mGLSurfaceView);
		setContentView(frameLayout);
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLSurfaceView.onResume();
	}

	/** Resumes the activity and leaves the game view paused. */
	protected void onResumeWithGamePaused() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		mGLSurfaceView.onPause();
		super.onPause();
	}
}
