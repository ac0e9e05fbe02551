/*
 * Common state of every view model: ViewModelFactory sets the repository right after construction,
 * and attach stores the screen's navigator.
 */
package base;

import aggregate.CombinedFactory;

/**
 * Base of the view models. Each holds the shared repository and the navigator of its screen.
 */
public class BaseViewModel {

    /** Read by name (ExpiryReminder reaches the repository by reflection). */
    public CombinedFactory.Repository b;
    public Object navigator;

    public void attach(Object navigator) {
        this.navigator = navigator;
    }
}
