/*
 * Lets a finished weather task tell whoever scheduled it which city is free again.
 */
package com.draroren.weather;

import com.draroren.weather.model.CityInfo;

/**
 * 工作任务的回调接口。
 */
public interface TaskCallback {

	void onTaskComplete(CityInfo city);
}
