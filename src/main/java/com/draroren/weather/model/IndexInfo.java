/*
 * Stores entries from the index response: parseIndices writes the i4 and i5 values of a "ct" entry
 * into ctFirst and ctSecond, and those of a "zs" entry into zsFirst and zsSecond. The third to
 * ninth values are plain public fields with setters that the parser does not touch.
 */
package com.draroren.weather.model;

public class IndexInfo {
	public String ctFirst;
	public String ctSecond;
	public String zsFirst;
	public String zsSecond;
	
	public String getCtSecond() {
		return ctSecond;
	}
	/**
	 * Returns ctSecond, the same value as getCtSecond.
	 */
	public String getDescription() {
		return ctSecond;
	}
	public void setCtFirst(String ctFirst) {
		this.ctFirst = ctFirst;
	}
	public void setCtSecond(String ctSecond) {
		this.ctSecond = ctSecond;
	}
	public void setFifthValue(String fifthValue) {
		this.fifthValue = fifthValue;
	}
	public void setSixthValue(String sixthValue) {
		this.sixthValue = sixthValue;
	}
	public void setSeventhValue(String seventhValue) {
		this.seventhValue = seventhValue;
	}
	public void setEighthValue(String eighthValue) {
		this.eighthValue = eighthValue;
	}
	public void setNinthValue(String ninthValue) {
		this.ninthValue = ninthValue;
	}
	public void setZsFirst(String zsFirst) {
		this.zsFirst = zsFirst;
	}
	public void setZsSecond(String zsSecond) {
		this.zsSecond = zsSecond;
	}
	public String thirdValue;
	public String fourthValue;
	public String fifthValue;
	public String sixthValue;
	public String seventhValue;
	public String eighthValue;
	public String ninthValue;
	public void setThirdValue(String thirdValue) {
		this.thirdValue = thirdValue;
	}
	public void setFourthValue(String fourthValue) {
		this.fourthValue = fourthValue;
	}
}
