// Stand-in for the Bukkit 1.8 API (stubs/): repeating tasks, run by the server's ticks, and async tasks on threads.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<Task>();
	private final List<Thread> asyncTasks = new ArrayList<Thread>();
	private long currentTick;

	/**
	 * Returns no task to cancel, unlike Bukkit's BukkitTask.
	 */
	public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, currentTick + delay, period));
	}

	public void runTaskAsynchronously(Plugin plugin, Runnable task) {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		asyncTasks.add(thread);
		thread.start();
	}

	public void tick() {
		// a real tick takes 50 ms and these take none, so the async tasks begun before a tick end first
		for (Thread thread : asyncTasks) {
			try {
				thread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		asyncTasks.clear();
		currentTick++;
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.next <= currentTick) {
				task.next += task.period;
				task.runnable.run();
			}
		}
	}

	private static class Task {
		final Runnable runnable;
		long next;
		final long period;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}
