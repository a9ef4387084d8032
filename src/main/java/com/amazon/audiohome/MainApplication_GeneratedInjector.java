package com.amazon.audiohome;

/**
 * Contract that SingletonC implements and Hilt_MainApplication casts to when it injects a
 * MainApplication.
 */
public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
