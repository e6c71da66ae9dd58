/*
 * Builds ExploreCourseUseCase objects that combine an ExploreCourseRepository with a GetCourses
 * helper. The factory stores one provider for each. get resolves the repository first and
 * GetCourses second, then newInstance passes both to the constructor in that order. newInstance
 * can also be called directly when both values are already at hand.
 */
package com.melnonia.academiccourseapp.usecase;

import com.melnonia.academiccourseapp.repository.ExploreCourseRepository;
import com.melnonia.academiccourseapp.ui.screens.explorecourse.usecase.GetCourses;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreCourseUseCase_Factory implements Factory<ExploreCourseUseCase> {
  private final Provider<ExploreCourseRepository> exploreCourseRepositoryProvider;

  /**
   * GetCourses comes from the explore-course screen package, so this factory links the use case
   * layer to that screen's type.
   */
  private final Provider<GetCourses> getCoursesProvider;

  public ExploreCourseUseCase_Factory(
      Provider<ExploreCourseRepository> exploreCourseRepositoryProvider,
      Provider<GetCourses> getCoursesProvider) {
    this.exploreCourseRepositoryProvider = exploreCourseRepositoryProvider;
    this.getCoursesProvider = getCoursesProvider;
  }

  @Override
  public ExploreCourseUseCase get() {
    return newInstance(exploreCourseRepositoryProvider.get(), getCoursesProvider.get());
  }

  public static ExploreCourseUseCase_Factory create(
      Provider<ExploreCourseRepository> exploreCourseRepositoryProvider,
      Provider<GetCourses> getCoursesProvider) {
    return new ExploreCourseUseCase_Factory(exploreCourseRepositoryProvider, getCoursesProvider);
  }

  public static ExploreCourseUseCase newInstance(ExploreCourseRepository exploreCourseRepository,
      GetCourses getCourses) {
    return new ExploreCourseUseCase(exploreCourseRepository, getCourses);
  }
}
