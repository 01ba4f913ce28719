/*
 * Checks city lookup over the database that initCityDatabase prepares: findCity maps 北京市 to the 北京
 * record with its area id and 海淀区 to a record whose district is 北京, findCities matches pinyin
 * prefixes or initials in a set order, and a city equals only its own provider type's record. Each
 * test prepares the database itself before asking for a provider.
 */
package com.draroren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.draroren.weather.model.CityInfo;
import com.draroren.weather.source.CityDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CityProviderTest {

    @Test
    public void findsCitiesByChineseNameAndSearchesByPinyinOrInitials() {
        Context context = RuntimeEnvironment.getApplication();
        WeatherProviderFactory.initCityDatabase(context);
        CityProvider provider = WeatherProviderFactory.getProvider(context);

        CityInfo beijing = provider.findCity("北京市");
        assertEquals("北京", beijing.getNameCn());
        assertEquals("101010100", ((CityDetail) beijing).getAreaId());
        assertEquals("北京", provider.findCity("海淀区").getDistrictCn());
        // A name with no match yields null rather than an exception.
        assertNull(provider.findCity("纽约"));

        assertEquals(Arrays.asList("深圳", "沈阳"), names(provider.findCities("shen")));
        // heb matches 哈尔滨 through the initials of its pinyin, ha er bin.
        assertEquals(Arrays.asList("哈尔滨"), names(provider.findCities("heb")));
        assertTrue(provider.findCities("qqq").isEmpty());
    }

    @Test
    public void aCityEqualsOnlyACityOfItsOwnTypeAndArea() {
        Context context = RuntimeEnvironment.getApplication();
        WeatherProviderFactory.initCityDatabase(context);
        CityInfo beijing = WeatherProviderFactory.getProvider(context).findCity("北京");
        // Type 0 picks the other provider; its 北京 is a separate record, so equality fails both
        // ways, while two lookups from the default provider compare equal.
        CityInfo otherBeijing = WeatherProviderFactory.getProviderOfType(context, 0).findCity("北京");

        assertEquals(beijing, WeatherProviderFactory.getProvider(context).findCity("北京"));
        assertFalse(beijing.equals(null));
        assertFalse(beijing.equals(otherBeijing));
        assertFalse(otherBeijing.equals(beijing));
    }

    private static List<String> names(List<CityInfo> cities) {
        List<String> names = new ArrayList<String>();
        for (CityInfo city : cities) {
            names.add(city.getNameCn());
        }
        return names;
    }
}
