/*
 * Chooses concrete implementations so callers never name them. getProviderOfType maps a numeric
 * type to a city-lookup singleton, and createTask picks the task class from the runtime type of
 * the city object, so a city found by one provider gets the fetcher that understands it.
 * initCityDatabase copies the bundled city.db asset into the app's database directory when it is
 * absent; CityDatabaseProvider opens that same file by name.
 */
package com.draroren.weather;

import android.content.Context;
import android.util.Log;

import com.draroren.weather.china.CityDatabaseProvider;
import com.draroren.weather.china.ChinaWeatherTask;
import com.draroren.weather.model.CityInfo;
import com.draroren.weather.source.CityDatabase;
import com.draroren.weather.source.CityDetail;
import com.draroren.weather.source.WeatherFetchTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * WeatherProviderFactory是一个根据需求提供城市数据提供器{@link CityProvider}和工作任务{@link WeatherTask}的工厂类。提供器和任务与气象资源紧密相关，如获取中国气象的资源，可以选择中国气象的Provider与Task的实现。
 * <p>
 * 本类用静态工厂方法提供统一的入口，屏蔽具体实现细节、降低代码的耦合性。
 */
public class WeatherProviderFactory {

	public static final String TAG = WeatherProviderFactory.class.getName();

	/**
	 * 获取默认的城市数据提供器。
	 * 
	 * @param context
	 *            上下文
	 * @return 城市数据提供器
	 */
	public static CityProvider getProvider(Context context) {

		// The default is type 1, the CityDatabase source, not the local Chinese table.
		return getProviderOfType(context, 1);
	}

	/**
	 * 按类型获取城市数据提供器：0 为中国气象的本地城市库，1 为默认数据源，其他类型返回null。
	 */
	public static CityProvider getProviderOfType(Context context, int type) {
		CityProvider provider = null;
		switch (type) {
		case 0:
			provider = CityDatabaseProvider.getInstance(context);
			break;
		case 1:
			provider = CityDatabase.getInstance(context);
			break;
		}
		return provider;
	}

	/**
	 * 获取某一个城市的气象任务。
	 * 
	 * @param city
	 *            城市
	 * @param callback
	 *            回调
	 * @return 气象任务，城市类型不支持时为null
	 */
	public static WeatherTask createTask(CityInfo city, WeatherCallback callback) {
		WeatherTask task = null;
		// The Chinese subclass is written with its full name because its simple name CityInfo
		// clashes with the imported base type; a plain base CityInfo matches neither branch and
		// yields null.
		if (city instanceof com.draroren.weather.china.CityInfo) {
			task = new ChinaWeatherTask(
					(com.draroren.weather.china.CityInfo) city, callback);
		} else if (city instanceof CityDetail) {
			task = new WeatherFetchTask((CityDetail) city, callback);
		}
		return task;
	}
	
	public static void initCityDatabase(Context context) {
	    
	    File fileDb = context.getDatabasePath("city.db");
	    // An existing file is kept as it is, so a newer bundled asset is not copied over it.
	    if (!fileDb.exists()) {
	      
	      Log.d(TAG, "db is not exist,create it");
	      try {
	        // Opening and closing the database first makes Android create the databases directory
	        // and the file, so the FileOutputStream below can open it for overwriting.
	        context.openOrCreateDatabase("city.db", Context.MODE_PRIVATE, null).close();
	        InputStream is;
	  
	   
	        is = context.getAssets().open("city.db");
	        FileOutputStream out;
	  
	        out = new FileOutputStream(fileDb);
	   
	        int length;
	        byte[] buffer = new byte[1024];
	        while ((length = is.read(buffer)) != -1) {
	      
	          out.write(buffer, 0, length);
	          out.flush();
	        }
	        out.close();
	        is.close();
	      } catch (IOException e) {
	        // The half-written file is deleted so that the exists check fails on the next call and
	        // the copy is retried from scratch.
	        Log.d(TAG, "create db exception:" + e.getMessage() + "  delete db");
	        fileDb.delete();
	      }

	    }

	  }


}
