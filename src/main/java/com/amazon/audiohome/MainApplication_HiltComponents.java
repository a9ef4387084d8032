package com.amazon.audiohome;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.k_2;
import androidx.lifecycle.z_2;

import com.amazon.audiohome.navigation.di.NavigationEntryPoint;
import com.amazon.audiohome.video.di.VideoEntryPoint;
import com.amazon.audiohome.video.services.mediabrowse.AudioHomeVideoMediaBrowseService_GeneratedInjector;

import i7.d_2;
import i7.e_2;
import i7.f_2;
import i7.g_2;

import java.util.Map;
import java.util.Set;

/**
 * Holds the component types only. The private constructor blocks instances.
 */
public final class MainApplication_HiltComponents {
  private MainApplication_HiltComponents() {
  }

  /**
   * Each BuilderModule exposes one component's Builder under its k7 interface. Renaming a Builder
   * means updating its module too.
   */
  public interface ServiceCBuilderModule {
    k7.d_2 bind(ServiceC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    k7.b bind(ActivityRetainedC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    k7.a_2 bind(ActivityC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    k7.f_2 bind(ViewModelC.Builder builder);
  }

  public interface ViewCBuilderModule {
    k7.e_2 bind(ViewC.Builder builder);
  }

  public interface ViewWithFragmentCBuilderModule {
    k7.g_2 bind(ViewWithFragmentC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    k7.c_2 bind(FragmentC.Builder builder);
  }

  /**
   * SingletonC backs both MainApplication injection and the navigation and video entry points.
   * Removing an interface breaks the casts that use it.
   */
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      NavigationEntryPoint,
      VideoEntryPoint,
      dagger.hilt.android.internal.managers.c_2.a_2,
      dagger.hilt.android.internal.managers.g_2.a_2,
      o7.a_2 {
    public abstract Set getDisableFragmentGetContextFix();

    @Override
    public abstract k7.b retainedComponentBuilder();

    @Override
    public abstract k7.d_2 serviceComponentBuilder();
  }

  /**
   * Implements the media browse service injector, so that service can be injected from this
   * component.
   */
  public abstract static class ServiceC implements AudioHomeVideoMediaBrowseService_GeneratedInjector,
      d_2,
      o7.a_2 {
    public interface Builder extends k7.d_2 {
      @Override
      d_2 build();

      @Override
      k7.d_2 service(Service service);
    }
  }

  /**
   * The builder requires the saved state handle holder that Hilt_MainActivity prepares in
   * onCreate.
   */
  public abstract static class ActivityRetainedC implements i7.b,
      dagger.hilt.android.internal.managers.a_2.a_3,
      dagger.hilt.android.internal.managers.c_2.c_3,
      o7.a_2 {
    @Override
    public abstract k7.a_2 activityComponentBuilder();

    @Override
    public abstract h7.a_2 getActivityRetainedLifecycle();

    public interface Builder extends k7.b {
      @Override
      i7.b build();

      @Override
      k7.b savedStateHandleHolder(dagger.hilt.android.internal.managers.f_2 holder);
    }
  }

  /**
   * Each view model component is built from one saved state handle and one lifecycle.
   */
  public abstract static class ViewModelC implements f_2,
      l7.c_2.c_3,
      o7.a_2 {
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    @Override
    public abstract Map getHiltViewModelMap();

    public interface Builder extends k7.f_2 {
      @Override
      f_2 build();

      @Override
      k7.f_2 savedStateHandle(z_2 handle);

      @Override
      k7.f_2 viewModelLifecycle(h7.c_2 lifecycle);
    }
  }

  /**
   * Implements l7.a_2, which Hilt_MainActivity looks up to reach getHiltInternalFactoryFactory
   * when it builds its view model factory.
   */
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      i7.a_2,
      l7.a_2,
      o7.a_2 {
    @Override
    public abstract l7.b getHiltInternalFactoryFactory();

    public abstract Map getViewModelKeys();

    public abstract k7.f_2 getViewModelComponentBuilder();

    public abstract k7.c_2 fragmentComponentBuilder();

    public abstract k7.e_2 viewComponentBuilder();

    public interface Builder extends k7.a_2 {
      @Override
      i7.a_2 build();

      @Override
      k7.a_2 activity(Activity activity);
    }
  }

  /**
   * Builders come from ActivityC.viewComponentBuilder, so these views have no fragment in scope.
   */
  public abstract static class ViewC implements e_2,
      o7.a_2 {
    public interface Builder extends k7.e_2 {
      e_2 build();

      k7.e_2 view(View view);
    }
  }

  /**
   * Builders come from FragmentC.viewWithFragmentComponentBuilder, which is the fragment-scoped
   * counterpart of ViewC.
   */
  public abstract static class ViewWithFragmentC implements g_2,
      o7.a_2 {
    public interface Builder extends k7.g_2 {
      g_2 build();

      k7.g_2 view(View view);
    }
  }

  /**
   * Each fragment component is bound to exactly one fragment instance.
   */
  public abstract static class FragmentC implements i7.c_2,
      o7.a_2 {
    public abstract l7.b getHiltInternalFactoryFactory();

    public abstract k7.g_2 viewWithFragmentComponentBuilder();

    public interface Builder extends k7.c_2 {
      i7.c_2 build();

      k7.c_2 fragment(k_2 fragment);
    }
  }
}
