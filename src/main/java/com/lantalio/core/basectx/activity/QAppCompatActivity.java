/*
 * Concrete base for AppCompat activities: every resume passes the activity to ActivityTracker and
 * every pause notifies it, each after the superclass handler.
 */
package com.lantalio.core.basectx.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lantalio.core.basectx.application.ActivityTracker;

public class QAppCompatActivity extends AppCompatActivity
{
  @Override
  protected void onResume()
  {
    super.onResume();
    // Unlike most siblings this class is not abstract, so it can be used directly.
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
