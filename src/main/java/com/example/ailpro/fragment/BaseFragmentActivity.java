/*
 * Empty subclass of FragmentActivity that adds no behavior of its own.
 */
package com.example.ailpro.fragment;

import android.support.v4.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity{
}
