/*
 * Declares no members; WeatherData only stores an instance through setSummary.
 */
package com.draroren.weather.model;

public class WeatherSummary
{
}
