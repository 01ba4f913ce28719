/*
 * Fetches weather for one city from a signed HTTP API and passes the parsed result to the task's
 * callback. fetchWeather requests the observe, forecast3d and index types in that order, and
 * parses each body into one WeatherData before sending the next request. Each URL carries the area
 * id, the type, the current time and a Base64 HMAC-SHA1 signature. The first null body, I/O
 * failure or JSON failure reports one error and stops the chain.
 */
package com.draroren.weather.source;

import android.util.Base64;
import android.util.Log;

import com.draroren.weather.WeatherError;
import com.draroren.weather.WeatherCallback;
import com.draroren.weather.WeatherTask;
import com.draroren.weather.model.IndexInfo;
import com.draroren.weather.model.LiveWeather;
import com.draroren.weather.model.WeatherData;
import com.draroren.weather.model.WeatherForecast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

public class WeatherFetchTask extends WeatherTask {

	/**
	 * The system property weather.source.url, when set, replaces the default endpoint; the query
	 * is appended to it directly.
	 */
	private static String baseUrl = System.getProperty("weather.source.url", "http://webapi.weather.com.cn/data/?");
	private static String observeType = "observe";
	private static String forecastType = "forecast3d";
	private static String indexType = "index";
	/**
	 * Formats the current local time as 14 digits, from year down to second, for the date
	 * parameter.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

	private WeatherJsonParser messageParser;

	public WeatherFetchTask(CityDetail cityDetail, WeatherCallback callback) {
		super(cityDetail, callback);
		messageParser = new WeatherJsonParser();
	}

	/**
	 * Returns the body decoded as UTF-8 on HTTP 200 and null for any other status, which
	 * fetchWeather reports as a network error.
	 */
	public static String httpGet(String uri) throws IOException {
		String rets = null;
		HttpURLConnection conn = (HttpURLConnection) (new URL(uri)).openConnection();
		conn.setRequestMethod("GET");  
		// Asks for an unencoded body, so the raw bytes read below can be decoded directly as text.
		conn.setRequestProperty("Accept-Encoding", "identity");  
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[128];
			int len = 0;
			while ( (len = is.read(buffer)) > 0 )
				baos.write(buffer, 0, len);
			rets = baos.toString("utf-8");
			Log.d("weatherdev", "result="+rets+"  url="+uri);
			is.close();
			baos.close();
		}
		conn.disconnect();
		return rets;
	}

	/**
	 * Returns the 20-byte HMAC-SHA1 of value's UTF-8 bytes, keyed by key's UTF-8 bytes.
	 */
	public static byte[] hmacSha1(String value, String key) throws UnsupportedEncodingException,
			InvalidKeyException, NoSuchAlgorithmException {
		byte[] keyBytes = key.getBytes("UTF-8");
		SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(signingKey);

		return mac.doFinal(value.getBytes("UTF-8"));
	}

	private String fetchObserve() throws IOException {
		String aId = ((CityDetail) city).getAreaId();
		String url = buildSignedUrl(aId, observeType);
		return httpGet(url);
	}

	/**
	 * Returns baseUrl followed by the areaid, type, date, appid and key parameters, where key
	 * holds the signature; returns null if signing throws.
	 */
	private String buildSignedUrl(String aId, String type) {

		StringBuilder builder = new StringBuilder();

		builder.append(baseUrl);
		builder.append("areaid=");
		builder.append(aId);
		builder.append("&type=");
		builder.append(type);
		builder.append("&date=");
		builder.append(dateFormat.format(new Date()));

		// the signature is computed over the full app id, the request carries only its prefix
		String res = builder.toString() + "&appid=YOUR_APP_ID";
		String url = null;
		try {
			// NO_WRAP keeps the Base64 text on one line, and URLEncoder then escapes its +, / and
			// = characters so they survive in the query.
			res = Base64.encodeToString(hmacSha1(res, "YOUR_PRIVATE_KEY"), Base64.NO_WRAP);
			url = builder.toString() + "&appid=YOUR_APP_ID_PREFIX&key=" + URLEncoder.encode(res, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url;
	}

	private String fetchForecast() throws IOException {
		String aId = ((CityDetail) city).getAreaId();
		String url = buildSignedUrl(aId, forecastType);
		return httpGet(url);
	}

	private String fetchIndex() throws IOException {
		String aId = ((CityDetail) city).getAreaId();
		String url = buildSignedUrl(aId, indexType);
		return httpGet(url);
	}

	@Override
	protected void fetchWeather() {
		try {
			// The parser writes into these three objects rather than creating them, so they must
			// be set before any parse call.
			WeatherData weather = new WeatherData(city);
			weather.setLiveWeather(new LiveWeather());
			weather.setForecast(new WeatherForecast());
			weather.setIndexInfo(new IndexInfo());			
			// Each request runs only after the previous body has parsed, so one failure reports a
			// single error and no result.
			final String realTimeInfo = fetchObserve();
			if (realTimeInfo == null)
			{
				reportError(city, WeatherError.NETWORK_ERROR);
			} else
			{
				messageParser.parseLiveWeather(weather, realTimeInfo);
				final String forecast = fetchForecast();
				if (forecast == null)
				{
					reportError(city, WeatherError.NETWORK_ERROR);
				} else
				{
					messageParser.parseForecast(weather, forecast);
					final String indices = fetchIndex();
					if (indices == null)
					{
						reportError(city, WeatherError.NETWORK_ERROR);
					} else
					{
						messageParser.parseIndices(weather, indices);
						reportResult(city, weather);
					}
				}
			}
		} catch (ClientProtocolException e)
		{
			// ClientProtocolException extends IOException, so this clause must come before the
			// IOException clause.
			Log.d("WebChinaWeatherTask", "ClientProtocolException =" + e);
			reportError(city, WeatherError.NETWORK_ERROR);
		} catch (IOException e)
		{
			Log.d("WebChinaWeatherTask", "IOException =" + e);
			reportError(city, WeatherError.NETWORK_ERROR);
		} catch (JSONException e)
		{
			// Missing keys or malformed bodies from any of the three parses end here as a data
			// error, not a network error.
			Log.d("WebChinaWeatherTask", "JSONException =" + e);
			reportError(city, WeatherError.DATA_ERROR);
		}
	}
}
