/*
 * Declares the Hilt component tree as nested abstract classes that Dagger turns into working
 * components. SingletonC is the root and installs the data source, dispatcher, network, repository
 * and use-case modules. The builder modules below attach the children, so the tree runs SingletonC
 * to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to
 * FragmentC and ViewC, and FragmentC to ViewWithFragmentC. Each class lists the injector
 * interfaces of the activities, fragments or dialogs it can inject, plus the Hilt entry points
 * through which Hilt's managers fetch child builders, so a parent component must exist before any
 * of its children can be built.
 */
package com.fr.garmero;

import com.fr.garmero.base.BaseHiltAppViewModel_HiltModules;
import com.fr.garmero.base.BaseHiltViewModel_HiltModules;
import com.fr.garmero.di.DataSourceModule;
import com.fr.garmero.di.DispatcherModule;
import com.fr.garmero.di.NetworkModule;
import com.fr.garmero.di.RepositoryModule;
import com.fr.garmero.di.UseCaseModule;
import com.fr.garmero.ui.activity.EmailSetActivity_GeneratedInjector;
import com.fr.garmero.ui.activity.PointDetailActivity_GeneratedInjector;
import com.fr.garmero.ui.activity.PunishmentPointActivity_GeneratedInjector;
import com.fr.garmero.ui.activity.viewmodel.PointDetailViewModel_HiltModules;
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel_HiltModules;
import com.fr.garmero.ui.dialog.DetailBasicInfoDialog_GeneratedInjector;
import com.fr.garmero.ui.dialog.DownloadDialog_GeneratedInjector;
import com.fr.garmero.ui.dialog.OrganizationTypeDialog_GeneratedInjector;
import com.fr.garmero.ui.dialog.PointDownloadDialog_GeneratedInjector;
import com.fr.garmero.ui.dialog.RegulatoryPointSetTabDialog_GeneratedInjector;
import com.fr.garmero.ui.dialog.RelevantLawDialog_GeneratedInjector;
import com.fr.garmero.ui.dialog.VoiceConversionDialog_GeneratedInjector;
import com.fr.garmero.ui.main.MainActivity_GeneratedInjector;
import com.fr.garmero.ui.main.MainViewModel_HiltModules;
import com.fr.garmero.ui.main.UserViewModel_HiltModules;
import com.fr.garmero.ui.main.home.HomeFragment_GeneratedInjector;
import com.fr.garmero.ui.main.home.HomeViewModel_HiltModules;
import com.fr.garmero.ui.main.home.RegulatoryPointActivity_GeneratedInjector;
import com.fr.garmero.ui.main.home.cases.CaseNewFragment_GeneratedInjector;
import com.fr.garmero.ui.main.home.cases.search.CaseHiltViewModel_HiltModules;
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel_HiltModules;
import com.fr.garmero.ui.main.home.detail.NewContentActivity_GeneratedInjector;
import com.fr.garmero.ui.main.home.detail.NewDetailActivity_GeneratedInjector;
import com.fr.garmero.ui.main.home.detail.ui.main.NewDetailBottomViewFragment_GeneratedInjector;
import com.fr.garmero.ui.main.home.detail.ui.main.NewDetailBottomViewViewModel_HiltModules;
import com.fr.garmero.ui.main.home.detail.ui.main.NewDetailContentFragment_GeneratedInjector;
import com.fr.garmero.ui.main.home.statute.StatuteClassificationActivity_GeneratedInjector;
import com.fr.garmero.ui.main.home.statute.StatuteClassificationFragment_GeneratedInjector;
import com.fr.garmero.ui.main.home.statute.StatuteClassificationViewModel_HiltModules;
import com.fr.garmero.ui.main.my.helper.HelperActivity_GeneratedInjector;
import com.fr.garmero.ui.main.my.helper.HelperViewModel_HiltModules;
import com.fr.garmero.ui.main.my.order.article.ArticleOrderActivity_GeneratedInjector;
import com.fr.garmero.ui.main.newView.pay.PayActivity_GeneratedInjector;
import com.fr.garmero.ui.main.newView.pay.PayViewModel_HiltModules;
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel_HiltModules;
import com.fr.garmero.ui.main.regulatory.RegulatoryPointsFragment_GeneratedInjector;
import com.fr.garmero.ui.splash.SplashActivity_GeneratedInjector;
import com.fr.garmero.ui.web.WebActivity_GeneratedInjector;
import com.fr.garmero.ui.web.WebViewModel_HiltModules;
import com.fr.garmero.viewmodel.AboutEmailViewViewModel_HiltModules;
import com.fr.garmero.viewmodel.VoiceToTextViewModel_HiltModules;
import com.fr.garmero.viewmodel.detail.DetailInfoHiltViewModel_HiltModules;
import com.fr.garmero.viewmodel.detail.DetailInfoViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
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

/**
 * A collection of components and modules used for generating the merged root component.
 */
public final class App_HiltComponents {
  /**
   * The outer class only groups the nested component and module declarations, and the private
   * constructor keeps it from being instantiated outside itself.
   */
  private App_HiltComponents() {
  }

  /**
   * Interface for {@link dagger.hilt.android.components.ActivityComponent} merged sub-component
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements EmailSetActivity_GeneratedInjector, PointDetailActivity_GeneratedInjector, PunishmentPointActivity_GeneratedInjector, MainActivity_GeneratedInjector, RegulatoryPointActivity_GeneratedInjector, NewContentActivity_GeneratedInjector, NewDetailActivity_GeneratedInjector, StatuteClassificationActivity_GeneratedInjector, HelperActivity_GeneratedInjector, ArticleOrderActivity_GeneratedInjector, PayActivity_GeneratedInjector, SplashActivity_GeneratedInjector, WebActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Builder for ActivityC, reached through the binding in ActivityCBuilderModule; it inherits
    // its setter and build methods from ActivityComponentBuilder, and Dagger implements it inside
    // ActivityRetainedC, so an activity component can only be created once a retained component
    // exists. An activity gets its fields filled by the component this builder returns only if its
    // injector interface is listed on ActivityC; an activity missing from that list has no inject
    // method here.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Interface for {@link dagger.hilt.android.components.ViewComponent} merged sub-component
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder for ViewC, attached to ActivityC by ViewCBuilderModule; ViewC lists no modules or
     * injectors, so it only sees bindings inherited from ActivityC and its ancestors.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Interface for {@link dagger.hilt.android.components.ViewWithFragmentComponent} merged sub-component
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Builder for ViewWithFragmentC, a child of FragmentC rather than ActivityC, so views built
     * with it can also reach fragment-level bindings; like ViewC it adds no modules of its own.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Interface for {@link dagger.hilt.android.components.FragmentComponent} merged sub-component
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements DetailBasicInfoDialog_GeneratedInjector, DownloadDialog_GeneratedInjector, OrganizationTypeDialog_GeneratedInjector, PointDownloadDialog_GeneratedInjector, RegulatoryPointSetTabDialog_GeneratedInjector, RelevantLawDialog_GeneratedInjector, VoiceConversionDialog_GeneratedInjector, HomeFragment_GeneratedInjector, CaseNewFragment_GeneratedInjector, NewDetailBottomViewFragment_GeneratedInjector, NewDetailContentFragment_GeneratedInjector, StatuteClassificationFragment_GeneratedInjector, RegulatoryPointsFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Builder for FragmentC, attached to ActivityC by FragmentCBuilderModule. The dialogs and
     * fragments listed on FragmentC are injected by the component it builds, and FragmentC in turn
     * installs ViewWithFragmentCBuilderModule, which makes it the parent of ViewWithFragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Interface for {@link dagger.hilt.android.components.ViewModelComponent} merged sub-component
   */
  @Subcomponent(
      modules = {
          AboutEmailViewViewModel_HiltModules.BindsModule.class,
          BaseHiltAppViewModel_HiltModules.BindsModule.class,
          BaseHiltViewModel_HiltModules.BindsModule.class,
          CaseHiltViewModel_HiltModules.BindsModule.class,
          CaseViewModel_HiltModules.BindsModule.class,
          DetailInfoHiltViewModel_HiltModules.BindsModule.class,
          DetailInfoViewModel_HiltModules.BindsModule.class,
          HelperViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          NewDetailBottomViewViewModel_HiltModules.BindsModule.class,
          PayViewModel_HiltModules.BindsModule.class,
          PointDetailViewModel_HiltModules.BindsModule.class,
          PunishmentPointViewModel_HiltModules.BindsModule.class,
          RegulatoryPointViewModel_HiltModules.BindsModule.class,
          StatuteClassificationViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class,
          VoiceToTextViewModel_HiltModules.BindsModule.class,
          WebViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Builder for ViewModelC, which is a child of ActivityRetainedC rather than ActivityC, so view
    // models see retained-level and singleton bindings but not activity or fragment ones.
    // ViewModelC installs one BindsModule per view model while ActivityRetainedC installs the
    // KeyModule of the same view models, so adding or removing a view model means editing both
    // lists together. HiltViewModelFactory reaches the view model factories through the entry
    // point ViewModelC implements.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Interface for {@link dagger.hilt.android.components.ActivityRetainedComponent} merged sub-component
   */
  @Subcomponent(
      modules = {
          AboutEmailViewViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BaseHiltAppViewModel_HiltModules.KeyModule.class,
          BaseHiltViewModel_HiltModules.KeyModule.class,
          CaseHiltViewModel_HiltModules.KeyModule.class,
          CaseViewModel_HiltModules.KeyModule.class,
          DetailInfoHiltViewModel_HiltModules.KeyModule.class,
          DetailInfoViewModel_HiltModules.KeyModule.class,
          HelperViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          NewDetailBottomViewViewModel_HiltModules.KeyModule.class,
          PayViewModel_HiltModules.KeyModule.class,
          PointDetailViewModel_HiltModules.KeyModule.class,
          PunishmentPointViewModel_HiltModules.KeyModule.class,
          RegulatoryPointViewModel_HiltModules.KeyModule.class,
          StatuteClassificationViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class,
          VoiceToTextViewModel_HiltModules.KeyModule.class,
          WebViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Builder for ActivityRetainedC, bound by ActivityRetainedCBuilderModule on SingletonC and
    // exposed through the retained-component builder entry point that SingletonC implements.
    // ActivityRetainedC installs ActivityCBuilderModule and ViewModelCBuilderModule, so both
    // ActivityC and ViewModelC sit beneath it and inherit what it and SingletonC provide; it also
    // implements ActivityComponentManager's builder entry point, which is how an ActivityC builder
    // is fetched from it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Interface for {@link dagger.hilt.android.components.ServiceComponent} merged sub-component
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder for ServiceC, a direct child of SingletonC through ServiceCBuilderModule; ServiceC
     * lists no service injectors or modules, so it only offers bindings inherited from SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Interface for {@link dagger.hilt.components.SingletonComponent} merged component
   */
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DataSourceModule.class,
          DispatcherModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          RepositoryModule.class,
          UseCaseModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Installed on SingletonC; the subcomponents attribute is what makes ActivityRetainedC a child
   * of the root, so dropping this module from SingletonC's list would detach ActivityRetainedC and
   * leave the builder binding that SingletonC's entry point needs unsatisfied.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets code that knows only Hilt's ActivityRetainedComponentBuilder type receive
     * ActivityRetainedC.Builder; Dagger can supply that Builder because the module declares the
     * subcomponent.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, making ActivityC its child, so each ActivityC sees the
   * bindings of the ActivityRetainedC it was built from.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Backs the ActivityComponentBuilder that ActivityRetainedC hands out through
     * ActivityComponentManager's entry point.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on ActivityC, so ViewC is a child of the activity component, not of FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Serves ViewComponentManager's view builder entry point, which ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed only on FragmentC; this is the sole module that attaches ViewWithFragmentC to the
   * tree.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Serves the view-with-fragment builder entry point that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, making FragmentC an activity child, so a fragment component can only
   * be built inside an existing activity component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Serves FragmentComponentManager's builder entry point, which ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so ViewModelC hangs off the retained component and outlives no
   * activity-level scope of its own.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Supplies ViewModelComponentBuilder within ActivityRetainedC; ActivityC, its child, can reach
     * this binding and implements the HiltViewModelFactory creator entry point.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on SingletonC, making ServiceC a child of the root component.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Serves ServiceComponentManager's builder entry point, which SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
