/*
 * Declares the app's dependency-injection component tree as nested Dagger components,
 * subcomponents and modules. SingletonC is the root. Every other component becomes a child of
 * whichever component installs the builder module that names it. That gives SingletonC to
 * ActivityRetainedC to ActivityC to FragmentC to ViewWithFragmentC, plus ActivityC to ViewC,
 * ActivityRetainedC to ViewModelC, and SingletonC to ServiceC. Each builder module binds a
 * component's own Builder to the matching Hilt builder interface, so the Hilt component managers
 * can obtain children through those interfaces and the entry points the parents implement.
 */
package com.melnonia.academiccourseapp.base;

import com.melnonia.academiccourseapp.di.AppModule;
import com.melnonia.academiccourseapp.di.ReposModule;
import com.melnonia.academiccourseapp.ui.screens.assignment.viewmodel.AssignmentViewModel_HiltModules;
import com.melnonia.academiccourseapp.ui.screens.authscreens.AuthViewModel_HiltModules;
import com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels.DiscussionWebinarViewModel_HiltModules;
import com.melnonia.academiccourseapp.ui.screens.explorecourse.viewmodel.ExploreCourseViewModel_HiltModules;
import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel_HiltModules;
import com.melnonia.academiccourseapp.ui.screens.mainscreen.view.DashBoardActivity_GeneratedInjector;
import com.melnonia.academiccourseapp.ui.screens.mainscreen.view.MainActivity_GeneratedInjector;
import com.melnonia.academiccourseapp.ui.screens.mainscreen.viewmodel.MyViewModel_HiltModules;
import com.melnonia.academiccourseapp.ui.screens.mymodules.viewmodel.ModuleViewModel_HiltModules;
import com.melnonia.academiccourseapp.ui.screens.payment.PaymentViewModel_HiltModules;
import com.melnonia.academiccourseapp.ui.screens.profile.ProfileViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class BaseApplication_HiltComponents {
  /**
   * Private and empty so the class serves only as a namespace for the nested components and
   * modules.
   */
  private BaseApplication_HiltComponents() {
  }

  @Component(modules = {
      AppModule.class,
      ApplicationContextModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      ReposModule.class
  })
  @Singleton
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Sits between the application and its activities. Installing ActivityCBuilderModule and
   * ViewModelCBuilderModule makes ActivityC and ViewModelC its children, so both can use bindings
   * scoped here. Each view model's KeyModule is listed here while its BindsModule is listed in
   * ViewModelC; the same nine view models appear in both lists, so keep the two in step.
   */
  @Subcomponent(modules = {
      AssignmentViewModel_HiltModules.KeyModule.class,
      AuthViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      DiscussionWebinarViewModel_HiltModules.KeyModule.class,
      ExploreCourseViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HomeViewModel_HiltModules.KeyModule.class,
      ModuleViewModel_HiltModules.KeyModule.class,
      MyViewModel_HiltModules.KeyModule.class,
      PaymentViewModel_HiltModules.KeyModule.class,
      ProfileViewModel_HiltModules.KeyModule.class
  })
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule; the
    // retained-component manager reaches it through the builder entry point that SingletonC
    // implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Leaf component with no modules and no children, created through
   * ViewWithFragmentCBuilderModule, which FragmentC installs, so it can see fragment-level
   * bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through FragmentCBuilderModule. It installs ViewWithFragmentCBuilderModule,
   * exposes that builder through ViewComponentManager's entry point, and exposes the fragment
   * default view-model factories.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf child of ActivityC, reached through ViewCBuilderModule; because FragmentC is a sibling
   * rather than a parent, views built from it see activity bindings but not fragment ones, unlike
   * ViewWithFragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, not ActivityC, so its bindings cannot depend on activity-level
   * objects. It installs each view model's BindsModule and HiltViewModelFactory's module, and
   * implements ViewModelFactoriesEntryPoint so the factory can read those bindings from a
   * ViewModelC instance.
   */
  @Subcomponent(modules = {
      AssignmentViewModel_HiltModules.BindsModule.class,
      AuthViewModel_HiltModules.BindsModule.class,
      DiscussionWebinarViewModel_HiltModules.BindsModule.class,
      ExploreCourseViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      HomeViewModel_HiltModules.BindsModule.class,
      ModuleViewModel_HiltModules.BindsModule.class,
      MyViewModel_HiltModules.BindsModule.class,
      PaymentViewModel_HiltModules.BindsModule.class,
      ProfileViewModel_HiltModules.BindsModule.class
  })
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Implements the injector interfaces of DashBoardActivity and MainActivity, so those two are the
   * activities it has inject methods for. Its modules make FragmentC and ViewC its children, and
   * its entry points expose their builders plus the default view-model factories.
   */
  @Subcomponent(modules = {
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
  })
  public abstract static class ActivityC implements DashBoardActivity_GeneratedInjector,
      MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Leaf child of SingletonC with no modules; ServiceComponentManager gets its builder through the
   * entry point SingletonC implements.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Module(subcomponents = BaseApplication_HiltComponents.ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        BaseApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making FragmentC its child, with the same Builder-to-interface
   * aliasing.
   */
  @Module(subcomponents = BaseApplication_HiltComponents.FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(BaseApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC alongside FragmentCBuilderModule, which makes ViewC and FragmentC
   * siblings.
   */
  @Module(subcomponents = BaseApplication_HiltComponents.ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(BaseApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each ViewModelC is created under the retained component
   * rather than under an activity.
   */
  @Module(subcomponents = BaseApplication_HiltComponents.ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(BaseApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, placing ActivityC one level below it.
   */
  @Module(subcomponents = BaseApplication_HiltComponents.ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(BaseApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, placing ActivityRetainedC directly under the root.
   */
  @Module(subcomponents = BaseApplication_HiltComponents.ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        BaseApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, so services see root bindings but none from the activity branch.
   */
  @Module(subcomponents = BaseApplication_HiltComponents.ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(BaseApplication_HiltComponents.ServiceC.Builder builder);
  }
}
