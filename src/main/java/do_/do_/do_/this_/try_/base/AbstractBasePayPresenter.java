/*
 * Runs numbered background tasks for a presenter and cancels them when the presenter is torn down.
 * executeAsyncTask keeps one CallbackTask per id in asyncTasks: it cancels an unfinished task
 * under the same id, then starts the new one on the pool. onDestroy walks the map and cancels each
 * unfinished task that was created with enabled set. onProcess and onFinish are empty hooks of the
 * task callback that subclasses override.
 */
package do_.do_.do_.this_.try_.base;

import android.os.AsyncTask;

import app.pay.class_.PayLog;
import app.pay.class_.ThreadUtil;
import app.pay.sdk.mvp.FormController;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

//Presenter 基类
public abstract class AbstractBasePayPresenter implements FormController, ThreadUtil.CallbackTask.Callback {

    public Map<Integer, ThreadUtil.CallbackTask> asyncTasks = new HashMap<>();
    public final PayLog.LogTag logger = new PayLog.LogTag("AbstractBasePayPresenter");

    @Override
    public void onDestroy() {
        PayLog.debug(logger, "onDestroy :" + this);
        Iterator iterator = asyncTasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ThreadUtil.CallbackTask task = (ThreadUtil.CallbackTask) entry.getValue();
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                // Tasks started with enabled false keep running after onDestroy.
                if (task.enabled) {
                    task.cancel(true);
                }
            }
        }
    }

    //被回调告知将要当异步处理
    @Override
    public void onProcess(int type) {
    }

    //被回调告知要结票异步处理了
    @Override
    public void onFinish(int type) {

    }

    public void executeAsyncTask(int id, boolean enabled) {
        if (asyncTasks.containsKey(id)) {
            ThreadUtil.CallbackTask task = asyncTasks.get(id);
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                task.cancel(true);
                asyncTasks.remove(task);
            }
        }
        ThreadUtil.CallbackTask task = new ThreadUtil.CallbackTask(id, enabled, this);
        // put replaces any earlier entry, so the map holds only the newest task for each id.
        asyncTasks.put(id, task);
        task.runOnPool();
    }

}
