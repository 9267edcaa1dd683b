/*
 * Creates tasks from an id and arguments and receives their updates and completion.
 */
package unnamed;

import android.os.Bundle;

/**
 * 功能：管理task的回调接口
 */
public interface TaskCallback {

    Task obtainTask(final int id, final Bundle args);

    void onTaskDone(final Task task);

    void onTaskUpdate(final Task task, final Object args);
}
