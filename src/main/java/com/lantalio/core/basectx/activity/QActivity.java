/*
 * Base plain activity that calls ActivityTracker on every resume, with itself as argument, and on
 * every pause, each after the superclass handler.
 */
package com.lantalio.core.basectx.activity;

import android.app.Activity;
import android.os.Bundle;

import com.lantalio.core.basectx.application.ActivityTracker;

public abstract class QActivity extends Activity
{
  @Override
  protected void onResume()
  {
    super.onResume();
    // Subclasses that override onResume must call super to keep this report.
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
