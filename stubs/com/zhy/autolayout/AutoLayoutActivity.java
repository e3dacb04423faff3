package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

/**
 * Stands in for the AutoLayout library's AutoLayoutActivity. Layouts are not rescaled to the
 * design size; this is a plain AppCompatActivity.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
