/*
 * Creates view models by reflection and gives each one the shared repository before returning it.
 */
package di;

import aggregate.CombinedFactory;

import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel;

/**
 * Creates each view model with the repository.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final CombinedFactory.Repository repository;

    /** {@code mainHandler} is the main-thread handler the module gives; no view model posts to it yet. */
    public ViewModelFactory(Object repository, Object mainHandler) {
        // The cast happens here, so a wrong repository type fails when the factory is built, not
        // when a model is created.
        this.repository = (CombinedFactory.Repository) repository;
    }

    @Override
    public <T> T create(Class<T> modelClass) {
        try {
            // The model class needs a public no-argument constructor; otherwise the reflective
            // failure is rethrown as IllegalArgumentException.
            T model = modelClass.getConstructor().newInstance();
            ((BaseViewModel) model).b = repository;
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + modelClass.getName(), e);
        }
    }
}
