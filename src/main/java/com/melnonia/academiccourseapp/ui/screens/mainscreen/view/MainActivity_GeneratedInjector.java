/*
 * Declares the single method through which a MainActivity instance receives its injected members.
 */
package com.melnonia.academiccourseapp.ui.screens.mainscreen.view;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity activity);
}
