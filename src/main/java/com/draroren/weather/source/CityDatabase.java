/*
 * Looks up cities in a "geo" table of the app-private SQLite file city.db and turns each matching
 * row into a CityDetail that carries its area id. One shared instance, bound to the application
 * context, keeps the database open. findCity returns the first row whose Chinese name matches a
 * wildcard pattern. findCities returns every row whose English name or cityjp column contains the
 * given text. The table is only read here, so it must already exist in the file.
 */
package com.draroren.weather.source;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.draroren.weather.CityProvider;
import com.draroren.weather.WeatherProviderFactory;
import com.draroren.weather.model.CityInfo;

import java.util.ArrayList;
import java.util.List;

public class CityDatabase extends CityProvider {

	private static CityDatabase instance = null;

	private Context context = null;
	private SQLiteDatabase database = null;

	private CityDatabase(Context context) {
		this.context = context;
		this.database = context.openOrCreateDatabase("city.db",
				Context.MODE_PRIVATE, null);
	}

	/**
	 * Creates the instance from the application context on the first call; later calls return that
	 * same instance whatever context they pass.
	 */
	public static CityDatabase getInstance(Context context) {
		if (CityDatabase.instance == null) {
			CityDatabase.instance = new CityDatabase(
					context.getApplicationContext());
		}
		return CityDatabase.instance;
	}

	/**
	 * Replaces each occurrence of three characters, anywhere in the name, with the SQL wildcard %.
	 * For example "AB市" becomes "AB%" and matches any name_cn starting with AB. A name without
	 * these characters gets no wildcard and must match a whole name_cn.
	 */
	private static String toLikePattern(String name) {
		return name.replace("区", "%").replace("市", "%").replace("县", "%");
	}

	@Override
	public CityInfo findCity(String name) {
		// A null name yields null without touching the database.
		if (name == null)
			return null;
		String pattern = toLikePattern(name);
		CityDetail cityDetail = null;
		Cursor cursor = database.rawQuery("select * from geo where name_cn like ?",
				new String[] { pattern });
		// A wildcard pattern can match several rows, but only the first one is turned into a
		// CityDetail.
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			String aId = cursor.getString(cursor
					.getColumnIndex("area_id"));
			String nameEn = cursor.getString(cursor
					.getColumnIndex("name_en"));
			String nameCn = cursor.getString(cursor
					.getColumnIndex("name_cn"));
			String districtEn = cursor.getString(cursor
					.getColumnIndex("district_en"));
			String districtCn = cursor.getString(cursor
					.getColumnIndex("district_cn"));
			String provEn = cursor.getString(cursor
					.getColumnIndex("prov_en"));
			String provCn = cursor.getString(cursor
					.getColumnIndex("prov_cn"));
			String countryEn = cursor.getString(cursor
					.getColumnIndex("country_en"));
			String countryCn = cursor.getString(cursor
					.getColumnIndex("country_cn"));
			float lon = cursor.getFloat(cursor
					.getColumnIndex("longitude"));
			float lat = cursor.getFloat(cursor
					.getColumnIndex("latitude"));
			float ele = cursor.getFloat(cursor
					.getColumnIndex("elevation"));
			cityDetail = new CityDetail(aId, nameEn, nameCn, districtEn,
					districtCn, provEn, provCn, countryEn, countryCn, lon, lat, ele);
			cursor.close();
		} else {
			Log.d(WeatherProviderFactory.TAG, "City ->" + name
					+ " is not supported,check is it corrected");
			if (cursor != null)
				cursor.close();
		}
		return cityDetail;
	}

	@Override
	public List<CityInfo> findCities(String prefix) {
		// The text is matched anywhere in either column, not only at the start. An empty prefix
		// becomes %% and matches every row with a non-null value there, while a null prefix throws
		// NullPointerException.
		Cursor cursor = database.query("geo",
				new String[] { "area_id", "name_en", "name_cn", "district_en",
						"district_cn", "prov_en", "prov_cn", "country_en", "country_cn",
						"longitude", "latitude", "elevation" }, 
						"name_en like ? or cityjp like ?",
						new String[] { "%" + prefix.toLowerCase() + "%", "%" + prefix.toUpperCase() + "%" },
						null, null, null);
		List<CityInfo> list = new ArrayList<CityInfo>();

		while (cursor.moveToNext()) {
			String aId = cursor.getString(cursor
					.getColumnIndex("area_id"));
			String nameEn = cursor.getString(cursor
					.getColumnIndex("name_en"));
			String nameCn = cursor.getString(cursor
					.getColumnIndex("name_cn"));
			String districtEn = cursor.getString(cursor
					.getColumnIndex("district_en"));
			String districtCn = cursor.getString(cursor
					.getColumnIndex("district_cn"));
			String provEn = cursor.getString(cursor
					.getColumnIndex("prov_en"));
			String provCn = cursor.getString(cursor
					.getColumnIndex("prov_cn"));
			String countryEn = cursor.getString(cursor
					.getColumnIndex("country_en"));
			String countryCn = cursor.getString(cursor
					.getColumnIndex("country_cn"));
			float lon = cursor.getFloat(cursor
					.getColumnIndex("longitude"));
			float lat = cursor.getFloat(cursor
					.getColumnIndex("latitude"));
			float ele = cursor.getFloat(cursor
					.getColumnIndex("elevation"));
			CityDetail city = new CityDetail(aId, nameEn, nameCn, districtEn,
					districtCn, provEn, provCn, countryEn, countryCn, lon, lat, ele);
			list.add(city);
		}
		
		// The cursor is closed after the loop, and the list is empty, not null, when nothing
		// matched.
		cursor.close();
		return list;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Closes the database when the instance is finalized, if it is still open.
		if(database != null && database.isOpen())
			database.close();
	}

}
