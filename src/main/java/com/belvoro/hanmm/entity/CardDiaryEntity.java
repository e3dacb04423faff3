package com.belvoro.hanmm.entity;

import java.io.Serializable;

/**
 * One moment of CardDiaryListEntity's post and diary lists. No screen reads its fields, so it
 * declares none.
 */
public class CardDiaryEntity implements Serializable {
}
