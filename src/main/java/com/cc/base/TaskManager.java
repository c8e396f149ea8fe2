package com.cc.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the open activities; each BaseActivity adds itself when created and removes itself
 * when destroyed.
 */
public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    /**
     * Holds activities in the order they were created.
     */
    private final Stack<Activity> mActivities = new Stack<>();

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes by equality; an activity that isn't held is ignored.
        mActivities.remove(activity);
    }

    /**
     * Whether an activity whose class has this simple name is open.
     */
    public boolean containsName(String name) {
        for (Activity activity : mActivities) {
            // Matches the simple name only, so same-named classes in different packages all match.
            if (activity.getClass().getSimpleName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes and removes every open activity whose class has this simple name.
     */
    public void removeActivity(String name) {
        // Loops over a copy, because removing from mActivities during the loop would throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass().getSimpleName().equals(name)) {
                mActivities.remove(activity);
                // Removed first, so the later removal in onDestroy finds nothing to remove.
                activity.finish();
            }
        }
    }
}
