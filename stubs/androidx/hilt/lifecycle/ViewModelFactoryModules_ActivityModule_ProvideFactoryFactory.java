/*
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's generated ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory
 * (not served): the activity's default ViewModel factory. A ViewModel class whose name is a key of the
 * map is made by its provider; any other goes to a SavedStateViewModelFactory over the activity.
 */
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory {
    public static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
            Map<String, Provider<ViewModel>> viewModelFactories) {
        return factory(new SavedStateViewModelFactory(application, (ComponentActivity) activity,
                activity.getIntent() != null ? activity.getIntent().getExtras() : null), viewModelFactories);
    }

    static ViewModelProvider.Factory factory(ViewModelProvider.Factory delegate, Map<String, Provider<ViewModel>> viewModelFactories) {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                Provider<ViewModel> provider = viewModelFactories.get(modelClass.getCanonicalName());
                return provider != null ? modelClass.cast(provider.get()) : delegate.create(modelClass);
            }
        };
    }
}
