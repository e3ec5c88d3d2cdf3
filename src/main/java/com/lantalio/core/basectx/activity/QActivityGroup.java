/*
 * Base activity group that tells ActivityTracker about each resume, passing itself, and each
 * pause, after the framework's own lifecycle handling.
 */
package com.lantalio.core.basectx.activity;

import android.app.ActivityGroup;
import android.os.Bundle;

import com.lantalio.core.basectx.application.ActivityTracker;

public abstract class QActivityGroup extends ActivityGroup
{
  @Override
  protected void onResume()
  {
    super.onResume();
    // Any subclass override that skips super loses this tracker call.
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
