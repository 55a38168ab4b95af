package org.bukkit.scheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's BukkitScheduler: a tick is 50 ms. */
public class BukkitScheduler {
	private final ScheduledExecutorService pool = Executors.newScheduledThreadPool(2);
	private final ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor(task -> new Thread(task, "Server thread"));
	private final List<Future<?>> tasks = new CopyOnWriteArrayList<>();

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		return add(main.scheduleAtFixedRate(task, Math.max(delay, 1) * 50, Math.max(period, 1) * 50, TimeUnit.MILLISECONDS));
	}

	public int scheduleAsyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return add(pool.schedule(task, Math.max(delay, 1) * 50, TimeUnit.MILLISECONDS));
	}

	public void cancelTask(int taskId) {
		// An unknown id throws here, while Bukkit ignores it; ids also start at 0, not 1.
		tasks.get(taskId).cancel(false);
	}

	public void finish() throws InterruptedException {
		pool.shutdown();
		main.shutdown();
		pool.awaitTermination(1, TimeUnit.MINUTES);
	}

	private synchronized int add(Future<?> task) {
		tasks.add(task);
		return tasks.size() - 1;
	}
}
