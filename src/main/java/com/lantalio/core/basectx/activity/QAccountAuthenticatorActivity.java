/*
 * Base authenticator activity that reports each resume, passing itself, and each pause to
 * ActivityTracker, always after the framework lifecycle call has run.
 */
package com.lantalio.core.basectx.activity;

import android.accounts.AccountAuthenticatorActivity;
import android.os.Bundle;

import com.lantalio.core.basectx.application.ActivityTracker;

public abstract class QAccountAuthenticatorActivity extends AccountAuthenticatorActivity
{
  @Override
  protected void onResume()
  {
    super.onResume();
    // Runs only after super.onResume() completes, so the tracker sees a fully resumed activity.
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
