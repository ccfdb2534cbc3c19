// Stand-in for the Paper server.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Runs its tasks when the server ticks. */
public class CraftScheduler implements BukkitScheduler {
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private int lastId;
    private long currentTick;

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        // A period of zero runs the task just once here, unlike Bukkit, which repeats it every
        // tick.
        return schedule(task, delay, period).getTaskId();
    }

    /**
     * The plugin is ignored here, so a disabled plugin can still schedule, unlike Bukkit, which
     * throws for it.
     */
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(task, 0, 0);
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    private Task schedule(Runnable runnable, long delay, long period) {
        Task task = new Task(++lastId, runnable, period);
        task.nextRun = currentTick + Math.max(1, delay);
        tasks.put(task.id, task);
        return task;
    }

    /** One server tick: runs the tasks that are due and not cancelled. */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks.values())) {
            if (task.nextRun > currentTick || !tasks.containsKey(task.id)) {
                continue;
            }
            if (task.period > 0) {
                task.nextRun += task.period;
            } else {
                tasks.remove(task.id);
            }
            try {
                task.runnable.run();
            } catch (Throwable e) {
                Bukkit.getServer().getLogger().log(Level.WARNING, "Task #" + task.id + " generated an exception", e);
            }
        }
    }

    private static class Task implements BukkitTask {
        final int id;
        final Runnable runnable;
        final long period;
        long nextRun;

        Task(int id, Runnable runnable, long period) {
            this.id = id;
            this.runnable = runnable;
            this.period = period;
        }

        @Override
        public int getTaskId() {
            return id;
        }
    }
}
