/*
 * Runs weather tasks on a pool of four threads and holds back a new task for any city whose
 * Chinese name is still recorded as pending. schedule records the name, installs itself as the
 * task's listener and submits the task. The task's report methods later call onTaskComplete, which
 * removes the name so the city can be scheduled again.
 */
package com.draroren.weather;

import com.draroren.weather.model.CityInfo;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 交给TaskScheduler类管理的WeatherTask对象，会被异步调度到线程池。
 * <p>
 * 在调度前，会检查当前线程池中是否在工作线程正在处理此城市的任务，如果有则不重复创建任务。
 */
public class TaskScheduler implements TaskCallback {

	private Set<String> runningCities;

	private ExecutorService executor;

	public TaskScheduler() {
		runningCities = new HashSet<String>();
		executor = Executors.newFixedThreadPool(4);
	}

	@Override
	public void onTaskComplete(CityInfo city) {
		runningCities.remove(city.getNameCn());
	}

	/**
	 * 交给线程池调度
	 */
	public void schedule(WeatherTask task) {
		if (task == null) {
			throw new RuntimeException("WeatherConnection  task can not be null");
		}

		// A duplicate task is dropped, not queued, so its own callback never fires.
		if (!runningCities.contains(task.city.getNameCn())) {
			task.setListener(this);
			runningCities.add(task.city.getNameCn());
			executor.execute(task);
		}
	}

	public boolean isRunning(String cityName) {
		for (String city : runningCities) {
			if (city.equals(cityName)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		if (!executor.isShutdown())
			executor.shutdown();
	}

}
