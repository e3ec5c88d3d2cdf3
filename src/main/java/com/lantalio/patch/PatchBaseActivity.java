/*
 * Base activity that owns a task callback created in onCreate. All tasks tied to that callback are
 * cancelled through TaskManager both when finish is called and in onDestroy, each time before the
 * superclass runs.
 */
package com.lantalio.patch;

import android.os.Bundle;

import com.lantalio.framework.app.InnerFlipActivity;
import com.lantalio.libtask.TaskManager;
import com.lantalio.patch.task.PatchTaskCallback;
import com.lantalio.patch.task.TaskListener;

public abstract class PatchBaseActivity extends InnerFlipActivity implements TaskListener {
    protected PatchTaskCallback patchTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        patchTask = new PatchTaskCallback(this);
    }

    @Override
    public void finish() {
        // Cancelling on finish stops pending work as soon as the screen starts closing; onDestroy
        // repeats it for destruction that does not go through finish.
        TaskManager.getInstance().cancelTasks(patchTask, true);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        TaskManager.getInstance().cancelTasks(patchTask, true);
        super.onDestroy();
    }

}
