/*
 * Derives one object from two other providers, with the index choosing the result at get() time.
 * It gives the named private preferences file, a named folder under the context's files directory,
 * or a ViewModelFactory built from the source and the value. Both providers are asked on every
 * call, so each get() gives a fresh File or factory.
 */
package binding;

import android.content.Context;

import di.ViewModelFactory;

import inject.InstanceProvider;

import java.io.File;

import module.AppModule;

/**
 * Binds a module value to what another provider gives. With a context provider alone: the
 * preferences file named by the value. With an index, 0: the folder of that name in the context's
 * files; 1: the view model factory over the given repository.
 */
public class BindingFactory implements InstanceProvider {

    private final InstanceProvider source;
    private final InstanceProvider value;
    private final int index;

    public BindingFactory(AppModule module, InstanceProvider value, InstanceProvider contextProvider) {
        // The module is not kept; index -1 selects the preferences case.
        this(contextProvider, value, -1);
    }

    public BindingFactory(InstanceProvider source, InstanceProvider value, int index) {
        this.source = source;
        this.value = value;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case -1:
                return ((Context) source.get()).getSharedPreferences((String) value.get(), Context.MODE_PRIVATE);
            case 0:
                return new File(((Context) source.get()).getFilesDir(), (String) value.get());
            default:
                return new ViewModelFactory(source.get(), value.get());
        }
    }
}
