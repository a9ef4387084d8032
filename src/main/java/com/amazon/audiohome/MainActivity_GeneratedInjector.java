package com.amazon.audiohome;

/**
 * Contract that Hilt_MainActivity.inject() casts its component to when it fills a MainActivity's
 * fields.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
