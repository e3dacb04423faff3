/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.belvoro.hanmm.myadapter;

public class HangBanPersonListAdapter {
}
