package com.belvoro.hanmm.entity;

import java.io.Serializable;

/**
 * One row of GetPrivateLetterListEntity. No screen reads its fields, so it declares none.
 */
public class PrivateLetterListBean implements Serializable {
}
