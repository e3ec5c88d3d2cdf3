/*
 * Base support-library fragment activity that calls ActivityTracker on every resume, with itself
 * as argument, and on every pause, after the superclass handler.
 */
package com.lantalio.core.basectx.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lantalio.core.basectx.application.ActivityTracker;

public abstract class QFragmentActivity extends FragmentActivity
{
  @Override
  protected void onResume()
  {
    super.onResume();
    // Subclass overrides must call super so the tracker still sees this resume.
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
