/*
 * Declares nine marker constants with no fields or methods of their own.
 */
package com.belvoro.hanmm.myutils;

public enum ConstantEnum {
	POSTACTIVITY,
	DIARYACTIVITY,

	INITDATA,
	FROMPULLUPTOREFRESH,
	FROMPULLDOWNREFRESH,

	PERSONDETAILSACTIVITY,

	DOCTOR,
	USER,
	NORMAL;
}
