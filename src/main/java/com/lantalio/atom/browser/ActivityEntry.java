/*
 * One slot in the window manager's activity pool: an activity class and its state, 0 free, 1 in
 * use.
 */
package com.lantalio.atom.browser;

final class ActivityEntry {
    final HyWebWindowManager manager;
    public Class activityClass;
    public int state;

    public ActivityEntry(final HyWebWindowManager manager, final Class activityClass) {
        this.manager = manager;
        this.activityClass = activityClass;
        this.state = 0;
    }
}
