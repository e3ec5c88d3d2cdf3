/*
 * Fragment version of the task base: the callback is created in onCreate, and its tasks are
 * cancelled through TaskManager in onDestroy.
 */
package com.lantalio.patch;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lantalio.libtask.TaskManager;
import com.lantalio.patch.task.PatchTaskCallback;
import com.lantalio.patch.task.TaskListener;

public abstract class PatchBaseFragment extends Fragment implements TaskListener {
    protected PatchTaskCallback patchTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        patchTask = new PatchTaskCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike the activity base, cancellation here runs after super.onDestroy, and there is no
        // separate cancel on finish.
        TaskManager.getInstance().cancelTasks(patchTask, true);
    }
}
