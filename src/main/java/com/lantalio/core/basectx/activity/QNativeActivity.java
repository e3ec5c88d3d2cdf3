/*
 * Base native activity that reports each resume, passing itself, and each pause to
 * ActivityTracker; @TargetApi(9) marks its use of NativeActivity, which appeared at API level 9.
 */
package com.lantalio.core.basectx.activity;

import android.annotation.TargetApi;
import android.app.NativeActivity;
import android.os.Bundle;

import com.lantalio.core.basectx.application.ActivityTracker;

@TargetApi(9)
public abstract class QNativeActivity extends NativeActivity
{
  @Override
  protected void onResume()
  {
    super.onResume();
    // Subclass overrides must call super to keep this tracker call.
    ActivityTracker.onActivityResumed(this);
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    ActivityTracker.onActivityPaused();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
}
