/*
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's generated ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory
 * (not served): the fragment's default ViewModel factory, as the activity one but over the fragment
 * and its arguments.
 */
package androidx.hilt.lifecycle;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory {
    public static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
            Map<String, Provider<ViewModel>> viewModelFactories) {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.factory(
                new SavedStateViewModelFactory(application, fragment, fragment.getArguments()), viewModelFactories);
    }
}
