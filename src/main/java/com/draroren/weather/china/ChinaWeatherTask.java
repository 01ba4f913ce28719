/*
 * Fetches weather for one city, identified by its area id, with two HTTP GETs. The forecast page
 * is parsed into forecast and index data, then the current-conditions page is parsed into live
 * data. Both results fill one WeatherData, which is reported only when both downloads and parses
 * succeed; a null body or a caught exception ends the run with a single error report instead. The
 * base URLs can be overridden through the weather.china.forecast.url and weather.china.current.url
 * system properties.
 */
package com.draroren.weather.china;

import android.util.Log;

import com.draroren.weather.WeatherError;
import com.draroren.weather.WeatherCallback;
import com.draroren.weather.WeatherTask;
import com.draroren.weather.model.IndexInfo;
import com.draroren.weather.model.LiveWeather;
import com.draroren.weather.model.WeatherData;
import com.draroren.weather.model.WeatherForecast;
import com.draroren.weather.model.WeatherSummary;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

/**
 * 中国气象的天气任务实现。
 */
public class ChinaWeatherTask extends WeatherTask {

	/**
	 * Holds no state of its own; it fills the WeatherData passed to it.
	 */
	private WeatherJsonParser parser;

	/**
	 * 中国气象网的天气任务。
	 * 
	 * @param city
	 *            需要获取天气的城市
	 */
	public ChinaWeatherTask(CityInfo city, WeatherCallback callback) {
		super(city, callback);
		this.parser = new WeatherJsonParser();
	}

	/**
	 * Inflates a gzip body fully into memory and decodes it with the platform default charset; on
	 * success both the gzip wrapper and the source stream are closed.
	 */
	public static String readGzipStream(InputStream is) throws IOException {
		GZIPInputStream gzipInputStream;
		gzipInputStream = new GZIPInputStream(is);
		// 16 is only the starting capacity; the buffer grows as chunks are appended.
		ByteArrayBuffer receText = new ByteArrayBuffer(16);
		byte[] buf = new byte[1024];
		int length = -1;
		while ((length = gzipInputStream.read(buf)) != -1) {
			receText.append(buf, 0, length);
		}
		gzipInputStream.close();
		is.close();
		// Only the first length bytes of the backing array hold data, so the array is not decoded
		// whole.
		return new String(receText.buffer(), 0, receText.length());
	}

	/**
	 * Returns the body text for a 200 response and null for any other status, which the caller
	 * treats as NETWORK_ERROR; transport failures surface as IOException.
	 */
	private String fetchUrl(String url) throws IOException {
		String result = null;
		HttpGet request = new HttpGet(url);
		BasicHttpParams timeoutParams = new BasicHttpParams();
		// Allows 5000 ms to obtain a managed connection and another 5000 ms to establish it.
		ConnManagerParams.setTimeout(timeoutParams, 5000L);
		HttpConnectionParams.setConnectionTimeout(timeoutParams, 5000);
		request.setParams(timeoutParams);

		HttpResponse response;
		HttpClient httpClient = new DefaultHttpClient();
		response = httpClient.execute(request);
		int statusCode = response.getStatusLine().getStatusCode();
		Log.d("ChinaWeatherTask", "statusCode=" + statusCode);
		if (statusCode == HttpURLConnection.HTTP_OK) {
			HttpEntity entity = response.getEntity();
			Header contEncoding = entity.getContentEncoding();
			if (contEncoding != null) {
				String encode = contEncoding.getValue();
				Log.d("ChinaWeatherTask", "encode=" + encode + " contentLen="
						+ (int) entity.getContentLength());
				// Only an exact lowercase "gzip" header is inflated here; any other encoding
				// value, or no header, is read as text by EntityUtils.
				if ("gzip".equals(encode)) {
					result = readGzipStream(entity.getContent());
				} else {
					result = EntityUtils.toString(entity);
				}
			} else {
				result = EntityUtils.toString(entity);
			}
		}
		Log.d("ChinaWeatherTask", "result=" + result);
		return result;
	}

	public String fetchForecastPage(String areaId) throws IOException {
		// The base URL comes from the system property when it is set, otherwise from the built-in
		// default, and the area id plus ".html" is appended.
		return fetchUrl(System.getProperty("weather.china.forecast.url", "http://m.weather.com.cn/data/") + areaId + ".html");
	}

	@Override
	protected void fetchWeather() {
		WeatherData weatherData = new WeatherData(this.city);
		weatherData.setSummary(new WeatherSummary());

		try {

			// The cast holds because the constructor only accepts the china CityInfo, even though
			// the inherited field has the base type.
			String forecast = fetchForecastPage(((CityInfo) this.city)
					.getAreaId());
			if (forecast == null) {
				this.reportError(this.city, WeatherError.NETWORK_ERROR);
			} else {
				// These holders must be attached before parsing, because the parser reads them
				// back through getters and fills them in place rather than creating them.
				weatherData.setLiveWeather(new LiveWeather());
				weatherData.setForecast(new WeatherForecast());
				weatherData.setIndexInfo(new IndexInfo());
				parser.parseIndexAndForecast(weatherData, forecast);
		        
				// The current page is requested only after the forecast parsed; a JSONException
				// from the forecast skips this request entirely.
				String current = fetchCurrentPage(((CityInfo) this.city)
						.getAreaId());
				if (current == null) {
					this.reportError(this.city, WeatherError.NETWORK_ERROR);
				} else {
					parser.parseCurrent(weatherData, current);
					// Reached only when both pages parsed, so the callback receives live and
					// forecast data together.
					this.reportResult(this.city, weatherData);
				}
			}
		} catch (ClientProtocolException ex) {
			// A transport failure is reported as NETWORK_ERROR, malformed JSON as DATA_ERROR, and
			// each such path reports exactly once.
			this.reportError(this.city, WeatherError.NETWORK_ERROR);
		} catch (IOException ex) {
			// ClientProtocolException is a subclass of IOException, so it must be caught above
			// this clause; both end in the same error kind, as do timeouts and gzip read failures.
			this.reportError(this.city, WeatherError.NETWORK_ERROR);
		} catch (JSONException ex) {
			// A key missing from either page makes getString or getInt throw JSONException, which
			// lands here too.
			this.reportError(this.city, WeatherError.DATA_ERROR);
		}
	}

	public String fetchCurrentPage(String areaId) throws IOException {
		return fetchUrl(System.getProperty("weather.china.current.url", "http://www.weather.com.cn/data/sk/") + areaId + ".html");
	}


}
