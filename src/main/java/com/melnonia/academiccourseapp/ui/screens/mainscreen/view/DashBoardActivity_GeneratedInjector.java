/*
 * Declares the single method through which a DashBoardActivity instance receives its injected
 * members.
 */
package com.melnonia.academiccourseapp.ui.screens.mainscreen.view;

public interface DashBoardActivity_GeneratedInjector {
  void injectDashBoardActivity(DashBoardActivity activity);
}
