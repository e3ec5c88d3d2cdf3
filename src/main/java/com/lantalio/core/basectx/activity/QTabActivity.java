/*
 * Base tab activity that calls ActivityTracker on every resume, with itself as argument, and on
 * every pause, after the superclass handler.
 */
package com.lantalio.core.basectx.activity;

import android.app.TabActivity;
import android.os.Bundle;

import com.lantalio.core.basectx.application.ActivityTracker;

public abstract class QTabActivity extends TabActivity
{
  @Override
  protected void onResume()
  {
    super.onResume();
    // Overriding subclasses must call super to keep this report.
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
