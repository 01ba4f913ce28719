/*
 * Looks up a Chinese city in the geo table of city.db and returns the first row whose name_cn
 * matches a loose LIKE pattern, as a china CityInfo. A single lazily created instance keeps the
 * database open for the app's lifetime. It is built from the application context, so no Activity
 * is retained. Multi-city search returns null.
 */
package com.draroren.weather.china;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.draroren.weather.CityProvider;
import com.draroren.weather.WeatherProviderFactory;

import java.util.List;

/**
 * 拥有本地城市数据库明细的CityProvider实现类
 */
public class CityDatabaseProvider extends CityProvider {

	/**
	 * Created on the first getInstance call and reused afterwards; the Context passed to later
	 * calls is ignored.
	 */
	private static CityDatabaseProvider instance = null;
	private SQLiteDatabase database;
	private Context context;

	private CityDatabaseProvider(Context context) {
		this.context = context;
		// If city.db does not exist yet, this creates an empty one; initCityDatabase would then
		// see the file and skip the asset copy, so the copy has to happen before the first
		// getInstance.
		database = this.context.openOrCreateDatabase("city.db",
				Context.MODE_PRIVATE, null);
	}

	public static CityDatabaseProvider getInstance(Context context) {
		if (instance == null) {
			instance = new CityDatabaseProvider(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Replaces every 区, 市 and 县 with the LIKE wildcard. For example, 朝阳区 becomes 朝阳% and matches
	 * any name starting with 朝阳, while 市中区 becomes %中% and matches any name containing 中. A name
	 * without these characters must match exactly.
	 */
	private static String toLikePattern(String cityName) {
		return cityName.replace("区", "%").replace("市", "%").replace("县", "%");
	}

	@Override
	public com.draroren.weather.model.CityInfo findCity(String cityName) {

		com.draroren.weather.china.CityInfo cityInfo = null;

		// Null returns null before replace could fail on it.
		if ((cityName == null))
			return cityInfo;

		String pattern = toLikePattern(cityName);
		Cursor cursor = database.rawQuery("select * from geo where name_cn like ?", new String[] { pattern });
		// With several matches, only the first row is used, in whatever order SQLite returns the
		// rows.
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			// Columns are looked up by name, so the column order of geo does not matter.
			String areaId = cursor.getString(cursor.getColumnIndex("area_id"));
			String nameEn = cursor.getString(cursor.getColumnIndex("name_en"));
			String nameCn = cursor.getString(cursor.getColumnIndex("name_cn"));
			String districtEn = cursor.getString(cursor
					.getColumnIndex("district_en"));
			String districtCn = cursor.getString(cursor
					.getColumnIndex("district_cn"));
			String provEn = cursor.getString(cursor.getColumnIndex("prov_en"));
			String provCn = cursor.getString(cursor.getColumnIndex("prov_cn"));
			String countryEn = cursor.getString(cursor
					.getColumnIndex("country_en"));
			String countryCn = cursor.getString(cursor
					.getColumnIndex("country_cn"));
			float longitude = cursor
					.getFloat(cursor.getColumnIndex("longitude"));
			float latitude = cursor.getFloat(cursor.getColumnIndex("latitude"));
			float elevation = cursor
					.getFloat(cursor.getColumnIndex("elevation"));

			cityInfo = new com.draroren.weather.china.CityInfo(areaId, nameEn, nameCn, districtEn,
					districtCn, provEn, provCn, countryEn, countryCn,
					longitude, latitude, elevation);
			cursor.close();

		} else {

			Log.d(WeatherProviderFactory.TAG, "City ->" + cityName + " is not supported,check is it corrected");
			if (cursor != null)
				cursor.close();

		}

		return cityInfo;

	}

	@Override
	public List<com.draroren.weather.model.CityInfo> findCities(String city) {

		// Always null, not an empty list, so callers of searchCities have to check for null.
		return null;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		if (database != null && database.isOpen()) {
			database.close();
		}
	}

}
